// Stand-in for the maker's com.stark.imgedit.fliter.PhotoProcessing (not served): the picture
// filters of the filter screen, numbered as its list (0 the original, 1 to 11 a filter each).
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {

    /**
     * Applies filter number {@code filter} to the pixels of {@code bitmap}: in place when the
     * bitmap is mutable, else on a mutable copy. Returns the filtered bitmap.
     */
    public static Bitmap a(Bitmap bitmap, int filter) {
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = out.getWidth();
        int height = out.getHeight();
        int[] pixels = new int[width * height];
        out.getPixels(pixels, 0, width, 0, 0, width, height);
        float centerX = width / 2f;
        float centerY = height / 2f;
        float farthest = centerX * centerX + centerY * centerY;
        for (int index = 0; index < pixels.length; index++) {
            int color = pixels[index];
            int r = (color >> 16) & 0xFF;
            int g = (color >> 8) & 0xFF;
            int b = color & 0xFF;
            int gray = (r * 30 + g * 59 + b * 11) / 100;
            switch (filter) {
                case 1: // black and white
                    r = g = b = gray;
                    break;
                case 2: // sepia
                    int sepiaR = (r * 393 + g * 769 + b * 189) / 1000;
                    int sepiaG = (r * 349 + g * 686 + b * 168) / 1000;
                    b = (r * 272 + g * 534 + b * 131) / 1000;
                    r = sepiaR;
                    g = sepiaG;
                    break;
                case 3: // negative
                    r = 255 - r;
                    g = 255 - g;
                    b = 255 - b;
                    break;
                case 4: // warm
                    r += 40;
                    g += 10;
                    b -= 30;
                    break;
                case 5: // cool
                    r -= 30;
                    g += 10;
                    b += 40;
                    break;
                case 6: // strong contrast
                    r = (r - 128) * 3 / 2 + 128;
                    g = (g - 128) * 3 / 2 + 128;
                    b = (b - 128) * 3 / 2 + 128;
                    break;
                case 7: // bright
                    r += 50;
                    g += 50;
                    b += 50;
                    break;
                case 8: // faded
                    r = r * 6 / 10 + 70;
                    g = g * 6 / 10 + 70;
                    b = b * 6 / 10 + 60;
                    break;
                case 9: // posterise, four levels a channel
                    r = r / 64 * 85;
                    g = g / 64 * 85;
                    b = b / 64 * 85;
                    break;
                case 10: // pure black or white
                    r = g = b = gray < 128 ? 0 : 255;
                    break;
                case 11: // vignette, darker towards the corners
                    float dx = index % width - centerX;
                    float dy = index / width - centerY;
                    float keep = 1f - 0.7f * (dx * dx + dy * dy) / farthest;
                    r = (int) (r * keep);
                    g = (int) (g * keep);
                    b = (int) (b * keep);
                    break;
                default:
                    break;
            }
            pixels[index] = (color & 0xFF000000) | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
        }
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
