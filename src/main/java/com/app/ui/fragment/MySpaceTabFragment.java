/*
 * Shows the signed-in user's own profile space: a header with avatar, nickname and badge icons,
 * shortcut buttons, a body menu with counters, and a horizontal album strip. onVisible takes the
 * cached user and config from the application object, binds the views once through initView, then
 * asks the server for the profile. onSuccess swaps in the returned user, starts a second request
 * for tweet and QA counts, and re-runs the header, body and album binders. onClick sends taps to
 * activities and picker dialogs, and picked images are uploaded through the same ResponseListener,
 * where isUploadHead decides whether the result also becomes the avatar. Bus events, registered
 * from onCreate to onDestroy, cause partial redraws or refetches, and many branches depend on
 * isVersionOpen() == 1, which picks the alternate layout, the action bar and the
 * ConditionShowTagHost link.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.listener.ConditionShowTagHost;
import com.app.data.DataPool;
import com.app.event.AttentionNumberEvent;
import com.app.event.ChangeInfoEvent;
import com.app.event.ChangeMatcherEvent;
import com.app.event.DeleteItemNotifyEvent;
import com.app.event.EventVideoUser;
import com.app.event.EventVoiceUser;
import com.app.event.MatchingQaEvent;
import com.app.event.NearbyMenuClose;
import com.app.event.UpdateMsgCountEvent;
import com.app.model.Area;
import com.app.model.CareAbout;
import com.app.model.IdNamePair;
import com.app.model.Image;
import com.app.model.MatcherInfo;
import com.app.model.OtherCfg;
import com.app.model.RecommendImg;
import com.app.model.RecordVideoUser;
import com.app.model.ReplyCfg;
import com.app.model.Topic;
import com.app.model.User;
import com.app.model.request.UploadImgRequest;
import com.app.model.request.UserDataRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.MyInfoResponse;
import com.app.model.response.UploadImgResponse;
import com.app.model.response.UserDataResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.AttentionMeActivity;
import com.app.ui.activity.CompleteInfoActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.ImagePreviewActivity;
import com.app.ui.activity.IntegrityAuthActivity;
import com.app.ui.activity.MatcherConditionActivity;
import com.app.ui.activity.MemberCenterActivity;
import com.app.ui.activity.MyMatchingQaActivity;
import com.app.ui.activity.MyTagActivity;
import com.app.ui.activity.MyTweetActivity;
import com.app.ui.activity.QAAskActivity;
import com.app.ui.activity.ReleaseThemeActivity;
import com.app.ui.activity.SettingActivity;
import com.app.ui.activity.TranscribeVoiceActivity;
import com.app.ui.activity.VisitorMeActivity;
import com.app.ui.adapter.MySpaceImageListAdapter;
import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.ScrollViewExtend;
import com.app.widget.dialog.CommonDiaLog;
import com.app.widget.dialog.CustomDialog;
import com.birdslove.android.jni.ImageBlur;
import com.sp.pay.PayConfig;
import com.wbtech.ums.UmsAgent;
import com.yy.BaseApplication;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.Logger;
import com.yy.util.device.FileUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.widget.BadgeView;
import com.yy.widget.InsertPictureDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own click, scroll and network listener, so the results of all three
 * endpoints it calls (my info, user data and image upload) arrive in onSuccess and are told apart
 * only by the url string.
 */
public class MySpaceTabFragment extends MyFragment implements View.OnClickListener, ScrollViewExtend.OnScrollChangedListener, ResponseListener {

    /**
     * Cast from the attached activity in onAttach, so the host must be a YYBaseActivity; its
     * loading dialog, picture dialogs, web view and head menu helpers are all reached through this
     * field.
     */
    private YYBaseActivity mContext;
    /**
     * Found in initBodyLayoutView and filled in onSuccess only when the advert does not auto-open;
     * it stays null until the body has been bound.
     */
    private View mAdvertView;
    private RelativeLayout mHeaderLayout1;
    private LinearLayout mHeaderLayout2;
    /**
     * Also serves as the "views bound" marker: onCreateView resets it to null and initView assigns
     * it, so a non-null value means the body rows of the current view have been looked up.
     */
    private LinearLayout mBodyLayout;
    private RelativeLayout noImageGuideLayout;
    private RelativeLayout noImageGuideLayoutVideo;
    private DataPool pool;
    /**
     * Replaced from two sources: the application's cached user in onVisible and in the event
     * handlers, and the server's user in onSuccess. Upload success also changes its album list in
     * place.
     */
    private User user;
    /**
     * Overlay drawn over the circular avatar while the avatar is under review; getBitmap reuses it
     * as the second layer.
     */
    private Drawable checkImgCircle = null;
    private GetConfigInfoResponse configInfo;
    private RecyclerView recyclerView;
    /**
     * Held as a wildcard type and cast to MySpaceImageListAdapter where used. It is created on the
     * first non-empty album and reset to null in onCreateView, so each new RecyclerView gets its
     * own adapter.
     */
    private RecyclerView.Adapter<?> adapter;
    /**
     * Read from dimension resources in onAttach and passed only to the image preview as extras;
     * getBitmap has parameters with the same names that shadow these fields.
     */
    private int defaultWidth = 0;
    private int defaultHeight = 0;
    /**
     * One flag for all uploads: each picker callback sets it before starting an upload, and the
     * upload branch of onSuccess reads whatever value it holds when the response arrives to decide
     * whether the new image also replaces the avatar.
     */
    private boolean isUploadHead;
    /**
     * Visitor count and newest visitor image from the my-info response; initBodyLayoutView turns
     * them into the "seen me" row.
     */
    private long seeMeNum = 0;
    private String seeMeImageUrl;
    /**
     * Created on the first call of showRightMessageNum with a non-null button and reused by every
     * later call.
     */
    private BadgeView badge;
    /**
     * Taken from a different view id depending on the version flag and handed to the activity in
     * setChangeTab.
     */
    private LinearLayout topDynamicMenu;
    private ActionBarFragment actionBarFragment;

    private View rootView;
    private ScrollViewExtend scrollView;

    /**
     * Assigned only when the version flag is 1, so in that mode the host activity must implement
     * ConditionShowTagHost or the cast in onAttach throws.
     */
    private ConditionShowTagHost showTag;

    /**
     * Caches the host, the data pool and the resources every later step reads; the review overlay
     * and item sizes are loaded once here rather than on each redraw.
     */
    @Override
    public void onAttach(Activity activity) {
        if (YYApplication.getApp().isVersionOpen() == 1) {
            showTag = (ConditionShowTagHost) activity;
        }
        super.onAttach(activity);
        mContext = (YYBaseActivity) activity;
        pool = DataPool.getInstance(mContext);
        checkImgCircle = mContext.getResources().getDrawable(AppResourceIds.Drawable2.check_head_big_g);
        defaultWidth = (int) mContext.getResources().getDimension(AppResourceIds.Dimen.member_space_list_image_item_width);
        defaultHeight = (int) mContext.getResources().getDimension(AppResourceIds.Dimen.member_space_list_image_item_height);
    }

    /**
     * Registration spans onCreate to onDestroy, which is longer than the view's life, so bus
     * events can arrive between onDestroyView and a later onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(MySpaceTabFragment.this);
    }

    /**
     * A new layout is inflated on every call and mBodyLayout and adapter are cleared, so initView
     * and setListImage bind to the new views instead of reusing references to the old ones.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (YYApplication.getApp().isVersionOpen() == 1) {
            rootView = View.inflate(mContext, AppResourceIds.Layout.my_space_v2_new_layout, null);
        } else {
            rootView = View.inflate(mContext, AppResourceIds.Layout.my_space_new_layout, null);
        }

        recyclerView = (RecyclerView) rootView.findViewById(AppResourceIds.Id.recycler);
        mBodyLayout = null;
        adapter = null;
        noImageGuideLayout = (RelativeLayout) rootView.findViewById(AppResourceIds.Id.no_image_hint);
        noImageGuideLayoutVideo = (RelativeLayout) rootView.findViewById(AppResourceIds.Id.no_image_hint_video);
        // The layout manager is set only when missing, so each new RecyclerView gets its
        // horizontal layout once.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext.getApplicationContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setHasFixedSize(true);
        }
        // The view was inflated with a null root, so it normally has no parent; the removal
        // detaches it if one is present, since a view that already has a parent cannot be added to
        // the fragment's container.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(MySpaceTabFragment.this);
    }

    /**
     * Only events whose isClose() is true close the home head menu; other NearbyMenuClose events
     * are ignored.
     */
    public void onEventMainThread(NearbyMenuClose nbmcc) {
        if (nbmcc != null && nbmcc.isClose()) {
            mContext.closeHeadMenuHome();
        }
    }

