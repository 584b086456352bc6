/*
 * Drives a RecyclerView in one of two modes chosen by itemType. In mode 1 it binds UserPraise
 * entries into PraiseListViewHolder rows, and in mode 2 it binds PraiseDate entries into
 * PraiseDateViewHolder rows with stacked avatars and a total badge. setListUser and setDateList
 * each null the other list, and getItemViewType returns itemType for every row, so setItemType
 * must match the list that was set before the view binds. Tapping an avatar opens the member page,
 * while the thank/ask button either opens dialog 21 at once or sends a getReplyMsg request whose
 * result comes back to this adapter's onSuccess. adapterPosition and replyPraise carry the clicked
 * row from the click to the response.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.data.DataPool;
import com.app.model.Image;
import com.app.model.MatchingSucceed;
import com.app.model.PraiseDate;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.UserPraise;
import com.app.model.response.GetReplyMsgResponse;
import com.app.model.response.SetPraiseResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.adapter.viewholder.BaseViewHolder;
import com.app.ui.adapter.viewholder.PraiseDateViewHolder;
import com.app.ui.adapter.viewholder.PraiseListViewHolder;
import com.app.ui.fragment.PairingFragment;
import com.app.util.ToastUtil;
import com.app.widget.StackView;
import com.app.widget.dialog.CustomDialog;
import com.yy.util.date.DateUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.ImageListeners;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞的人列表
 */
public class PraiseListAdapter extends BaseRecyclerAdapter implements ResponseListener{

    /**
     * 点赞的人列表
     */
    private ArrayList<UserPraise> listUser;
    /**
     * 点赞日期列表
     */
    private ArrayList<PraiseDate> listData;

    /**
     * Its child fragment manager hosts every dialog 21 opened from clicks and responses.
     */
    private PairingFragment mFragment;
    private Context mContext;

    /**设置Item类型*/
    private int itemType;

    /**
     * Current user, read once at construction; its gender is copied into gender and decides the
     * button text and click branch for every row.
     */
    private final User user;
    /**
     * Decoded once and reused as both the loading placeholder and the error image for every avatar
     * load in both modes.
     */
    private final Bitmap bitmap;
    /**性别*/
    private int gender;
    /**
     * Row index of the last click, shared by the click handlers and the setPraise branch of
     * onSuccess, which reads it when the response arrives.
     */
    private int adapterPosition;
    /**等待回复消息的点赞*/
    private UserPraise replyPraise;

    /**
     * Lookup tables that turn the work and constellation codes on a UserBase into display names.
     */
    private DataPool pool;

    /**
     * Needs a fragment already attached to its activity, because resources and the pool come from
     * getActivity(). It also needs a logged-in user, since getGender is called on the
     * application's user directly.
     */
    public PraiseListAdapter(PairingFragment fragment) {
        this.mFragment = fragment;
        this.mContext = fragment.getActivity();
        bitmap = BitmapFactory.decodeResource(mContext.getResources(), AppResourceIds.Drawable2.woman_user_round_icon_default);
        pool = DataPool.getInstance(mContext);
        user = YYApplication.getInstance().getUser();
        gender = user.getGender();
    }

