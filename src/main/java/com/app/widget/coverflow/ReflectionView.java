/*
 * Lays out one child centered horizontally and draws it through an offscreen ARGB bitmap the size
 * of the view. When reflect is on, the child is measured smaller so the lower part of the view
 * holds its mirror image. measureChild computes scale during onMeasure, and onLayout reallocates
 * the bitmap and its canvas when the size changes. dispatchDraw paints the child into that bitmap,
 * adds the reflection, then blits the result with the paint carrying the saturation filter.
 */
package com.app.widget.coverflow;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws its single child into a bitmap and copies that bitmap on every
 * dispatchDraw(). On Android 3.0 and above the bitmap is only redrawn when the
 * child is marked dirty. Optionally a faded, mirrored reflection is drawn below
 * the child.
 * 
 * Notes: Restricts some functionality of ViewGroup. You can only have one child
 * View.
 */
class ReflectionView extends ViewGroup {

	private Paint paint = new Paint();
	private boolean reflect;
	private int gap;
	private float reflectionRatio;
	private float scale;
	private Bitmap reflectionBitmap;
	private Canvas reflectionCanvas;
	private ColorMatrix colorMatrix = new ColorMatrix();
	private float saturation;

	/**
	 * Set the saturation of the bitmap.
	 * 
	 * 0 = completely desaturated. 1 = normal.
	 * 
	 * @param value
	 */
	public void setSaturation(float value) {
		if (value != saturation) {
			this.saturation = value;
			colorMatrix.setSaturation(value);
			paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// measureChild runs before the width is reduced, so the child's limit is scale times the
		// full measured width. The view's own width is then multiplied by scale as well.
		measureChild();

		if (reflect)
			setMeasuredDimension((int) (getMeasuredWidth() * scale),
					getMeasuredHeight());
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (changed) {
			int width = getMeasuredWidth();
			int height = getMeasuredHeight();

			if (reflectionBitmap == null
					|| reflectionBitmap.getWidth() != width
					|| reflectionBitmap.getHeight() != height) {
				reflectionBitmap = Bitmap.createBitmap(width, height,
						Bitmap.Config.ARGB_8888);
				reflectionCanvas = new Canvas(reflectionBitmap);
			}

			View child = getChildAt(0);
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			// Centers the child: width 300 and child width 200 give a left edge of 50 and a right
			// edge of 250.
			l = (width - childWidth) / 2;
			child.layout(l, 0, width - l, childHeight);
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void dispatchDraw(Canvas canvas) {
		final View child = getChildAt(0);

		if (child != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				if (child.isDirty()) {
					// View.draw paints in the child's own coordinates, so the bitmap holds the
					// child at its top-left. The x offset in drawBitmap re-centers it.
					child.draw(reflectionCanvas);

					if (reflect)
						drawReflection();
				}
			} else
				child.draw(reflectionCanvas);
		}

		canvas.drawBitmap(reflectionBitmap, (getWidth() - child.getWidth()) / 2,
				0.0f, paint);
	}

	private void measureChild() {
		final View child = getChildAt(0);

		if (child != null) {
			final int height = getMeasuredHeight();

			if (reflect) {
				// scale is the share of the height left after the reflection and gap. Height 400,
				// ratio 0.25 and gap 10 give (300 - 10) / 400 = 0.725, so the child gets at most
				// 290 pixels.
				scale = ((1 - reflectionRatio) * height - gap) / height;
			} else
				scale = 1.0f;

			int childHeight = (int) (height * scale);
			int childWidth = (int) (scale * getMeasuredWidth());

			int heightSpec = MeasureSpec.makeMeasureSpec(childHeight,
					MeasureSpec.AT_MOST);
			int widthSpec = MeasureSpec.makeMeasureSpec(childWidth,
					MeasureSpec.AT_MOST);

			getChildAt(0).measure(widthSpec, heightSpec);
		}
	}

	private void drawReflection() {
		final int w = reflectionBitmap.getWidth();
		final int h = reflectionBitmap.getHeight();
		Matrix m = new Matrix();
		m.postScale(1.0f, -1.0f);

		// With h 400 and scale 0.725 the child fills rows 0-289. The 100 rows just above the cut
		// (190-289) are flipped and drawn from row 300, below the gap.
		final int cutOffForBitmap = (int) (h * scale);
		final int reflectionHeight = h - cutOffForBitmap - gap;
		Bitmap reflection = Bitmap.createBitmap(reflectionBitmap, 0,
				cutOffForBitmap - reflectionHeight, w, reflectionHeight, m,
				true);
		reflectionCanvas.drawBitmap(reflection, 0.0f, cutOffForBitmap + gap,
				null);

		Paint linePatint = new Paint();
		Shader reflectionShader = new LinearGradient(0, reflectionRatio * h
				+ gap, 0, h, 0x70ffffff, 0x00ffffff, Shader.TileMode.CLAMP);
		linePatint.setShader(reflectionShader);
		// DST_IN multiplies the bitmap's existing alpha by the gradient's, so the bottom rectangle
		// fades toward fully transparent at h.
		linePatint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		reflectionCanvas.drawRect(0, h * (1 - reflectionRatio), w, h,
				linePatint);
	}

	protected ReflectionView() {
		super(null);
	}
}
