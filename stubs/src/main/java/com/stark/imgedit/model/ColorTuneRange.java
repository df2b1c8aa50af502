// Stand-in for the maker's com.stark.imgedit.model.ColorTuneRange (not served): the value range a
// colour seek bar maps onto. Brightness and saturation are factors around 1, contrast an amount
// around 0; each range holds its starting value in the middle.
package com.stark.imgedit.model;

public enum ColorTuneRange {
    SATURATION(0f, 2f),
    BRIGHTNESS(0f, 2f),
    CONTRAST(-1f, 2f);

    private final float mMin;
    private final float mRange;

    ColorTuneRange(float min, float range) {
        mMin = min;
        mRange = range;
    }

    public float getMin() {
        return mMin;
    }

    public float getRange() {
        return mRange;
    }
}
