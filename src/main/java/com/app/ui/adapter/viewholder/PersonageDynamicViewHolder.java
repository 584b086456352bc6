/*
 * Caches the title text and fill layout of a RecyclerView row, each looked up once by id when the
 * holder is created.
 */
package com.app.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;

public class PersonageDynamicViewHolder extends RecyclerView.ViewHolder {
    public TextView mPersonageDynamicTitle;
    public RelativeLayout mPersonageDynamicFill;

    public PersonageDynamicViewHolder(View view) {
        super(view);
        assignViews(view);
    }

    /**
     * Runs from the constructor; a null view is not checked and fails here.
     */
    private void assignViews(View view) {
        mPersonageDynamicTitle = (TextView) view.findViewById(AppResourceIds.Id.personage_dynamic_title);
        mPersonageDynamicFill = (RelativeLayout) view.findViewById(AppResourceIds.Id.personage_dynamic_fill);
    }
}
