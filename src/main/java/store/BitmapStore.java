package store;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

/**
 * The editors' pictures: loaded from a path (whole or scaled down), captured from a view, and saved
 * into the device's album. Handed on to blankj's ImageUtils.
 */
public class BitmapStore {

    public static Bitmap loadBitmap(String path) {
        return ImageUtils.getBitmap(path);
    }

    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        return ImageUtils.getBitmap(path, reqWidth, reqHeight);
    }

    public static Bitmap viewToBitmap(View view) {
        return ImageUtils.view2Bitmap(view);
    }

    public static File saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format) {
        return ImageUtils.save2Album(bitmap, format);
    }
}
