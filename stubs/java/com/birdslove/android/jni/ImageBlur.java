package com.birdslove.android.jni;

import android.graphics.Bitmap;
import android.util.Log;

/**
 * Stand-in for the app's native blur library (com.birdslove.android.jni, a .so not served by any
 * registry), written in Java: blurs the bitmap in place with a box blur of the given radius,
 * run horizontally then vertically, twice (close to a Gaussian blur). A bitmap that cannot be
 * written (immutable) is left as it is.
 */
public class ImageBlur {

    public static void blurBitMap(Bitmap bitmap, int radius) {
        if (bitmap == null || radius < 1) {
            return;
        }
        if (!bitmap.isMutable()) {
            Log.w("ImageBlur", "bitmap is immutable, not blurred");
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, tmp, w, h, radius, 1, w);
            boxBlur(tmp, pixels, h, w, radius, w, 1);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /**
     * Blurs each of {@code lines} lines of {@code length} pixels; {@code step} is the distance
     * between neighbours of a line and {@code lineStep} the distance between lines.
     */
    private static void boxBlur(int[] src, int[] dst, int length, int lines, int radius, int step, int lineStep) {
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = src[start + clamp(i, length) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                dst[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int out = src[start + clamp(i - radius, length) * step];
                int in = src[start + clamp(i + radius + 1, length) * step];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
