package com.android.zhhr.utils;

import android.graphics.Bitmap;

/**
 * A quick blur for backgrounds: the image is shrunk by scaleRatio, box-blurred three times
 * (close to a Gaussian blur) and returned at the small size; the view scales it up.
 */
public class FastBlurUtil {
    private static final int RADIUS = 8;

    public static Bitmap GetUrlBitmap(Bitmap source, int scaleRatio) {
        if (source == null) {
            return null;
        }
        int ratio = Math.max(1, scaleRatio);
        int w = Math.max(1, source.getWidth() / ratio);
        int h = Math.max(1, source.getHeight() / ratio);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] buffer = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, RADIUS, true);
            boxBlur(buffer, pixels, w, h, RADIUS, false);
        }
        small.setPixels(pixels, 0, w, 0, 0, w, h);
        return small;
    }

    /** One box-blur pass along rows (horizontal) or columns, from src into dst. */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = src[horizontal ? line * w + k : k * w + line];
                    a += p >>> 24;
                    red += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                dst[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
