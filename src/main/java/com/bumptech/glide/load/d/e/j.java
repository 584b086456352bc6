/*
 * Decodes an animated GIF from an InputStream by buffering the stream and passing the bytes to a
 * ByteBuffer decoder. The handles check runs first: the boolean option i.b must be unset and the
 * header type found by com.bumptech.glide.load.f.a must be GIF. Decoding then reads the stream to
 * its end, wraps the bytes and hands them, with the requested size and options, to the decoder
 * given at construction.
 */
package com.bumptech.glide.load.d.e;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.b.u;
import com.bumptech.glide.load.k;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class j implements k<InputStream, c_2> {
   /**
    * Header parsers used only by the GIF check in the handles method.
    */
   private final List<ImageHeaderParser> a;
   /**
    * Decoder that does the real work once the stream has been turned into a ByteBuffer.
    */
   private final k<ByteBuffer, c_2> b;
   /**
    * Array pool passed to the header-type lookup.
    */
   private final com.bumptech.glide.load.b.a.b_2 c;

   public j(List<ImageHeaderParser> parsers, k<ByteBuffer, c_2> bufferDecoder, com.bumptech.glide.load.b.a.b_2 arrayPool) {
      this.a = parsers;
      this.b = bufferDecoder;
      this.c = arrayPool;
   }

   @Override
   public boolean a(InputStream source, com.bumptech.glide.load.j options) throws IOException {
      return !options.a(i.b).booleanValue() && com.bumptech.glide.load.f.a(this.a, source, this.c) == ImageHeaderParser.ImageType.GIF;
   }

   @Override
   public u<c_2> a(InputStream source, int width, int height, com.bumptech.glide.load.j options) throws IOException {
      u<c_2> result = null;
      // A read failure comes back as null rather than an exception, so decode yields a null
      // resource instead of throwing.
      byte[] data = a(source);
      if(null == data) {
         result = null;
      } else {
         // Wrapping shares the byte array without copying, so the delegate sees exactly the bytes
         // read.
         ByteBuffer byteBuffer = ByteBuffer.wrap(data);
         result = this.b.a(byteBuffer, width, height, options);
      }

      return result;
   }

   /**
    * Reads until read returns -1, copying each chunk of up to 16 KB; a 40,000-byte stream takes
    * three reads of 16384, 16384 and 7232 bytes.
    */
   private static byte[] a(InputStream is) {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);

      try {
         byte[] buffer = new byte[16384];

         int nRead;
         while((nRead = is.read(buffer)) != -1) {
            byteArrayOutputStream.write(buffer, 0, nRead);
         }

         byteArrayOutputStream.flush();
      } catch (IOException e) {
         // Level 5 is Log.WARN, so the warning is written only when that tag is loggable at
         // warning level.
         if(Log.isLoggable("StreamGifDecoder", 5)) {
            Log.w("StreamGifDecoder", "Error reading data from stream", e);
         }

         return null;
      }

      return byteArrayOutputStream.toByteArray();
   }
}
