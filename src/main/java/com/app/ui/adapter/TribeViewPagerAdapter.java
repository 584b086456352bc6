package com.app.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.widget.indicator.IconPagerAdapter;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;

/**
 * Banner pages at the top of the tribe tab: one picture per page, from the picture addresses the
 * server sends; the page dots of the indicator come from getIconResId.
 */
public class TribeViewPagerAdapter extends PagerAdapter implements IconPagerAdapter {

    private final Context context;
    private ArrayList<String> listImg = new ArrayList<String>();

    public TribeViewPagerAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<String> listImg) {
        this.listImg = listImg != null ? listImg : new ArrayList<String>();
    }

    @Override
    public int getCount() {
        return listImg.size();
    }

    @Override
    public int getIconResId(int index) {
        return AppResourceIds.Drawable2.app_guid_indicator;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String url = listImg.get(position);
        if (url != null && url.length() > 0) {
            YYApplication.getInstance().getImageLoader().get(url, ImageListeners.createImageListener(imageView, null, null),
                    container.getWidth(), container.getHeight());
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // pages are rebuilt after setData
        return POSITION_NONE;
    }
}
