package com.app.widget.recyclerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator whose new items slide in from the right with the given interpolator (for example
 * an overshoot, so they bounce into place). Removals, moves and changes stay those of the
 * default animator.
 */
public class InterpolatedItemAnimator extends DefaultItemAnimator {

    private static final long ADD_DURATION = 500;

    private final Interpolator interpolator;
    private final List<RecyclerView.ViewHolder> runningAdds = new ArrayList<RecyclerView.ViewHolder>();

    public InterpolatedItemAnimator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        view.animate().cancel();
        int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        view.setTranslationX(width);
        runningAdds.add(holder);
        dispatchAddStarting(holder);
        view.animate().translationX(0).setDuration(ADD_DURATION).setInterpolator(interpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        finishAdd(holder);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        view.setTranslationX(0);
                    }
                }).start();
        return false;
    }

    private void finishAdd(RecyclerView.ViewHolder holder) {
        if (runningAdds.remove(holder)) {
            holder.itemView.setTranslationX(0);
            dispatchAddFinished(holder);
            if (!isRunning()) {
                dispatchAnimationsFinished();
            }
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        if (runningAdds.contains(item)) {
            item.itemView.animate().cancel();
            finishAdd(item);
        }
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<RecyclerView.ViewHolder>(runningAdds)) {
            holder.itemView.animate().cancel();
            finishAdd(holder);
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !runningAdds.isEmpty() || super.isRunning();
    }
}
