// Stand-in for com.vilyever.drawingview.DrawingView (not served): finger strokes drawn with the
// brush (its size and colour, or clearing to transparent as an eraser) onto a transparent layer
// the size of the view.
package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.PenBrush;

public class DrawingView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PenBrush mBrush = PenBrush.defaultBrush();
    private Bitmap mLayer;
    private Canvas mLayerCanvas;
    private float mLastX, mLastY;

    public DrawingView(Context context) {
        this(context, null);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setBrush(PenBrush brush) {
        mBrush = brush;
    }

    // No size of its own: it takes the size its parent fixes (match_parent over the photo) and never
    // widens a wrap_content frame beyond the photo.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            Bitmap layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mLayerCanvas = new Canvas(layer);
            if (mLayer != null) {
                mLayerCanvas.drawBitmap(mLayer, 0, 0, null);
            }
            mLayer = layer;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLayer != null) {
            canvas.drawBitmap(mLayer, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLayer == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A stroke takes the brush as it is when the finger goes down.
            mPaint.setStrokeWidth(mBrush.getSize());
            mPaint.setColor(mBrush.getColor());
            mPaint.setXfermode(mBrush.isEraser() ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
            mLayerCanvas.drawPoint(x, y, mPaint);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            mLayerCanvas.drawLine(mLastX, mLastY, x, y, mPaint);
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }
}
