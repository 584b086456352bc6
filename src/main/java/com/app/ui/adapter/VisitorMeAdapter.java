/*
 * Shows the people who visited the user as a grid of square avatars with nickname and visit time.
 * The constructor picks a loading image and a default avatar, the latter by the stored gender
 * preference, and computes the side of every square from the screen width. Binding sizes the
 * photo, starts a thumbnail load through the memory image loader, and covers gender 0 visitors
 * with a lock when the viewer isn't a VIP. A tap on the photo either shows the VIP pay dialog or
 * opens the visitor's MemberSpaceActivity. setData only swaps the list reference, so the caller
 * notifies the adapter after it.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.PayUrlCfg;
import com.app.model.SeeMe;
import com.app.model.UserBase;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.VisitorMeActivity;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.dialog.CustomDialog;
import com.wbtech.ums.UmsAgent;
import com.yy.util.date.DateUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;

public class VisitorMeAdapter extends BaseRecyclerAdapter {

    /**
     * Side of each square photo and lock overlay in pixels, set once in the constructor.
     */
    private int itemW = 0;
    private boolean isShowButton;
    private Bitmap loadingBitmap;
    private Bitmap defaultBitmap;
    private Context mContext;
    private VisitorMeActivity mActivity;
    private ArrayList<SeeMe> mList;

    public VisitorMeAdapter(Context context, VisitorMeActivity activity) {
        this.mActivity = activity;
        mContext = context;
        loadingBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), AppResourceIds.Drawable2.loading_user_icon_default);
        // The default avatar depends on the stored gender preference and is chosen once for all
        // rows, not per visitor.
        if (AppPreferences.getInstance().getTagGender() == 0) {
            defaultBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), AppResourceIds.Drawable2.woman_user_round_icon_default);
        } else {
            defaultBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), AppResourceIds.Drawable2.man_user_round_icon_default);
        }

        // Three columns with four 15 dp gaps: on a 1080 px wide screen at density 3, padding is 45
        // px and itemW is (1080 - 180) / 3 = 300.
        int padding = (int) BitmapUtils.dpToPx(context, TypedValue.COMPLEX_UNIT_DIP, 15.0F);
        itemW = (AppPreferences.getInstance().getScreenWidth() - 4 * padding) / 3;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View contentView = View.inflate(mContext, AppResourceIds.Layout.visitor_item, null);
        return new VisitorMeViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        if (holder instanceof VisitorMeViewHolder) {
            final VisitorMeViewHolder visitorMeViewHolder = (VisitorMeViewHolder) holder;
            // Params are changed in place on each bind so every reused cell gets the same square
            // size.
            RelativeLayout.LayoutParams visitorMeAdapterPhotoParams = (RelativeLayout.LayoutParams) visitorMeViewHolder.mVisitorMeAdapterPhoto.getLayoutParams();
            visitorMeAdapterPhotoParams.width = itemW;
            visitorMeAdapterPhotoParams.height = itemW;

            SeeMe seeMe = mList.get(position);
            if (seeMe != null) {
                UserBase userBase = seeMe.getUserBase();
                if (userBase != null) {
                    // Stays false when there is no image or its URL is empty; the default avatar
                    // is then shown.
                    boolean has = false;
                    Image im = userBase.getImage();
                    if (im != null) {
                        String url = im.getThumbnailUrl();
                        visitorMeViewHolder.mVisitorMeAdapterPhoto.setTag(url);
                        if (ToastUtil.isNotEmpty(url)) {
                            // The loading image is shown at once and also given to the listener
                            // for both of its bitmap arguments; the view's measured size is passed
                            // as the target size, which is 0 before the view has been measured.
                            visitorMeViewHolder.mVisitorMeAdapterPhoto.setImageBitmap(loadingBitmap);
                            YYApplication.getInstance().getMemoryImageLoader().get(url, ImageListeners.createImageListener(visitorMeViewHolder.mVisitorMeAdapterPhoto, loadingBitmap, loadingBitmap), visitorMeViewHolder.mVisitorMeAdapterPhoto.getMeasuredWidth(), visitorMeViewHolder.mVisitorMeAdapterPhoto.getMeasuredHeight(), true);
                            has = true;
                        }

                    }

                    if (!has) {
                        visitorMeViewHolder.mVisitorMeAdapterPhoto.setImageBitmap(defaultBitmap);
                    }

                    // Gender 0 visitors get a lock sized to cover the photo unless
                    // ToastUtil.isVip() is true; every other path clears the lock so a recycled
                    // cell doesn't keep it.
                    if (userBase.getGender() == 0) {
                        if (!ToastUtil.isVip()) {
                            RelativeLayout.LayoutParams userIconLockParams = (RelativeLayout.LayoutParams) visitorMeViewHolder.mUserIconLock.getLayoutParams();
                            userIconLockParams.width = itemW;
                            userIconLockParams.height = itemW;
                            visitorMeViewHolder.mUserIconLock.setImageResource(AppResourceIds.Drawable2.message_item_no_head_lock);
                            visitorMeViewHolder.mUserIconLock.setVisibility(View.VISIBLE);
                        } else {
                            visitorMeViewHolder.mUserIconLock.setImageDrawable(null);
                            visitorMeViewHolder.mUserIconLock.setVisibility(View.GONE);
                        }

                    } else {
                        visitorMeViewHolder.mUserIconLock.setImageDrawable(null);
                        visitorMeViewHolder.mUserIconLock.setVisibility(View.GONE);
                    }

                    visitorMeViewHolder.mVisitorMeAdapterPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read at click time, since the row may have moved
                            // after this listener was set.
                            int pos = visitorMeViewHolder.getAdapterPosition();
                            // -1 while the row is being removed or rebound: nothing to open.
                            if (pos < 0) {
                                return;
                            }
                            SeeMe seeMe = mList.get(pos);
                            final UserBase userBase = seeMe.getUserBase();
                            // The gate here is ToastUtil.isVipMember(), while the lock shown at
                            // bind depends on ToastUtil.isVip().
                            if (userBase.getGender() == 0 && !ToastUtil.isVipMember()) {

                                // The dialog is built with the female VIP pay URL and shown
                                // through the visitor activity's fragment manager.
                                CustomDialog.obtainWithValue(23, PayUrlCfg.FEMALE_BUY_VIP_PAY_URL).showIfNotAdded(mActivity.getSupportFragmentManager());
                            } else {
                                Intent intent1 = new Intent(YYApplication.getInstance(), MemberSpaceActivity.class);
                                // UserBase travels as an extra, so it must be Parcelable or
                                // Serializable.
                                intent1.putExtra("userBase", userBase);
                                intent1.putExtra("from", UmsAgent.getPageId());
                                // mContext may not be an Activity, and starting an activity from a
                                // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent1);

                                // Logged only when the member space opens, not when the pay dialog
                                // is shown.
                                UmsAgent.onUserEvent(YYApplication.getInstance(), userBase.getId(), "YYman_NewVisitorView_photoclick");

                            }

                        }

                    });
                    String nickName = userBase.getNickName();
                    // An empty nickname leaves the text view unchanged, as an empty time does
                    // below.
                    if (!StringUtils.isEmpty(nickName)) {
                        visitorMeViewHolder.mVisitorMeAdapterName.setText(nickName);
                    }

                }

                String time = seeMe.getTime();
                if (!StringUtils.isEmpty(time)) {
                    // DateUtils.formatTime turns the raw time string into the text shown.
                    String data = DateUtils.formatTime(time);
                    visitorMeViewHolder.mVisitorMeAdapterTime.setText(data);

                }


            }

        }

    }


    @Override
    public int getItemCount() {
        // A null list, before setData is called, gives no rows.
        return mList!=null?mList.size():0;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show up here after a notify.
     */
    public void setData(ArrayList<SeeMe> data) {
        mList = data;
    }


    public void setShowButton(boolean isShowButton) {
        this.isShowButton = isShowButton;
    }

    /**
     * Looks up the four child views once when the row view is created, so binding needs no
     * lookups.
     */
    private class VisitorMeViewHolder extends com.app.ui.adapter.viewholder.BaseViewHolder {

        public ImageView mVisitorMeAdapterPhoto;
        public ImageView mUserIconLock;
        public TextView mVisitorMeAdapterName;
        public TextView mVisitorMeAdapterTime;

        VisitorMeViewHolder(View view) {
            super(view);
            assignViews(view);
        }

        private void assignViews(View view) {

            mVisitorMeAdapterPhoto = (ImageView) view.findViewById(AppResourceIds.Id.visitor_me_adapter_photo);
            mUserIconLock = (ImageView) view.findViewById(AppResourceIds.Id.user_icon_lock);
            mVisitorMeAdapterName = (TextView) view.findViewById(AppResourceIds.Id.visitor_me_adapter_name);
            mVisitorMeAdapterTime = (TextView) view.findViewById(AppResourceIds.Id.visitor_me_adapter_time);

        }
    }


}
