package com.app.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Image;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;

/**
 * Large photos at the top of a member's space, one page per photo (the full picture, the thumbnail
 * when it has none).
 */
public class PersonageSpacePhotoAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<Image> images = new ArrayList<Image>();

    public PersonageSpacePhotoAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<Image> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
    }

    public void clear() {
        images.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(AppResourceIds.Drawable2.user_icon_default);
        Image image = images.get(position);
        String url = image != null ? (TextUtils.isEmpty(image.getImageUrl()) ? image.getThumbnailUrl() : image.getImageUrl()) : null;
        if (!TextUtils.isEmpty(url)) {
            YYApplication.getInstance().getImageLoader().get(url, ImageListeners.createImageListener(imageView, null, null),
                    container.getWidth(), container.getHeight());
        }
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
