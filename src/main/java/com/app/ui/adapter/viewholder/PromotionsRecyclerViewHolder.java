/*
 * Caches the content layout, image, title and description views of a RecyclerView row, each found
 * once by id in the constructor.
 */
package com.app.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResourceIds;

/**
 * 推广活动
 */
public class PromotionsRecyclerViewHolder extends BaseViewHolder {

    public LinearLayout content;

    public ImageView promImage;

    public TextView promTitle;

    public TextView promdDescribe;

    public PromotionsRecyclerViewHolder(View view) {
        super(view);
        // A null view skips every lookup, leaving all four fields null.
        if (view != null) {
            content = (LinearLayout) view.findViewById(AppResourceIds.Id.id_ll_content);
            // promImage is cast to ImageView although its id has the ll prefix, so the layout must
            // place an ImageView there.
            promImage = (ImageView) view.findViewById(AppResourceIds.Id.id_ll_prom_image);
            promTitle = (TextView) view.findViewById(AppResourceIds.Id.id_tv_prom_title);
            promdDescribe = (TextView) view.findViewById(AppResourceIds.Id.id_tv_prom_describe);
        }
    }
}
