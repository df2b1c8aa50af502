// Stand-in for the maker's com.stark.imgedit.view.RotateImageView (not served): shows a bitmap
// turned and flipped.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RotateImageView extends View {
    /** Scale. */
    public float f = 1f;
    /** Angle in degrees. */
    public int g;
    /** Left-right flip. */
    public boolean h;
    /** Up-down flip. */
    public boolean i;
    private Bitmap mBitmap;
    private final RectF mRect = new RectF();

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(Bitmap bitmap, RectF rect) {
        mBitmap = bitmap;
        mRect.set(rect);
        invalidate();
    }

    public boolean b() {
        return mBitmap != null && (g % 360 != 0 || h || i);
    }

    public RectF getImageNewRect() {
        return new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
    }

    public int getRotateAngle() {
        return g;
    }
}
