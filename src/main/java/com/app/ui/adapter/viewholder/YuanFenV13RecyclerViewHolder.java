/*
 * Caches a TopCropImageView and a more icon of a RecyclerView item, each found once by id. The
 * view is used without a null check, so it must already be inflated.
 */
package com.app.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.app.AppResourceIds;
import com.app.widget.TopCropImageView;

public class YuanFenV13RecyclerViewHolder extends BaseViewHolder {
    public TopCropImageView imageView;
    public ImageView moreImage;

    public YuanFenV13RecyclerViewHolder(View view) {
        super(view);
        imageView = (TopCropImageView) view.findViewById(AppResourceIds.Id.image_view);
        moreImage = (ImageView) view.findViewById(AppResourceIds.Id.more_img_icon_view);
    }
}
