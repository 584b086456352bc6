package com.app.widget.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Dividers of a list or grid: the drawable is drawn along the right and the bottom edge of every
 * item, as wide and high as its intrinsic size, and the items are spaced by that size.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, Math.max(0, divider.getIntrinsicWidth()), Math.max(0, divider.getIntrinsicHeight()));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int width = Math.max(0, divider.getIntrinsicWidth());
        int height = Math.max(0, divider.getIntrinsicHeight());
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // bottom edge, including the corner under the right edge
            divider.setBounds(left, bottom, right + width, bottom + height);
            divider.draw(c);
            // right edge
            divider.setBounds(right, top, right + width, bottom);
            divider.draw(c);
        }
    }
}
