package adjust;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Draws a picture into a new bitmap through a ColorMatrix: brightness scales the colours (1 keeps
 * them), saturation 1 keeps the colours and 0 makes grey, contrast stretches them around mid grey
 * (0 keeps them).
 */
public class ImageColorAdjuster {

    public static Bitmap adjust(Bitmap src, float brightness, float saturation, float contrast) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        float scale = brightness * (1 + contrast);
        float shift = -128 * contrast;
        matrix.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0}));
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }
}
