/*
 * Returns a view to an untransformed state: opaque, unscaled, untranslated and unrotated, with its
 * pivot at the measured centre, and the compat animator's interpolator cleared and start delay set
 * to zero.
 */
package com.app.widget.recyclerview;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.Interpolator;

public final class ViewResetUtil {

    /**
     * Resets view properties.
     *
     * @param view Target view whose properties will be reset/cleared.
     */
    public static void resetView(View view) {
        ViewCompat.setAlpha(view, 1.0F);
        ViewCompat.setScaleY(view, 1.0F);
        ViewCompat.setScaleX(view, 1.0F);
        ViewCompat.setTranslationY(view, 0.0F);
        ViewCompat.setTranslationX(view, 0.0F);
        ViewCompat.setRotation(view, 0.0F);
        ViewCompat.setRotationY(view, 0.0F);
        ViewCompat.setRotationX(view, 0.0F);
        // Halving uses integer division: a measured height of 101 gives pivot 50, and a view not
        // yet measured gets pivot 0.
        ViewCompat.setPivotY(view, view.getMeasuredHeight() / 2);
        ViewCompat.setPivotX(view, view.getMeasuredWidth() / 2);
        ViewCompat.animate(view).setInterpolator((Interpolator) null).setStartDelay(0L);
    }
}
