/*
 * Shows recommended users in a RecyclerView as a round avatar with age and province.
 * onBindViewHolder loads the avatar through Glide with a gender-based placeholder, fills the
 * texts, and wires a click that logs a UmsAgent event and opens MemberSpaceActivity for that user.
 * The list comes from the constructor or setList and must not be null, since getItemCount reads
 * its size directly.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Area;
import com.app.model.Image;
import com.app.model.Recommend;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.wbtech.ums.UmsAgent;
import com.yy.util.text.StringUtils;

import java.util.List;

public class SquareNewUserListAdapter extends RecyclerView.Adapter<SquareNewUserListAdapter.MyViewHolder> {
    private List<Recommend> mList;
    private Context mContext;
    private LayoutInflater inflater;

    public SquareNewUserListAdapter(Context context, List<Recommend> list) {
        this.mContext = context;
        mList = list;
        inflater = LayoutInflater.from(context);
    }

    public void setList(List<Recommend> list) {
        // Replaces the reference only; the caller must notify the adapter.
        mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(AppResourceIds.Layout.item_square_new_user_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Recommend squareRecommend = mList.get(position);
        // Each Recommend must carry a non-null UserBase, which is read here without a check. The
        // image inside it may be null.
        Image imageBase = squareRecommend.getUserBase().getImage();
        boolean isLegalURL = false;
        // Only a URL accepted by ToastUtil.isLegalUrl reaches Glide. Otherwise a null model is
        // loaded, which, with no error or fallback drawable set, shows the placeholder and
        // replaces any earlier request on the recycled view.
        if ((imageBase != null && ToastUtil.isLegalUrl(imageBase.getImageUrl()))) {
            isLegalURL = true;
        }
        // The placeholder follows the stored gender preference: 0 gives the woman default, and any
        // other value gives the man default.
        com.bumptech.glide.Glide.with(mContext).load(isLegalURL ? imageBase.getImageUrl() : null)
                .apply(RequestOptions.placeholderOf(AppPreferences.getInstance().getGender() == 0 ? AppResourceIds.Drawable2.woman_user_round_icon_default :
                        AppResourceIds.Drawable2.man_user_round_icon_default))
                .apply(RequestOptions.circleCropTransform())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.imgHeader);

        // String.valueOf keeps setText from treating the int age as a string resource id.
        holder.txtAge.setText(String.valueOf(squareRecommend.getUserBase().getAge()));
        Area location = squareRecommend.getUserBase().getArea();
        // A missing area and an empty province name both produce an empty label, so a recycled row
        // never keeps an old location.
        holder.txtLocation.setText(location != null ? (StringUtils.isEmpty(location.getProvinceName()) ? "" : location.getProvinceName()) : "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgent.onEvent(YYApplication.getInstance(), "YZ_ToUserInfoSquare");
                Intent intent = new Intent(mContext, MemberSpaceActivity.class);
                // The "from" extra takes UmsAgent.getPageId() when the item is tapped, not when it is
                // bound.
                intent.putExtra("from", UmsAgent.getPageId());
                // The UserBase is passed as an Intent extra, so its type must be Parcelable or
                // Serializable.
                intent.putExtra("userBase", squareRecommend.getUserBase());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static final class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgHeader;
        TextView txtAge;
        TextView txtLocation;

        MyViewHolder(View itemView) {
            super(itemView);
            imgHeader = (ImageView) itemView.findViewById(AppResourceIds.Id.img_header);
            txtAge = (TextView) itemView.findViewById(AppResourceIds.Id.txt_age);
            txtLocation = (TextView) itemView.findViewById(AppResourceIds.Id.txt_location);
        }
    }
}
