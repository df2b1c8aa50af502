// Stand-in for the maker's com.stark.imgedit.view.MosaicPaintView (not served): finger strokes
// that paint a mosaic pattern.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

public class MosaicPaintView extends View {

    public MosaicPaintView(Context context) {
        super(context);
    }

    public MosaicPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMosaicBitmap(Bitmap pattern) {
    }

    public void setWidth(int width) {
    }

    public void setEraserWidth(int width) {
    }

    public void setEraser(boolean eraser) {
    }

    public Bitmap getPaintBit() {
        return null;
    }
}
