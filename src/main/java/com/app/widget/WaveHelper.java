/*
 * Animates a WaveView by driving three of its float properties, wave shift, water level and
 * amplitude, through nineoldandroids ObjectAnimators that look up the view's setters by property
 * name. The three animators are built into one AnimatorSet the first time start() runs, using the
 * arrays and level duration held at that moment, and the set is reused on every later start().
 * adjustWater() runs a separate one-shot animator that moves the water level from its current
 * value to a new target. end() stops both animators, and destroyObject() also drops the view and
 * animator references.
 */
package com.app.widget;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class WaveHelper {
	private WaveView mWaveView;
	private AnimatorSet mAnimatorSet;
	private ObjectAnimator objectAnimator;
	private float[] waveShiftAnims, waterLevelAnims, amplitudeAnims;
	private String WAVESHIFTRATIO = "waveShiftRatio", WATERLEVELRATIO = "waterLevelRatio", AMPLITUDERATIO = "amplitudeRatio";
	/**
	 * Last target passed to adjustWater; starting at 0 means the first positive value always
	 * animates.
	 */
	private float riseWater = 0;
	/**
	 * Milliseconds for the set's level animator; read only when the set is built.
	 */
	private int levelAnimDuration = 10000;

	public WaveHelper(WaveView waveView) {
		mWaveView = waveView;
		initData();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// Defaults: one full shift cycle, water rising from empty to half, and amplitude swinging
		// between a near-zero value and 0.05.
		waveShiftAnims = new float[]{0f, 1f};
		waterLevelAnims = new float[]{0f, 0.5f};
		amplitudeAnims = new float[]{0.0001f, 0.05f};
	}

	public void start() {
		mWaveView.setShowWave(true);
		// The existing set is replayed as is, so setter calls made after the first start() have no
		// effect on it.
		if (mAnimatorSet != null) {
			mAnimatorSet.start();
		} else {
			initAnimation();
			mAnimatorSet.start();
		}
	}

	/**
	 * 初始化动画
	 */
	private void initAnimation() {
		List<Animator> animators = new ArrayList<>();
		// horizontal animation.
		// wave waves infinitely.
		ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(mWaveView, WAVESHIFTRATIO, waveShiftAnims);
		// Repeats forever at 1000 ms per pass; the linear interpolator keeps the horizontal drift
		// at a constant speed.
		waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
		waveShiftAnim.setDuration(1000);
		waveShiftAnim.setInterpolator(new LinearInterpolator());
		animators.add(waveShiftAnim);
		// vertical animation.
		// water level increases from 0 to center of WaveView
		ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(mWaveView, WATERLEVELRATIO, waterLevelAnims);
		// No repeat count, so the level animates once and then holds its end value.
		waterLevelAnim.setDuration(levelAnimDuration);
		waterLevelAnim.setInterpolator(new DecelerateInterpolator());
		animators.add(waterLevelAnim);
		// amplitude animation.
		// wave grows big then grows small, repeatedly
		ObjectAnimator amplitudeAnim = ObjectAnimator.ofFloat(mWaveView, AMPLITUDERATIO, amplitudeAnims);
		amplitudeAnim.setRepeatCount(ValueAnimator.INFINITE);
		// REVERSE makes each 5000 ms pass run back the other way, so amplitude goes 0.0001 to 0.05
		// and back in 10 s.
		amplitudeAnim.setRepeatMode(ValueAnimator.REVERSE);
		amplitudeAnim.setDuration(5000);
		amplitudeAnim.setInterpolator(new LinearInterpolator());
		animators.add(amplitudeAnim);

		mAnimatorSet = new AnimatorSet();
		// All three run at once, each on its own duration and repeat settings.
		mAnimatorSet.playTogether(animators);
	}

	/**
	 * 上升水位
	 *
	 * @param value
	 */
	public void adjustWater(float value) {
		// Ignores zero, negative and repeated targets: adjustWater(0.3) twice animates once, and
		// adjustWater(0) leaves riseWater unchanged.
		if (value != riseWater && !(value <= 0)) {
			riseWater = value;
			// With a single value ObjectAnimator treats it as the end value and reads the start
			// from the view's getter, so the level moves on from wherever it currently is.
			objectAnimator = ObjectAnimator.ofFloat(mWaveView, WATERLEVELRATIO, new float[]{riseWater});
			// Fixed at 10000 ms, independent of levelAnimDuration.
			objectAnimator.setDuration(10000);
			objectAnimator.setInterpolator(new DecelerateInterpolator());
			objectAnimator.start();
		}
	}

	public void end() {
		if (mAnimatorSet != null) {
			mAnimatorSet.end();
		}
		if (objectAnimator != null) {
			objectAnimator.end();
		}
	}

	public boolean isRunning() {
		// True while either the looping set or the last adjustWater animator is active.
		return (mAnimatorSet != null && mAnimatorSet.isRunning()) || (objectAnimator != null && objectAnimator.isRunning());
	}

	/**
	 * set level anim time
	 *
	 * @param levelAnimDuration
	 */
	public void setLevelAnimDuration(int levelAnimDuration) {
		this.levelAnimDuration = levelAnimDuration;
	}

	/**
	 * set wave shift ratio length of start and end value
	 *
	 * @param waveShiftAnims
	 */
	public void setWaveShiftAnims(float... waveShiftAnims) {
		// A null array is ignored; the given array is stored by reference and used when the set is
		// first built.
		if (waveShiftAnims != null) {
			this.waveShiftAnims = waveShiftAnims;
		}
	}

	/**
	 * set water level ratio length of start and end value
	 *
	 * @param waterLevelAnims
	 */
	public void setWaterLevelAnims(float... waterLevelAnims) {
		if (waterLevelAnims != null) {
			this.waterLevelAnims = waterLevelAnims;
		}
	}

	/**
	 * set amplitude ratio length of start and end value
	 *
	 * @param amplitudeAnims
	 */
	public void setAmplitudeAnims(float... amplitudeAnims) {
		if (amplitudeAnims != null) {
			this.amplitudeAnims = amplitudeAnims;
		}
	}

	// 销毁对象
	public void destroyObject() {
		// Ends and clears both animators, so a later start() builds a new set.
		mWaveView = null;
		if (mAnimatorSet != null) {
			mAnimatorSet.end();
			mAnimatorSet = null;
		}
		if (objectAnimator != null) {
			objectAnimator.end();
			objectAnimator = null;
		}
	}

}
