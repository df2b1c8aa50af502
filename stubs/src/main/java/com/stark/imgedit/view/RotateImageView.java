// Stand-in for the maker's com.stark.imgedit.view.RotateImageView (not served): shows a bitmap
// fitted into a rectangle, turned by g degrees, scaled by f and flipped by h (left-right) and i
// (up-down), as the fields stand at the last invalidate().
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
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
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows {@code bitmap} fitted into {@code rect} (this view's coordinates). */
    public void a(Bitmap bitmap, RectF rect) {
        mBitmap = bitmap;
        mRect.set(rect);
        invalidate();
    }

    /** True when there is something to save: a bitmap and a turn or a flip. */
    public boolean b() {
        return mBitmap != null && (g % 360 != 0 || h || i);
    }

    /** The bounding box of the turned and scaled picture, in the bitmap's own pixels. */
    public RectF getImageNewRect() {
        double radians = Math.toRadians(g);
        double cos = Math.abs(Math.cos(radians));
        double sin = Math.abs(Math.sin(radians));
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        return new RectF(0, 0, (float) (width * cos + height * sin) * f, (float) (width * sin + height * cos) * f);
    }

    public int getRotateAngle() {
        return g;
    }

    /** The picture's scale, negative while it is flipped left-right. */
    @Override
    public float getScaleX() {
        return h ? -f : f;
    }

    /** The picture's scale, negative while it is flipped up-down. */
    @Override
    public float getScaleY() {
        return i ? -f : f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        RectF frame = mRect.isEmpty() ? new RectF(0, 0, getWidth(), getHeight()) : mRect;
        RectF turned = getImageNewRect();
        // The fitted size, made smaller where the turned picture would leave the view.
        float scale = Math.min(Math.min(frame.width() / mBitmap.getWidth(), frame.height() / mBitmap.getHeight()),
                Math.min(getWidth() / turned.width(), getHeight() / turned.height()));
        canvas.save();
        canvas.translate(frame.centerX(), frame.centerY());
        // Flip after the turn, as the save in the rotate screen does.
        canvas.scale(getScaleX() * scale, getScaleY() * scale);
        canvas.rotate(g);
        canvas.drawBitmap(mBitmap, -mBitmap.getWidth() / 2f, -mBitmap.getHeight() / 2f, mPaint);
        canvas.restore();
    }
}
