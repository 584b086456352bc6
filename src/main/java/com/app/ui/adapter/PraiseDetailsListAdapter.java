package com.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.UserPraise;
import com.app.ui.adapter.viewholder.PraiseListViewHolder;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;
import java.util.List;

/**
 * The users who praised on one day: avatar, nickname and age, height and praise time. A tap on a
 * row goes to the ItemListener (the screen opens the user's space).
 */
public class PraiseDetailsListAdapter extends BaseRecyclerAdapter {

    private final Context context;
    private List<UserPraise> listUser = new ArrayList<UserPraise>();

    public PraiseDetailsListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<UserPraise> listUser) {
        this.listUser = listUser != null ? listUser : new ArrayList<UserPraise>();
    }

    @Override
    public int getItemCount() {
        return listUser.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(AppResourceIds.Layout.praise_list_item, parent, false);
        return new PraiseListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        PraiseListViewHolder item = (PraiseListViewHolder) holder;
        UserPraise praise = listUser.get(position);
        User user = praise != null ? praise.getUserBase() : null;
        if (user == null) {
            return;
        }
        item.praisePhoto.setImageResource(AppResourceIds.Drawable2.user_icon_default);
        Image image = user.getImage();
        if (image != null && !TextUtils.isEmpty(image.getThumbnailUrl())) {
            YYApplication.getInstance().getImageLoader().get(image.getThumbnailUrl(),
                    ImageListeners.createImageListener(item.praisePhoto, null, null), item.praisePhoto.getWidth(), item.praisePhoto.getHeight());
        }
        item.praiseName.setText(user.getNickName() + "  " + user.getAge());
        String height = user.getHeight();
        item.praiseStature.setText(TextUtils.isEmpty(height) || "0".equals(height) ? "" : height + "cm");
        item.praiseTime.setText(praise.getTime());
        // the thank button belongs to the praise list; here the rows are only looked at
        if (item.praiseThank != null) {
            item.praiseThank.setVisibility(View.GONE);
        }
        if (item.btText != null) {
            item.btText.setVisibility(View.GONE);
        }
    }
}
