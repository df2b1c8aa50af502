// Stand-in for the maker's com.stark.imgedit.view.StickerView (not served): bitmap stickers over
// the picture. A sticker is dragged to move it and dragged by the round handle of its frame to
// scale it; the frame and handle show on the sticker last touched unless the help tools are off.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    private final List<Bitmap> mBitmaps = new ArrayList<>();
    // Bitmap to view coordinates of each sticker; null until the sticker is first placed.
    private final List<Matrix> mMatrices = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mHandleRadius;
    private boolean mShowHelpTool = true;
    private int mActive = -1;
    private boolean mScaling;
    private float mLastX, mLastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandleRadius = 12 * getResources().getDisplayMetrics().density;
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(mHandleRadius / 6);
    }

    /** Adds {@code bitmap} as a new sticker in the middle of the view. */
    public void a(Bitmap bitmap) {
        mBitmaps.add(bitmap);
        mMatrices.add(null);
        mActive = mBitmaps.size() - 1;
        invalidate();
    }

    /** Swaps the bitmap of the last sticker, keeping its centre and scale. */
    void replaceLast(Bitmap bitmap) {
        int last = mBitmaps.size() - 1;
        Matrix matrix = mMatrices.get(last);
        if (matrix != null) {
            RectF before = bounds(last);
            mBitmaps.set(last, bitmap);
            RectF after = bounds(last);
            matrix.postTranslate(before.centerX() - after.centerX(), before.centerY() - after.centerY());
        }
        mBitmaps.set(last, bitmap);
        invalidate();
    }

    boolean isEmpty() {
        return mBitmaps.isEmpty();
    }

    public void setShowHelpToolFlag(boolean show) {
        mShowHelpTool = show;
        invalidate();
    }

    // The sticker's matrix, placing it first at most half the view wide or high, centred; null
    // while the view has no size.
    private Matrix matrix(int index) {
        Bitmap bitmap = mBitmaps.get(index);
        if (mMatrices.get(index) == null && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min(1f, Math.min(getWidth() / 2f / bitmap.getWidth(), getHeight() / 2f / bitmap.getHeight()));
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
            mMatrices.set(index, matrix);
        }
        return mMatrices.get(index);
    }

    private RectF bounds(int index) {
        Bitmap bitmap = mBitmaps.get(index);
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (matrix(index) == null) {
            rect.setEmpty();
        } else {
            matrix(index).mapRect(rect);
        }
        return rect;
    }

    // No size of its own: it takes the size its parent fixes (match_parent over the photo) and never
    // widens a wrap_content frame beyond the photo.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int index = 0; index < mBitmaps.size(); index++) {
            if (matrix(index) != null) {
                canvas.drawBitmap(mBitmaps.get(index), matrix(index), mPaint);
            }
        }
        if (mShowHelpTool && mActive >= 0 && matrix(mActive) != null) {
            RectF frame = bounds(mActive);
            mFramePaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(frame, mFramePaint);
            mFramePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(frame.right, frame.bottom, mHandleRadius, mFramePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScaling = mActive >= 0 && mShowHelpTool
                        && Math.hypot(x - bounds(mActive).right, y - bounds(mActive).bottom) < mHandleRadius;
                if (!mScaling) {
                    mActive = -1;
                    for (int index = mBitmaps.size() - 1; index >= 0 && mActive < 0; index--) {
                        if (bounds(index).contains(x, y)) {
                            mActive = index;
                        }
                    }
                }
                mShowHelpTool = true;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                Matrix matrix = mActive < 0 ? null : matrix(mActive);
                if (matrix == null) {
                    break;
                }
                if (mScaling) {
                    // Scales about the sticker's centre so that its corner handle follows the finger.
                    RectF frame = bounds(mActive);
                    float factor = (float) (Math.hypot(x - frame.centerX(), y - frame.centerY())
                            / Math.hypot(frame.width() / 2, frame.height() / 2));
                    if (frame.width() * factor > mHandleRadius * 2 && frame.height() * factor > mHandleRadius * 2) {
                        matrix.postScale(factor, factor, frame.centerX(), frame.centerY());
                    }
                } else {
                    matrix.postTranslate(x - mLastX, y - mLastY);
                }
                invalidate();
                break;
            default:
                break;
        }
        mLastX = x;
        mLastY = y;
        return mActive >= 0;
    }
}
