// Stand-in for the maker's com.stark.imgedit.view.TextStickerView (not served): a text sticker
// over the picture.
package com.stark.imgedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TextStickerView extends View {

    public TextStickerView(Context context) {
        super(context);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        invalidate();
    }

    public void setTextColor(int color) {
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        invalidate();
    }
}
