/*
 * Holds soft references to bitmaps registered through addBitmapCache in one static list.
 * recycleBitmapCache recycles every bitmap that is still reachable and then drops the list. The
 * garbage collector may reclaim a bitmap before that call, in which case get returns null and the
 * entry is skipped.
 */
package com.app.util;

import android.graphics.Bitmap;

import com.yy.util.Logger;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * 响应Bitmap的缓冲池管理工具
 * 
 */
public class BitmapTool {

    private static ArrayList<SoftReference<Bitmap>> cacheBitmaps = null;

    /**
     * 增加图片缓存
     * 
     * @param bmp
     *            需要回收内存的bitmap
     */
    public static void addBitmapCache(Bitmap bmp) {
        // The list is created lazily, and again after each recycle, because recycleBitmapCache
        // sets it back to null.
        if (cacheBitmaps == null) {
            cacheBitmaps = new ArrayList<SoftReference<Bitmap>>();
        }
        cacheBitmaps.add(new SoftReference<Bitmap>(bmp));
    }

    /**
     * 回收图片资源缓存
     */
    public static void recycleBitmapCache() {
        if (cacheBitmaps != null) {
            if (Logger.DEBUG) {
                Logger.verbose("destroyDrawable cacheBitmaps " + cacheBitmaps.size());
            }
            for (SoftReference<Bitmap> bRef : cacheBitmaps) {
                if (bRef != null) {
                    final Bitmap bmp = bRef.get();
                    if (Logger.DEBUG) {
                        Logger.verbose("destroyDrawable SoftReference释放之前" + bmp);
                    }
                    // The isRecycled check skips a bitmap that was added twice or already freed
                    // elsewhere, so recycle is called only once per bitmap.
                    if (bmp != null && !bmp.isRecycled()) {
                        if (Logger.DEBUG) {
                            Logger.d("destroyDrawable " + "释放之前" + bmp.isRecycled());
                        }
                        bmp.recycle();
                        if (Logger.DEBUG) {
                            Logger.d("destroyDrawable " + "释放了" + bmp.isRecycled());
                        }
                    }
                    bRef.clear();
                    if (Logger.DEBUG) {
                        Logger.verbose("destroyDrawable SoftReference释放之后" + bRef.get());
                    }
                }
            }
            cacheBitmaps.clear();
            cacheBitmaps = null;
        }
    }
}
