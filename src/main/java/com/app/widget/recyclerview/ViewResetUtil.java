package com.app.widget.recyclerview;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Puts a view back to its neutral transform so a recycled view does not keep state from an earlier
 * animation.
 */
public final class ViewResetUtil {

    /**
     * Resets view properties.
     *
     * @param view Target view whose properties will be reset/cleared.
     */
    public static void resetView(View view) {
        ViewCompat.c(view, 1.0F);
        ViewCompat.j(view, 1.0F);
        ViewCompat.i(view, 1.0F);
        ViewCompat.b(view, 0.0F);
        ViewCompat.a(view, 0.0F);
        ViewCompat.f(view, 0.0F);
        ViewCompat.h(view, 0.0F);
        ViewCompat.g(view, 0.0F);
        // The pivot is taken from the measured size, so on a view not yet measured both halves are
        // 0 and the pivot lands on the top-left corner.
        ViewCompat.l(view, view.getMeasuredHeight() / 2);
        ViewCompat.k(view, view.getMeasuredWidth() / 2);
        ViewCompat.o(view).a((Interpolator) null).b(0L);
    }
}
