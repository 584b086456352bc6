/*
 * Caches the image view of a space image row, found once by its image_view_check id. The view must
 * be non-null.
 */
package com.app.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.app.AppResourceIds;

public class SpaceImageListViewHolder extends BaseViewHolder {
    public ImageView imageView;
    public View divideView;

    public SpaceImageListViewHolder(View view) {
        super(view);
        imageView = (ImageView) view.findViewById(AppResourceIds.Id.image_view_check);
    }


}
