/*
 * Transcodes a Bitmap resource into a BitmapDrawable resource, using the Resources held since
 * construction, by delegating to r.a.
 */
package com.bumptech.glide.load.d.f;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.g.i;
import com.bumptech.glide.load.b.u;
import com.bumptech.glide.load.d.a.r;
import com.bumptech.glide.load.j;

public class b_2 implements e<Bitmap, BitmapDrawable> {
   private final Resources a;

   public b_2(Resources resources) {
      this.a = i.a(resources);
   }

   @Override
   public u<BitmapDrawable> a(u<Bitmap> toTranscode, j options) {
      return r.a(this.a, toTranscode);
   }
}
