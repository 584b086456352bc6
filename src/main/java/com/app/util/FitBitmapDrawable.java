/*
 * Draws its bitmap through a matrix that onBoundsChange builds and draw applies. With fitCenter
 * off, the bitmap is scaled to cover the bounds and centered along the axis that overflows. With
 * fitCenter on, the bitmap is fitted inside the bounds and centered.
 */
package com.app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

/**
 * 可以将图片完整的缩放后，显示到一个指定大小的view中
 *
 *
 */
public class FitBitmapDrawable extends BitmapDrawable {
    private Matrix matrix = new Matrix();
    /**
     * Starts at 0, so the first bounds with any height build the matrix; later bounds that are
     * equal or shorter keep the old matrix.
     */
    private int lastBoundsHeight;
    boolean fitCenter = false;

    public FitBitmapDrawable(Resources r, Bitmap bitmap) {
        super(r, bitmap);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        int boundsHeight = bounds.height();
        if (boundsHeight > lastBoundsHeight) { // only recompute when the bounds grow taller
            lastBoundsHeight = boundsHeight;
        } else {
            return;
        }
        Bitmap bitmap = getBitmap();
        RectF src = new RectF(0, 0, (float) bitmap.getWidth(), (float) bitmap.getHeight());
        if (fitCenter) {
            RectF dst = new RectF(bounds);
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        } else {
            float srcWidth = src.width();
            float srcHeight = src.height();
            float dstWidth = bounds.width();
            float dstHeight = bounds.height();
            float ratio1 = srcWidth * dstHeight;
            float ratio2 = dstWidth * srcHeight;
            float scale, dx, dy;
            // The source is wider in aspect than the destination, so heights are matched and the
            // bitmap is centered horizontally. For example, a 200x100 bitmap in 100x100 bounds
            // gives 20000 > 10000, scale 1 and dx -50, cropping 50px on each side.
            if (ratio1 > ratio2) {
                scale = dstHeight / srcHeight;
                dx = (dstWidth - srcWidth * scale) * 0.5f;
                dy = 0;
            } else {
                scale = dstWidth / srcWidth;
                dx = 0;
                dy = (dstHeight - srcHeight * scale) * 0.5f;
            }
            matrix.setScale(scale, scale);
            matrix.postTranslate(dx, dy);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(0xaa00ff00);
        canvas.drawBitmap(getBitmap(), matrix, null);
    }
}
