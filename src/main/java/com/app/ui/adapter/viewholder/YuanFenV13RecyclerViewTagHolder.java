/*
 * Caches the tag LinearLayout of an item, looked up once by id. The layout must declare a
 * LinearLayout there, or the cast fails.
 */
package com.app.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import com.app.AppResourceIds;

public class YuanFenV13RecyclerViewTagHolder extends BaseViewHolder {
    public LinearLayout tagViewLayout;

    public YuanFenV13RecyclerViewTagHolder(View view) {
        super(view);
        tagViewLayout = (LinearLayout) view.findViewById(AppResourceIds.Id.tag_layout);
    }
}
