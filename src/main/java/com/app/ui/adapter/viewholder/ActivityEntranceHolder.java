/*
 * Holds the single icon image of an entrance row, which is looked up once from the row view when
 * the holder is built.
 */
package com.app.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.app.AppResourceIds;

public class ActivityEntranceHolder extends BaseViewHolder {
    public ImageView icon;

    public ActivityEntranceHolder(View view) {
        super(view);

        if (view != null) {
            icon = (ImageView) view.findViewById(AppResourceIds.Id.id_activity_entrance_icon);
        }
    }

}
