// Stand-in for the maker's com.stark.imgedit.view.TextStickerView (not served): the text of the
// font screen drawn as a sticker that is moved and scaled like those of StickerView.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

public class TextStickerView extends StickerView {
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText;

    public TextStickerView(Context context) {
        this(context, null);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(32 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        mText = text;
        drawText();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        drawText();
    }

    public void setShowHelpBox(boolean show) {
        setShowHelpToolFlag(show);
    }

    // Draws the text, one line under the other, into the sticker's bitmap.
    private void drawText() {
        if (mText == null) {
            return;
        }
        String[] lines = mText.split("\n");
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float width = 1;
        for (String line : lines) {
            width = Math.max(width, mTextPaint.measureText(line));
        }
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(width), (int) Math.ceil(lineHeight * lines.length), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int index = 0; index < lines.length; index++) {
            canvas.drawText(lines[index], 0, index * lineHeight - metrics.ascent, mTextPaint);
        }
        if (isEmpty()) {
            a(bitmap);
        } else {
            replaceLast(bitmap);
        }
    }
}
