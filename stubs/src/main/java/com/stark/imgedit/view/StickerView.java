// Stand-in for the maker's com.stark.imgedit.view.StickerView (not served): bitmap stickers over
// the picture.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

public class StickerView extends View {

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(Bitmap bitmap) {
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        invalidate();
    }
}
