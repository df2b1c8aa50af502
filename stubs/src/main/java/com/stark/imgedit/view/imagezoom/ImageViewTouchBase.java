// Stand-in for the maker's com.stark.imgedit.view.imagezoom.ImageViewTouchBase (not served): an
// ImageView that fits its bitmap into the view and tells where the bitmap lies on screen.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouchBase extends ImageView {

    public enum DisplayType {
        FIT_TO_SCREEN
    }

    private final Matrix mFitMatrix = new Matrix();

    public ImageViewTouchBase(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setDisplayType(DisplayType type) {
        fit();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        BitmapDrawable drawable = bitmap == null ? null : new BitmapDrawable(getResources(), bitmap);
        if (drawable != null) {
            // Drawn at its own pixel size, so the matrix maps bitmap pixels.
            drawable.setTargetDensity(bitmap.getDensity());
        }
        setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    // Scales the bitmap up or down to the largest centred size that fits inside the padding.
    private void fit() {
        Drawable drawable = getDrawable();
        mFitMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF target = new RectF(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(),
                    getHeight() - getPaddingTop() - getPaddingBottom());
            mFitMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(mFitMatrix);
    }

    /** Maps bitmap pixels to this view's coordinates. */
    public Matrix getImageViewMatrix() {
        Matrix matrix = new Matrix(mFitMatrix);
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    /** Where the bitmap lies in this view's coordinates. */
    public RectF getBitmapRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }
}
