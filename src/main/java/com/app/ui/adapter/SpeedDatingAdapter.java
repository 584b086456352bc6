/*
 * Lists users as photo cells in an AdapterView. getView inflates speed_dating_item_view once per
 * recycled view and keeps the image and layout in a ViewHolder. setUserHeadPhoto first resets the
 * image to a shared default bitmap, then asks the application's memory image loader for the user's
 * thumbnail.
 */
package com.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.User;
import com.app.model.UserBase;
import com.yy.util.text.StringUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;
import java.util.List;

public class SpeedDatingAdapter extends BaseAdapter {
    private Context context;
    private List<User> datas = new ArrayList<User>();
    /**
     * This is decoded once in the constructor and shown until a thumbnail is loaded.
     */
    final Bitmap defaultBitmap;

    public SpeedDatingAdapter(Context context, List<User> datas) {
        // The given list replaces the empty default. Passing null makes getCount return 0.
        this.datas = datas;
        this.context = context;
        Resources res = context.getResources();
        defaultBitmap = BitmapFactory.decodeResource(res, AppResourceIds.Drawable2.woman_user_icon_default);

    }

    public void setData(List<User> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas != null ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not identify users.
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            //根据自定义的Item布局加载布局
            holder = new ViewHolder();
            convertView = View.inflate(context, AppResourceIds.Layout.speed_dating_item_view, null);
            holder.userHeadPhoto = (ImageView) convertView.findViewById(AppResourceIds.Id.iv_speed_item_image);
            holder.rv_dating_item = (RelativeLayout) convertView.findViewById(AppResourceIds.Id.rv_dating_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // There is no null check on datas here, because with a null list getCount is 0 and getView
        // is never called.
        User user = datas.get(position);
        if (user != null) {
            // An empty thumbnail URL leaves the recycled ImageView showing the default
            // photo.
            setUserHeadPhoto(holder.userHeadPhoto, user, holder.rv_dating_item);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView userHeadPhoto;
        RelativeLayout rv_dating_item;
        User user;
    }

    private void setUserHeadPhoto(ImageView imageView, UserBase userBase, RelativeLayout layout) {
        // Set first, so a recycled view does not show the previous user's photo while the new
        // thumbnail loads.
        imageView.setImageBitmap(defaultBitmap);
        if (userBase != null && userBase.getImage() != null) {
            final String thumbPath = userBase.getImage().getThumbnailUrl();
            if (!StringUtils.isEmpty(thumbPath)) {
                // The loader receives the view's measured size, which is 0 before its first layout
                // pass. The listener writes the loaded result into this same ImageView.
                YYApplication.getInstance().getMemoryImageLoader()
                        .loadImage(thumbPath, ImageListeners.createImageListener(imageView),
                                imageView.getMeasuredWidth(), imageView.getMeasuredHeight(), true, 23.0F);
            }
        }
    }
}
