// Stand-in for the maker's com.stark.imgedit.model.RatioItem (not served): one crop ratio of the
// crop list, width over height (-1 for a free crop), with its label and icon.
package com.stark.imgedit.model;

public class RatioItem {
    public final String label;
    public final float ratio;
    public final int iconRes;

    public RatioItem(String label, float ratio, int iconRes) {
        this.label = label;
        this.ratio = ratio;
        this.iconRes = iconRes;
    }
}
