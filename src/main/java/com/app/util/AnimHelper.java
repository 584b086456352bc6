/*
 * Builds two centered oval views, an outer ring and an inner disc, and runs a looping pulse on the
 * ring. init must run first: it creates both views with GradientDrawable backgrounds and layout
 * params, then queues an AnimatorSet that fades the ring toward 0.45 alpha while scaling it to
 * 1.25 and back. attach inserts the views into a RelativeLayout beneath its existing first child,
 * and start and stop act on every queued set. Each init call adds one more set to the shared list.
 */
package com.app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于内圈，外圈和中间图标循环动画封装的类
 * 
 */
public class AnimHelper {
    /** 水波效果一个周期的时间 */
    private int durationTime = 1500;
    /** 水波效果的动画集合 */
    private List<AnimatorSet> animatorSets = new ArrayList<AnimatorSet>();
    /** 里边的背景 */
    private View insideView;
    /** 外边圈的背景 */
    private View outsideView;

    /**
     * Holds the size and colors for one circle: color is read for a solid fill, and startColor and
     * endColor for a gradient. Any field a constructor leaves unset stays 0.
     */
    public static class ViewInfo {
        public int w, h, color;
        public int startColor, endColor;

        public ViewInfo(int w, int h, int color) {
            this.w = w;
            this.h = h;
            this.color = color;
        }

        public ViewInfo(int w, int h, int color, int startColor, int endColor) {
            this.w = w;
            this.h = h;
            this.color = color;
            this.startColor = startColor;
            this.endColor = endColor;
        }

        public ViewInfo(int w, int h, int startColor, int endColor) {
            this.w = w;
            this.h = h;
            this.startColor = startColor;
            this.endColor = endColor;
        }
    }

    /**
     * 把外圈和内圈的View放入传入的布局里，原有的第一个子View移到最上层显示。
     * 
     * @param flItemMain
     *            承载动画的布局
     */
    public void attach(RelativeLayout flItemMain) {
        if (flItemMain == null) {
            return;
        }
        // Only the first child is moved, and adding it back last places it after both circles in
        // child order, so it draws over them.
        View mTvLeft = flItemMain.getChildAt(0);
        if (mTvLeft != null) {
            flItemMain.removeView(mTvLeft);
        }
        // Both views stay null until init runs, so calling attach earlier only moves the first
        // child to the end.
        if (outsideView != null) {
            flItemMain.addView(outsideView);
        }
        if (insideView != null) {
            flItemMain.addView(insideView);
        }
        // This is skipped when the layout was empty, so no null child is passed to addView.
        if (mTvLeft != null) {
            flItemMain.addView(mTvLeft);
        }
    }

    /**
     * Takes effect only after init has created the inner view, whose background init always makes
     * a GradientDrawable.
     */
    public void setInsideViewBg(int color) {
        if (insideView != null && insideView.getBackground() != null
                && insideView.getBackground() instanceof GradientDrawable) {
            GradientDrawable mDrawable = (GradientDrawable) insideView.getBackground();
            mDrawable.setColor(color);
        }
    }

    /**
     * 装入控件，动态设置内圈大小
     * 
     * @param insideSize
     */
    public void setInsideViewSize(int insideSize) {
        if (insideView != null) {
            // insideSize is used for both width and height, so the oval background becomes a
            // circle: 80 gives an 80 by 80 view. CENTER_IN_PARENT is added again because the new
            // params replace the ones init set.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(insideSize, insideSize);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            insideView.setLayoutParams(lp);
        }
    }

    /**
     * 装入控件，动态设置外圈大小
     * 
     * @param outsideSize
     */
    public void setOutsideViewSize(int outsideSize) {
        if (outsideView != null) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(outsideSize, outsideSize);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            outsideView.setLayoutParams(lp);
        }
    }

    /**
     * 创建内圈和外圈并准备外圈的循环动画
     * 
     * @param inside
     *            内圈信息
     * @param outside
     *            外圈信息
     * @param hasGradient
     *            是否使用渐变色
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void init(Context context, ViewInfo inside, ViewInfo outside, boolean hasGradient) {
        // 外圈
        outsideView = new View(context);
        // Reused for the inner view below, which gets its own new drawable, so the two backgrounds
        // are separate objects.
        GradientDrawable background = null;
        if (hasGradient) {
            GradientDrawable mDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[] {
                    outside.startColor, outside.endColor });
            mDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            background = mDrawable;
        } else {
            GradientDrawable mDrawable = new GradientDrawable();
            mDrawable.setColor(inside.color);
            background = mDrawable;
        }
        // OVAL on a square view gives a circle, and unequal w and h give an ellipse.
        background.setShape(GradientDrawable.OVAL);// 圆形
        outsideView.setBackgroundDrawable(background);

        RelativeLayout.LayoutParams oLP = new RelativeLayout.LayoutParams(outside.w, outside.h);
        oLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        outsideView.setLayoutParams(oLP);
        // 内圈
        insideView = new View(context);
        if (hasGradient) {
            GradientDrawable mDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[] {
                    inside.startColor, inside.endColor });
            mDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            background = mDrawable;
        } else {
            GradientDrawable mDrawable = new GradientDrawable();
            mDrawable.setColor(inside.color);
            background = mDrawable;
        }
        background.setShape(GradientDrawable.OVAL);// 圆形
        insideView.setBackgroundDrawable(background);
        RelativeLayout.LayoutParams insideLP = new RelativeLayout.LayoutParams(inside.w, inside.h);
        insideLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        insideView.setLayoutParams(insideLP);

        // 透明渐变动画
        ObjectAnimator alpha = ObjectAnimator.ofFloat(outsideView, "alpha", 1f, 0.45f);
        // INFINITE with REVERSE makes each animator go out and back forever, so only end or stop
        // halts it.
        alpha.setRepeatCount(ObjectAnimator.INFINITE);
        alpha.setRepeatMode(ObjectAnimator.REVERSE);

        // Y轴缩放动画
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(outsideView, "scaleY", 1f, 1.25f);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatMode(ObjectAnimator.REVERSE);

        // X轴缩放动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(outsideView, "scaleX", 1f, 1.25f);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX.setRepeatMode(ObjectAnimator.REVERSE);

        AnimatorSet animSet = new AnimatorSet();
        animSet.play(alpha).with(scaleY).with(scaleX);

        // 透明渐变动画，缩放动画时间
        animSet.setDuration(durationTime);

        animatorSets.add(animSet);
    }

    /**
     * 不使用渐变色创建内圈和外圈
     */
    public void init(Context context, ViewInfo inside, ViewInfo outside) {
        init(context, inside, outside, false);
    }

    public void start() {
        for (AnimatorSet mAnimatorSet : animatorSets) {
            // A running set is ended before start so each pulse begins again from alpha 1 and
            // scale 1.
            if (mAnimatorSet.isRunning()) {
                mAnimatorSet.end();
            }
            mAnimatorSet.start();
        }
    }

    public void stop() {
        for (AnimatorSet mAnimatorSet : animatorSets) {
            if (mAnimatorSet.isRunning()) {
                mAnimatorSet.end();
            }
        }
    }
}
