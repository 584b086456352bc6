/*
 * Caches the views of a published dynamic row. These are a HotFixRecyclerView of items, an
 * ExpandableTextView with its inner text and expand/collapse toggle, a time text, a delete icon
 * and a divider line.
 */
package com.app.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.widget.HotFixRecyclerView;
import com.app.widget.expandabletextview.ExpandableTextView;

public class PublishDynamicViewHolder extends BaseViewHolder {

    public HotFixRecyclerView mDynamicRecyclerView;
    public ExpandableTextView mDynamicMoreView;
    public TextView mExpandableText;
    public TextView mExpandCollapse;
    public TextView mDynamicTvTime;
    public ImageView mDynamicDel;
    public View mDynamicLine;

    /**
     * Called from the constructor with no null check. The expandable_text and expand_collapse ids
     * are searched from the row root, so they resolve even when nested inside the
     * ExpandableTextView.
     */
    private void assignViews(View view) {
        mDynamicRecyclerView = (HotFixRecyclerView) view.findViewById(AppResourceIds.Id.dynamic_recycler_view);
        mDynamicMoreView = (ExpandableTextView) view.findViewById(AppResourceIds.Id.dynamic_more_view);
        mExpandableText = (TextView) view.findViewById(AppResourceIds.Id.expandable_text);
        mExpandCollapse = (TextView) view.findViewById(AppResourceIds.Id.expand_collapse);
        mDynamicTvTime = (TextView) view.findViewById(AppResourceIds.Id.dynamic_tv_time);
        // mDynamicDel is cast to ImageView even though its id reads dynamic_tv_del.
        mDynamicDel = (ImageView) view.findViewById(AppResourceIds.Id.dynamic_tv_del);
        mDynamicLine = view.findViewById(AppResourceIds.Id.dynamic_line_2);
    }

    public PublishDynamicViewHolder(View view) {
        super(view);
        assignViews(view);
    }
}
