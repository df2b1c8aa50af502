// Stand-in for the maker's com.stark.imgedit.view.MosaicPaintView (not served): finger strokes
// paint the mosaic pattern (tiled) onto a transparent layer the size of the view, or erase it
// back to transparent; getPaintBit() is that layer.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MosaicPaintView extends View {
    private final Paint mPatternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mLayer;
    private Canvas mLayerCanvas;
    private boolean mEraser;
    private float mLastX, mLastY;

    public MosaicPaintView(Context context) {
        this(context, null);
    }

    public MosaicPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Paint paint : new Paint[]{mPatternPaint, mEraserPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(10);
        }
        mEraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setMosaicBitmap(Bitmap pattern) {
        mPatternPaint.setShader(new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    public void setWidth(int width) {
        mPatternPaint.setStrokeWidth(width);
    }

    public void setEraserWidth(int width) {
        mEraserPaint.setStrokeWidth(width);
    }

    public void setEraser(boolean eraser) {
        mEraser = eraser;
    }

    public Bitmap getPaintBit() {
        return mLayer;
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
        float x = event.getX();
        float y = event.getY();
        Paint paint = mEraser ? mEraserPaint : mPatternPaint;
        if (mLayer == null || paint.getShader() == null && !mEraser) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mLayerCanvas.drawPoint(x, y, paint);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            mLayerCanvas.drawLine(mLastX, mLastY, x, y, paint);
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }
}
