/*
 * Caches the icon, background layout, title text and circleGirlNum text of a circle row. Each is
 * found once from the row view, so binding code can set them directly.
 */
package com.app.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResourceIds;

public class CircleHolder extends BaseViewHolder {

    public ImageView idCircleIcon;
    public LinearLayout idCircleBg;
    public TextView idCircleTitle;
    public TextView circleGirlNum;

    public CircleHolder(View view) {
        super(view);
        assignViews(view);
    }

    private void assignViews(View view) {
        // A null view skips the lookups and leaves all four fields null instead of failing.
        if (view != null) {
            idCircleIcon = (ImageView) view.findViewById(AppResourceIds.Id.id_circle_icon);
            idCircleBg = (LinearLayout) view.findViewById(AppResourceIds.Id.id_circle_bg);
            idCircleTitle = (TextView) view.findViewById(AppResourceIds.Id.id_circle_title);
            circleGirlNum = (TextView) view.findViewById(AppResourceIds.Id.id_circle_girlNum);
        }
    }


}
