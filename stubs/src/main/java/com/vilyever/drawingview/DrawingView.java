// Stand-in for com.vilyever.drawingview.DrawingView (not served): finger strokes drawn with a
// brush.
package com.vilyever.drawingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.PenBrush;

public class DrawingView extends View {
    private PenBrush mBrush = PenBrush.defaultBrush();

    public DrawingView(Context context) {
        super(context);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrush(PenBrush brush) {
        mBrush = brush;
    }
}
