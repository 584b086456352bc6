package com.app.ui.adapter.viewholder.listener;

import android.view.View;

/**
 * Tap on an item of a BaseRecyclerAdapter: the item view and its adapter position.
 */
public interface ItemListener {

    void onItemClick(View view, int position);
}
