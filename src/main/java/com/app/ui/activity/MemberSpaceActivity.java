/*
 * Shows one member's profile space. It reads a UserBase from the launching intent, requests that
 * user's info, and rebuilds a five-item recycler list and a bottom button bar from the response.
 * The activity is the ResponseListener for every API call it makes, so all results arrive in
 * onSuccess or onFailure, which branch on the endpoint path. Event-bus handlers, registered in
 * onCreate and unregistered in onDestroy, send extra say-hello requests, toggle loading dialogs,
 * update the SMS switch and show an unread-message header. When the tag gender preference is 0,
 * recommended users are fetched in pages of five and doNext reuses this screen to show each one in
 * turn.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.constants.Constants;
import com.app.event.ChooseQaDialogCompleteEvent;
import com.app.event.CustomSayHelloEvent;
import com.app.event.MessageEvent;
import com.app.event.PersonageSpaceEvent;
import com.app.event.SayHelloEvent;
import com.app.event.SendSMSSwitchEvent;
import com.app.event.SetCustomSayHelloEvent;
import com.app.event.ShieldChangeEvent;
import com.app.event.ShowLoadingEvent;
import com.app.event.UpdateMsgCountEvent;
import com.app.db.MessageStore;
import com.app.model.CheckInMsg;
import com.app.model.Image;
import com.app.model.PayUrlCfg;
import com.app.model.PersonageSpaceModel;
import com.app.model.SayHelloCfg;
import com.app.model.ShortMsgCfg;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.CancelBlackListRequest;
import com.app.model.request.DragBlackListRequest;
import com.app.model.request.NextUsersRequest;
import com.app.model.request.ReportRequest;
import com.app.model.request.SendLikeRequest;
import com.app.model.request.UserInfoRequest;
import com.app.model.response.CancelBlackListResponse;
import com.app.model.response.DragBlackListResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.NextUsersResponse;
import com.app.model.response.ReportResponse;
import com.app.model.response.SendLikeResponse;
import com.app.model.response.UserInfoResponse;
import com.app.net.ApiClient;
import com.app.receiver.AlarmReceiver;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.PersonageSpaceMainAdapter;
import com.app.util.BitmapRecycler;
import com.app.util.EventBusHelper;
import com.app.util.FloatWindowManager;
import com.app.util.ToastUtil;
import com.app.util.UserActionPopup;
import com.app.util.prefs.AppPreferences;
import com.app.widget.BubbleView;
import com.app.widget.HotFixRecyclerView;
import com.app.widget.dialog.CommonDiaLog;
import com.app.widget.dialog.CustomDialog;
import com.app.widget.dialog.CustomSayHelloDialog;
import com.app.widget.dialog.LikeAndSendSMSSuccessDialog;
import com.app.widget.dialog.LikeSuccessDialog;
import com.app.widget.dialog.ReportPromptDialog;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.wbtech.ums.UmsAgent;
import com.wbtech.ums.util.JsonUtil;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Receives its own API results through ResponseListener. Event-bus delivery depends on the
 * onEventMainThread method names.
 */
public class MemberSpaceActivity extends YYBaseActivity implements ResponseListener {
    /**
     * The user whose space is shown. doNext replaces it, so click listeners created earlier read
     * whichever user is current when they fire.
     */
    private UserBase mUserBase;
    private PersonageSpaceMainAdapter personageSpaceMainAdapter;
    private HotFixRecyclerView spaceMain;
    private ActionBarFragment actionBarFragment;
    private LinearLayout spacePraise;
    /**
     * Defaults to true when the intent has no such extra. Together with userInfoBtnType it picks
     * which bottom buttons onSuccess shows.
     */
    private boolean isShowPraiseButton;
    private Button spacePay;
    /**
     * The caller's list position, sent back in SayHelloEvent. It is -1 when the extra is missing
     * and after doNext switches users.
     */
    private int itemPosition = -1;
    /**
     * mUser holds the full record from the latest user-info response and is null until that
     * arrives. myUser is the logged-in user taken from the application in initData.
     */
    private User mUser;
    private User myUser;
    private ArrayList<CheckInMsg> listCheckInMsg;
    private String mFrom;
    private ArrayList<String> lists = new ArrayList<String>();
    /**
     * Null until the first user-info response, so intView gives the adapter null data at first.
     */
    private ArrayList<PersonageSpaceModel> personageSpaceModels;
    /**
     * Values 1 and 3 show the say-hello bar just as isShowPraiseButton does. Value 2 shows the pay
     * button. Any other value hides the bar unless isShowPraiseButton is true.
     */
    private int userInfoBtnType;
    private LinearLayout spaceChat;
    private TextView spaceChatText;
    private TextView btnLikeText;
    private int gender;
    /**
     * Copied from the shared ShortMsgCfg by getConfiginfo. All three are 0 when the config or its
     * SMS part is missing.
     */
    private int isShowSMSGuide, isBuySMS, isOpenSMS;
    private BubbleView mSmsBuyBubbleView = null;
    /**
     * Created lazily by initHeadMenu or showSmsView. onDestroy sets it to null, and every runnable
     * that posts through it checks for null first.
     */
    private Handler mHandler = null;
    private TextView headerName;
    private int msgCount = 0;
    /**
     * Used only as a 120-second timer. Its animated int values are never read; only the end
     * callback matters.
     */
    private ValueAnimator mValueAnimator;
    private String mData;
    private int mSmsBalance = 0;
    /**
     * Queue of recommended users, consumed from index 0 by doNext.
     */
    private ArrayList<User> nextUserArray;
    /**
     * Page number for the next-users request. It starts at 1 and is incremented after each
     * next-users response.
     */
    private int pageNextNum = 1;

