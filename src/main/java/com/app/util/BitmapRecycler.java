/*
 * Collects soft references to bitmaps in one static list so they can all be freed at once.
 * cacheBitmap creates the list on first use and appends to it. recycleCachedBitmaps recycles each
 * bitmap that is still reachable and not yet recycled, clears every reference, and then discards
 * the list, so the next cacheBitmap starts a new one.
 */
package com.app.util;

import android.graphics.Bitmap;

import com.yy.util.Logger;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class BitmapRecycler {

    /**
     * Null before the first cacheBitmap and again after each recycleCachedBitmaps. Duplicates are
     * not filtered, but a bitmap that is already recycled is skipped.
     */
    private static ArrayList<SoftReference<Bitmap>> cachedBitmaps = null;
    public static void cacheBitmap(Bitmap bitmap){
        if(cachedBitmaps==null){
            cachedBitmaps = new ArrayList<>();
        }
        cachedBitmaps.add(new SoftReference<>(bitmap));
    }

    public static void recycleCachedBitmaps(){
        if(cachedBitmaps!=null){
            if(Logger.enabled){
                Logger.debug("destroyDrawable cacheBitmaps " +cachedBitmaps.size());
            }
            for(SoftReference<Bitmap> softCacheBitmap:cachedBitmaps){
                if(softCacheBitmap!=null){
                    Bitmap cacheBitmap = softCacheBitmap.get();

                    if(Logger.enabled){
                        Logger.debug("destroyDrawable SoftReference释放之前" +cacheBitmap);
                    }
                    if(cacheBitmap!=null){
                        if(!cacheBitmap.isRecycled()){
                            if(Logger.enabled){
                                Logger.info("destroyDrawable 释放之前" +cacheBitmap.isRecycled());
                            }
                            cacheBitmap.recycle();//SoftResference回收之前，需要主动回收下
                            if(Logger.enabled){
                                Logger.info("destroyDrawable 释放了" +cacheBitmap.isRecycled());
                            }
                        }
                    }
                    // Cleared whether or not the bitmap was still alive, so no entry keeps its
                    // referent.
                    softCacheBitmap.clear();
                    if(Logger.enabled){
                        Logger.debug("destroyDrawable SoftReference释放之后" +softCacheBitmap.get());
                    }
                }
            }
            cachedBitmaps.clear();
            cachedBitmaps = null;
        }
    }
}
