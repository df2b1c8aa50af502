// Stand-in for the maker's com.stark.imgedit.view.CropImageView (not served): the crop rectangle
// drawn over the picture.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CropImageView extends View {
    private final RectF mCropRect = new RectF();

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCropRect(RectF rect) {
        mCropRect.set(rect);
        invalidate();
    }

    public void setRatioCropRect(RectF bitmapRect, float ratio) {
        mCropRect.set(bitmapRect);
        invalidate();
    }

    public RectF getCropRect() {
        return new RectF(mCropRect);
    }
}
