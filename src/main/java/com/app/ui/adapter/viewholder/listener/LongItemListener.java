package com.app.ui.adapter.viewholder.listener;

import android.view.View;

/**
 * Long press on an item of a BaseRecyclerAdapter: the item view and its adapter position.
 */
public interface LongItemListener {

    void onItemLongClick(View view, int position);
}