    @Override
    public int getItemCount() {
        // listUser wins when both lists are set. The setters keep only one list non-null, and with
        // no list the count is 0.
        return listUser != null ? listUser.size() : listData != null ? listData.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The mode comes from itemType and not from the holder's view type; the two agree because
        // getItemViewType returns itemType.
        final int type = itemType;
        /**点赞列表*/
        if (type == 1){
            if (listUser != null && listUser.size() > 0){
                final UserPraise praise = listUser.get(position);
                if (praise != null && holder instanceof PraiseListViewHolder){
                    final PraiseListViewHolder item = (PraiseListViewHolder) holder;
                    final UserBase userBase = praise.getUserBase();
                    if (userBase != null){
                        final Image image = userBase.getImage();
                        if (image != null){
                            final String url = image.getThumbnailUrl();
                            // Loads the thumbnail at the view's current measured size, with bitmap
                            // shown while loading and on error; with no Image the default bitmap
                            // is set directly.
                            YYApplication.getInstance().getMemoryImageLoader().load(url, ImageListeners.createImageListener(item.praisePhoto, bitmap, bitmap), item.praisePhoto.getMeasuredWidth(), item.praisePhoto.getMeasuredHeight(), true);
                        } else {
                            item.praisePhoto.setImageBitmap(bitmap);
                        }
                        /**用户头像*/
                        item.praisePhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the position at click time instead of the bound position,
                                // so the right entry opens after removeListUser shifts the rows.
                                adapterPosition = item.getAdapterPosition();
                                if (listUser != null && adapterPosition >= 0){
                                    // As with the thank button, -1 is skipped while the row is
                                    // being removed.
                                    final UserPraise praise = listUser.get(adapterPosition);
                                    if (praise != null){
                                        final User user = praise.getUserBase();
                                        if (user != null){
                                            Intent intent = new Intent(YYApplication.getInstance(), MemberSpaceActivity.class);
                                            intent.putExtra("userBase",user);
                                            intent.putExtra("from", com.wbtech.ums.UmsAgent.getPageId());
                                            // NEW_TASK is needed because the activity is started
                                            // from the application context, not from an activity.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            /**隐藏送拍按钮*/
                                            intent.putExtra("ShowSpacePraiseButton",false);
                                            YYApplication.getInstance().startActivity(intent);
                                        }
                                    }
                                }
                            }
                        });
                        /**昵称*/
                        final String name = userBase.getNickName();
                        /**年龄*/
                        final int age = userBase.getAge();
                        // Nickname and age are joined by two spaces; for example "abc" and 25 give
                        // "abc  25".
                        item.praiseName.setText(name + "  " + String.valueOf(age));

                        /**身高*/
                        final String stature = userBase.getHeight();
                        // The work code is mapped to its name through the pool; an empty result is
                        // shown as "保密".
                        final String work = pool.findName(pool.getWorkList(),userBase.getWork());
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("身高: ");
                        // Height gets "cm" only when it parses to a positive number. For example,
                        // "170" gives "身高: 170cm", while "0" or an empty value gives "身高: 保密".
                        final String hei = (!StringUtils.isEmpty(stature) && Integer.valueOf(stature) > 0) ? stature : "保密";
                        buffer.append(hei).append((!StringUtils.isEmpty(stature) && Integer.valueOf(stature) > 0) ? "cm" : "");
                        buffer.append("  ");
                        final String workDoing = !StringUtils.isEmpty(work) ? work : "保密";
                        buffer.append("职业: ").append(workDoing);
                        item.praiseStature.setText(buffer);
                        /**星座 匹配度*/
                        StringBuffer buff = new StringBuffer();
                        final String conStellation = pool.findName((List)pool.getConstellationList(),userBase.getConstellation());
                        final int matchLevel = praise.getMatchLevel();
                        buff.append("星座: ").append(!StringUtils.isEmpty(conStellation) ? conStellation : "保密").append("  ");
                        // The int match level is printed as a percentage; for example, 85 gives
                        // "匹配度: 85%".
                        buff.append("匹配度: ").append(!StringUtils.isEmpty(String.valueOf(matchLevel)) ? String.valueOf(matchLevel) : "保密").append("%");
                        item.praiseConstellation.setText(buff);
                    }
                    /**点赞的时间*/
                    final String time = praise.getTime();
                    if (!StringUtils.isEmpty(time)){
                        item.praiseTime.setText(DateUtils.formatDate(time));
                    }
                    /**Ta的点赞*/
                    if (gender == 0)item.btText.setText("谢谢Ta的赞!");
                    else item.btText.setText("提问");

                    item.praiseThank.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // For gender 0, the reply-message request starts and the dialog opens
                            // later in onSuccess, for the entry recorded in replyPraise.
                            if (gender == 0){
                                boolean isSucceed = (item != null);
                                if (isSucceed){
                                    adapterPosition = item.getAdapterPosition();
                                    if (listUser != null && adapterPosition >= 0){
                                        final UserPraise praise = listUser.get(adapterPosition);
                                        if (praise != null && praise.getUserBase() != null) {
                                            // Stores the entry object rather than the index, so
                                            // onSuccess can find it again with indexOf even if
                                            // rows moved while the request was pending.
                                            replyPraise = praise;
                                            ApiClient.getInstance().getReplyMsg(GetReplyMsgResponse.class,PraiseListAdapter.this);
                                        }
                                    }
                                }
                            }else {
                                adapterPosition = item.getAdapterPosition();
                                if (listUser != null && adapterPosition >= 0){
                                    final UserPraise praise = listUser.get(adapterPosition);
                                    if (praise != null){
                                        // For other genders no request is made: dialog 21 opens at
                                        // once with the row position and praise and no message
                                        // list.
                                        MatchingSucceed succeed = new MatchingSucceed();
                                        succeed.setPosition(adapterPosition);
                                        succeed.setUserPraise(praise);
                                        CustomDialog.obtainWithValue(21,succeed)
                                                .showIfNotAdded(mFragment.getChildFragmentManager());
                                    }
                                }
                            }
                        }
                    });
                }
            }
        /**点赞日期*/
        }else if (type == 2){
            if (listData != null && listData.size() > 0){
                if (holder instanceof PraiseDateViewHolder){
                    final PraiseDateViewHolder item = (PraiseDateViewHolder) holder;
                    // In this mode position indexes listData, and listUser is null because
                    // setDateList cleared it.
                    final PraiseDate praiseDate = listData.get(position);
                    if (praiseDate != null){
                        /**头像*/
                        final ArrayList<String> listIcon = praiseDate.getListIcon();
                        if (listIcon != null && listIcon.size() > 0){
                        // One ImageView is built per avatar URL, while the badge shows
                        // praiseDate's total, which is a separate number from the icon count.
                        final ArrayList<View> listViews = getListViews(listIcon);
                        /**求和*/
                        View lastView = getLastView(praiseDate.getTotal());
                        // reset runs first so a recycled StackView drops the views of the row it
                        // showed before. Then the badge, a 35dp spacing and at most 5 visible
                        // views are set before the new views, and postInvalidate redraws it.
                        item.svList.reset();
                        item.svList.setLastView(lastView);
                        item.svList.setViewInterval(ToastUtil.dp2px(35.0f));
                        item.svList.setMaxShowView(5);
                        item.svList.setViews(listViews);
                        item.svList.postInvalidate();
                        }
                        /**时间*/
                        final String time = praiseDate.getTime();
                        if (!StringUtils.isEmpty(time)){
                            // Appends a fixed time of day so the date-only value becomes a
                            // date-time string before DateUtils.formatDate formats it.
                            final String date = time + " 10:10:40";
                            final String finalDate = DateUtils.formatDate(date,false);
                            if (finalDate.contains("日") && finalDate.contains("月")){
                                final String month = cutMonth(finalDate);
                                // Takes the text between "月" and the last character. If formatDate
                                // returned "05月12日", mon is "12", cutMonth gives "5月", and the
                                // label reads "12 5月".
                                final String mon = (finalDate.substring(finalDate.indexOf("月") + 1,finalDate.length() - 1));
                                StringBuffer buffer = new StringBuffer();
                                buffer.append(mon).append(" ").append(month);
                                int index = buffer.indexOf(" ");
                                SpannableString string =  new SpannableString(buffer);
                                // Both spans start at the space and run to the end, so only the
                                // month part gets the grey color and the 11dp size.
                                string.setSpan(new ForegroundColorSpan(Color.parseColor("#434c53")),index,string.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                string.setSpan(new AbsoluteSizeSpan(11, true),index,string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                item.praiseTime.setText(string);
                            }else {
                                item.praiseTime.setText(finalDate);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns the text up to and including "月". It drops the first character only when the string
     * starts with "0": "05月12日" gives "5月", and "11月03日" (first "0" at index 3) gives "11月".
     */
    private String cutMonth(String name){
        final int day_index = name.indexOf("月");
        int zero = name.indexOf("0");
        int weekDay = zero > 0 ? 0 : zero < 0 ? 0 : zero == 0 ? 1 : 0;
        return name.substring(weekDay, day_index +1);
    }
    /**
     * 获取最后一个控件
     */
    private View getLastView(int count){
        // Builds a 70dp square badge with the sum background, holding a centered white 18dp number
        // with an icon drawn above it.
        RelativeLayout layout = new RelativeLayout(mContext);
        final int wh = ToastUtil.dp2px(70.0f);
        layout.setLayoutParams(new StackView.StackLayoutParams(wh,wh));
        layout.setBackgroundDrawable(mContext.getResources().getDrawable(AppResourceIds.Drawable2.praise_peach_sum_bg));

        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        textView.setTextColor(Color.WHITE);
        Drawable drawable = mContext.getResources().getDrawable(AppResourceIds.Drawable2.praise_peach_sum);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set to
        // its minimum size first or it would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null,drawable,null,null);
        textView.setCompoundDrawablePadding(ToastUtil.dp2px(2.0f));
        textView.setText(String.valueOf(count));

        layout.addView(textView);
        return layout;
    }

    /**
     * 获取View列表
     */
    private ArrayList<View> getListViews(ArrayList<String> listIcon){
        // Each URL becomes a 70dp ImageView in StackLayoutParams, so the StackView can lay it out.
        // The 1.5dp padding leaves the frame background visible around the loaded image.
        ArrayList<View> listViews = new ArrayList<View>();
        for (int i = 0; i < listIcon.size(); i++){
            final String url = listIcon.get(i);
            final ImageView imageView = new ImageView(mContext);
            imageView.setBackgroundDrawable(mContext.getResources().getDrawable(AppResourceIds.Drawable2.praise_date_list_bg));
            imageView.setPadding(ToastUtil.dp2px(1.5f),ToastUtil.dp2px(1.5f),ToastUtil.dp2px(1.5f),ToastUtil.dp2px(1.5f));
            final int wh = ToastUtil.dp2px(70.0f);
            ViewGroup.LayoutParams params = new StackView.StackLayoutParams(wh,wh);
            imageView.setLayoutParams(params);
            // The view was only just created, so its measured size is zero here. The load fills
            // the image asynchronously, with bitmap as placeholder and error image.
            YYApplication.getInstance().getMemoryImageLoader().load(url, ImageListeners.createImageListener(imageView, bitmap, bitmap), imageView.getMeasuredWidth(), imageView.getMeasuredHeight(), true);
            listViews.add(imageView);
        }
        return listViews;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 inflates a praise row and 2 a date row; any other type returns null.
        BaseViewHolder holder = null;
        if (viewType == 1){
            LayoutInflater from = LayoutInflater.from(mContext);
            View view = from.inflate(AppResourceIds.Layout.praise_list_item, parent, false);
            holder = new PraiseListViewHolder(view);
        }else if(viewType == 2){
            LayoutInflater from = LayoutInflater.from(mContext);
            View view = from.inflate(AppResourceIds.Layout.praise_date_list_item, parent, false);
            holder = new PraiseDateViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    /**
     * Neither setter notifies the adapter, so the caller must refresh after setting a list and the
     * matching item type.
     */
    public void setDateList(ArrayList<PraiseDate> listData){
        this.listData = listData;
        this.listUser = null;
    }

    public void removeListUser(int position){
        if (listUser != null){
            listUser.remove(position);
            // Rebinds every row, so positions read later by getAdapterPosition reflect the
            // removal.
            notifyDataSetChanged();
        }
    }

    public void setListUser(ArrayList<UserPraise> listUser){
        this.listUser = listUser;
        this.listData = null;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Start and progress callbacks from ResponseListener are not used.
     */
    @Override
    public void onResponeStart(String s) {

    }

    @Override
    public void onLoading(String url, long count, long current) {

    }

    /**
     * Both responses open dialog type 21. The praise response uses the row recorded in
     * adapterPosition when it was clicked; if the list changed in between, the index may be out
     * of range. The reply response looks up the entry recorded in replyPraise.
     */
    @Override
    public void onSuccess(String s, Object o) {
        /**回传 送拍*/
        if ("/msg/setPraise".equals(s)){
            if (o instanceof  SetPraiseResponse){
                final SetPraiseResponse response = (SetPraiseResponse) o;
                // A value of 1 opens dialog 21 only when a message list came back. Otherwise the
                // server's message is shown as a toast if it is non-empty.
                if (response.getIsSucceed() == 1){
                    final ArrayList<String> listMsg = response.getListMsg();
                    if (listMsg != null){
                        MatchingSucceed  succeed = new MatchingSucceed();
                        succeed.setPosition(adapterPosition);
                        if (listUser != null){
                            UserPraise praise = listUser.get(adapterPosition);
                            if (praise != null){
                                succeed.setUserPraise(praise);
                            }
                        }
                        succeed.setList(listMsg);
                        CustomDialog.obtainWithValue(21,succeed)
                                .showIfNotAdded(mFragment.getChildFragmentManager());
                    }
                }else {
                    final String message = response.getMsg();
                    if (!StringUtils.isEmpty(message))ToastUtil.show(message);
                }
            }
            /**回复消息*/
        }else if ("/msg/getReplyMsg".equals(s)){
            if (o instanceof GetReplyMsgResponse){
                 final GetReplyMsgResponse response = (GetReplyMsgResponse) o;
                final ArrayList<String> listMsg = response.getListMsg();
                // indexOf matches by equals. It gives -1 when the entry was removed or the list
                // was replaced, and then no dialog opens.
                final int replyPosition = listUser != null ? listUser.indexOf(replyPraise) : -1;
                if (listMsg != null && replyPosition >= 0){
                    MatchingSucceed  succeed = new MatchingSucceed();
                    // Type 2 sets this reply-message dialog apart from the setPraise path, which
                    // leaves the type unset.
                    succeed.setType(2);
                    succeed.setPosition(replyPosition);
                    if (listUser != null){
                        UserPraise praise = listUser.get(replyPosition);
                        if (praise != null){
                            succeed.setUserPraise(praise);
                        }
                    }
                    succeed.setList(listMsg);
                    CustomDialog.obtainWithValue(21,succeed)
                            .showIfNotAdded(mFragment.getChildFragmentManager());
                }
            }
        }
    }

    /**
     * Failures of setPraise and of every other request are ignored.
     */
    @Override
    public void onFailure(String s, Throwable throwable, int i, String s1) {
        /**送拍*/
        if ("/msg/setPraise".equals(s)){

        }
    }
}
