/*
 * Draws a loading icon over the normal ImageView content, either still or turning. setSpinning
 * switches the mode and asks for a redraw. While spinning, onDraw advances the angle and
 * invalidates itself, so frames keep coming until spinning is turned off. The icon bitmap is
 * decoded lazily and decoded again after destroyDrawingCache recycles it.
 */
package com.yy.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.yy.ResourceIds;

public class LoadImageView extends ImageView {
	private float rotation = 0 ;
	private Bitmap loadingBitmap = null ;
	private Paint paint ;
	private Matrix matrix = new Matrix();
	private PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
	private boolean spinning;
	
	public LoadImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LoadImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoadImageView(Context context) {
		super(context);
	}
	
	/**
	 * Starts (true) or stops (false) turning the loading icon.
	 */
	public void setSpinning(boolean spinning) {
		this.spinning = spinning ;
		invalidate();
	}
	
	/**
	 * Runs on every draw, so a missing or recycled bitmap is restored before it is used.
	 */
	private void ensureResources(){
		if ( null == loadingBitmap || loadingBitmap.isRecycled() ) {
			loadingBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.DrawableRes.custom_loading_icon) ;
			paint = new Paint() ;
			paint.setAntiAlias(true);//消除锯齿
		}
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void destroyDrawingCache() {
		super.destroyDrawingCache();
		if ( null != loadingBitmap && !loadingBitmap.isRecycled() ) {
			loadingBitmap.recycle() ;
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		ensureResources();
		canvas.setDrawFilter(drawFilter);
		if ( spinning ) {
			// turn the icon a little further on every frame
			rotation += 8F ;
			// The rotation pivots on the bitmap centre, so a 40×40 icon turns about (20, 20); 45
			// frames make one full turn of 360 degrees.
			matrix.setRotate(rotation, loadingBitmap.getWidth()/2, loadingBitmap.getHeight()/2) ;
			canvas.drawBitmap(loadingBitmap, matrix, paint);
			invalidate();
		} else {
			// Stopping resets the angle so the next spin starts upright, and the icon is drawn
			// unrotated at the view's top-left.
			rotation = 0 ;
			canvas.drawBitmap(loadingBitmap, 0f, 0f, paint);
		}
	}

}
