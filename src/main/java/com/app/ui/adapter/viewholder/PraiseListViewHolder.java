/*
 * Caches the nine child views of a praise list row. These are the photo and heart images, the
 * time, name, stature and constellation texts, a thank image with its btText label, and an
 * occupied placeholder view.
 */
package com.app.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;

public class PraiseListViewHolder extends BaseViewHolder {
    public ImageView praisePhoto;
    public TextView praiseTime;
    public TextView praiseName;
    public TextView praiseStature;
    public TextView praiseConstellation;
    public ImageView praiseThank;
    public TextView btText;
    public ImageView photoHeart;
    public View occupied;

    public PraiseListViewHolder(View view) {
        super(view);
        // Lookups run only for a non-null view; otherwise all nine fields stay null.
        if (view != null) {
            praisePhoto = (ImageView) view.findViewById(AppResourceIds.Id.id_iv_praise_photo);
            // praiseTime is cast to TextView although its id carries the bt prefix. The layout
            // must declare a TextView or subclass under that id, or the cast fails.
            praiseTime = (TextView) view.findViewById(AppResourceIds.Id.id_bt_praise_time);
            praiseName = (TextView) view.findViewById(AppResourceIds.Id.id_tv_praise_name);
            praiseStature = (TextView) view.findViewById(AppResourceIds.Id.id_tv_praise_stature);
            praiseConstellation = (TextView) view.findViewById(AppResourceIds.Id.id_tv_praise_constellation);
            praiseThank = (ImageView) view.findViewById(AppResourceIds.Id.id_bt_praise_thank);
            btText = (TextView) view.findViewById(AppResourceIds.Id.id_tv_bt_text);
            photoHeart = (ImageView) view.findViewById(AppResourceIds.Id.id_iv_praise_photo_heart);
            occupied = view.findViewById(AppResourceIds.Id.id_v_occupied);
        }
    }
}
