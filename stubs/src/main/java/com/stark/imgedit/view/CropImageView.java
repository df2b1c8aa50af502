// Stand-in for the maker's com.stark.imgedit.view.CropImageView (not served): the crop rectangle
// drawn over the picture, the outside shaded; dragging an edge or a corner moves it within the
// picture's rectangle.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8;
    private final RectF mCropRect = new RectF();
    private final RectF mBounds = new RectF();
    private final Paint mShadePaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTouchSize;
    private int mEdges;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTouchSize = 24 * density;
        mShadePaint.setColor(0x99000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * density);
    }

    /** Crops to {@code rect}, which is also the limit the edges are dragged within. */
    public void setCropRect(RectF rect) {
        mBounds.set(rect);
        mCropRect.set(rect);
        invalidate();
    }

    /**
     * Crops to the largest centred rectangle of width/height {@code ratio} inside
     * {@code bitmapRect}; a ratio of -1 (free) takes the whole of it.
     */
    public void setRatioCropRect(RectF bitmapRect, float ratio) {
        mBounds.set(bitmapRect);
        mCropRect.set(bitmapRect);
        if (ratio > 0) {
            float width = Math.min(bitmapRect.width(), bitmapRect.height() * ratio);
            float height = width / ratio;
            mCropRect.inset((bitmapRect.width() - width) / 2, (bitmapRect.height() - height) / 2);
        }
        invalidate();
    }

    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCropRect.isEmpty()) {
            return;
        }
        int width = getWidth();
        canvas.drawRect(0, 0, width, mCropRect.top, mShadePaint);
        canvas.drawRect(0, mCropRect.bottom, width, getHeight(), mShadePaint);
        canvas.drawRect(0, mCropRect.top, mCropRect.left, mCropRect.bottom, mShadePaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, width, mCropRect.bottom, mShadePaint);
        canvas.drawRect(mCropRect, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mEdges = 0;
            if (y > mCropRect.top - mTouchSize && y < mCropRect.bottom + mTouchSize) {
                mEdges |= Math.abs(x - mCropRect.left) < mTouchSize ? LEFT
                        : Math.abs(x - mCropRect.right) < mTouchSize ? RIGHT : 0;
            }
            if (x > mCropRect.left - mTouchSize && x < mCropRect.right + mTouchSize) {
                mEdges |= Math.abs(y - mCropRect.top) < mTouchSize ? TOP
                        : Math.abs(y - mCropRect.bottom) < mTouchSize ? BOTTOM : 0;
            }
            return mEdges != 0;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Each dragged edge follows the finger, staying inside the bounds and a touch size
            // away from the opposite edge.
            if ((mEdges & LEFT) != 0) {
                mCropRect.left = Math.max(mBounds.left, Math.min(x, mCropRect.right - mTouchSize));
            }
            if ((mEdges & RIGHT) != 0) {
                mCropRect.right = Math.min(mBounds.right, Math.max(x, mCropRect.left + mTouchSize));
            }
            if ((mEdges & TOP) != 0) {
                mCropRect.top = Math.max(mBounds.top, Math.min(y, mCropRect.bottom - mTouchSize));
            }
            if ((mEdges & BOTTOM) != 0) {
                mCropRect.bottom = Math.min(mBounds.bottom, Math.max(y, mCropRect.top + mTouchSize));
            }
            invalidate();
        }
        return mEdges != 0;
    }
}
