package com.app.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;

/**
 * Cell of the picture strip of a tweet: the picture, and on the last cell the total number of
 * pictures.
 */
public class NewThingImageItemViewHolder extends BaseViewHolder {

    public ImageView imageView;
    public TextView textView;

    public NewThingImageItemViewHolder(View view) {
        super(view);
        imageView = (ImageView) view.findViewById(AppResourceIds.Id.id_item_image);
        textView = (TextView) view.findViewById(AppResourceIds.Id.id_total_count);
    }
}
