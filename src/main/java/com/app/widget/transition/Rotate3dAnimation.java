/*
 * Rotates a view in 3D about the X or Y axis around a fixed center while moving it along Z.
 * initialize creates the graphics Camera that applyTransformation uses on every frame, so frames
 * need initialize first. The axis chosen by setAxis is read again on each frame.
 */
package com.app.widget.transition;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {

	/**旋转轴*/
	public static enum RotationAxis {
		ROTATE_X,
		ROTATE_Y
	}
	
	private final float fromDegrees;
	private final float toDegrees;
	private final float centerX;
	private final float centerY;
	private final float depth;
	private final boolean reverse;
	private Camera camera;
	
	private RotationAxis axis = RotationAxis.ROTATE_X;
	
	/**
	 * 构造函数
	 * @param fromDegrees 起始角度
	 * @param toDegrees 结束角度
	 * @param centerX 旋转中心X
	 * @param centerY 旋转中心Y
	 * @param depth Z轴平移深度
	 * @param reverse 为true时深度随动画进度增加，否则减小
	 */
	public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depth,
                             boolean reverse) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
		this.depth = depth;
		this.reverse = reverse;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		final float fromDegrees = this.fromDegrees;
		// Linear in interpolated time: 0 to 90 degrees gives 45 at 0.5.
		float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;

		final float centerX = this.centerX;
		final float centerY = this.centerY;
		final Camera camera = this.camera;

		final Matrix matrix = t.getMatrix();
		// save and restore keep each frame's translation and rotation from piling up in the shared
		// camera.
		camera.save();
		if(reverse)
			camera.translate(0.0f, 0.0f, depth * interpolatedTime);
		else
			camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
		if(axis==RotationAxis.ROTATE_X)
			camera.rotateX(degrees);
		else
			camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();

		// Shifting by the negative center before and the positive center after makes the rotation
		// pivot on (centerX, centerY) instead of the view origin.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
	
	/**
	 * 设置旋转轴
	 * @param axis RotationAxis.ROTATE_X or RotationAxis.ROTATE_Y
	 */
	public void setAxis(RotationAxis axis) {
		this.axis = axis;
	}
}
