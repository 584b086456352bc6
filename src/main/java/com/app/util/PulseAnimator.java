/*
 * Builds two centered oval views that sit behind the first child of a RelativeLayout and pulses
 * the inner one. setupCircles must run before attachTo, which only adds circles that already
 * exist. setupCircles makes each oval from a gradient or a solid color, sizes it from its
 * PulseStyle, and queues an endlessly reversing fade-and-grow set for the inner circle. attachTo
 * moves the layout's first child to the end so it draws above the circles, and restartAnimations
 * starts every queued set. The outer circle is added but not animated.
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
 * Animation for pulsing circles
 *
 */
public class PulseAnimator {


    private List<AnimatorSet> animatorSets = new ArrayList<AnimatorSet>();
    private View innerCircle, outerCircle;
    /**
     * Applied to every animator in the set, so each pass lasts 1500 ms and a full grow-and-shrink
     * cycle lasts 3000 ms.
     */
    private int durationMs = 1500;


    /**
     * wrap playground content with animation views
     *
     * @param relativeLayout playground
     */

    public void attachTo(RelativeLayout relativeLayout) {
        if (relativeLayout == null) {
            return;
        }
        // Children draw in index order, so removing the content first and adding it back last puts
        // the circles underneath it.
        View playgroundView = relativeLayout.getChildAt( 0);
        if(playgroundView!=null){
            relativeLayout.removeView(playgroundView);
        }
        if (innerCircle != null) relativeLayout.addView(innerCircle);
        if (outerCircle != null) relativeLayout.addView(outerCircle);
        relativeLayout.addView(playgroundView);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setupCircles(Context context, PulseStyle outerCircleStyle, PulseStyle innerCircleStyle, boolean useGradient) {

        innerCircle = new View(context);
        GradientDrawable innerDrawable;
        if(useGradient){
            // BL_TR runs the gradient from startColor at the bottom-left to endColor at the
            // top-right.
            innerDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{innerCircleStyle.startColor, innerCircleStyle.endColor});
            innerDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        }else{
            innerDrawable = new GradientDrawable();
            innerDrawable.setColor(outerCircleStyle.color);
        }
        innerDrawable.setShape(GradientDrawable.OVAL);
        innerCircle.setBackgroundDrawable(innerDrawable);
        // Sizes are taken from the style as raw pixels.
        RelativeLayout.LayoutParams innerCircleParams = new RelativeLayout.LayoutParams(innerCircleStyle.width, innerCircleStyle.height);
        innerCircleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        innerCircle.setLayoutParams(innerCircleParams);


        outerCircle = new View(context);
        GradientDrawable outerDrawable;
        if(useGradient){
            outerDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{outerCircleStyle.startColor, outerCircleStyle.endColor});
            outerDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        }else{
            outerDrawable = new GradientDrawable();
            outerDrawable.setColor(outerCircleStyle.color);
        }

        outerDrawable.setShape(GradientDrawable.OVAL);
        outerCircle.setBackgroundDrawable(outerDrawable);
        RelativeLayout.LayoutParams outerCircleParams = new RelativeLayout.LayoutParams(outerCircleStyle.width, outerCircleStyle.height);
        outerCircleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        outerCircle.setLayoutParams(outerCircleParams);

        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(innerCircle, "alpha", 1f, 0.45f);
        fadeOut.setRepeatCount(ObjectAnimator.INFINITE);
        fadeOut.setRepeatMode(ObjectAnimator.REVERSE);

        // Scales from 1 to 1.25 about the view's center, so a 100px circle grows to 125px while
        // alpha drops from 1 to 0.45 in step.
        ObjectAnimator scaleYInner = ObjectAnimator.ofFloat(innerCircle, "scaleY", 1.0f, 1.25f);
        scaleYInner.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYInner.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator scaleXInner = ObjectAnimator.ofFloat(innerCircle, "scaleX", 1.0f, 1.25f);
        scaleXInner.setRepeatCount(ObjectAnimator.INFINITE);
        scaleXInner.setRepeatMode(ObjectAnimator.REVERSE);


        AnimatorSet innerSet = new AnimatorSet();
        innerSet.play(fadeOut).with(scaleYInner).with(scaleXInner);
        innerSet.setDuration(durationMs);
        // Each call appends another set; sets from earlier calls stay in the list and keep
        // targeting the circles those calls made.
        animatorSets.add(innerSet);

    }

    public void restartAnimations() {
        for (AnimatorSet animatorSet : animatorSets) {
            // A running set is ended first so that start begins again from the initial values.
            if (animatorSet.isRunning()) {
                animatorSet.end();
            }
            animatorSet.start();
        }
    }


    public static class PulseStyle {
        public int width, height;
        public int startColor;
        public int endColor;
        /**
         * The constructor does not set this, so it stays 0, fully transparent, unless assigned
         * afterwards; only the non-gradient path reads it.
         */
        public int color;

        public PulseStyle(int width, int height, int startColor, int endColor) {
            this.width = width;
            this.height = height;
            this.startColor = startColor;
            this.endColor = endColor;
        }
    }

}