    /**
     * Required by ScrollViewExtend.OnScrollChangedListener; scroll changes have no effect here.
     */
    @Override
    public void onScrollChanged(ScrollViewExtend scrollView, int x, int y, int oldx, int oldy) {
    }

    /**
     * Called by MyFragment with the new visibility. The cached user and config are refreshed only
     * when isVisible is true, but initView, the guide check, the server request and setChangeTab
     * run in either case. The screen shows cached data until the asynchronous getMyInfo result
     * reaches onSuccess.
     */
    @Override
    protected void onVisible(boolean isVisible) {
        if (isVisible) {
            YYApplication yyApplication = YYApplication.getApp();
            user = yyApplication.getUser();
            configInfo = yyApplication.getConfigInfo();
        }

        initView();

        if (YYApplication.getApp().isVersionOpen() == 1) {
            if (showTag != null) {
                showTag.setConditionShowTag(this);
            }
        }

        // The voice guide dialog 14 appears at most once per install: it needs the perfect-info
        // flag 1, a gender 1 user, a reply config with an empty voice URL, and an unset
        // "RecordingVoiceGuide" preference, which is set to true right after showing.
        if (YYApplication.getApp().getIsPerfectUserInfo() == 1) {
            if (!AppPreferences.getInstance().readBoolean("RecordingVoiceGuide", false)) {
                if (user != null && user.getGender() == 1 && configInfo != null) {
                    ReplyCfg replyCfg = configInfo.getReplyCfg();
                    if (replyCfg != null && StringUtils.isEmpty(replyCfg.getVoiceUrl())) {
                        // 录制语音功能提醒引导
                        CustomDialog.obtain(14).showIfNotAdded(getChildFragmentManager());
                        AppPreferences.getInstance().setBooleanPref("RecordingVoiceGuide", true);
                    }
                }
            }
        }

        // The loading dialog for this request is opened in onResponeStart and closed in onSuccess
        // or onFailure.
        ApiClient.getInstance().getMyInfo(MyInfoResponse.class, this);

        // 设置切换选项卡
        setChangeTab();
    }

    private void initView() {
        // A null mBodyLayout means the views have not been bound yet, so this block runs once per
        // fragment view. Later refreshes call the init methods directly.
        if (rootView != null && mBodyLayout == null) {

            // In version 1 mode an ActionBarFragment is put into top_title_layout through the
            // child fragment manager; its left button runs this fragment's onBackPressed and its
            // right button opens HomeActivity on the message tab.
            if (YYApplication.getApp().isVersionOpen() == 1) {
                LinearLayout topLayout = (LinearLayout) rootView.findViewById(AppResourceIds.Id.top_title_layout);
                if (topLayout != null) {
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    actionBarFragment = ActionBarFragment.newInstance(AppResourceIds.StringResourceIds.str_my_title, AppResourceIds.Drawable2.btn_back,
                            AppResourceIds.Drawable2.search_yuan_fen_seek_new_message);
                    actionBarFragment.setLeftClickListener(new ActionBarFragment.LeftClickListener() {

                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
                    actionBarFragment.setRightClickListener(new ActionBarFragment.RightClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(YYApplication.getApp(), HomeActivity.class);
                            intent.putExtra("from", "showMsgTab");
                            startActivity(intent);
                        }
                    });
                    topLayout.setVisibility(View.VISIBLE);
                    // commitAllowingStateLoss lets the replace go through even after the host's
                    // state was saved, which a plain commit would reject with an exception.
                    ft.replace(AppResourceIds.Id.top_title_layout, actionBarFragment).commitAllowingStateLoss();

                    // On API 19 and above, with the resource switch on, the main layout gets top
                    // padding equal to the status bar height so its content starts below the
                    // status bar.
                    if (getResources().getBoolean(AppResourceIds.Ids.yy_2_0_version_opne)) {
                        if (android.os.Build.VERSION.SDK_INT >= 19) {
                            RelativeLayout layout = (RelativeLayout) rootView.findViewById(AppResourceIds.Id.main_layout);
                            layout.setPadding(0, ToastUtil.getStatusBarHeight(YYApplication.getApp()), 0, layout.getPaddingBottom());
                        }
                    }
                }

                // The two layouts use different ids for the head menu; whichever is found is what
                // setChangeTab passes to the activity.
                topDynamicMenu = (LinearLayout) rootView.findViewById(AppResourceIds.Id.top_head_menu_view);
            } else {
                topDynamicMenu = (LinearLayout) rootView.findViewById(AppResourceIds.Id.top_dynamic_menu_view);
            }

            // When user is still null on the first bind, the header and body binders below return
            // without doing anything; onSuccess calls them again once the server's user arrives.
            scrollView = (ScrollViewExtend) rootView.findViewById(AppResourceIds.Id.scrollView);

            // 第一栏个人信息
            mHeaderLayout1 = (RelativeLayout) rootView.findViewById(AppResourceIds.Id.my_space_header_layout_1);
            initHeaderLayout1();

            // 第二栏个人信息
            mHeaderLayout2 = (LinearLayout) rootView.findViewById(AppResourceIds.Id.my_space_header_layout_2);
            initHeaderLayout2();

            // 功能列表栏
            mBodyLayout = (LinearLayout) rootView.findViewById(AppResourceIds.Id.my_space_body_layout);
            initBodyLayoutView();

            // 设置相册列表
            setListImage();
        }
    }

    /**
     * In version 1 mode, leaving this screen clears the host's condition tag and starts
     * HomeActivity on the yuanfen tab with isRefresh false.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (YYApplication.getApp().isVersionOpen() == 1) {
            if (showTag != null) {
                showTag.setConditionShowTag(null);
            }
            Intent intent = new Intent(YYApplication.getApp(), HomeActivity.class);
            intent.putExtra("from", "showYuanfenTab");
            intent.putExtra("isRefresh", false);//判断是否需要及刷新
            startActivity(intent);
        }
    }

    /**
     * Does nothing until both the header view and a user exist. Outside version 1 mode an info
     * level below 100 shows a percentage link, for example level 60 gives the formatted string
     * followed by "60%"; at 100 or more the alternate link is shown and the first is made
     * INVISIBLE, keeping its space.
     */
    private void initHeaderLayout1() {

        if (mHeaderLayout1 != null && user != null) {
            setHeaderImage();

            ImageView vipOrGuideView = (ImageView) mHeaderLayout1.findViewById(AppResourceIds.Id.icons_photo);
            vipOrGuideView.setOnClickListener(MySpaceTabFragment.this);

            if (YYApplication.getApp().isVersionOpen() != 1) {
                TextView memberCenterBtn = (TextView) mHeaderLayout1.findViewById(AppResourceIds.Id.left_member_center);
                memberCenterBtn.setOnClickListener(MySpaceTabFragment.this);

                TextView memberinfoView = (TextView) mHeaderLayout1.findViewById(AppResourceIds.Id.right_member_info);
                TextView userMemberinfoView = (TextView) mHeaderLayout1.findViewById(AppResourceIds.Id.right_member_info_2);
                if (user.getInfoLevel() < 100) {
                    userMemberinfoView.setVisibility(View.GONE);
                    memberinfoView.setVisibility(View.VISIBLE);
                    memberinfoView.setOnClickListener(MySpaceTabFragment.this);
                    memberinfoView.setText(String.format(mContext.getResources().getString(AppResourceIds.StringResourceIds.str_member_info), user.getInfoLevel())
                            + "%");
                } else {
                    memberinfoView.setVisibility(View.INVISIBLE);
                    userMemberinfoView.setVisibility(View.VISIBLE);
                    userMemberinfoView.setOnClickListener(MySpaceTabFragment.this);
                }
            }

            TextView nickname = (TextView) mHeaderLayout1.findViewById(AppResourceIds.Id.nick_name);

            // A pending name change is shown in place of the current nickname, with the review
            // suffix appended; an empty pending name shows the nickname as is.
            String nameState = "";
            if (StringUtils.isEmpty(user.getNameState())) {
                nameState = user.getNickName();
            } else {
                nameState = user.getNameState() + "(审核中)";
            }
            Logger.d("nickName ========>>>>>>>>>>> " + nameState);
            nickname.setText(nameState);

            LinearLayout payIconLayout = (LinearLayout) mHeaderLayout1.findViewById(AppResourceIds.Id.pay_icon_list);
            setPayIcon(payIconLayout);
        }
    }

