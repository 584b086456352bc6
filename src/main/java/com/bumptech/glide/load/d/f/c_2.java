/*
 * Transcodes a Drawable resource into bytes by its runtime type. A BitmapDrawable has its bitmap
 * wrapped with the bitmap pool and sent to the bitmap transcoder; a GIF drawable
 * (com.bumptech.glide.load.d.e.c_2) is sent to the GIF transcoder. Any other drawable gives null.
 */
package com.bumptech.glide.load.d.f;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.b.u;
import com.bumptech.glide.load.j;

public final class c_2 implements e<Drawable, byte[]> {
   private final com.bumptech.glide.load.b.a.e a;
   private final e<Bitmap, byte[]> b;
   private final e<com.bumptech.glide.load.d.e.c_2, byte[]> c;

   public c_2(com.bumptech.glide.load.b.a.e bitmapPool, e<Bitmap, byte[]> bitmapBytesTranscoder, e<com.bumptech.glide.load.d.e.c_2, byte[]> gifBytesTranscoder) {
      this.a = bitmapPool;
      this.b = bitmapBytesTranscoder;
      this.c = gifBytesTranscoder;
   }

   @Override
   public u<byte[]> a(u<Drawable> toTranscode, j options) {
      Drawable drawable = toTranscode.d();
      // The instanceof checks run in order, so a drawable of another type falls through to null
      // instead of being passed to either transcoder.
      return drawable instanceof BitmapDrawable?this.b.a(com.bumptech.glide.load.d.a.d.a(((BitmapDrawable)drawable).getBitmap(), this.a), options):(drawable instanceof com.bumptech.glide.load.d.e.c_2?this.c.a(a(toTranscode), options):null);
   }

   // Only called once the wrapped drawable is known to be a GIF drawable.
   private static u<com.bumptech.glide.load.d.e.c_2> a(u<Drawable> resource) {
      return (u<com.bumptech.glide.load.d.e.c_2>) (u) resource;
   }
}
