/*
 * Caches the praise time text and the StackView list of a date row, each found once by id. A null
 * view leaves both fields null.
 */
package com.app.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.widget.StackView;

public class PraiseDateViewHolder extends BaseViewHolder {
    public TextView praiseTime;
    public StackView svList;

    public PraiseDateViewHolder(View view) {
        super(view);
        if (view != null) {
            praiseTime = (TextView) view.findViewById(AppResourceIds.Id.id_tv_praise_time);
            svList = (StackView) view.findViewById(AppResourceIds.Id.id_sv_list);
        }
    }
}