    /*
     * 个人信息第一栏的头像和背景图片
     * */
    private void setHeaderImage() {
        ImageView headerView = (ImageView) mHeaderLayout1.findViewById(AppResourceIds.Id.header_view);
        headerView.setOnClickListener(MySpaceTabFragment.this);
        // 设置头像
        String thumbnailUrl = null;
        Image image = user.getImage();
        if (image != null) {
            thumbnailUrl = image.getThumbnailUrl();
        }
        if (StringUtils.isEmpty(thumbnailUrl) && image != null) {
            thumbnailUrl = image.getImageUrl();
        }
        headerView.setTag(thumbnailUrl);

        // IsMain = 10 头像审核中
        if (image != null && image.getIsMain() == 10) {
            headerView.setImageDrawable(checkImgCircle);
            if (null != thumbnailUrl) {
                if (thumbnailUrl.contains("headcheck.jpg")) {
                    thumbnailUrl = AppPreferences.getInstance().getImageUrl();
                    headerView.setTag(thumbnailUrl);
                }
            }
            // A value that is not an http or https URL is treated as a local file path: it is
            // decoded at the view's size, made circular, and layered under the review overlay. The
            // decoded bitmap is recycled once the circular copy exists, since only the copy is
            // drawn.
            if (thumbnailUrl == null || !thumbnailUrl.startsWith("http://") && !thumbnailUrl.startsWith("https://")) {
                final Bitmap bitmap = BitmapUtils.decodeSampledPath(thumbnailUrl, headerView.getWidth(),
                        headerView.getHeight());

                if (bitmap != null) {
                    Bitmap bit = BitmapUtils.toCircleBitmap(bitmap);
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    Drawable[] array = new Drawable[2];
                    array[0] = new BitmapDrawable(bit);// 这里主要将Bitmap转换成Drawable
                    array[1] = checkImgCircle;

                    LayerDrawable layerDrawable = new LayerDrawable(array);
                    headerView.setImageDrawable(layerDrawable);
                }
            } else {
                // Remote review avatars go through getBitmap with isAgain true, allowing one retry
                // on error, and isCheck true so the overlay is layered on top.
                getBitmap(headerView, thumbnailUrl, headerView.getWidth(), headerView.getHeight(), true, true);
            }

        } else {
            // An approved avatar is loaded straight into the view, with the default user icon used
            // both while loading and on error.
            YYApplication.getApp().getDiskImageLoader().get(thumbnailUrl,
                    ImageListeners.createImageListener(headerView, AppResourceIds.Drawable2.user_icon_default, AppResourceIds.Drawable2.user_icon_default), headerView.getWidth(),
                    headerView.getHeight(), true);
        }

        ImageView dazzleColour = (ImageView) mHeaderLayout1.findViewById(AppResourceIds.Id.header_dazzle_colour);
        if (user.getIsDazzleColour() == 1) {
            dazzleColour.setVisibility(View.VISIBLE);
        } else {
            dazzleColour.setVisibility(View.GONE);
        }

        // In version 1 mode the background is a plain white drawable. Otherwise the default
        // background is shown, and if the avatar URL is valid a blurred copy of the loaded avatar
        // replaces it and the transparent layer is shown; a load error leaves the default in
        // place.
        final ImageView headerImageBg = (ImageView) mHeaderLayout1.findViewById(AppResourceIds.Id.header_image_bg);
        final ImageView transparentImageBg = (ImageView) mHeaderLayout1.findViewById(AppResourceIds.Id.header_image_transparent_bg);
        transparentImageBg.setVisibility(View.GONE);
        if (YYApplication.getApp().isVersionOpen() == 1) {
            headerImageBg.setImageResource(AppResourceIds.Drawable2.my_space_title_white_bg);
        } else {
            headerImageBg.setImageResource(AppResourceIds.Drawable2.my_space_title_default_bg);
            if (ToastUtil.isValidUrl(thumbnailUrl)) {
                YYApplication.getApp().getDiskImageLoader().get(thumbnailUrl, new ImageLoader.ImageListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
                        if (container != null) {
                            Bitmap bitmap = container.getBitmap();
                            if (bitmap != null) {
                                transparentImageBg.setVisibility(View.VISIBLE);
                                // A copy of the bitmap is blurred with radius 15 before it is
                                // shown as the header background, leaving the cached bitmap as is.
                                Bitmap blurred = bitmap.copy(bitmap.getConfig(), true);
                                ImageBlur.blurBitMap(blurred, 15);
                                headerImageBg.setImageBitmap(blurred);
                            }
                        }
                    }
                }, headerImageBg.getWidth(), headerImageBg.getHeight());
            }
        }
    }

    /**
     * Reads five ImageView children by fixed index 0 to 4, so the pay icon layout must keep that
     * order and count. Each icon is lit or grayed; the bean icon is lit when the user is a bean
     * user or holds a positive bean count.
     */
    private void setPayIcon(LinearLayout payIconLayout) {
        ImageView doubiIcon = (ImageView) payIconLayout.getChildAt(0);
        if (user.getIsBeanUser() == 1 || user.getBeanCurrencyCount() > 0) {
            doubiIcon.setImageResource(AppResourceIds.Drawable2.medal_icons_doubi);
        } else {
            doubiIcon.setImageResource(AppResourceIds.Drawable2.medal_icons_doubi_hui);
        }
        ImageView vipIcon = (ImageView) payIconLayout.getChildAt(1);
        if (user.getIsVipUser() == 1) {
            vipIcon.setImageResource(AppResourceIds.Drawable2.medal_icons_vip);
        } else {
            vipIcon.setImageResource(AppResourceIds.Drawable2.medal_icons_vip_hui);
        }
        ImageView monthlyMember = (ImageView) payIconLayout.getChildAt(2);
        if (user.getIsMonthly() == 1) {
            monthlyMember.setImageResource(AppResourceIds.Drawable2.medal_icons_mail_member);
        } else {
            monthlyMember.setImageResource(AppResourceIds.Drawable2.medal_icons_mail_hui);
        }
        ImageView starIcon = (ImageView) payIconLayout.getChildAt(3);
        if (user.getLevel() > 0) {
            starIcon.setImageResource(AppResourceIds.Drawable2.medal_icons_star);
        } else {
            starIcon.setImageResource(AppResourceIds.Drawable2.medal_icons_star_hui);
        }

        ImageView renzhengIcon = (ImageView) payIconLayout.getChildAt(4);
        if (user.getIsAuthentication() == 1) {
            renzhengIcon.setImageResource(AppResourceIds.Drawable2.real_name_ico);
        } else {
            renzhengIcon.setImageResource(AppResourceIds.Drawable2.real_name_ico_hui);
        }
    }

    /**
     * When the revord_video_switch resource is on, the QA button is relabelled for video upload,
     * and onClick sends the same id to the video recorder instead of the QA flow.
     */
    private void initHeaderLayout2() {
        if (mHeaderLayout2 != null) {
            // 上传照片
            TextView uplaodPic = (TextView) mHeaderLayout2.findViewById(AppResourceIds.Id.uplaod_pic);
            uplaodPic.setOnClickListener(MySpaceTabFragment.this);
            // 自我介绍
            TextView self = (TextView) mHeaderLayout2.findViewById(AppResourceIds.Id.self_introduction);
            self.setOnClickListener(MySpaceTabFragment.this);
            // 匹配问答
            TextView matchingQa = (TextView) mHeaderLayout2.findViewById(AppResourceIds.Id.matching_qa);
            boolean isVideoSwitchOn = mContext.getResources().getBoolean(AppResourceIds.Ids.revord_video_switch);
            if (isVideoSwitchOn) {
                matchingQa.setText("上传视频");
            }
            matchingQa.setOnClickListener(MySpaceTabFragment.this);
            // 新鲜事
            TextView newThing = (TextView) mHeaderLayout2.findViewById(AppResourceIds.Id.new_thing);
            newThing.setOnClickListener(MySpaceTabFragment.this);
        }
    }

    /**
     * 
     * 初始化功能列表栏菜单
     */
    private void initBodyLayoutView() {
        if (mBodyLayout != null && user != null) {
            //广告
            mAdvertView = mBodyLayout.findViewById(AppResourceIds.Id.my_info_advertise_iv);
            //匹配条件
            View item1 = mBodyLayout.findViewById(AppResourceIds.Id.body_item_1);
            item1.setOnClickListener(MySpaceTabFragment.this);
            TextView settingBtn_1 = (TextView) mBodyLayout.findViewById(AppResourceIds.Id.setting_btn);
            settingBtn_1.setText("未设置");

            MatcherInfo matcherInfo = user.getMatcherInfo();
            boolean isSet = false;
            if (matcherInfo != null) {
                Area area = matcherInfo.getArea();
                if (area != null && area.getProvinceId() != 0) {
                    ArrayList<IdNamePair> areaList = pool.getProvinceList();
                    if (areaList != null) {
                        for (int i = 0; i < areaList.size(); i++) {
                            // Ids in IdNamePair are strings, so the numeric province id is turned
                            // into a string first; province 11 matches a pair whose id is "11".
                            if (String.valueOf(area.getProvinceId()).equals(areaList.get(i).getId())) {
                                isSet = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (!isSet && matcherInfo != null) {
                int beginAge = matcherInfo.getMinAge();
                int endAge = matcherInfo.getMaxAge();
                if (beginAge != 0 && endAge != 0) {
                    isSet = true;
                }
            }

            if (!isSet && matcherInfo != null) {
                int starttHeight = matcherInfo.getMaxHeight();
                int endHeight = matcherInfo.getMinHeight();
                if (starttHeight != 0 && endHeight != 0) {
                    isSet = true;
                }
            }

            if (!isSet && matcherInfo != null) {
                // Counted as set only when the id resolves to a non-empty name in the pool's
                // diploma list; the income check below works the same way.
                String diploma = pool.getNameById(pool.getDiplomaList(), String.valueOf(matcherInfo.getMinimumDiploma()));
                if (!StringUtils.isEmpty(diploma)) {
                    isSet = true;
                }
            }

            if (!isSet && matcherInfo != null) {
                String income = pool.getNameById(pool.getIncomeList(), String.valueOf(matcherInfo.getIncome()));
                if (!StringUtils.isEmpty(income)) {
                    isSet = true;
                }
            }

            if (!isSet) {
                // Care-about counts as set when its type id has a named entry in the type list, or
                // else when its option id has a named entry in the option list for that type.
                CareAbout careAbout = user.getCareAbout();
                if (careAbout != null) {
                    int lifestyleType = careAbout.getType();
                    String lifestyleTypeStr = String.valueOf(lifestyleType);
                    ArrayList<IdNamePair> lifestyleTypeList = pool.getCareAboutTypeList();
                    if (lifestyleTypeList != null && lifestyleTypeList.size() > 0) {
                        for (IdNamePair inp : lifestyleTypeList) {
                            if (lifestyleTypeStr.equals(inp.getId()) && !StringUtils.isEmpty(inp.getName())) {
                                isSet = true;
                                break;
                            }
                        }
                    }
                    if (!isSet) {
                        ArrayList<IdNamePair> optionsList = pool.getCareAboutOptionList(lifestyleType);
                        String options = String.valueOf(careAbout.getOptions());
                        if (optionsList != null && optionsList.size() > 0) {
                            for (IdNamePair inp : optionsList) {
                                if (options.equals(inp.getId()) && !StringUtils.isEmpty(inp.getName())) {
                                    isSet = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            if (isSet) {
                settingBtn_1.setText("");
            }

            //认证资料
            View item2 = mBodyLayout.findViewById(AppResourceIds.Id.body_item_2);
            item2.setOnClickListener(MySpaceTabFragment.this);
            LinearLayout integrityLayout = (LinearLayout) mBodyLayout.findViewById(AppResourceIds.Id.integrity_layout);
            // The first getLevel() children of integrity_layout are switched to the focused star,
            // so the layout needs at least as many ImageView children as the highest level; other
            // children are left as they are.
            if (user.getLevel() > 0) {
                for (int i = 0; i < user.getLevel(); i++) {
                    ImageView view = (ImageView) integrityLayout.getChildAt(i);
                    view.setImageResource(AppResourceIds.Drawable2.grade_ico_focus);
                }
            }

            //喜欢的人
            View item5 = mBodyLayout.findViewById(AppResourceIds.Id.body_item_5);
            item5.setOnClickListener(MySpaceTabFragment.this);
            setFollowNumCount(user.getFollowNum());

            //看过我的 
            View item7 = mBodyLayout.findViewById(AppResourceIds.Id.body_item_7);
            item7.setOnClickListener(MySpaceTabFragment.this);

            // 优惠券 
            View body_item_8 = mBodyLayout.findViewById(AppResourceIds.Id.body_item_8);
            // Coupon state 0 hides the row, 1 shows the claim text, 2 shows the new icon with no
            // text, and any other value shows the row with its text unchanged. The click listener
            // is set in every case.
            GetConfigInfoResponse infoResponse = YYApplication.getApp().getConfigInfo();
            if (infoResponse != null) {
                OtherCfg otherCfg = infoResponse.getOtherCfg();
                if (otherCfg != null) {
                    int couponState = otherCfg.getCouponState();
                    View item_layout = mBodyLayout.findViewById(AppResourceIds.Id.body_item_8_layout);
                    if (couponState == 0) {
                        item_layout.setVisibility(View.GONE);
                    } else {
                        item_layout.setVisibility(View.VISIBLE);
                        TextView body_item_8_text = (TextView) mBodyLayout.findViewById(AppResourceIds.Id.body_item_8_text);
                        if (couponState == 2) {
                            body_item_8_text.setText("");
                            body_item_8_text.setCompoundDrawablesWithIntrinsicBounds(0, 0, AppResourceIds.Drawable2.new_tweet_icon, 0);
                        } else if (couponState == 1) {
                            body_item_8_text.setText("立即领取");
                        }
                    }
                }
            }
            body_item_8.setOnClickListener(MySpaceTabFragment.this);

            //设置
            View item6 = mBodyLayout.findViewById(AppResourceIds.Id.body_item_6);
            item6.setOnClickListener(MySpaceTabFragment.this);

            //新鲜事 
            View item4 = mBodyLayout.findViewById(AppResourceIds.Id.body_item_4);
            item4.setOnClickListener(MySpaceTabFragment.this);

            //推送标签
            View item9 = mBodyLayout.findViewById(AppResourceIds.Id.body_item_9);
            item9.setOnClickListener(MySpaceTabFragment.this);
            TextView settingBtn_9 = (TextView) mBodyLayout.findViewById(AppResourceIds.Id.setting_btn_9);
            // A label flag of 0 shows the "not set" text; any other value clears it.
            if (user.getIsSetLabel() == 0) {
                settingBtn_9.setText("未设置");
            } else {
                settingBtn_9.setText("");
            }

            if (mBodyLayout != null) {
                TextView seeMeNumTextView = (TextView) mBodyLayout.findViewById(AppResourceIds.Id.body_item_7_text);
                ImageView seeMeImgView = (ImageView) mBodyLayout.findViewById(AppResourceIds.Id.see_me_img);
                ImageView seeMeRedImgView = (ImageView) mBodyLayout.findViewById(AppResourceIds.Id.red_dot_img);
                // With visitors and an image URL, the gender-based round default bitmap is used as
                // placeholder and error image, and the red dot is shown instead of the count. With
                // visitors but no URL only the count is shown; with none, text, image and dot are
                // all cleared.
                if (seeMeNum > 0) {
                    // 有访问者头像时才显示头像
                    if (!StringUtils.isEmpty(seeMeImageUrl)) {
                        Bitmap bm = null;
                        if (user.getGender() == 0) {
                            bm = BitmapUtils.loadBitmap(YYApplication.getApp(), AppResourceIds.Drawable2.woman_user_round_icon_default);
                        } else {
                            bm = BitmapUtils.loadBitmap(YYApplication.getApp(), AppResourceIds.Drawable2.man_user_round_icon_default);
                        }

                        YYApplication.getApp().getDiskImageLoader().get(seeMeImageUrl, ImageListeners.createImageListener(seeMeImgView, bm, bm),
                                ToastUtil.dp2px(33.0F), ToastUtil.dp2px(33.0F), true);
                        seeMeImgView.setImageBitmap(bm);
                        seeMeImgView.setVisibility(View.VISIBLE);
                        // 有头像就显示红点
                        seeMeRedImgView.setVisibility(View.VISIBLE);
                    } else {
                        seeMeNumTextView.setText(String.valueOf(seeMeNum));
                    }
                } else {
                    seeMeNumTextView.setText("");
                    seeMeImgView.setImageDrawable(null);
                    seeMeImgView.setVisibility(View.GONE);
                    seeMeRedImgView.setVisibility(View.GONE);
                }
            }

            // Rows 10 and 11 are looked up with null checks so this block can run on a layout that
            // lacks them. Row 10 shows the same info-level percentage as the header link, for
            // example level 45 gives the formatted text followed by "45%".
            if (YYApplication.getApp().isVersionOpen() == 1) {
                View item10 = mBodyLayout.findViewById(AppResourceIds.Id.body_item_10);
                if (item10 != null) {
                    item10.setOnClickListener(MySpaceTabFragment.this);
                }
                TextView settingBtn_10 = (TextView) mBodyLayout.findViewById(AppResourceIds.Id.setting_btn_10);
                if (settingBtn_10 != null) {
                    if (user.getInfoLevel() < 100) {
                        settingBtn_10.setText(String.format(mContext.getResources().getString(AppResourceIds.StringResourceIds.str_member_v2_info),
                                user.getInfoLevel()) + "%");
                    } else {
                        settingBtn_10.setText("");
                    }
                }

                View item11 = mBodyLayout.findViewById(AppResourceIds.Id.body_item_11);
                if (item11 != null) {
                    item11.setOnClickListener(MySpaceTabFragment.this);
                }
                TextView settingBtn_11 = (TextView) mBodyLayout.findViewById(AppResourceIds.Id.setting_btn_11);

            }
        }
    }

    /**
     * 设置相册列表
     */
    private void setListImage() {
        recyclerView.setVisibility(View.GONE);
        if (user != null) {
            boolean isVideoSwitchOn = mContext.getResources().getBoolean(AppResourceIds.Ids.revord_video_switch);
            List<Image> listImage = user.getListImage();
            if (listImage != null && listImage.size() != 0) {
                noImageGuideLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (adapter == null) {
                    adapter = new MySpaceImageListAdapter(listImage, mContext);
                    ((MySpaceImageListAdapter) adapter).setOnItemListener(new ItemListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            showBigImagePreview(position);
                        }
                    });
                    recyclerView.setAdapter(adapter);
                } else {
                    ((MySpaceImageListAdapter) adapter).clearData();
                    ((MySpaceImageListAdapter) adapter).addListImage(listImage);
                    ((MySpaceImageListAdapter) adapter).notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                }
            } else {
                if (!isVideoSwitchOn) {
                    noImageGuideLayout.setVisibility(View.VISIBLE);
                    TextView textView = (TextView) noImageGuideLayout.findViewById(AppResourceIds.Id.no_img_guide_text);
                    String str = "";
                    if (user.getGender() != 0) {
                        str = "他";
                    } else {
                        str = "她";
                    }
                    String format = YYApplication.getApp().getString(AppResourceIds.StringResourceIds.str_my_space_no_image_guide);
                    textView.setText(String.format(format, str));
                } else {
                    noImageGuideLayoutVideo.setVisibility(View.VISIBLE);
                    TextView textView = (TextView) noImageGuideLayoutVideo.findViewById(AppResourceIds.Id.no_img_guide_text_video);
                    String str = "";
                    if (user.getGender() != 0) {
                        str = "他";
                    } else {
                        str = "她";
                    }
                    String format = YYApplication.getApp().getString(AppResourceIds.StringResourceIds.str_my_space_no_image_guide_video);
                    textView.setText(String.format(format, str));
                }
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The tweet counter adds released and commented tweets; 3 released and 4 commented show as 7.
     */
    private void setQANewthing(UserDataResponse undResponse) {
        // QA匹配数量
        long qaNum = undResponse.getQaNum();
        setQaCount(undResponse, qaNum);
        // 新鲜事数量
        long releaseTweetNum = undResponse.getReleaseTweetNum();
        long commentTweetNum = undResponse.getCommentTweetNum();
        long tweetNum = releaseTweetNum + commentTweetNum;
        setNewThingCount(tweetNum);
    }

    /**
     * 设置QA
     * @param undResponse
     * @param qaNum
     */
    private void setQaCount(UserDataResponse undResponse, long qaNum) {
        if (mBodyLayout != null) {
            View matchingQaBtn = mBodyLayout.findViewById(AppResourceIds.Id.body_item_3);
            matchingQaBtn.setOnClickListener(MySpaceTabFragment.this);

            TextView qaMatchingView = (TextView) mBodyLayout.findViewById(AppResourceIds.Id.body_item_3_text);
            if (qaNum > 0) {
                qaMatchingView.setText(String.valueOf(undResponse.getQaNum()));
            } else {
                qaMatchingView.setText("");
            }
        }
    }

    /**
     * 新鲜事设置数量
     * @param tweetNum
     */
    private void setNewThingCount(long tweetNum) {
        TextView newthingTextView = (TextView) mBodyLayout.findViewById(AppResourceIds.Id.body_item_4_text);
        if (tweetNum > 0) {
            newthingTextView.setText(String.valueOf(tweetNum));
        } else {
            newthingTextView.setText("");
        }
    }

    /**
     * 喜欢的人
     * @param followNum
     */
    private void setFollowNumCount(long followNum) {
        TextView followNumTextView = (TextView) mBodyLayout.findViewById(AppResourceIds.Id.body_item_5_text);
        if (followNum > 0) {
            followNumTextView.setText(String.valueOf(followNum));
        } else {
            followNumTextView.setText("");
        }
    }

    /**
     * 设置切换选项卡
     */
    private void setChangeTab() {
        if (topDynamicMenu != null) {
            mContext.setHeadMenuLinear(topDynamicMenu);
            mContext.initTopMenuHeight(topDynamicMenu);

            if (getActivity() != null) {
                showMsgCount(((HomeActivity) getActivity()).getMsgCount());
            }
        }

        //滚动到头部
        if (scrollView != null) {
            scrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * One dispatcher for every clickable view this fragment wires, chosen by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResourceIds.Id.header_view || id == AppResourceIds.Id.icons_photo) {
            // 更换头像
            mContext.showInsertCropHeadImageDialog(new InsertPictureDialog.OnAddImageListener() {

                @Override
                public void onAddImageFinish(String filePath, Bitmap bitmap) {
                    UmsAgent.onEvent(mContext, "userImageClick");
                    if (!StringUtils.isEmpty(filePath) && user != null) {
                        FileInputStream fis = null;
                        String filename = FileUtils.getFileName(filePath);
                        try {
                            fis = new FileInputStream(new File(filePath));
                            ApiClient.getInstance().uploadImg(new UploadImgRequest(1, fis, filename),
                                    UploadImgResponse.class, MySpaceTabFragment.this);
                            isUploadHead = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else if (id == AppResourceIds.Id.body_item_cy_ll) {
            // 处理畅读事件
            mContext.showWebViewActivity(PayConfig.getInstance().getReadUrl(), "咪咕悦读会");
        } else if (id == AppResourceIds.Id.left_member_center) {
            // 升级VIP
            Intent vipIntent = new Intent(getActivity(), MemberCenterActivity.class);
            getActivity().startActivity(vipIntent);
        } else if (id == AppResourceIds.Id.right_member_info || id == AppResourceIds.Id.right_member_info_2) {
            // 完善资料
            Intent infoIntent = new Intent(getActivity(), CompleteInfoActivity.class);
            infoIntent.putExtra("userBase", user);
            getActivity().startActivity(infoIntent);
        } else if (id == AppResourceIds.Id.uplaod_pic) {
            // 上传照片
            mContext.showInsertSinglePictureDialog(new InsertPictureDialog.OnAddImageListener() {

                @Override
                public void onAddImageFinish(String filePath, Bitmap bitmap) {
                    UmsAgent.onEvent(mContext, "userImageClick");
                    if (!StringUtils.isEmpty(filePath) && user != null) {
                        FileInputStream fis = null;
                        String filename = FileUtils.getFileName(filePath);
                        try {
                            isUploadHead = false;

                            // This local user, read from the application, shadows the field for
                            // the rest of the callback.
                            User user = YYApplication.getApp().getUser();
                            String thumbnailUrl = null;
                            if (user != null) {
                                Image userImg = user.getImage();
                                if (userImg != null) {
                                    int isMain = userImg.getIsMain();
                                    if (isMain != 10) {
                                        thumbnailUrl = userImg.getThumbnailUrl();
                                    }
                                }
                            }
                            if ((user.getListImage() == null || user.getListImage().size() == 0) && !ToastUtil.isValidUrl(thumbnailUrl)) {
                                isUploadHead = true;
                            }

                            fis = new FileInputStream(new File(filePath));
                            ApiClient.getInstance().uploadImg(new UploadImgRequest(2, fis, filename),
                                    UploadImgResponse.class, MySpaceTabFragment.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else if (id == AppResourceIds.Id.self_introduction) {
            // 语音录制页面 填写自我介绍
            Intent intent = new Intent(mContext, TranscribeVoiceActivity.class);
            intent.putExtra("from", "mySpaceVoice");
            startActivity(intent);
        } else if (id == AppResourceIds.Id.matching_qa) {
            // Without the video switch, in version 1 mode a non-member whose QA ask flag is 0 only
            // gets the membership dialog and the method returns. Everyone else goes to
            // QAAskActivity with an empty Topic and the life-habit fragment class.
            if (!mContext.getResources().getBoolean(AppResourceIds.Ids.revord_video_switch)) {
                if (YYApplication.getApp().isVersionOpen() == 1) {
                    // 去发问
                    if (!ToastUtil.isMember()) {
                        if (AppPreferences.getInstance().getQaAskFlag() == 0) {
                            CommonDiaLog.OnDialogClickListener listener = new CommonDiaLog.OnDialogClickListener() {

                                @Override
                                public void onClickOk() {
                                    Intent intent = new Intent(getActivity(), MemberCenterActivity.class);
                                    getActivity().startActivity(intent);
                                }

                                @Override
                                public void onClickCancal() {
                                }
                            };
                            CommonDiaLog.newInstance(5, new String[] { "提示", "开通会员才能找到匹配的TA", "", "确定",
                                    "取消" }, listener).show(getChildFragmentManager(), "dialog");
                            return;
                        }
                    }
                }
                Intent intent = new Intent(mContext, QAAskActivity.class);
                Topic Topic = new Topic();
                intent.putExtra("topic", Topic);
                intent.putExtra("clas", QaAskLifeHabitFragment.class);
                intent.putExtra("from", "mySpaceQA");
                mContext.startActivity(intent);
                UmsAgent.onEvent(mContext, "mySpaceQaAsk");
            } else {
                // The recorder is started by class name. A stored video with status 2 shows the
                // dialog whose confirm button starts recording again; any other status, or no
                // stored video, starts the recorder directly. The analytics event fires in both
                // cases.
                Intent intentOne = new Intent();
                intentOne.setClassName(mContext.getPackageName(), "com.yy.video.RecordVideoActivity");
                intentOne.putExtra("type", 0);
                RecordVideoUser recordVideoUser = YYApplication.getApp().getUser().getRecordVideoUser();
                if (recordVideoUser != null) {
                    if (recordVideoUser.getIsSucceed() == 2) {
                        CommonDiaLog.OnDialogClickListener listener = new CommonDiaLog.OnDialogClickListener() {

                            @Override
                            public void onClickOk() {
                                Intent intentTwo = new Intent();
                                intentTwo.setClassName(mContext.getPackageName(), "com.yy.video.RecordVideoActivity");
                                intentTwo.putExtra("type", 0);
                                mContext.startActivity(intentTwo);
                            }

                            @Override
                            public void onClickCancal() {
                            }
                        };
                        CommonDiaLog.newInstance(5, new String[]
                                { "提示", "你上传的视频审核未通过，原因请到信箱-通知中查询", "", "重新录制", "知道了" }, listener).show(getChildFragmentManager(),
                                "dialog");
                    } else {
                        mContext.startActivity(intentOne);
                    }
                } else {
                    mContext.startActivity(intentOne);
                }
                UmsAgent.onEvent(mContext, "clickVideoRecord");
            }
        } else if (id == AppResourceIds.Id.new_thing) {
            // 发新鲜事
            Intent intent = new Intent(getActivity(), ReleaseThemeActivity.class);
            intent.putExtra("source", "MySpace");
            getActivity().startActivity(intent);
        } else if (id == AppResourceIds.Id.body_item_1) {
            // 匹配条件
            Intent intent = new Intent(mContext, MatcherConditionActivity.class);
            startActivity(intent);
        } else if (id == AppResourceIds.Id.body_item_2) {
            // 认证资料
            UmsAgent.onEvent(mContext, "integrityUpgradeClick");
            Intent intent = new Intent(getActivity(), IntegrityAuthActivity.class);
            intent.putExtra("from", "mySpace");
            getActivity().startActivity(intent);
        } else if (id == AppResourceIds.Id.body_item_3) {
            // 我的匹配QA
            Intent intent = new Intent(getActivity(), MyMatchingQaActivity.class);
            getActivity().startActivity(intent);
        } else if (id == AppResourceIds.Id.body_item_4) {
            // 我的新鲜事
            Intent intent = new Intent(getActivity(), MyTweetActivity.class);
            getActivity().startActivity(intent);
        } else if (id == AppResourceIds.Id.body_item_5) {
            // 喜欢的人
            UmsAgent.onEvent(mContext, "attentionClick");
            Intent intent = new Intent(getActivity(), AttentionMeActivity.class);
            getActivity().startActivity(intent);
        } else if (id == AppResourceIds.Id.body_item_7) {
            // 看过我的
            Intent intent = new Intent(getActivity(), VisitorMeActivity.class);
            intent.putExtra("currentMember", user);
            getActivity().startActivity(intent);
        } else if (id == AppResourceIds.Id.body_item_6) {
            // 设置
            UmsAgent.onEvent(mContext, "settingBtnClick");
            Intent intent = new Intent(mContext, SettingActivity.class);
            startActivity(intent);
        } else if (id == AppResourceIds.Id.body_item_8) {
            // 优惠券
            GetConfigInfoResponse infoResponse = YYApplication.getApp().getConfigInfo();
            if (infoResponse != null) {
                OtherCfg otherCfg = infoResponse.getOtherCfg();
                if (otherCfg != null) {
                    String couponUrl = otherCfg.getCouponUrl();
                    mContext.showWebViewActivity(couponUrl, "");
                }
            }
        } else if (id == AppResourceIds.Id.body_item_9) {
            // 添加 推送标签
            Intent tagIntent = new Intent(getActivity(), MyTagActivity.class);
            startActivity(tagIntent);
        } else if (id == AppResourceIds.Id.body_item_10) {
            // 完善资料
            Intent intent = new Intent(getActivity(), CompleteInfoActivity.class);
            startActivity(intent);
        } else if (id == AppResourceIds.Id.body_item_11) {
            // VIP服务
            Intent intent = new Intent(getActivity(), MemberCenterActivity.class);
            intent.putExtra("userBase", user);
            startActivity(intent);
        }
    }

    /**
     * Only the my-info and upload requests open a loading dialog; the user-data request has none,
     * though onSuccess and onFailure dismiss the dialog for every URL.
     */
    @Override
    public void onResponeStart(String url) {
        if ("/space/myInfo".equals(url)) {
            mContext.showLoadingDialog("正在加载...");
        } else if ("/photo/uploadImg".equals(url)) {
            mContext.showLoadingDialog("正在上传...");
        }
    }

    @Override
    public void onLoading(String url, long count, long current) {
    }

    /**
     * Sorts results by request path. The my-info branch starts the user-data request, so a refresh
     * takes two round trips, and the counters are filled by the second one.
     */
    @Override
    public void onSuccess(String url, Object obj) {
        mContext.dismissLoadingDialog();
        if ("/space/myInfo".equals(url)) {
            if (obj instanceof MyInfoResponse) {
                MyInfoResponse respons = (MyInfoResponse) obj;
                // The server's user replaces the cached one, and its id is used at once for the
                // user-data request.
                user = respons.getUser();

                seeMeNum = respons.getSeeMeNum();
                seeMeImageUrl = respons.getSeeMeImgUrl();
                // 取出我的新鲜事个数和QA个数
                UserDataRequest request = new UserDataRequest(user.getId());
                ApiClient.getInstance().getUserData(request, UserDataResponse.class, MySpaceTabFragment.this);

                // The read URL is stored in PayConfig, where onClick reads it for the
                // body_item_cy_ll row. That row is updated only when the body was already bound;
                // if initView runs here, its visibility stays as inflated until the next response.
                String webUrl = respons.getChuangYiReadUrl();
                PayConfig.getInstance().setReadUrl(webUrl);
                View layout_cy = null;
                if (mBodyLayout == null) {
                    initView();
                } else {
                    layout_cy = mBodyLayout.findViewById(AppResourceIds.Id.body_item_cy_ll);
                }

                if (layout_cy != null) {
                    if (!StringUtils.isEmpty(webUrl)) {
                        if (mBodyLayout != null) {
                            layout_cy.setVisibility(View.VISIBLE);
                            layout_cy.setOnClickListener(MySpaceTabFragment.this);
                        }
                    } else {
                        layout_cy.setVisibility(View.GONE);
                    }
                }

                // An auto-open advert is handed to the helper as a one-item list with no target
                // view and the host cast to HomeActivity. Any other advert is bound into
                // mAdvertView, which is made visible and forwards taps to execAdvert.
                final RecommendImg advert = respons.getAdvert();
                if (advert != null) {
                    if (advert.getAutoOpen() == 1) {
                        ArrayList<RecommendImg> details = new ArrayList<RecommendImg>();
                        details.add(advert);
                        RecommendImg.Tool.bindAdView(details, null,
                                (int) mContext.getResources().getDimension(AppResourceIds.Dimen.my_info_advertise_img_height),
                                (HomeActivity) getActivity());
                    } else {
                        if (mAdvertView != null) {
                            RecommendImg.Tool.bindAdView(advert, mAdvertView,
                                    (int) mContext.getResources().getDimension(AppResourceIds.Dimen.my_info_advertise_img_height));
                            mAdvertView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UmsAgent.onEvent(getActivity(), "advertisementIconClick");
                                    RecommendImg.Tool.execAdvert(advert, view, (HomeActivity) getActivity());
                                }
                            });
                            if (mAdvertView.getVisibility() != View.VISIBLE)
                                mAdvertView.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // 设置相册列表
                setListImage();

                // 设置第一栏
                initHeaderLayout1();

                // 设置匹配条件
                initBodyLayoutView();

                if (getActivity() != null) {
                    showMsgCount(((HomeActivity) getActivity()).getMsgCount());
                }
            }
        } else if ("/ugc2/userData".equals(url)) {
            if (obj instanceof UserDataResponse) {
                UserDataResponse respons = (UserDataResponse) obj;
                // 设置新鲜事信息（QA个数，新鲜事个数）
                setQANewthing(respons);
            }
        } else if ("/photo/uploadImg".equals(url)) {
            // An avatar upload also replaces the user's main image and redraws the header. The new
            // image is put at the front of the album, its thumbnail URL is saved for
            // setHeaderImage's review-URL swap, and the same list is set on both this user and the
            // application's user before the strip is redrawn.
            if (obj instanceof UploadImgResponse) {
                UploadImgResponse respons = (UploadImgResponse) obj;
                if (respons != null) {
                    Image uploadImage = respons.getImage();
                    if (uploadImage != null) {
                        if (isUploadHead) {
                            user.setImage(uploadImage);
                            setHeaderImage();
                        }
                        // append到user的相册列表中
                        List<Image> list = user.getListImage();
                        if (list == null) {
                            list = new ArrayList<Image>();
                        }
                        list.add(0, uploadImage);
                        // 更新头像
                        AppPreferences.getInstance().setImageUrl(uploadImage.getThumbnailUrl());
                        ToastUtil.showToast("上传成功");

                        if (user != null) {
                            user.setListImage(list);
                            try {
                                YYApplication.getApp().getUser().setListImage(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        //刷新相册
                        setListImage();
                    }
                }
            }
        }
    }

    /**
     * The loading dialog is closed and the server message is shown as a toast, whatever the
     * request was.
     */
    @Override
    public void onFailure(String url, Throwable error, int code, String msg) {
        mContext.dismissLoadingDialog();
        ToastUtil.showToast(msg);
    }

    /*
     *查看大图 
     */
    private void showBigImagePreview(int position) {
        Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
        intent.putExtra("extra_open_anim_in", AppResourceIds.Anims.zoom_enter);
        intent.putExtra("extra_close_anim_out", AppResourceIds.Anims.zoom_exit);
        intent.putExtra("imagePosition", position);
        intent.putExtra("imageWidth", defaultWidth);
        intent.putExtra("imageHeight", defaultHeight);
        intent.putExtra("userTweetDetailsActivity", true);

        if (user != null && user.getListImage() != null) {
            intent.putExtra("listImage", (ArrayList<Image>) user.getListImage());
            intent.putExtra("memberId", user.getId());
            intent.putExtra("isSayHello", user.isSayHello());
        }
        startActivityForResult(intent, REQUESTCODE_IMAGE_PREVIEW);
    }

    private final static int REQUESTCODE_IMAGE_PREVIEW = 300;

    /**
     * Loads a remote avatar through the disk image loader and draws it as a circle, with the
     * review overlay on top when isCheck is true. isAgain allows one retry on error, so one call
     * makes at most two attempts.
     */
    private void getBitmap(final ImageView imageView, final String thumbnailUrl, final int defaultWidth,
            final int defaultHeight, final boolean isAgain, final boolean isCheck) {
        if (Logger.isDebug) {
            Logger.debugLog(" imageLoader.get = defaultWidth " + defaultWidth + ", defaultHeight " + defaultHeight
                    + ", isCheck " + isCheck);
        }

        YYApplication.getApp().getDiskImageLoader().get(thumbnailUrl, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer arg0, boolean arg1) {
                // A response is drawn only when its request URL still equals the view's tag, so a
                // late answer for an earlier avatar cannot overwrite a newer one. Volley's image
                // loader can answer at once with a null bitmap on a cache miss, which the bitmap
                // null check skips.
                if (arg0 != null && imageView != null) {
                    String requestUrl = arg0.getRequestUrl();
                    String tag = (String) imageView.getTag();
                    boolean isEquals = requestUrl.equals(tag);
                    if (Logger.isDebug) {
                        Logger.debugLog("thumbnailUrl ==requestUrl===  " + requestUrl
                                + "tag ===== " + tag + ", isEqual== " + isEquals);
                    }
                    if (isEquals) {
                        Bitmap bitmap = arg0.getBitmap();
                        if (Logger.isDebug) {
                            Logger.debugLog("thumbnailUrl ==onResponse===  " + requestUrl + "bitmap ===== " + bitmap);
                        }
                        if (bitmap != null) {
                            if (!isCheck) {
                                imageView.setImageBitmap(BitmapUtils.toCircleBitmap(bitmap));
                            } else {
                                Drawable[] array = new Drawable[2];
                                array[0] = new BitmapDrawable(BitmapUtils.toCircleBitmap(bitmap));// 这里主要将Bitmap转换成Drawable
                                array[1] = checkImgCircle;
                                LayerDrawable layerDrawable = new LayerDrawable(array);
                                imageView.setImageDrawable(layerDrawable);
                            }
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(VolleyError arg0) {
                if (arg0 != null) {
                    String msg = arg0.getMessage();
                    if (Logger.isDebug) {
                        Logger.debugLog("msg ==onErrorResponse=== " + msg);
                    }
                    // An empty message makes the cause's stack trace, or else the error's own, get
                    // printed instead.
                    if (StringUtils.isEmpty(msg)) {
                        Throwable cause = arg0.getCause();
                        if (cause != null) {
                            cause.printStackTrace();
                        } else {
                            arg0.printStackTrace();
                        }
                    }
                }

                if (!StringUtils.isEmpty(thumbnailUrl) && imageView != null) {
                    String tag = (String) imageView.getTag();
                    if (Logger.isDebug) {
                        Logger.debugLog("thumbnailUrl ==onErrorResponse===  " + thumbnailUrl + "tag ===== " + tag);
                    }
                    boolean isEquals = thumbnailUrl.equals(tag);
                    if (Logger.isDebug) {
                        Logger.debugLog("msg ==onErrorResponse=== 重复下载  " + isAgain + "isEquals ===== " + isEquals);
                    }
                    // The retry passes isAgain false, which stops a second retry, and runs only
                    // while the view's tag still holds this URL.
                    if (isAgain && isEquals) {
                        getBitmap(imageView, thumbnailUrl, defaultWidth, defaultHeight, false, isCheck);
                    }
                }
            }
        }, defaultWidth, defaultWidth);
    }

    /**
     * The match-condition label is cleared directly without re-running the criteria checks in
     * initBodyLayoutView; the fresh user is only stored.
     */
    public void onEventMainThread(ChangeMatcherEvent cme) {
        if (cme != null && cme.getIsChange()) {
            user = YYApplication.getApp().getUser();
            TextView settingBtn_1 = (TextView) mBodyLayout.findViewById(AppResourceIds.Id.setting_btn);
            settingBtn_1.setText("");
        }
    }

    /**
     * An avatar change also refetches my info and resets the tab. In every changed case the
     * header, body and album are redrawn from the application's user straight away, before any
     * server answer.
     */
    public void onEventMainThread(ChangeInfoEvent cNick) {
        if (cNick != null && cNick.getIsChange()) {
        	if (cNick.isUpdateUserIcon()){
        		ApiClient.getInstance().getMyInfo(MyInfoResponse.class, MySpaceTabFragment.this);
        		setChangeTab();
        	}
            user = YYApplication.getApp().getUser();
            initHeaderLayout1();
            initBodyLayoutView();
            setListImage();
        }
    }
    
    /**
     * Any video status change refetches my info, which redraws the screen in onSuccess.
     */
    public void onEventMainThread(EventVideoUser eventVideoUser){
    	if (eventVideoUser != null) {
			ApiClient.getInstance().getMyInfo(MyInfoResponse.class, MySpaceTabFragment.this);
    		setChangeTab();
		}
    }
    
    /**
     * Only for gender 1 users: guide dialog 15 is shown when the "RecordingVoicePhoto" preference
     * is 1 and the preference is then set to 2, so it appears once. My info is refetched
     * afterwards.
     */
    public void onEventMainThread(EventVoiceUser eventVoiceUser){
    	if (eventVoiceUser != null) {
    		if (user.getGender() == 1) {
    			if (AppPreferences.getInstance().getIntPref("RecordingVoicePhoto") == 1) {
    				// 录制语音功能提醒引导
    				CustomDialog.obtain(15).showIfNotAdded(getChildFragmentManager());
    				// 不再提示录制语音功能提醒引导
    				AppPreferences.getInstance().setIntPref("RecordingVoicePhoto", 2);
    			}
    			
    			ApiClient.getInstance().getMyInfo(MyInfoResponse.class, MySpaceTabFragment.this);
    			setChangeTab();
    		}
		}
    }

    // 关注数改变
    public void onEventMainThread(AttentionNumberEvent attentionNumberEvent) {
        if (attentionNumberEvent != null) {
            if (user != null) {
                long fansOld = user.getFollowNum();
                if (attentionNumberEvent.getIsFollow() == 1) {
                    fansOld += 1;
                } else {
                    fansOld -= 1;
                }

                user.setFollowNum(fansOld);
                setFollowNumCount(fansOld);
            }
        }
    }

    // 刪除成功后通知
    public void onEventMainThread(DeleteItemNotifyEvent dine) {
        if (dine != null) {
            // 取出我的新鲜事个数和QA个数
            UserDataRequest request = new UserDataRequest(user.getId());
            ApiClient.getInstance().getUserData(request, UserDataResponse.class, MySpaceTabFragment.this);
        }
    }

    /**
     * Only a successful QA match refetches the counts.
     */
    public void onEventMainThread(MatchingQaEvent matchingQaEvent) {
        if (matchingQaEvent.isMatchingQaIsSuccess()) {
            // 取出我的新鲜事个数和QA个数
            UserDataRequest request = new UserDataRequest(user.getId());
            ApiClient.getInstance().getUserData(request, UserDataResponse.class, MySpaceTabFragment.this);
        }
    }

    public void onEventMainThread(UpdateMsgCountEvent umce) {
        if (umce != null) {
            // 取得 消息数
            showMsgCount(umce.getMsgCount());
        }
    }

    // 未读消息
    private void showMsgCount(int msgCount) {
        if (actionBarFragment != null) {
            TextView title_right_button = actionBarFragment.getRightButton();
            showRightMessageNum(msgCount, 8, AppResourceIds.Drawable2.dot, title_right_button);
        }
    }

    /**
     * The badge is bound to whichever button was passed when it was first created. Counts above 99
     * show as "99+", so 120 shows "99+" and 7 shows "7"; zero or below hides the badge. Margins
     * are applied only when a hidden badge is shown. The parent cast and invalidate run inside
     * try, so a badge without a ViewGroup parent only prints a stack trace.
     */
    public void showRightMessageNum(int num, int textSize, int bg, View btn) {

        if (btn != null) {
            if (badge == null) {
                badge = new BadgeView(BaseApplication.getInstance(), btn);
            }
            badge.setBadgePosition(2);
            badge.setTextSize(textSize);
            badge.setBadgeMargin(0);
            int color = BaseApplication.getInstance().getResources().getColor(AppResourceIds.ColorIds.new_msg_num_text_color);
            badge.setTextColor(color);
            if (num > 0) {
                if (num > 99) {
                    badge.setText("99+");
                } else {
                    badge.setText(String.valueOf(num));
                }
                badge.setBackgroundResource(bg);
                if (!badge.isShown()) {
                    badge.show(true);
                    if (android.os.Build.VERSION.SDK_INT >= 14) {
                        badge.setMargins(ToastUtil.dp2px(23.0F), 0, 0, 0);
                    } else {
                        // 53 = Gravity.TOP | Gravity.RIGHT
                        badge.setMargins(0, ToastUtil.dp2px(6.0F), ToastUtil.dp2px(8.0F), 0, 53);
                    }
                }
            } else {
                badge.hide();
            }
            try {
                ((ViewGroup) badge.getParent()).invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
