/*
 * Item decoration for a three-column grid that offsets each item by its column, gives the first
 * row a settable top offset and later rows a fixed gap, and pads only the last item with a
 * settable bottom offset.
 */
package com.app.widget.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.util.ToastUtil;

/**
 * 格子space
 */

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int itemSpacing;
    private int bottomOffset;
    private int topOffset;

    public GridSpacingDecoration(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Column is position mod 3, so the left inset is 0, itemSpacing or twice it; with spacing
        // 10, position 5 is in column 2 and gets 20.
        if (parent.getChildAdapterPosition(view) % 3 == 0) {
            outRect.left = 0;
        } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
            outRect.left = itemSpacing;
        } else {
            outRect.left = itemSpacing * 2;
        }
        // Positions 0–2 make up the first row; topOffset is 0 until setTopOffset is called.
        if (parent.getChildAdapterPosition(view) >= 3) {
            outRect.top = ToastUtil.dipToPx(15f);
        } else {
            outRect.top = topOffset;
        }
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = bottomOffset;
        }
    }

    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }
}
