/*
 * Supplies rows for a list of VideoUser entries to an AdapterView. The list comes in through
 * setVideoUsers and is read by getCount and getItem. getView inflates the row layout and hands it
 * to bindView, which fills the head image, goddess name and two indicator images. The head image
 * loads through the application's disk image loader, with a default bitmap decoded once in the
 * constructor as the fallback.
 */
package com.app.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.YYApplication;
import com.app.AppResourceIds;
import com.app.model.VideoUser;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;

public class GoddessVideoAdapter extends BaseAdapter {
    private Context mContext;
    ArrayList<VideoUser> videoUsers;
    private Bitmap defaultLeftBitmap;

    public GoddessVideoAdapter(Context context) {
        super();
        mContext = context;
        // Decoded once, so every row shares one default bitmap instead of decoding it on each
        // bind.
        defaultLeftBitmap = BitmapFactory.decodeResource(context.getResources(), AppResourceIds.Drawable2.user_icon_default);

    }

    /**
     * Keeps the caller's list by reference, and a null list makes getCount report zero rows.
     */
    public void setVideoUsers(ArrayList<VideoUser> videoUsers) {
        this.videoUsers = videoUsers;
    }

    @Override
    public int getCount() {
        return videoUsers != null ? videoUsers.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return videoUsers != null ? videoUsers.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = View.inflate(mContext, AppResourceIds.Layout.adapter_goddessvideo_layout, null);
        bindView(convertView, (VideoUser) getItem(position), position);
        return convertView;
    }

    private void bindView(View view, VideoUser user, int position) {

        ImageView idImageHead = (ImageView) view.findViewById(AppResourceIds.Id.id_image_head);
        ImageView idImageViewDot = (ImageView) view.findViewById(AppResourceIds.Id.id_imageview_dot);
        ImageView idImageViewShade = (ImageView) view.findViewById(AppResourceIds.Id.id_imageview_shade);
        TextView idTextName = (TextView) view.findViewById(AppResourceIds.Id.id_text_name);

        // Assumes the user, its user base and its image are all non-null.
        String headUrl = user.getUserBase().getImage().getThumbnailUrl();

        // The same default bitmap fills both fallback slots of the listener, and the request is
        // sized by the head view's measured width and height.
        YYApplication.getInstance().getDiskImageLoader()
                .loadImage(headUrl, ImageListeners.createImageListener(idImageHead, defaultLeftBitmap, defaultLeftBitmap), idImageHead.getMeasuredWidth(), idImageHead.getMeasuredHeight(), true, 50f);
        idTextName.setText(user.getGoddessName());

        // GONE rather than INVISIBLE, so a hidden indicator takes no layout space.
        if (user.isShowDot()) {
            idImageViewDot.setVisibility(View.VISIBLE);
        } else {
            idImageViewDot.setVisibility(View.GONE);
        }

        if (user.isShowShade()) {
            idImageViewShade.setVisibility(View.VISIBLE);
        } else {
            idImageViewShade.setVisibility(View.GONE);
        }
    }
}