    /**
     * Fades in the action bar background while scrolling and posts a
     * PersonageSpaceEvent once the last item is fully shown.
     */
    private RecyclerView.OnScrollListener onScrolllistener = new RecyclerView.OnScrollListener() {
        // Running sum of every vertical scroll delta. It is kept for the life of the listener and
        // is not reset when another user is loaded.
        int alpha = 0;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Example: scrolling down 100 and then 300 gives alpha 400, which is clamped to 255
            // (fully opaque). Scrolling back up subtracts again, so the bar fades out.
            alpha += dy;
            int[] rgbs = ToastUtil.getRgbArray(getResources().getColor(AppResourceIds.ColorIds.cf_actionbar_bg));
            // A negative sum is mirrored by Math.abs, so alpha -40 gives an opacity of 40.
            int bgAlpha = (Math.abs(alpha) <= 255) ? (int) Math.abs(alpha) : 255;
            actionBarFragment.setTitleBackgroundColor(Color.argb(bgAlpha, rgbs[0], rgbs[1], rgbs[2]));

            // The child that is last in layout order is the bottom-most visible row.
            View lastVisiableChildView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
            final int lastViewBottom = lastVisiableChildView.getBottom();
            final int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
            int lastVisiablePosition = recyclerView.getLayoutManager().getPosition(lastVisiableChildView);
            // The event is posted only when the last adapter row's bottom exactly meets the padded
            // bottom of the RecyclerView. It can fire on every scroll callback while that holds.
            if (lastViewBottom == recyclerBottom && lastVisiablePosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                EventBusHelper.getInstance().post(new PersonageSpaceEvent());
            }
        }
    };
    private FloatWindowManager floatManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The intent data must be read before initData uses mUserBase and
        // mFrom, and initData sets myUser, which initActionBar and initFloatView both check.
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.personage_space_layout);
        EventBusHelper.getInstance().register(this);
        obtainIntentData();
        initData();
        initActionBar();
        initFloatView();
        intView();

        UmsAgent.onEvent(mContext,"userinfo");
        // Only when the tag gender is 0 does the screen get the unread header and prefetch the
        // first next-users page. That first page is stored but not shown, because pageNextNum is
        // still 1 when it arrives.
        if (AppPreferences.getInstance().getTagGender() == 0) {
            initHeadMenu();
            getNextUserArrayListData();
        }
    }

    private void initFloatView() {
        // Shown only for tag gender 0 when the logged-in user's online-service flag is 1. The
        // manager is reused if it exists, and onDestroy hides and drops it.
        if (AppPreferences.getInstance().getTagGender() == 0 && myUser != null && myUser.getIsOnlineService() == 1) {
            if (floatManager == null) {
                floatManager = new FloatWindowManager(this);
            }
            floatManager.show();
        }
    }

    private void initHeadMenu() {
        if (mHandler == null) {
            mHandler = new Handler();
        }

        // Shows the unread message header again two minutes after it was closed
        mValueAnimator = ValueAnimator.ofInt(1, 10);
        // 120 * 1000 ms is two minutes. When the timer ends, AroundMsgRunnable shows the header
        // again, but only if msgCount is still positive.
        mValueAnimator.setDuration(120 * 1000);
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mHandler != null && AroundMsgRunnable != null) {
                    mHandler.post(AroundMsgRunnable);
                }
            }
        });

        final RelativeLayout headerView = (RelativeLayout) findViewById(AppResourceIds.Id.around_person_header);
        // On API 19 and above the header's top margin grows by the status bar height, which moves
        // it down by exactly that amount.
        if (Build.VERSION.SDK_INT >= 19) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headerView.getLayoutParams();
            if (params != null) {
                params.topMargin += ToastUtil.getStatusBarHeight(YYApplication.getInstance());
            }
        }

        headerName = (TextView) findViewById(AppResourceIds.Id.around_person_header_name);
        headerName.setSelected(true);
        headerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the opposite user's id as JSON. If the conversion throws, the event is
                // logged with empty extras. It then posts MessageEvent and closes this screen.
                Map<String, String> extras = new HashMap<>();
                extras.put("oppositeUid", mUserBase.getId());
                String extra = "";
                try {
                    extra = JsonUtil.toJson(extras);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UmsAgent.onEventWithParams(YYApplication.getInstance(), "YYman_MessageNoticeClick", extra);
                EventBusHelper.getInstance().post(new MessageEvent());
                finish();
            }
        });

        findViewById(AppResourceIds.Id.around_person_header_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the header and starts the two-minute timer. While the timer runs,
                // UpdateMsgCountEvent does not bring the header back.
                if (mValueAnimator != null && headerView != null) {
                    headerView.setVisibility(View.GONE);
                    mValueAnimator.start();
                }
            }
        });

        // The unread count arrives asynchronously and goes through the same handler as bus events.
        // That handler needs mHandler, which is set at the top of this method.
        MessageStore.getInstance().getUnreadMsgCountByMode(new MessageStore.DataCallback<Integer>() {
            @Override
            public void callBack(Integer count) {
                onEventMainThread(new UpdateMsgCountEvent(count));
            }
        });
    }

    private void initData() {
        // With no userBase extra no request is sent and myUser stays null. As a result the action
        // bar gets no right menu and the float window is not shown.
        if (mUserBase == null) {
            return;
        }
        String userId = mUserBase.getId();
        myUser = YYApplication.getInstance().getUser();
        if (myUser != null) {
            gender = myUser.getGender();
        }
        // The result arrives in onSuccess under "/space/userInfo". doNext sends the same request
        // for later users.
        ApiClient.getInstance().getUserInfo(new UserInfoRequest(userId, 0, mFrom), UserInfoResponse.class, this);
    }

    private void obtainIntentData() {
        mUserBase = (UserBase) getIntent().getSerializableExtra("userBase");
        itemPosition = getIntent().getIntExtra("position", -1);
        // When an extra is missing, the defaults are position -1, praise button shown, button type
        // 0, and null for the from and data strings.
        isShowPraiseButton = getIntent().getBooleanExtra("ShowSpacePraiseButton", true);
        userInfoBtnType = getIntent().getIntExtra("userInfoBtnType", 0);
        mFrom = getIntent().getStringExtra("from");
        mData = getIntent().getStringExtra("data");
    }

    private void intView() {
        spacePraise = (LinearLayout) findViewById(AppResourceIds.Id.personage_space_praise);
        btnLikeText = (TextView) findViewById(AppResourceIds.Id.btn_like_text);

        spaceChat = (LinearLayout) findViewById(AppResourceIds.Id.personage_space_chat);
        spaceChatText = (TextView) spaceChat.findViewById(AppResourceIds.Id.chat_view);

        spacePay = (Button) findViewById(AppResourceIds.Id.personage_space_pay);

        spaceMain = (HotFixRecyclerView) findViewById(AppResourceIds.Id.personage_space_main);
        spaceMain.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with null models. onSuccess fills it in after the first user-info
        // response.
        personageSpaceMainAdapter = new PersonageSpaceMainAdapter(this, getApplicationContext());
        personageSpaceMainAdapter.setUserName(mData);
        personageSpaceMainAdapter.setData(personageSpaceModels);
        spaceMain.addOnScrollListener(onScrolllistener);
        spaceMain.setAdapter(personageSpaceMainAdapter);
        // The chat button starts visible only for female users. onSuccess can show it in other
        // cases.
        if (!ToastUtil.isFemale()){
            spaceChat.setVisibility(View.GONE);
        }else{
            spaceChat.setVisibility(View.VISIBLE);
            }
        }

    /**
     * Handles the say-hello button depending on the app version and membership.
     */
    private void showButtonLogic() {
        UmsAgent.onEventWithLabel(mContext, "btnSenLike", "1");
        boolean isRedVersion = getResources().getBoolean(AppResourceIds.Ids.yyw_red_version);
        boolean isQqVersion = getResources().getBoolean(AppResourceIds.Ids.yyw_qq_version);
        // When either version resource flag is set, the like is sent with no membership check.
        // Otherwise only VIP or paid users send it directly, and everyone else gets CustomDialog
        // type 33 for the shown user.
        if (isRedVersion || isQqVersion) {
            // The arguments are the user id, 1, an empty message and message id -1, plus mFrom.
            // The ChooseQaDialogCompleteEvent handler sends a chosen message and id in those two
            // slots instead.
            ApiClient.getInstance().sendLike(new SendLikeRequest(mUser.getId(), 1, "",-1,mFrom), SendLikeResponse.class, this);
            return;
        }
        if (ToastUtil.isVipUser() || ToastUtil.isPaidUser()) {
            ApiClient.getInstance().sendLike(new SendLikeRequest(mUser.getId(), 1, "",-1,mFrom),
                SendLikeResponse.class, this);
        } else {
            CustomDialog.obtainWithValue(33, mUserBase).showIfNotAdded(getSupportFragmentManager());
        }
    }

    private void initActionBar() {
        actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(AppResourceIds.Id.personage_space_action_bar_fragment);
        // The title starts transparent. The scroll listener then fades in the action bar colour.
        actionBarFragment.setTitleBackgroundColor(Color.TRANSPARENT);
        actionBarFragment.setLeftButton(AppResourceIds.Drawable2.new_btn_back, new ActionBarFragment.LeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right-hand menu is only shown on other users' spaces
        if (mUserBase == null || myUser == null || myUser.getId().equals(mUserBase.getId())) {
            return;
        }
        actionBarFragment.setRightBackgroundResource(AppResourceIds.Drawable2.member_space_right_btn);
        actionBarFragment.setRightButton("", new ActionBarFragment.RightClickListener() {
            @Override
            public void onClick(View view) {
                // The popup receives mUser, which is null until the first user-info response.
                UserActionPopup.show(MemberSpaceActivity.this, view, mUser);
            }
        });
        actionBarFragment.setRightMargin(ToastUtil.dip2px(13.0F));
        actionBarFragment.setRightTextAppearance(AppResourceIds.StyleIds.image_selector_right_btn_style);
    }

    @Override
    public void onResponeStart(String s) {
        // Every request started through this listener shows a loading dialog with fixed text. The
        // branches of onSuccess and onFailure dismiss it.
        showLoadingDialog("\u6b63\u5728\u52a0\u8f7d...");
    }

    @Override
    public void onLoading(String url, long count, long current) {

    }

    @Override
    public void onSuccess(String fun, Object jsonObject) {
        // Dispatches on the endpoint path string given to the ApiClient call.
        if ("/space/userInfo".equals(fun)) {
            if (jsonObject instanceof UserInfoResponse) {
                UserInfoResponse userInfoResponse = (UserInfoResponse) jsonObject;
                // The SMS icon is drawn from the shared config as it was before this response
                // changes it below, so these config writes only affect later reads.
                showSmsView();
                setSmsBalance(userInfoResponse.getSmsBalance());
                // When the server asks for the SMS dialog, dialog 38 is shown with the current
                // balance. The shared config is then marked as guide off, bought and open for
                // every later reader of getConfigInfo.
                if (userInfoResponse.getIsShowSMSDialog() == 1) {
                    CustomDialog.obtainWithUser(38, getSmsBalance(), mUserBase, 1).showIfNotAdded(getSupportFragmentManager());
                    GetConfigInfoResponse response = YYApplication.getInstance().getConfigInfo();
                    if (response != null) {
                        ShortMsgCfg shortMsgCfg = response.getShortMsgCfg();
                        if (shortMsgCfg != null) {
                            shortMsgCfg.setIsShowSMSGuide(0);
                            shortMsgCfg.setIsBuySMS(1);
                            shortMsgCfg.setIsOpenSMS(1);
                            response.setShortMsgCfg(shortMsgCfg);
                        }
                    }
                } else if (ToastUtil.isFemale()) {
                    GetConfigInfoResponse response = YYApplication.getInstance().getConfigInfo();
                    if (response != null) {
                        ShortMsgCfg shortMsgCfg = response.getShortMsgCfg();
                        if (shortMsgCfg != null && shortMsgCfg.getIsShowSMSGuide() == 0 && shortMsgCfg.getIsBuySMS() == 0) {
                            shortMsgCfg.setIsShowSMSGuide(1);
                            response.setShortMsgCfg(shortMsgCfg);
                        }
                    }
                }

                // The previous message lists are cleared and then replaced by the response's
                // lists, which may be null.
                mUser = userInfoResponse.getUser();
                if (lists != null) {
                    lists.clear();
                }
                lists = userInfoResponse.getListMsg();
                if (listCheckInMsg != null) {
                    listCheckInMsg.clear();

                }
                listCheckInMsg = userInfoResponse.getListCheckInMsg();
                if (mUser != null) {
                    // The server's isSayHi flag (1 means already greeted) is stored on mUserBase,
                    // and it drives the button label and enabled state below.
                    mUserBase.setSayHello(mUser.getIsSayHi() == 1);
                    final RelativeLayout slideGuideViewLayout = (RelativeLayout) findViewById(AppResourceIds.Id.slide_guide_view_layout);
                    boolean verified = YYApplication.getInstance().isVerified();

                    // The slide guide shows only while the application's verified flag is set and
                    // the user has more than one image. Tapping it clears the flag, so it stays
                    // hidden until something sets the flag again.
                    if (verified) {
                        List<Image> listImage = mUser.getListImage();
                        if (listImage != null && listImage.size() > 1) {
                            final ImageView slideGuideView = (ImageView) findViewById(AppResourceIds.Id.slide_guide_view);
                            slideGuideView.setImageResource(AppResourceIds.Drawable2.slide_guide);
                            slideGuideViewLayout.setVisibility(View.VISIBLE);
                            slideGuideView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tap on the image is forwarded to the layout's dismiss
                                    // handler.
                                    slideGuideViewLayout.performClick();
                                }
                            });
                            slideGuideViewLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    slideGuideView.setImageDrawable(null);
                                    slideGuideViewLayout.setVisibility(View.GONE);
                                    YYApplication.getInstance().setVerified(false);
                                }
                            });
                        } else {
                            slideGuideViewLayout.setVisibility(View.GONE);
                        }
                    } else {
                        slideGuideViewLayout.setVisibility(View.GONE);
                    }
                    // Five models with types 1 to 5 all share the same User object. The adapter
                    // decides how to render each type.
                    personageSpaceModels = new ArrayList<PersonageSpaceModel>();
                    for (int i = 0; i < 5; i++) {
                        PersonageSpaceModel psm = new PersonageSpaceModel();
                        psm.setUser(mUser);
                        psm.setType(i + 1);
                        personageSpaceModels.add(psm);
                    }
                    if (personageSpaceMainAdapter != null) {
                        personageSpaceMainAdapter.setData(personageSpaceModels);
                        personageSpaceMainAdapter.notifyDataSetChanged();
                    }
                    if (spacePraise != null) {
                        // Picks the button bar. The say-hello bar shows for the praise flag or
                        // types 1 and 3, the pay button for type 2, and otherwise the whole bar is
                        // hidden.
                        if (isShowPraiseButton || userInfoBtnType == 1 || userInfoBtnType == 3) {

                            ((ViewGroup) spacePraise.getParent()).setVisibility(View.VISIBLE);
                            // The chat button shows for female users or when mFrom equals
                            // "PrefectChatMsg". In the latter case its label is replaced with
                            // fixed text.
                            if ((spaceChat != null && ToastUtil.isFemale()) || "PrefectChatMsg".equals(mFrom)) {
                                if("PrefectChatMsg".equals(mFrom)){
                                    spaceChatText.setText("\u804a\u5929");
                                    spacePraise.setVisibility(View.GONE);
                                }
                                spaceChat.setVisibility(View.VISIBLE);
                                spaceChat.setOnClickListener(startMessageListener);
                            }else if(!ToastUtil.isFemale() && AppPreferences.getInstance().getTagGender() == 0){
                               ImageView btnNextUser = (ImageView) findViewById(AppResourceIds.Id.btn_next_user);
                                btnNextUser.setVisibility(View.VISIBLE);
                                btnNextUser.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // mFrom becomes the current UmsAgent page id. It is then
                                        // sent as the source in the next user-info request and its
                                        // analytics.
                                        mFrom = UmsAgent.getPageId();
                                        if (nextUserArray != null && nextUserArray.size() > 0) {
                                            doNext();
                                        } else {
                                            getNextUserArrayListData();
                                        }
                                    }
                                });
                            }
                            // The enabled state is reset on every response because doNext can
                            // reuse this screen for a user who has not been greeted.
                            spacePraise.setEnabled(true);
                            if (mUserBase != null && mUserBase.isSayHello()) {

                                if (spacePraise != null) {
                                    spacePraise.setEnabled(false);
                                }
                                if (btnLikeText != null) {
                                    btnLikeText.setText("\u5df2\u6253\u62db\u547c");
                                }
                            } else {
                                // The label switches between two fixed texts depending on the
                                // stored say-hello state.
                                btnLikeText.setText("\u6253\u62db\u547c");
                            }
                            spacePraise.setVisibility(View.VISIBLE);
                            spacePraise.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showButtonLogic();
                                }
                            });
                        } else if (userInfoBtnType == 2) {
                            // The pay click logs two analytics events and opens the configured
                            // buy-VIP URL in a web view. It does nothing when the config or its
                            // pay URLs are missing.
                            if (spacePay != null) {
                                ((ViewGroup) spacePraise.getParent()).setVisibility(View.VISIBLE);
                                spacePay.setVisibility(View.VISIBLE);
                                spacePay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        GetConfigInfoResponse configInfo = YYApplication.getInstance().getConfigInfo();
                                        if (configInfo != null) {
                                            PayUrlCfg url = configInfo.getPayUrlCfg();
                                            if (url != null) {
                                                UmsAgent.recordEvent(YYApplication.getInstance(), "PayDialogNumberV2");
                                                Map<String, String> extras = new HashMap<>();
                                                extras.put("oppositeUid", mUserBase.getId());
                                                String extra = "";
                                                try {
                                                    extra = JsonUtil.toJson(extras);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                UmsAgent.onEventWithParams(YYApplication.getInstance(), "YYman_PayView", extra);
                                                showWebViewActivity(url.getBuyVipPayUrl(),"");
                                            }
                                        }
                                    }
                                });
                            }
                        } else {
                            ((ViewGroup) spacePraise.getParent()).setVisibility(View.GONE);
                        }
                    }
                }
                // For tag gender 0, a newly loaded user starts scrolled to the top with a
                // transparent action bar.
                if(AppPreferences.getInstance().getTagGender() == 0){
                    if(spaceMain != null){
                        spaceMain.smoothScrollToPosition(0);
                    }
                    if(actionBarFragment != null){
                        actionBarFragment.setTitleBackgroundColor(0);
                    }
                }
            }
            dismissLoadingDialog();
        } else if ("/msg/sendLike".equals(fun)) {
            if (jsonObject instanceof SendLikeResponse) {
                SendLikeResponse sayHelloResponse = (SendLikeResponse) jsonObject;
                // The buy-SMS dialog takes precedence over the limit dialog, and only one of the
                // two is shown.
                if (sayHelloResponse.getIsShowBuySMSDialog() == 1) {
                    UmsAgent.onEvent(mContext, "spaceBuySMSGuide");
                    CustomDialog.obtainWithUser(37, 1, mUserBase, 1).showIfNotAdded(getSupportFragmentManager());
                } else if (sayHelloResponse.getIsShowSMSLimitDialog() == 1) {
                    CustomDialog.obtain(39).showIfNotAdded(getSupportFragmentManager());
                }
                // -1 means the response carried no balance, so the stored balance is kept.
                if(sayHelloResponse.getSmsBalance()!=-1){
                    setSmsBalance(sayHelloResponse.getSmsBalance());
                }
                String noPhoneMsg=sayHelloResponse.getNoPhoneMsg();
                if(!StringUtils.isEmpty(noPhoneMsg)){
                    ToastUtil.showToast(noPhoneMsg);
                }
                // On success, the dialog shown depends on isSendSMS, and no dialog is shown while
                // finishing. The button is then locked, and SayHelloEvent carries itemPosition so
                // the caller's list can update its row.
                if (sayHelloResponse.getIsSucceed() == 1) {
                    if (!isFinishing()) {
                        if(sayHelloResponse.getIsSendSMS() == 1){
                            LikeAndSendSMSSuccessDialog successDialog = new LikeAndSendSMSSuccessDialog();
                            successDialog.show(getSupportFragmentManager(), "dialog");
                        }else {
                            LikeSuccessDialog successDialog = new LikeSuccessDialog();
                            successDialog.show(getSupportFragmentManager(), "dialog");
                        }
                    }
                    if (mUserBase != null) {
                        mUserBase.setSayHello(true);
                        spacePraise.setEnabled(false);
                        btnLikeText.setText("\u5df2\u6253\u62db\u547c");
                        EventBusHelper.getInstance().post(new SayHelloEvent(mUserBase.isSayHello(), mUserBase.getId(), itemPosition));
                    }
                    // With tag gender 0 a successful greeting moves straight to the next
                    // recommended user.
                    if(AppPreferences.getInstance().getTagGender() == 0){
                           mFrom = UmsAgent.getPageId();
                        if (nextUserArray != null && nextUserArray.size() > 0) {
                            doNext();
                        } else {
                            getNextUserArrayListData();
                        }
                    }
                } else {
                    ToastUtil.showToast(sayHelloResponse.getMsg());
                }
            }
            dismissLoadingDialog();
        } else if ("/space/report".equals(fun)) {
            if (jsonObject instanceof ReportResponse) {
                ReportPromptDialog reportPromptDialog = new ReportPromptDialog();
                reportPromptDialog.show(getSupportFragmentManager(), "dialog");
            }
            dismissLoadingDialog();
        } else if ("/space/dragBlackList".equals(fun)) {
            if (jsonObject instanceof DragBlackListResponse) {
                DragBlackListResponse dragBlackListResponse = (DragBlackListResponse) jsonObject;
                // The toast shows one of two fixed texts chosen by the success flag.
                ToastUtil.showToast(dragBlackListResponse.getIsSucceed() == 1 ? "\u62c9\u9ed1\u6210\u529f" : "\u62c9\u9ed1\u5931\u8d25");
                if (dragBlackListResponse.getIsSucceed() == 1) {
                    EventBusHelper.getInstance().post(new ShieldChangeEvent(false, dragBlackListResponse.getIsSucceed()));
                }

                // The local flag is updated so that the next getDragBlackList call offers the
                // opposite action.
                if (dragBlackListResponse.getIsSucceed() == 1) {
                    mUser.setIsBlackList(1);
                } else {
                    mUser.setIsBlackList(0);
                }
                dismissLoadingDialog();
            }
        } else if ("/space/cancelBlackList".equals(fun))
        {
            // Mirrors the blacklist branch. On success ShieldChangeEvent carries true and the
            // local flag becomes 0.
            CancelBlackListResponse cancelBlackListResponse = (CancelBlackListResponse) jsonObject;
            ToastUtil.showToast(cancelBlackListResponse.getIsSucceed() == 1 ? "\u53d6\u6d88\u62c9\u9ed1\u6210\u529f" : "\u53d6\u6d88\u62c9\u9ed1\u5931\u8d25");
            if (cancelBlackListResponse.getIsSucceed() == 1) {
                EventBusHelper.getInstance().post(new ShieldChangeEvent(true, cancelBlackListResponse.getIsSucceed()));
            }
            if (cancelBlackListResponse.getIsSucceed() == 1) {
                mUser.setIsBlackList(0);
            } else {
                mUser.setIsBlackList(1);
            }
            dismissLoadingDialog();
        } else if("/space/nextUsers".equals(fun)){
            dismissLoadingDialog();
            if (jsonObject instanceof NextUsersResponse) {
                NextUsersResponse nextUserResponse = (NextUsersResponse) jsonObject;
                // The queue is replaced by the fresh page. Example: page 1 is prefetched in
                // onCreate, stored, and pageNextNum becomes 2. Once the queue is empty, a request
                // for page 2 shows its first user at once, and pageNextNum becomes 3.
                nextUserArray = nextUserResponse.getListUser();
                if(pageNextNum!=1){
                    doNext();
                }
                pageNextNum++;
            }
        }
    }

    /**
     * Asks for confirmation and then blacklists the user or lifts the blacklisting.
     */
    public void getDragBlackList() {
        // When mUser is still null the block branch is taken. Neither OK handler sends a request
        // unless mUser is set at the time of the click.
        if (mUser != null && mUser.getIsBlackList() == 1) {
            UmsAgent.recordEvent(mContext, "unDragBlackBtnClick");
            // The three strings are the dialog's title, message and confirm text, in that order.
            String[] array = new String[]{getString(AppResourceIds.StringResourceIds.str_pull_black_cancel_dialog_title),
                    getString(AppResourceIds.StringResourceIds.str_pull_black_cancel_dialog_message),
                    getString(AppResourceIds.StringResourceIds.str_pull_black_cancel_dilaog_suer)};

            CommonDiaLog.newInstance(Constants.PULL_BLACK_DIALOG_TYPE, array, new CommonDiaLog.OnDialogClickListener() {
                @Override
                public void onClickOk() {
                    if (mUser != null) {
                        ApiClient.getInstance().cancelBlackList(new CancelBlackListRequest(mUser.getId()), CancelBlackListResponse.class, MemberSpaceActivity.this);
                    }
                }

                @Override
                public void onClickCancal() {
                }
            }).show(getSupportFragmentManager(), "dialog");

        } else {
            UmsAgent.recordEvent(mContext, "dragBlackBtnClick");
            String[] array = new String[]{getString(AppResourceIds.StringResourceIds.str_pull_black_dialog_title),
                    getString(AppResourceIds.StringResourceIds.str_pull_black_dialog_message),
                    getString(AppResourceIds.StringResourceIds.str_pull_black_dilaog_suer)};

            CommonDiaLog.newInstance(Constants.PULL_BLACK_DIALOG_TYPE, array, new CommonDiaLog.OnDialogClickListener() {
                @Override
                public void onClickOk() {
                    if (mUser != null) {
                        ApiClient.getInstance().dragBlackList(new DragBlackListRequest(mUser.getId()), DragBlackListResponse.class, MemberSpaceActivity.this);
                    }
                }

                @Override
                public void onClickCancal() {
                }
            }).show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Reports the user shown on this page.
     *
     * @param type
     * @param reportInfo
     */
    public void getReport(int type, String reportInfo) {
        // Nothing is sent before the first user-info response sets mUser. On success a
        // ReportPromptDialog is shown.
        if (mUser != null) {
            ApiClient.getInstance().report(new ReportRequest(mUser.getId(), type, reportInfo), ReportResponse.class, this);
        }
    }

    @Override
    public void onFailure(String fun, Throwable throwable, int errorNo, String strMsg) {
        dismissLoadingDialog();
        // The server's message is preferred. Only a failed like gets fallback text when that
        // message is empty.
        if (!StringUtils.isEmpty(strMsg)) {
            ToastUtil.showToast(strMsg);
        } else {
            if ("/msg/sendLike".equals(fun)) {
                ToastUtil.showToast("\u559c\u6b22\u5931\u8d25");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removing all callbacks stops the bubble loop and any pending header post. With
            // mHandler null, the timer's end listener and the count handler post nothing
            // afterwards.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (personageSpaceMainAdapter != null) {
            personageSpaceMainAdapter.onDestroy();
            personageSpaceMainAdapter = null;
        }

        if (personageSpaceModels != null) {
            personageSpaceModels.clear();
            personageSpaceModels = null;
        }
        EventBusHelper.getInstance().unregister(this);
        // Unregistering here stops bus events from reaching this destroyed screen.
        BitmapRecycler.recycleCachedBitmaps();
        if (floatManager != null) {
            floatManager.hide();
            floatManager = null;
        }
    }


    public void onEventMainThread(SetCustomSayHelloEvent event) {
        if (event != null) {
            if (mUser != null) {
                // Sends a plain like, the same as a direct button press by a member.
                ApiClient.getInstance().sendLike(new SendLikeRequest(mUser.getId(), 1, "", -1,mFrom), SendLikeResponse.class, this);
            }
        }
    }

    public void onEventMainThread(CustomSayHelloEvent event) {
        if (event != null) {
            if (mUser != null) {
                // The dialog is shown at most once per stored config. Saving "SayHello" as "1"
                // makes isSend non-empty, which blocks every later show. Showing also needs the
                // ToastUtil check and non-empty configured content.
                String isSend = MessageStore.getInstance().getConfig("SayHello");
                GetConfigInfoResponse response = YYApplication.getInstance().getConfigInfo();
                if (response != null) {

                    SayHelloCfg sayHelloCfg = response.getSayHelloCfg();
                    if (sayHelloCfg != null) {
                        String content = sayHelloCfg.getContent();
                        if (StringUtils.isEmpty(isSend) && ToastUtil.canShowCustomSayHello() && !StringUtils.isEmpty(content)) {
                            CustomSayHelloDialog.newInstance().show(getSupportFragmentManager(), "CustomSayHelloDialog");
                            MessageStore.getInstance().saveConfig("SayHello", "1");
                        }
                    }
                }
            }
        }
    }

    public void onEventMainThread(ChooseQaDialogCompleteEvent event) {
        String msg = event.getMsg();
        long msgId = event.getMsgId();
        // Sends the like with the message text and id chosen in the dialog.
        ApiClient.getInstance().sendLike(new SendLikeRequest(mUser.getId(), 1, msg, msgId,mFrom), SendLikeResponse.class, this);

    }

    public void onEventMainThread(ShowLoadingEvent event) {
        if (event != null) {
            // Type 1 shows the dialog with the event's text, and any other type dismisses it.
            if (event.getType() == 1) {
                showLoadingDialog(event.getMessage());
            } else {
                dismissLoadingDialog();
            }
        }
    }

    public void onEventMainThread(UpdateMsgCountEvent event) {
        // The count is stored whenever mHandler exists. The header is posted only for a positive
        // count while the two-minute timer is idle, so a closed header stays hidden until the
        // timer ends.
        if (event != null && mHandler != null) {
            msgCount = event.getMsgCount();
            if (msgCount > 0 && mValueAnimator != null && !mValueAnimator.isRunning()) {
                mHandler.post(AroundMsgRunnable);
            }
        }
    }

    /**
     * Initialised with the instance, so it exists before onCreate posts it.
     */
    private Runnable AroundMsgRunnable = new Runnable() {

        @Override
        public void run() {
            if (msgCount > 0 && headerName != null) {
                ((ViewGroup) headerName.getParent()).setVisibility(View.VISIBLE);
                int count = msgCount;
                // Example: a count of 3 becomes "<font color='#f06976'>3</font>", which
                // Html.fromHtml renders in that colour inside the fixed sentence.
                String countText = "<font color='#f06976'>" + count + "</font>";
                headerName.setText(Html.fromHtml("\u7f8e\u5973\u7ed9\u4f60\u6765\u4fe1\u4e86\uff0c\u8d76\u5feb\u53bb\u770b\u554a\uff5e  \u4f60\u6709" + countText + "\u6761\u672a\u8bfb\u6d88\u606f\u7b49\u4f60\u56de\u590d\u90a3\uff5e"));
            }
        }
    };

    /**
     * Restarts the bubble animation and reposts itself every 1000 ms for as long as mHandler
     * exists. Either removeCallbacks in showSmsView or onDestroy ends the loop.
     */
    private Runnable bubbleViewRunnable = new Runnable() {
        @Override
        public void run() {
            if (mSmsBuyBubbleView != null) {
                mSmsBuyBubbleView.startAnimation(mSmsBuyBubbleView.getWidth(), mSmsBuyBubbleView.getHeight());
            }
            if (mHandler != null) {
                mHandler.postDelayed(bubbleViewRunnable, 1000);
            }
        }
    };

    private void getConfiginfo() {
        // The flags are reset first, so a missing config leaves all three at 0 and showSmsView
        // changes nothing.
        isShowSMSGuide = 0;
        isBuySMS = 0;
        isOpenSMS = 0;
        GetConfigInfoResponse configInfoResponse = YYApplication.getInstance().getConfigInfo();
        if (configInfoResponse != null) {
            ShortMsgCfg shortMsgCfg = configInfoResponse.getShortMsgCfg();
            if (shortMsgCfg != null) {
                isShowSMSGuide = shortMsgCfg.getIsShowSMSGuide();
                isBuySMS = shortMsgCfg.getIsBuySMS();
                isOpenSMS = shortMsgCfg.getIsOpenSMS();
            }
        }
    }

    /**
     * Chooses among three states. Guide flag 1 shows the buy icon, its text and the bubble
     * animation. Otherwise bought flag 1 shows an open or closed icon, and otherwise nothing is
     * shown.
     */
    private void showSmsView() {
        getConfiginfo();
        ImageView smsViewIcon = (ImageView) findViewById(AppResourceIds.Id.sms_icon_view);
        if(smsViewIcon == null){
            return;
        }
        if (isShowSMSGuide == 1) {
            smsViewIcon.setImageResource(AppResourceIds.Drawable2.sms_buy_icon);
            smsViewIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmsAgent.onEvent(mContext, "spaceBuySMSGuide");
                    CustomDialog.obtainWithUser(37, 1, mUserBase, 1).showIfNotAdded(getSupportFragmentManager());
                }
            });
            findViewById(AppResourceIds.Id.sms_text_view).setVisibility(View.VISIBLE);
            ((ViewGroup)smsViewIcon.getParent()).setVisibility(View.VISIBLE);
            if (mHandler == null) {
                mHandler = new Handler();
            }
            // Six heart drawables are passed to the bubble view. It is set to show between three
            // and six at a time.
            final ArrayList<Drawable> heartOnes = new ArrayList<>();
            heartOnes.add(getResources().getDrawable(AppResourceIds.Drawable2.dynamic_praise_foc_icon_one));
            heartOnes.add(getResources().getDrawable(AppResourceIds.Drawable2.dynamic_praise_foc_icon_two));
            heartOnes.add(getResources().getDrawable(AppResourceIds.Drawable2.dynamic_praise_foc_icon_three));
            heartOnes.add(getResources().getDrawable(AppResourceIds.Drawable2.dynamic_praise_foc_icon_four));
            heartOnes.add(getResources().getDrawable(AppResourceIds.Drawable2.dynamic_praise_foc_icon_five));
            heartOnes.add(getResources().getDrawable(AppResourceIds.Drawable2.dynamic_praise_foc_icon_six));

            mSmsBuyBubbleView = (BubbleView) findViewById(AppResourceIds.Id.sms_buy_bubble);

            mSmsBuyBubbleView.setVisibility(View.VISIBLE);
            // Setup is deferred with View.post, so the bubble is configured and the loop started
            // on a later main-thread turn.
            mSmsBuyBubbleView.post(new Runnable() {
                @Override
                public void run() {
                    if (mSmsBuyBubbleView != null) {
                        mSmsBuyBubbleView.setDrawableList(heartOnes);

                        mSmsBuyBubbleView.setDuration(2000);
                        mSmsBuyBubbleView.setBottomMargin(ToastUtil.dip2px(40.0F));
                        mSmsBuyBubbleView.setMaxHeartNum(6);
                        mSmsBuyBubbleView.setMinHeartNum(3);
                        mSmsBuyBubbleView.setOrigin(ToastUtil.dip2px(15.0F), ToastUtil.dip2px(15.0F));
                    }
                    mHandler.post(bubbleViewRunnable);

                }
            });
        } else if (isBuySMS == 1) {
            // Stops any bubble loop started earlier before switching to the bought-state icon.
            if (mHandler != null) {
                mHandler.removeCallbacks(bubbleViewRunnable);
            }
            if (mSmsBuyBubbleView != null) {
                mSmsBuyBubbleView.setVisibility(View.GONE);
            }
            findViewById(AppResourceIds.Id.sms_text_view).setVisibility(View.INVISIBLE);
            ((ViewGroup)smsViewIcon.getParent()).setVisibility(View.VISIBLE);
            if (isOpenSMS == 1) {
                smsViewIcon.setImageResource(AppResourceIds.Drawable2.sms_buy_open);
            } else {
                smsViewIcon.setImageResource(AppResourceIds.Drawable2.sms_buy_close);
            }
            smsViewIcon.setTag(isOpenSMS);
            smsViewIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmsAgent.onEvent(mContext, "spaceSMSBalance");
                    // Re-reads the shared config at click time, so the dialog gets an open flag
                    // that a later SendSMSSwitchEvent may have changed.
                    getConfiginfo();
                    CustomDialog.obtainWithUser(38, getSmsBalance(), mUserBase, isOpenSMS).showIfNotAdded(getSupportFragmentManager());
                }
            });
        }
    }

    public void onEventMainThread(SendSMSSwitchEvent event) {
        // Works only while the SMS icon view exists. It writes the new open flag into the shared
        // config and swaps the icon, toast and analytics event to match.
        ImageView smsViewIcon = (ImageView) findViewById(AppResourceIds.Id.sms_icon_view);
        if(smsViewIcon != null){
            GetConfigInfoResponse configInfo = YYApplication.getInstance().getConfigInfo();
            if(configInfo!=null){
                ShortMsgCfg shortMsgCfg=configInfo.getShortMsgCfg();
                if(shortMsgCfg!=null){
                    shortMsgCfg.setIsOpenSMS(event.isOpen()?1:0);
                    configInfo.setShortMsgCfg(shortMsgCfg);
                }
            }
            if(event.isOpen()){
                ToastUtil.showToast("\u77ed\u4fe1\u4f20\u60c5\u5df2\u5f00\u542f");
                UmsAgent.onEvent( mContext, "msgOpenSMS");
                smsViewIcon.setImageResource(AppResourceIds.Drawable2.sms_buy_open);
            }else{
                ToastUtil.showToast("\u77ed\u4fe1\u4f20\u60c5\u5df2\u5173\u95ed");
                UmsAgent.onEvent(mContext, "msgCloseSMS");
                smsViewIcon.setImageResource(AppResourceIds.Drawable2.sms_buy_close);
            }

        }
    }

    /**
     * Set from the user-info response, and from like responses whose balance is not -1. It is
     * passed to dialog 38.
     */
    public int getSmsBalance() {
        return mSmsBalance;
    }

    public void setSmsBalance(int mSmsBalance) {
        this.mSmsBalance = mSmsBalance;
    }

    /**
     * Requests the next page of recommended users.
     */
    private void getNextUserArrayListData() {
        // Requests five users of page pageNextNum. The nextUsers branch of onSuccess increments
        // the page.
        ApiClient.getInstance().getNextUsers(new NextUsersRequest(pageNextNum,5),NextUsersResponse.class,this);
    }

    /**
     * Loads the space of the next recommended user.
     */
    private void doNext() {
        // Takes the head of the queue, and null entries are skipped by recursion. Example: a queue
        // of [null, A] removes null, recurses and loads A.
        if (nextUserArray != null && nextUserArray.size() > 0) {
            User user = nextUserArray.get(0);
            nextUserArray.remove(0);
            if (user != null) {
                // The new user did not come from the caller's list, so there is no position to
                // report back.
                itemPosition=-1;
                // mUserBase is replaced before the request so that listeners and the say-hello
                // response refer to the new user. The user-info response then rebuilds the screen.
                mUserBase = user;
                Map<String, String> extras = new HashMap<>();
                extras.put("fromPage", mFrom);
                String extra = "";
                try {
                    extra = JsonUtil.toJson(extras);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UmsAgent.onEventWithParams(YYApplication.getInstance(), "YYman_FemaleSpaceView", extra);
                ApiClient.getInstance().getUserInfo(new UserInfoRequest(user.getId(), 0,mFrom), UserInfoResponse.class, this);
            } else {
                if (nextUserArray.size() > 0) {
                    doNext();
                }
            }
        }
        // Called on every doNext, whether or not a user was taken from the queue.
        AlarmReceiver.refreshLoopMsg();
    }
    /**
     * Opens the chat with the shown user.
     */
    private View.OnClickListener startMessageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Logs the click, then opens MessageContentActivity with the current mUserBase under
            // the same "userBase" key that this activity reads.
            Map<String, String> extras = new HashMap<>();
            extras.put("oppositeUid", mUserBase.getId());
            String extra = "";
            try {
                extra = JsonUtil.toJson(extras);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            UmsAgent.onEventWithParams(YYApplication.getInstance(), "YYman_SentMessageClick", extra);
            Intent intent = new Intent();
            intent.putExtra("userBase", mUserBase);
            intent.setClass(mContext, MessageContentActivity.class);
            startActivity(intent);
        }
    };
}
