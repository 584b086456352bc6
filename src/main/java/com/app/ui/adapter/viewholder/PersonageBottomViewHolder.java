/*
 * Wraps a RecyclerView row view without caching any child views.
 */
package com.app.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PersonageBottomViewHolder extends RecyclerView.ViewHolder {
    public PersonageBottomViewHolder(View view) {
        super(view);
    }
}
