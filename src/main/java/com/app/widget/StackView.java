package com.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of overlapping views (the avatars of one praise day): each view is placed viewInterval
 * pixels to the right of the one before, the later ones on top. At most maxShowView views are
 * shown; the optional last view (a count tile) follows them.
 */
public class StackView extends ViewGroup {

    private final List<View> views = new ArrayList<View>();
    private View lastView;
    private int viewInterval;
    private int maxShowView = Integer.MAX_VALUE;

    public StackView(Context context) {
        super(context);
    }

    public StackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Removes all views, so a reused row starts empty.
     */
    public void reset() {
        views.clear();
        lastView = null;
        removeAllViews();
    }

    public void setLastView(View lastView) {
        this.lastView = lastView;
        rebuild();
    }

    public void setViewInterval(int viewInterval) {
        this.viewInterval = viewInterval;
        requestLayout();
    }

    public void setMaxShowView(int maxShowView) {
        this.maxShowView = maxShowView;
        rebuild();
    }

    public void setViews(List<View> list) {
        views.clear();
        if (list != null) {
            views.addAll(list);
        }
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        int count = Math.min(views.size(), maxShowView);
        for (int i = 0; i < count; i++) {
            View child = views.get(i);
            detachFromParent(child);
            addView(child);
        }
        if (lastView != null) {
            detachFromParent(lastView);
            addView(lastView);
        }
    }

    private void detachFromParent(View child) {
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, i * viewInterval + child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int x = left + i * viewInterval;
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new StackLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof StackLayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new StackLayoutParams(p.width, p.height);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new StackLayoutParams(getContext(), attrs);
    }

    public static class StackLayoutParams extends ViewGroup.LayoutParams {

        public StackLayoutParams(int width, int height) {
            super(width, height);
        }

        public StackLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
    }
}
