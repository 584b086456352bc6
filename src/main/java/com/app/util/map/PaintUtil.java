/*
 * Static drawing helpers: one crops a bitmap into a circle painted on a copy of a background, the
 * others draw a bitmap centered on a point and test whether a point lies inside such a centered
 * bitmap's bounds.
 */
package com.app.util.map;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;

public class PaintUtil {

	public static Bitmap bitmap2Circle(Bitmap bitmap_bg, Bitmap bmp) {
		 float w = bmp.getWidth();
		 float h = bmp.getHeight();
		 // Uses integer halves of the background, so a 200x100 background gives a center of 50,50.
		 float cx = Math.min(bitmap_bg.getWidth() / 2, bitmap_bg.getHeight()/2);
		 float cy = cx;
		 Bitmap dest = null;
		 dest = bitmap_bg.copy(Bitmap.Config.ARGB_8888, true);
		 dest=Bitmap.createBitmap(dest);
		 Canvas canvas = new Canvas(dest);
		 // The radius is half the smaller side of bmp, and the shader translation puts bmp's
		 // top-left corner at the circle's bounding box; with bmp 80x60 the radius is 30 and the
		 // circle shows bmp's region from 0 to 60 on both axes.
		 float scale = Math.min(w / (float) 2, h / (float) 2);

			Matrix mShaderMatrix = new Matrix();
			Paint mBitmapPaint = new Paint();
			BitmapShader mBitmapShader = new BitmapShader(bmp, Shader.TileMode.CLAMP,
					Shader.TileMode.CLAMP);
			 mBitmapPaint.setAntiAlias(true);
			 mBitmapPaint.setShader(mBitmapShader);

			mShaderMatrix.set(null);

			mShaderMatrix.postTranslate(cx - scale, cy- scale);
			mBitmapShader.setLocalMatrix(mShaderMatrix);
			canvas.drawCircle(cx,cy, scale, mBitmapPaint);
			canvas.save(Canvas.ALL_SAVE_FLAG);
			canvas.restore(); 
		return dest;
	}

	public static void drawBitmap(Canvas canvas, Bitmap bmp, PointF point, Paint paint){
		if(bmp != null){
			// The size is halved with integer division, so a 41-pixel width is offset by 20.
			float w = bmp.getWidth()/2;
			float h = bmp.getHeight()/2;
			canvas.drawBitmap(bmp, point.x-w, point.y-h, paint);
		}
	}
	
	public static boolean contains(Bitmap bmp, PointF point, PointF p){
		boolean b = false;
		if(bmp != null){
			float w = bmp.getWidth()/2;
			float h = bmp.getHeight()/2;
			RectF rf = new RectF(point.x-w, point.y-h, point.x+w, point.y+h);
			b = rf.contains(p.x, p.y);
		}
		return b;
	}
	
	public static boolean contains(int width, int height, Point point, Point p){
	    float w = width / 2;
        float h = height / 2;
        RectF rf = new RectF(point.x-w, point.y-h, point.x+w, point.y+h);
        return rf.contains(p.x, p.y);
	}
}
