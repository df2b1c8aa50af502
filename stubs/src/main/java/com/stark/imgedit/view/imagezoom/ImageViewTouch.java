// Stand-in for the maker's com.stark.imgedit.view.imagezoom.ImageViewTouch (not served): the
// fitted image view of the editors; this stand-in never zooms, so scaling stays off.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

public class ImageViewTouch extends ImageViewTouchBase {

    public ImageViewTouch(Context context) {
        super(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleEnabled(boolean enabled) {
        // Nothing to turn on or off: the bitmap keeps its fitted place.
    }
}
