/*
 * Runs the app's main tabbed screen. It builds a set of tab fragments that depends on the gender
 * tag and build flags, routes launch and push intents to a tab or a follow-up screen, and reacts
 * to EventBus events that select tabs, set badges and toggle red dots. onCreate checks permissions
 * and consumes one-shot flags (crash, questionnaire, registration follow-ups). It then registers
 * the broadcast receiver and EventBus, starts the alarms and the location upload, and calls init
 * to lay out the tabs. Two Handler loops run beside the UI: a say-hello popup check limited by
 * config counts and intervals, and a speed-dating poll that starts five seconds after creation and
 * continues only when the server response asks for it. Follow, blacklist, report and say-hello
 * responses arrive through this class's ResponseListener methods, and onDestroy unregisters
 * receivers and callbacks and removes the say-hello and preload runnables.
 */
package com.app.ui.activity;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.R;
import com.app.YYApplication;
import com.app.constants.Constants;
import com.app.db.MessageStore;
import com.app.listener.ConditionShowTagHost;
import com.app.event.AttentionChangeEvent;
import com.app.event.AttentionNumberEvent;
import com.app.event.ChangePersanolLetterTabEvent;
import com.app.event.EventScrollTop;
import com.app.event.GetSuperMenuEvent;
import com.app.event.MessageEvent;
import com.app.event.PairingEvent;
import com.app.event.RefreshYuanFenEvent;
import com.app.event.ShieldChangeEvent;
import com.app.event.ShowCouponHintEvent;
import com.app.event.StartSearchYuanFenEvent;
import com.app.event.UpdateMsgCountEvent;
import com.app.event.UpdateNewMsgCountEvent;
import com.app.event.UpdateNewThingRedDotEvent;
import com.app.model.LocationInfo;
import com.app.model.MsgBox;
import com.app.model.OtherCfg;
import com.app.model.PayUrlCfg;
import com.app.model.PopupCfg;
import com.app.model.Questionnaire;
import com.app.model.SpeedDatingConfig;
import com.app.model.User;
import com.app.model.UserA;
import com.app.model.UserBase;
import com.app.model.db.DBTask;
import com.app.model.request.CanFollowRequest;
import com.app.model.request.CancelBlackListRequest;
import com.app.model.request.DragBlackListRequest;
import com.app.model.request.FollowRequest;
import com.app.model.request.GetMsgBoxListRequest;
import com.app.model.request.ReportRequest;
import com.app.model.request.SayHelloRequest;
import com.app.model.request.UploadLocationRequest;
import com.app.model.response.CanFollowResponse;
import com.app.model.response.CancelBlackListResponse;
import com.app.model.response.DragBlackListResponse;
import com.app.model.response.FollowResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetMsgBoxListResponse;
import com.app.model.response.ReportResponse;
import com.app.model.response.SayHelloResponse;
import com.app.model.response.SayHiPopupDataResponse;
import com.app.model.response.SpeedDatingDataResponse;
import com.app.model.response.UploadLocationResponse;
import com.app.net.ApiClient;
import com.app.receiver.AlarmReceiver;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.HallFragment;
import com.app.ui.fragment.MySpaceFragment;
import com.app.ui.fragment.MyTweetFragment;
import com.app.ui.fragment.NearbyBoxFragment;
import com.app.ui.fragment.NewThingFragment;
import com.app.ui.fragment.PersonalLetterV2TabFragment;
import com.app.ui.fragment.SummonYuanFenFragment;
import com.app.ui.fragment.TribeFragment;
import com.app.ui.fragment.WishHarbourFragment;
import com.app.ui.fragment.YuanFenNewUiTabFragment;
import com.app.util.BitmapRecycler;
import com.app.util.EventBusHelper;
import com.app.util.FloatWindowManager;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.PopupSayHelloView;
import com.app.widget.SpeedDatingBannerView;
import com.app.widget.SpeedDatingIconView;
import com.app.widget.dialog.CommonDiaLog;
import com.app.widget.dialog.GetSuperMenuDialog;
import com.app.widget.dialog.ReportPromptDialog;
import com.app.widget.dialog.SpeedDatingDialog;
import com.app.widget.dialog.WenJuanDialog;
import com.app.widget.dialog.WishGuideDialog;
import com.app.widget.dialog.WishGuideManDialog;
import com.baidu.location.BDLocation;
import com.sp.dialog.SendSmsDialog;
import com.sp.pay.PayConfig;
import com.sp.pay.SimInfoUtil;
import com.yy.net.LocationCallback;
import com.yy.net.NetworkStateEvent;
import com.yy.tab.TabItem;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.Logger;
import com.yy.util.RestartHelper;
import com.yy.util.date.DateUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.widget.TabFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeActivity extends YYBaseActivity implements ConditionShowTagHost, YuanFenNewUiTabFragment.getYuanFenFragment, WishGuideDialog.WishGuideCallback, WishGuideManDialog.OnWebviewListener, LocationCallback, ResponseListener {
    private YuanFenNewUiTabFragment yuanFen;
    /**
     * Platform SDK level, parsed from the Build.VERSION.SDK string in onCreate; it stays 0 until
     * then.
     */
    public int version = 0;
    /**
     * Tab ids passed to TabItem and selectTab; they are ids, not positions, so the order of the
     * bar comes from the order in which init() adds the tabs.
     */
    public static final int HOME_TAB_YUANFEN = 1000;
    public static final int HOME_TAB_SEARCH = 2000;
    public static final int HOME_TAB_MESSAGE = 3000;
    public static final int HOME_TAB_MY_SPACE = 4000;
    public static final int HOME_TAB_NEAR_BY = 5000;
    public static final int HOME_TAB_WISH = 6000;

    /**
     * False until the first onResume has run. Later resumes, such as returning from another
     * screen, use it to run the pending PK screen and the update-version check that the first
     * resume skips.
     */
    private boolean isInit = false;

    public TabFragment actionBarFragment;

    /**
     * Created on first use and shared by the message-box preload delay and the speed-dating icon
     * loop; onDestroy removes mRunnable and showUploadImageRun from it and drops it.
     */
    private Handler mHandler = null;
    private Runnable showUploadImageRun = null;

    private LinearLayout mEditextLauoyt;
    /**
     * Pending request that startPkActivity() consumes and clears; it is set from the push and
     * recommended-member branches of onCreate.
     */
    private boolean isShowPkActivity = false;
    /**
     * Launch source taken from the intent's "from" extra; init() uses it to pick the initial tab,
     * and the GetSuperMenuEvent handler clears it.
     */
    private String from = null;
    private User myself = null;

    private boolean isOpenBottomSayHelloDialog = false;
    /**
     * A value of 1 adds the wish-harbour tab and shows the wish guides. For a gender tag other
     * than 0, init() overwrites it from OtherCfg; otherwise it keeps its current value, which is 1
     * on a new instance.
     */
    private int wishHarbourFlag = 1;
    /**
     * User id cached when the discover or wish tab is selected; it forms part of the per-user
     * preference keys read there.
     */
    private String uid;

    private FloatWindowManager floatManager;

    private SpeedDatingBannerView speedDatingBannerView;
    private SpeedDatingIconView speedDatingIconView;

    // 处理关闭首页、退出应用以及加载框的广播
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The yesterday say-hello action is registered, but the negated check here filters it
            // out before the remaining actions are compared; each of the other actions maps to a
            // single call.
            if ("com.renmevo.CLOSE_HOME_ACTIVITY".equals(action)) {
                finish();
            } else if (!"com.yy.SHOW_YESTERDAY_SAYHELLO_DIALOG".equals(action)) {
                if ("com.renmevo.EXIT_APP_ACTIVITY_ACTION".equals(action)) {
                    exitAppDialog();
                } else if ("com.renmevo.SHOW_LOADING_ACTION".equals(action)) {
                    showLoadingDialog("加载中");
                } else if ("com.renmevo.DISMISS_LOADING_ACTION".equals(action)) {
                    dismissLoadingDialog();
                }
            }
        }
    };

    /**
     * Created on demand by the tab listener or startShowSyDialogTimer. It is set to null once the
     * popup has shown all members or the activity is destroyed, and those same paths create a new
     * one when needed.
     */
    private Handler showSayHelloWindowsTimer = null;
    /**
     * 60000 ms (one minute) is the delay used when the check restarts after a greeting or a
     * dismiss; 360000 ms (six minutes) is the repeat interval while the popup keeps qualifying.
     */
    private final int SHOW_SAY_HELLO_FIRST_DELAY_MILLIS = 60000;
    private final int SHOW_SAY_HELLO_DEFAULT_DELAY_MILLIS = 360000;
    // 定时检测是否显示打招呼弹窗，显示后继续轮询
    private Runnable showSayHelloWindowsRun = new Runnable() {
        @Override
        public void run() {
            if (Logger.enabled) {
                Logger.warn(PopupSayHelloView.TAG, "后台1分钟或5分钟检测是否打招呼");
            }
            // Re-posts itself only while showSayHelloDialog() returns true. A false result ends
            // this chain until a tab change or startShowSyDialogTimer posts it again.
            if (showSayHelloDialog()) {
                showSayHelloWindowsTimer.postDelayed(showSayHelloWindowsRun, SHOW_SAY_HELLO_DEFAULT_DELAY_MILLIS);
            }
        }
    };

    public LinearLayout getEditextLauoyt() {
        return mEditextLauoyt;
    }

    public TabFragment getActionBarFragment() {
        return actionBarFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs the PermissionsDispatcher check before super.onCreate. The generated dispatcher
        // calls needs() when permission is granted and denied() when it is refused; both
        // initialise auto-size and the operator.
        HomeActivityPermissionsDispatcher.needsWithPermissionCheck(this);
        // Creates the shared YYApplication.lock if it does not exist yet.
        if (YYApplication.lock == null) {
            YYApplication.lock = new Object();
        }

        setHeadMenuPaddingTop(-1);
        super.onCreate(savedInstanceState);

        version = Integer.valueOf(android.os.Build.VERSION.SDK);
        // Passes savedInstanceState to onRestoreInstanceState directly; the value is null on a
        // fresh start.
        onRestoreInstanceState(savedInstanceState);

        AppPreferences appPreferences = AppPreferences.getInstance();
        // If a crash flag is left from the last run, the screen clears it and exits before any
        // receiver, EventBus registration or alarm is set up. onDestroy copes with this through
        // the try/catch around unregisterReceiver.
        if (appPreferences.isAppCrash()) {
            appPreferences.setAppCrash(false);
            exit();
            return;
        }

        // The questionnaire is used only once: it is cleared from the application before the
        // dialog is built, so a recreated activity does not show it again. Only flag 1 shows the
        // dialog, and confirming opens the survey URL.
        Questionnaire questionnaire = YYApplication.getInstance().getQuestionnaire();
        if (questionnaire != null) {
            YYApplication.getInstance().setQuestionnaire(null);
            if (questionnaire.getFlag() == 1) {
                WenJuanDialog wenJuanDialog = WenJuanDialog.newInstance(questionnaire.getDes());
                wenJuanDialog.setListener(new WenJuanDialog.OnConfirmListener() {
                    @Override
                    public void onClick() {
                        showWebViewActivity(questionnaire.getUrl(), "问卷调查");
                    }
                });
                wenJuanDialog.show(getSupportFragmentManager(), "wenJuanDialog");
            }
        }

        startMapActivity();

        EventBusHelper.getInstance().register(this);

        // All five actions go to one receiver, which onDestroy unregisters.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.renmevo.CLOSE_HOME_ACTIVITY");
        intentFilter.addAction("com.yy.SHOW_YESTERDAY_SAYHELLO_DIALOG");
        intentFilter.addAction("com.renmevo.EXIT_APP_ACTIVITY_ACTION");
        intentFilter.addAction("com.renmevo.SHOW_LOADING_ACTION");
        intentFilter.addAction("com.renmevo.DISMISS_LOADING_ACTION");
        registerReceiver(mReceiver, intentFilter);

        // Starts the repeating alarms. exit() and the offline branch of the NetworkStateEvent
        // handler stop the same set, and the online branch restarts it.
        AlarmReceiver.resetNotificationAlarm();
        AlarmReceiver.startVisitorAlarm();
        AlarmReceiver.startCheckOnlineAlarm();

        ToastUtil.logStat(1, new HashMap<String, String>());

        myself = YYApplication.getInstance().getUser();
        if (myself != null && myself.getGender() == 1) {
            setIsInitViewShowMenu(false);
        }

        final Intent startForkIntent = new Intent("com.renmevo.yyhl.start.fork");
        sendBroadcast(startForkIntent);

        final YYApplication application = YYApplication.getInstance();
        // from is read here because both isPush below and init() branch on it.
        from = getIntent().getStringExtra("from");
        UserBase recUserBase = application.getCurrentUser();
        List<UserBase> listMembers = application.getRecommendMembers();

        if (Logger.enabled) {
            Logger.warn("from ============>" + from + ", isShowAsk4Info "
                    + appPreferences.isShowAsk4Info() + ", isAppCrash "
                    + appPreferences.isAppCrash() + ", listMembers "
                    + listMembers + ", recUserBase " + recUserBase);
        }

        // A push launch cancels every notification. When recommended members exist it also marks
        // the PK screen as pending. startPkActivity is not called here, so the screen opens from
        // onResume on a resume after the first one.
        if (isPush(from, getIntent())) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancelAll(); // 清楚通知栏消息
            // 显示PK激活页
            if (listMembers != null && listMembers.size() > 0) {
                isShowPkActivity = true;
            }
        } else if ("ask4info".equals(from)
                && !appPreferences.isShowAsk4Info()) {
            // The registration follow-up runs once: the flag is set before the screen is chosen,
            // so a later ask4info launch falls through to the other branches.
            appPreferences.setShowAsk4Info(true);

            boolean isRed = getResources().getBoolean(R.bool.yyw_red_version);
            boolean isQQ = getResources().getBoolean(R.bool.yyw_qq_version);
            boolean isRegMapGuide = getResources().getBoolean(R.bool.yyw_reg_map_guide);
            // Decides the post-registration screen. The map guide applies when showAroundUserFlag is 1
            // and the map-guide flag is on. Otherwise, a red or QQ build opens the male info
            // screen. In both of those, the gender tag must be 0 and a register QA response must
            // exist. Every other case opens the image upload screen.
            if (YYApplication.getInstance().getShowAroundUserFlag() == 1 && isRegMapGuide
                    && AppPreferences.getInstance().getTagGender() == 0) {
                if (application.getRegisterQAResponse() != null) {
                    try {
                        Intent intent = new Intent();
                        // The activity is started by class name; if it cannot be resolved, the
                        // exception is caught and printed, and no screen opens.
                        intent.setClassName(YYApplication.getInstance().getPackageName(), "com.lorlator.hysdk.activity.RegAroundActivity");
                        intent.putExtra("isReg", true);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if ((isRed || isQQ) && AppPreferences.getInstance().getTagGender() == 0) {
                if (application.getRegisterQAResponse() != null) {
                    Intent intent = new Intent(mContext,
                            MaleAsk4InfoActivity.class);
                    intent.putExtra("isReg", true);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(mContext,
                        RegUploadImageActivity.class);
                startActivity(intent);
            }
        } else if (listMembers != null && listMembers.size() > 0
                && AppPreferences.getInstance().getTagGender() == 0) {
            // Outside push and registration, recommended members with gender tag 0 open the PK
            // screen right away; startPkActivity clears the flag, so onResume does not open it
            // again.
            isShowPkActivity = true;
            startPkActivity();
        } else {
            int flag = application.getIsShowService();
            if (flag == 1) {
                startActivity(new Intent(this, RedNServiceActivity.class));
            } else if (application.getIsShowNewInfo() == 1
                    && getResources().getBoolean(R.bool.yyw_video_main_girl_info)) {
                Intent intent = new Intent();
                intent.setClassName(YYApplication.getInstance().getPackageName(), "com.yy.video.GirlPersonalityInfoActivity");
                intent.setFlags(2);
                startActivity(intent);
            }
        }

        // The listener removes itself on its first callback, so it fires at most once for this
        // registration.
        application.addLoginListener(new MessageStore.DataCallback<String>() {
            @Override
            public void callBack(String time) {
                // 首次登录时间
                if (Logger.enabled) {
                    Logger.warn("HomeActivity首次登录时间：" + time);
                }
                application.removeLoginListener(this);
            }
        });

        // init() creates the tab bar that the unread-count events below put badges on; the event
        // handlers skip badging while actionBarFragment is still null.
        init();

        // 更新消息列表页显示未读消息数量
        MessageStore.getInstance().getUnreadMsgCountByMode(new MessageStore.DataCallback<Integer>() {
            @Override
            public void callBack(Integer num) {
                EventBusHelper.getInstance().post(new UpdateMsgCountEvent(num));
            }
        });

        // 上传地理位置
        LocationInfo locationInfo = application.getLocation();
        // A cached location is uploaded at once. Otherwise this activity registers as a
        // LocationCallback, and update() uploads the first fix.
        if (locationInfo != null) {
            ApiClient.getInstance().uploadLocation(
                    new UploadLocationRequest(locationInfo),
                    UploadLocationResponse.class);
        } else {
            application.addLocationCallback(this);
            startLocation();
        }

        // 如果消息盒为空，则约一秒钟后预加载消息盒
        preLoadMsgBox();

        showSendDialog();

        // The floating window is created once and shown only to gender-tag-0 users flagged as
        // online service; onDestroy hides it and drops the reference.
        if (AppPreferences.getInstance().getTagGender() == 0 && myself != null) {
            if (myself.getIsOnlineService() == 1) {
                if (floatManager == null) {
                    floatManager = new FloatWindowManager(this);
                }
                floatManager.show();
            }
        }

        // Verified users are sent to SelectIntentActivity on top of the home screen.
        if (YYApplication.getInstance().isVerified()) {
            startActivity(new Intent(this, SelectIntentActivity.class));
        }
        // Schedules the first speed-dating fetch for five seconds from now.
        startGetSpeedDataRun();
    }

    /**
     * Opens the map screen only when the stored LBS flag is exactly "1"; a null flag does not
     * match.
     */
    private void startMapActivity() {
        String str = AppPreferences.getInstance().getLbsFlag();
        if ("1".equals(str)) {
            Intent intent = new Intent(this, MapUsersActivity.class);
            intent.putExtra("lbsFlag", str);
            startActivity(intent);
        }
    }

    /**
     * Shows the send-SMS dialog once. The PayConfig flag is cleared only after the dialog has been
     * shown, so a device with no SIM serial keeps the flag and is checked again next time. Any
     * exception during the lookup or the show, including a null myself, is logged and swallowed.
     */
    private void showSendDialog() {
        PayConfig config = PayConfig.getInstance();
        if (config.shouldShowSendDialog()) {
            try {
                Logger.debug("Test", "true->显示");
                TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                String simNumber = SimInfoUtil.getSimSerialNumber(tm);
                if (!StringUtils.isEmpty(simNumber)) {
                    SendSmsDialog.getInstance().show(getSupportFragmentManager(), mContext, myself.getId());
                    config.setShouldShowSendDialog(false);
                } else {
                    Logger.debug("Test", "无sim卡--false->不显示");
                }
            } catch (Exception e) {
                Logger.debug("Test", "showSendDialog->Exception");
            }
        } else {
            Logger.debug("Test", "false->不显示");
        }
    }

    /**
     * Selects the discover tab by its id; does nothing before init() has set the tab fragment.
     */
    public void setChangeTab() {
        if (actionBarFragment != null) {
            actionBarFragment.selectTab(HOME_TAB_YUANFEN);
        }
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    private void startInterceptWomanInfoActivity(boolean isLogin) {
        Intent intent = new Intent(mContext, InterceptWomanInfoActivity.class);
        intent.putExtra("isLogin", isLogin);
        startActivity(intent);
    }

    @Override
    public void update(BDLocation l) {
        stopLocation();

        if (l != null) {
            LocationInfo locationInfo = new LocationInfo(l.getAddrStr(),
                    l.getProvince(), l.getCity(), l.getCityCode(),
                    l.getDistrict(), l.getStreet(), l.getStreetNumber(),
                    l.getLatitude(), l.getLongitude(), l.getRadius(),
                    l.getOperators(), l.getLocType(), l.getNetworkLocationType());
            YYApplication application = YYApplication.getInstance();
            application.setLocation(locationInfo);
            application.removeLocationCallback(this);

            // 上传当前位置
            ApiClient.getInstance().uploadLocation(
                    new UploadLocationRequest(locationInfo),
                    UploadLocationResponse.class);
        }
    }

    /**
     * Maps push sources to screens and returns true when from is one of the six push values
     * handled here. Four of them restart HomeActivity with a new from that onNewIntent routes:
     * pushNewMessage→showMsgTab, pushNotice→adminMessage,
     * pushMsgBoxNewThingList→msgBoxNewThingList and pushMsgBoxQAList→msgBoxQAList. pushUserSpace
     * and pushWapUrl open their screens directly. A null intent falls back to getIntent().
     */
    private boolean isPush(String from, Intent intent) {
        if (intent == null) {
            intent = getIntent();
        }
        if ("pushNewMessage".equals(from)) {
            Intent intent1 = new Intent(mContext, HomeActivity.class);
            intent1.putExtra("from", "showMsgTab");
            startActivity(intent1);
            // When the push carries a message id, it is sent to analytics as the event label.
            if (intent.hasExtra("msgId")) {
                com.wbtech.ums.UmsAgent.onEventWithLabel(mContext, "jpushClick", intent.getStringExtra("msgId"));
            }
            return true;
        } else if ("pushNotice".equals(from)) {
            Intent intent1 = new Intent(mContext, HomeActivity.class);
            intent1.putExtra("userBase",
                    intent.getSerializableExtra("userBase"));
            intent1.putExtra("from", "adminMessage");
            startActivity(intent1);
            return true;
        } else if ("pushMsgBoxNewThingList".equals(from)) {
            Intent intent1 = new Intent(mContext, HomeActivity.class);
            intent1.putExtra("from", "msgBoxNewThingList");
            startActivity(intent1);
            return true;
        } else if ("pushMsgBoxQAList".equals(from)) {
            Intent intent1 = new Intent(mContext, HomeActivity.class);
            intent1.putExtra("from", "msgBoxQAList");
            startActivity(intent1);
            return true;
        } else if ("pushUserSpace".equals(from)) {
            Intent intent1 = new Intent(mContext, MemberSpaceActivity.class);
            intent1.putExtra("userBase",
                    intent.getSerializableExtra("userBase"));
            intent1.putExtra("from", "pushUserSpace");
            startActivity(intent1);
            return true;
        } else if ("pushWapUrl".equals(from)) {
            Intent intent1 = new Intent(mContext, WebViewActivity.class);
            intent1.putExtra("from", "pushWapUrl");
            intent1.putExtra("url",
                    intent.getSerializableExtra("url"));
            startActivity(intent1);
            // The slide-in animation is applied only on SDK levels above 4.
            if (android.os.Build.VERSION.SDK_INT > 4) {
                overridePendingTransition(R.anim.in_from_right, 0);
            }
            return true;
        }

        return false;
    }

    /**
     * Consumes the pending flag even when nothing opens, so each request tries at most once. The
     * screen opens only for an offline user with gender tag 0, and the user is then marked online.
     */
    private void startPkActivity() {
        if (isShowPkActivity) {
            isShowPkActivity = false;
            if (!YYApplication.getInstance().isOnline()
                    && AppPreferences.getInstance().getTagGender() == 0) {
                YYApplication.getInstance().setOnline(true);
                Intent intent = new Intent(this, MaleAsk4InfoActivity.class);
                intent.putExtra("isReg", false);
                startActivity(intent);
            }
        }
    }

    /**
     * Builds the tab bar from the gender tag and build flags, wires its focus and double-tap
     * listeners, looks up the popup and speed-dating views, and posts the initial badge events.
     * The rest of the class reads actionBarFragment and these views, which stay null until this
     * method runs.
     */
    public void init() {
        setContentView(R.layout.new_home_layout);
        actionBarFragment = (TabFragment) getSupportFragmentManager().findFragmentById(R.id.tab_bar_fragment);
        mEditextLauoyt = (LinearLayout) findViewById(R.id.comment_bar);

		// 初始选中的tab序号
		int tabIndex;
		// Chooses the initial tab: pushNewMessage gives 3, pushRecall takes the code extra
		// (default 1), and anything else gives 1. The number is compared with the index written
		// into each TabItem; for example, 3 marks the message tab and 4 the My tab.
		if ("pushNewMessage".equals(from)) {
			tabIndex = 3;
		} else if ("pushRecall".equals(from)) {
			tabIndex = getIntent().getIntExtra("code", 1);
		} else {
			tabIndex = 1;
		}

		ArrayList<TabItem> tabs = new ArrayList<>();
		// Gender tag 0 gets a first tab chosen by build flag (tribe, hall or discover), then a
		// second tab of new things or nearby (none for the hall build), an optional surround tab
		// and the mailbox. Other users get seek, messages, and either wish harbour or tweets.
		// Every layout ends with the My tab.
		if (AppPreferences.getInstance().getTagGender() == 0) {
			boolean isLasQ = getResources().getBoolean(R.bool.yyw_lasq_version);
			boolean isLrxq = getResources().getBoolean(R.bool.yyw_lrxq_version);
			if (isLasQ){
				tabs.add(new TabItem(HOME_TAB_YUANFEN, R.drawable.tab_1_selector, "部落",
						R.color.tab_text_color_selector, TribeFragment.newInstance(), tabIndex == 1));
			}else if (isLrxq) {
				tabs.add(new TabItem(HOME_TAB_YUANFEN, R.drawable.tab_1_selector, "大厅",
						R.color.tab_text_color_selector, HallFragment.newInstance(), tabIndex == 1));
			} else {
				tabs.add(new TabItem(HOME_TAB_YUANFEN,R.drawable.tab_1_selector, "发现",
						R.color.tab_text_color_selector,new YuanFenNewUiTabFragment(), tabIndex == 1));
			}
			if (isLasQ) {
				tabs.add(new TabItem(HOME_TAB_NEAR_BY, R.drawable.tab_2_selector, "新鲜事",
						R.color.tab_text_color_selector,
						new NewThingFragment(), tabIndex == 5));
			} else if (!isLrxq) {
				tabs.add(new TabItem(HOME_TAB_NEAR_BY, R.drawable.tab_2_selector, "附近",
						R.color.tab_text_color_selector,
						new NearbyBoxFragment(), tabIndex == 5));
			}

			boolean isRegMapGuide = getResources().getBoolean(R.bool.yyw_reg_map_guide);
			// The surround tab is built by reflection only when showAroundUserFlag is 1 and the
			// map-guide build flag is off; in the opposite case onCreate opens the around screen
			// instead. If the class is missing or cannot be instantiated, the tab is skipped.
			if (YYApplication.getInstance().getShowAroundUserFlag() == 1 && !isRegMapGuide) {
				try {
					Class<?> clazz = Class.forName("com.lorlator.hysdk.fragment.AroundFragment");
					Object object = clazz.newInstance();
					tabs.add(new TabItem(HOME_TAB_SEARCH,R.drawable.tab_3_selector, "周围",
							R.color.tab_text_color_selector,(MyFragment) object,
							tabIndex == 3));
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
			tabs.add(new TabItem(HOME_TAB_MESSAGE,R.drawable.tab_4_selector, "信箱",
					R.color.tab_text_color_selector, new PersonalLetterV2TabFragment(),
					tabIndex == 3));
		}else{
			SummonYuanFenFragment summonYuanFenFragment = new SummonYuanFenFragment();
			tabs.add(new TabItem(HOME_TAB_YUANFEN,R.drawable.tab_3_selector, "寻缘",
					R.color.tab_text_color_selector, summonYuanFenFragment, tabIndex == 1));
			tabs.add(new TabItem(HOME_TAB_MESSAGE,R.drawable.tab_4_selector, "消息",
					R.color.tab_text_color_selector, new PersonalLetterV2TabFragment(),
					tabIndex == 3));
			// The config's wish-harbour flag replaces the current value only when both the config
			// and its OtherCfg exist.
			GetConfigInfoResponse configInfo = YYApplication.getInstance().getConfigInfo();
			if (configInfo!=null){
				OtherCfg otherCfg = configInfo.getOtherCfg();
				if (otherCfg!=null){
					wishHarbourFlag = otherCfg.getWishHarbourFlag();
				}

			}
			if (wishHarbourFlag==1){
				com.wbtech.ums.UmsAgent.onViewEvent(this, "YYwoman_WishView");
				tabs.add(new TabItem(HOME_TAB_WISH,R.drawable.tab_6_selector, "心愿港",
						R.color.tab_text_color_selector, new WishHarbourFragment(),
						tabIndex == 6));
			}else {
				tabs.add(new TabItem(HOME_TAB_SEARCH,R.drawable.tab_2_selector, "新鲜事",
						R.color.tab_text_color_selector, new MyTweetFragment(),
						tabIndex == 2));
			}

		}

		tabs.add(new TabItem(HOME_TAB_MY_SPACE,R.drawable.tab_5_selector, "我的",
				R.color.tab_text_color_selector, new MySpaceFragment(),tabIndex == 4));

		 // Runs on every tab focus change. In order, it handles the say-hello popup, the head
		 // menu, the analytics pay flag, bitmap recycling and the nearby alarm, and finally
		 // per-tab analytics and the speed-dating icon.
		 actionBarFragment.setupTabs(this, tabs, new TabFragment.OnFocusChangeListener() {
			@Override
			public void OnFocusChange(int tabId, int fromTabId) {
				// isShowMessageTab records that the popup was hidden when the user left the
				// discover or search tab. Coming back to either tab shows it again without a new
				// check, and the flag is cleared.
				if (isShowMessageTab) {
					isShowMessageTab = false;
					if (getCurrentTabId() == HOME_TAB_YUANFEN || getCurrentTabId() == HOME_TAB_SEARCH) {
						// 显示招呼弹窗
						PopupSayHelloView showSayHelloView = (PopupSayHelloView) findViewById(R.id.popup_say_hello_view);
						showSayHelloView.setVisibility(View.VISIBLE);
					}
				} else {
					// On the discover or search tab, any pending check is cancelled and a new one
					// is posted 30 s ahead, so rapid tab switches leave only one pending check.
					if (getCurrentTabId() == HOME_TAB_YUANFEN || getCurrentTabId() == HOME_TAB_SEARCH) {
						if (showSayHelloWindowsTimer == null) {
							showSayHelloWindowsTimer = new Handler();
						}
						if (showSayHelloWindowsRun != null) {
							showSayHelloWindowsTimer.removeCallbacks(showSayHelloWindowsRun);
						}
						showSayHelloWindowsTimer.postDelayed(showSayHelloWindowsRun, 30000L);
						if (Logger.enabled) {
							Logger.verbose(PopupSayHelloView.TAG, "延迟一分钟后开始显示打招呼弹窗");
						}
					} else {
						// 隐藏招呼弹窗
						PopupSayHelloView showSayHelloView = (PopupSayHelloView) findViewById(R.id.popup_say_hello_view);
						// On any other tab, a visible popup is hidden and flagged for restoring; a
						// popup that is already hidden is left alone.
						if (showSayHelloView.getVisibility() == View.VISIBLE) {
							isShowMessageTab = true;
							showSayHelloView.setVisibility(View.GONE);
							if (Logger.enabled) {
								Logger.verbose(PopupSayHelloView.TAG, "消息TAB不显示打招呼弹窗");
							}
						}
					}
				}

				// The head menu is closed on the discover tab only when getIsShowFemaleB() is 1 and
				// isVersionOpen() is 1. It is also closed on the message tab. Every other tab
				// refreshes it.
				if ((tabId == HOME_TAB_YUANFEN) && YYApplication.getInstance().getIsShowFemaleB() == 1 && YYApplication.getInstance().isVersionOpen() == 1) {
					closeHeadMenuHome();
				} else if(tabId == HOME_TAB_MESSAGE || getCurrentTabId() == HOME_TAB_NEAR_BY){
					closeHeadMenuHome();
				} else {
					refreshHeadMenu();
				}

				// Analytics pay flag: it is 0 only for a non-monthly user with fewer than 20
				// beans. For example, a non-monthly user with 15 beans gives 0, while a monthly
				// user with 0 beans gives 1.
				User user = YYApplication.getInstance().getUser();
				if (user != null) {
					if (user.getIsMonthly() != 1 && user.getBeanCurrencyCount() < 20) {
						com.wbtech.ums.UmsAgent.setPay(0);
					} else {
						com.wbtech.ums.UmsAgent.setPay(1);
					}
				}

				BitmapRecycler.recycleCachedBitmaps();
				AlarmReceiver.startNearbyAlarmByConfig();

				switch (tabId) {
					case HOME_TAB_YUANFEN:
						com.wbtech.ums.UmsAgent.onEvent(mContext, "yuanFenTab");
						// A per-user counter, keyed by uid, goes up on each discover selection,
						// and only when it reads 1 is a search event posted 1 s later. Trace: the
						// first visit reads 0 and saves 1; the second reads 1, posts the event and
						// saves 2; later visits post nothing.
						if (wishHarbourFlag == 1 && user != null && user.getGender() == 1) {
							uid = user.getId();
							if (!StringUtils.isEmpty(uid)) {
								int showYuanFenCount = AppPreferences.getInstance()
										.readInt("keyShowWishHarbourSearchYuanFen" + uid, 0);
								if (showYuanFenCount == 1) {
									EventBusHelper.getInstance().postDelayed(new StartSearchYuanFenEvent(), 1000L);
								}
								showYuanFenCount++;
								AppPreferences.getInstance().saveInt("keyShowWishHarbourSearchYuanFen" + uid, showYuanFenCount);
							}
						}
						// The speed-dating icon is made visible on every tab except messages, and
						// only when the icon reports itself available.
						if (speedDatingIconView!=null&&speedDatingIconView.isAvailable()){
							speedDatingIconView.setVisibility(View.VISIBLE);
						}
						break;
					case HOME_TAB_SEARCH:
						com.wbtech.ums.UmsAgent.onEvent(mContext, "searchTab");
						AlarmReceiver.startNearbyAlarmFast();
						if (speedDatingIconView!=null&&speedDatingIconView.isAvailable()){
							speedDatingIconView.setVisibility(View.VISIBLE);
						}
						break;
					case HOME_TAB_MESSAGE:
						com.wbtech.ums.UmsAgent.onEvent(mContext, "msgBoxTab");
						if (speedDatingIconView!=null&&speedDatingIconView.isAvailable()){
							speedDatingIconView.setVisibility(View.GONE);
						}
						break;
					case HOME_TAB_MY_SPACE:
						com.wbtech.ums.UmsAgent.onEvent(mContext, "mySpaceTab");
						if (speedDatingIconView!=null&&speedDatingIconView.isAvailable()){
							speedDatingIconView.setVisibility(View.VISIBLE);
						}
						break;
					case HOME_TAB_NEAR_BY:
						com.wbtech.ums.UmsAgent.onEvent(mContext, "nearbyTab");
						AlarmReceiver.startNearbyAlarmFast();
						if (speedDatingIconView != null && speedDatingIconView.isAvailable()) {
							speedDatingIconView.setVisibility(View.VISIBLE);
						}
						break;
					case HOME_TAB_WISH:
						com.wbtech.ums.UmsAgent.onEvent(mContext, "YYwoman_WishView");
						// The wish mask screen opens once per uid; the preference is set right
						// after the screen is started.
						if (wishHarbourFlag == 1 && user != null && user.getGender() == 1) {
							uid = user.getId();
							if (!StringUtils.isEmpty(uid)) {
								boolean result = Boolean.valueOf(AppPreferences.getInstance().getBooleanPref("keyShowWishHarbourMaskDialog2" + uid));
								if (!result){
									Intent intent = new Intent(HomeActivity.this, WishMaskDialogActivity2.class);
									startActivity(intent);
									AppPreferences.getInstance().setBooleanPref("keyShowWishHarbourMaskDialog2" + uid, true);
								}
							}
						}
						if (speedDatingIconView != null && speedDatingIconView.isAvailable()) {
							speedDatingIconView.setVisibility(View.VISIBLE);
						}
						break;
					default:
						break;
				}
			}
		}); 


		// Double-tapping a tab posts a scroll-to-top event carrying 1, 2 or 4 for discover, search
		// and nearby; other tabs ignore it.
		actionBarFragment.setOnDoubleClickListener(new TabFragment.OnDoubleClickListener() {
			@Override
			public void onDoubleClick(int tabId) {
				switch (tabId) {
					case HOME_TAB_YUANFEN:
						EventBusHelper.getInstance().post(new EventScrollTop(1));
						break;
					case HOME_TAB_SEARCH:
						EventBusHelper.getInstance().post(new EventScrollTop(2));
						break;
					case HOME_TAB_NEAR_BY:
						EventBusHelper.getInstance().post(new EventScrollTop(4));
						break;
					default:
						break;
				}
			}
		});

		 // These views are looked up after setupTabs; showSayHelloDialog and the speed-dating
		 // helpers use them without null checks.
		 mShowSayHelloView = (PopupSayHelloView)findViewById(R.id.popup_say_hello_view);
		 speedDatingBannerView = (SpeedDatingBannerView)findViewById(R.id.speed_banner_view);
		 speedDatingIconView = (SpeedDatingIconView)findViewById(R.id.speed_icon_view);
		 GetConfigInfoResponse configInfo = YYApplication.getInstance().getConfigInfo();
		 // Coupon state 2 in the config posts the coupon event, and this class answers it by
		 // putting a red dot on the My tab.
		 if (configInfo!=null&&configInfo.getOtherCfg() != null && configInfo.getOtherCfg().getCouponState() == 2) {
			 EventBusHelper.getInstance().post(new ShowCouponHintEvent());
		 }

		// If the latest type-3 message box is unread, the My tab gets a notify count of 1.
		MessageStore.getInstance().getLatestType3MsgBox(new MessageStore.DataCallback<MsgBox>() {
			@Override
			public void callBack(MsgBox msgBox) {
				if (msgBox != null && msgBox.getIsRead() == 0) {
					EventBusHelper.getInstance().post(new UpdateNewMsgCountEvent(HOME_TAB_MY_SPACE, 1, true));
				}
			}
		});
		 // For gender tag 0 the new-thing red dot event is posted; this class's own handler for it
		 // is empty.
		 if (AppPreferences.getInstance().getTagGender()==0) {
			 EventBusHelper.getInstance().post(new UpdateNewThingRedDotEvent());
		 }

		// With wish harbour on, gender tag 0 gets the man guide and other users get the woman
		// guide, which cannot be cancelled.
		if (wishHarbourFlag==1){
			if (AppPreferences.getInstance().getTagGender()==0){
				showWishGuideDialogMan();
			}else {
				showWishGuideDialogWoman();
			}
		}

	}

	private void showWishGuideDialogWoman(){
		WishGuideDialog wishGuideDialog = WishGuideDialog.newInstance(this);
		wishGuideDialog.setCancelable(false);
		wishGuideDialog.show(getSupportFragmentManager(), "WishGuideDialog");
	}

	private void showWishGuideDialogMan(){
		WishGuideManDialog guideManDialog = WishGuideManDialog.newInstance(this);
		guideManDialog.show(getSupportFragmentManager(), "WishGuideManDialog");
	}

	/**
	 * Coupon hint handler: puts a red dot on the My tab once the tab bar exists.
	 */
	public void onEventMainThread(ShowCouponHintEvent event) {
		if (actionBarFragment != null) {
			actionBarFragment.showRedDot(HOME_TAB_MY_SPACE, true);
			return;
		}
	}
	
	private PopupSayHelloView mShowSayHelloView;

    /**
     * Both the pairing event and StartSearchYuanFenEvent switch to the discover tab.
     */
    public void onEventMainThread(PairingEvent event) {
        if (event != null && actionBarFragment != null) {
            actionBarFragment.selectTab(HomeActivity.HOME_TAB_YUANFEN);
        }
    }

	/**
	 * 判断是否显示招呼弹窗
	 */
	public boolean isSowSayHelloView() {
		return mShowSayHelloView != null && mShowSayHelloView.getVisibility() == View.VISIBLE;
	}
	
	public View getSayHelloView() {
		return mShowSayHelloView;
	}

	/**
	 * Returns -1 before init() has set the tab fragment; -1 matches no tab id.
	 */
	public int getCurrentTabId() {
		return actionBarFragment == null ? -1 : actionBarFragment.getCurrentTab();
	}
	
	/**
	 * Fragment that asks for the back key through setConditionShowTag; while it is set, back is
	 * forwarded to it instead of opening the exit dialog.
	 */
	private MyFragment SearchConditionShow = null;
	@Override
	public void setConditionShowTag(MyFragment tag) {
		
		SearchConditionShow = tag;
	}
		
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	if (SearchConditionShow != null) {
        		SearchConditionShow.onBackPressed();
        	} else {
        		if (Logger.enabled) {Logger.debug("xwt", "退出");}
        		try {
        			boolean adOpne = getResources().getBoolean(R.bool.lenovo_ad_opne);
        		} catch (Exception e) {
        			e.printStackTrace();
        		}
        		exitAppDialog();
        	}
        }
        return false;
    }

	@Override
	protected void onNewIntent(Intent intent) {
		// exit_flag 1 ends the app. Otherwise the same crash check as in onCreate runs, and then
		// the new intent's from is routed: push sources go through isPush, and the rest go to a
		// tab or a screen. The local from shadows the field, which is left unchanged.
		int exit = intent.getIntExtra("exit_flag", 0);
		if (Logger.enabled) {
			Logger.warn("onNewIntent退出应用" + exit);
		}

		if (exit == 1) {
			setExit(true);
			exit();
		} else {
			AppPreferences appPreferences = AppPreferences.getInstance();
			if (appPreferences.isAppCrash()) {
				appPreferences.setAppCrash(false);
				setExit(true);
				exit();
				return;
			}

			String from = intent.getStringExtra("from");
			if (Logger.enabled) {
				Logger.warn("onNewIntent from " + from);
			}
			if (isPush(from, intent)) {
				NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				notificationManager.cancelAll(); // 清楚通知栏消息
			} else if ("mySpace".equals(from)) {
				if (actionBarFragment != null) {
					actionBarFragment.selectTab(HOME_TAB_MY_SPACE);
				}
			} else if ("wishHarbour".equals(from)) {
				if (actionBarFragment != null) {
					actionBarFragment.selectTab(HOME_TAB_WISH);
				}
			}else if ("showMsgTab".equals(from)) {
				if (actionBarFragment != null) {
					actionBarFragment.selectTab(HOME_TAB_MESSAGE);
				}
				// After the message tab is selected, the letter tab is told to switch using the
				// values true and 1.
				EventBusHelper.getInstance().post(
						new ChangePersanolLetterTabEvent(true, 1));
			} else if ("adminMessage".equals(from)) {
				Intent intent1 = new Intent(mContext,
						MessageContentActivity.class);
				intent1.putExtra("userBase",
						intent.getSerializableExtra("userBase"));
				intent1.putExtra("from", "adminMessage");
				startActivity(intent1);

				if (actionBarFragment != null) {
					actionBarFragment.selectTab(HOME_TAB_MESSAGE);
				}
			} else if ("msgBoxNewThingList".equals(from)) {
				startActivity(new Intent(mContext,
						ReceiveNewThingListActivity.class));
				if (actionBarFragment != null) {
					actionBarFragment.selectTab(HOME_TAB_MESSAGE);
				}

			} else if ("msgBoxQAList".equals(from)) {
				startActivity(new Intent(mContext, ReceiveQAListActivity.class));
				if (actionBarFragment != null) {
					actionBarFragment.selectTab(HOME_TAB_MESSAGE);
				}
			} else if ("showYuanfenTab".equals(from)) {
				if (actionBarFragment != null) {
					actionBarFragment.selectTab(HOME_TAB_YUANFEN);
				}

				// isRefresh asks the discover list to reload through RefreshYuanFenEvent.
				boolean isRefresh = intent.getBooleanExtra("isRefresh", false);
				if (Logger.enabled) {
					Logger.verbose("FROM_SHOW_YUANFEN isRefresh "
							+ isRefresh);
				}
				if (isRefresh) {
					EventBusHelper.getInstance().post(new RefreshYuanFenEvent());
				}
			}
			else if ("onlineMessage".equals(from)) {
				com.wbtech.ums.UmsAgent.onViewEvent(getApplicationContext(), "onlineMessage");
				Intent intent1 = new Intent(mContext, MessageContentActivity.class);
				intent1.putExtra("userBase",
						intent.getSerializableExtra("userBase"));
				intent1.putExtra("from", "onlineMessage");
				startActivity(intent1);

				if (actionBarFragment != null) {
					actionBarFragment.selectTab(HOME_TAB_MESSAGE);
				}
			}
		}

		// super.onNewIntent runs last, after routing; setIntent is not called here, so getIntent()
		// still returns the launch intent.
		super.onNewIntent(intent);
	}

	/**
	 * 取消请求和定时任务，结束页面
	 */
	private void exit() {

		// 1、取消所有的请求
		ApiClient.getInstance().cancelAllTasks();
		// Stops the alarms started in onCreate and starts the message-box tweet alarm; then it
		// clears the current member and finishes the activity.
		AlarmReceiver.stopNotificationAlarm();
		AlarmReceiver.startMsgBoxTweetAlarm();
		AlarmReceiver.stopVisitorAlarm();
		AlarmReceiver.stopCheckOnlineAlarm();
		clearCurrentMember();//清除当前会员信息
		if (mContext != null) {
		}

		finish();

		// 2、退出整个应该进程
		if (android.os.Build.VERSION.SDK_INT <= 8) {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		
		if (Logger.enabled) {
			Logger.verbose("home onResume isInit " + isInit
					+ ", isShowPkActivity " + isShowPkActivity);
		}
		// The first resume only sets isInit, so the pending PK screen and the update check wait
		// for a later resume. For example, after a push launch with recommended members, the PK
		// screen opens when the user comes back to home.
		if (isInit && isShowPkActivity) {
			startPkActivity();
		}

		if (isInit) {
			showUpdateVersionInfo();
		}
		
		if (!isInit) {
			isInit = true;
		}
		// The one-yuan dialog is checked on every resume, including the first one.
		showOneYuanDialog();
	}

	private void showOneYuanDialog() {
		YYApplication application = YYApplication.getInstance();
		// The one-yuan dialog is shown when isShowOneYuanDialog is 1 and a URL is configured. The
		// flag is then reset to 0 so it shows once.
		if (application.getIsShowOneYuanDialog() == 1) {
			GetConfigInfoResponse configInfoResponse = application.getConfigInfo();
			if (configInfoResponse != null) {
				PayUrlCfg payUrlCfg = configInfoResponse.getPayUrlCfg();
				if (payUrlCfg != null) {
					final String url = payUrlCfg.getOneYuanBuyUrl();
					if (!StringUtils.isEmpty(url)) {
                        CommonDiaLog.newInstance(new CommonDiaLog.OnDialogClickListener() {
							@Override
							public void onClickOk() {
								showWebViewActivity(url, "活动详情");
							}

							@Override
							public void onClickCancal() {

							}
						}).show(getSupportFragmentManager(), "dialog");
						application.setIsShowOneYuanDialog(0);
					}
				}
			}
		}
	}

	@Override
	protected boolean isTrace() {
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Teardown mirrors onCreate. It covers EventBus, the location callback, and the receiver
		// (guarded, because a crash exit returns before it is registered). It also releases the
		// popup, the say-hello timer, the preload and upload runnables, pending requests, the
		// input-method view references and the floating window.
		super.onDestroy();
		EventBusHelper.getInstance().unregister(this);
        YYApplication.getInstance().removeLocationCallback(this);

		if (mReceiver != null) {
			try {
				unregisterReceiver(mReceiver);
			} catch (Exception ex) {
			}
			mReceiver = null;
		}
		
		PopupSayHelloView showSayHelloView = (PopupSayHelloView) findViewById(R.id.popup_say_hello_view);		
		if (showSayHelloView != null) {
			showSayHelloView.release();
		}

		if (showSayHelloWindowsTimer != null) {
			if (showSayHelloWindowsRun != null) {
				showSayHelloWindowsTimer.removeCallbacks(showSayHelloWindowsRun);
				showSayHelloWindowsRun = null;
			}
			showSayHelloWindowsTimer = null;
		}

		if (mHandler != null) {
			if (mRunnable != null) {
				mHandler.removeCallbacks(mRunnable);
				mRunnable = null;
			}

			if (showUploadImageRun != null) {
				mHandler.removeCallbacks(showUploadImageRun);
				showUploadImageRun = null;
			}
			mHandler = null;
		}

		// 删除轮询请求
		ApiClient.getInstance().cancelAllTasks();
		fixInputMethodManagerLeak(this);
		clearCurrentMember();

		if (floatManager != null) {
			floatManager.hide();
			floatManager = null;
		}
	}

	@Override
	public void onResponeStart(String tag) {

	}

	@Override
	public void onLoading(String tag, long count, long current) {

	}

	@Override
	public void onSuccess(String url, Object obj) {
		// Responses are dispatched by request path. Whatever the path, this listener's remaining
		// callbacks are then cancelled and the loading dialog is dismissed.
		if ("/recommend/sayHiPopupData".equals(url)) {
			// Clearing isGetListMemberBase lets startShowSyDialogTimer post again. A non-empty
			// list is cached, and the popup check runs again at once.
			isGetListMemberBase = false;
			if (obj instanceof SayHiPopupDataResponse) {
				SayHiPopupDataResponse response = (SayHiPopupDataResponse)obj;
				ArrayList<UserBase> listMemberBase;
				listMemberBase = response.getListUser();
				if (listMemberBase != null && listMemberBase.size() > 0) {
					YYApplication.getInstance().setRecommendUsers(listMemberBase);
					showSayHelloDialog();
				}
			}	
		} else if ("/msg/sayHello".equals(url)) {
			// After a successful greeting, the check restarts with the one-minute delay if the
			// popup still qualifies.
			if (isShowSayHelloDialog()) {
				startShowSyDialogTimer();
			}
		} else if ("/space/report".equals(url)) {
			if (obj instanceof ReportResponse) {
				ReportPromptDialog reportPromptDialog = new ReportPromptDialog();
				reportPromptDialog.show(getSupportFragmentManager(), "dialog");
			}
		} else if ("/space/dragBlackList".equals(url)) {
			if (obj instanceof DragBlackListResponse) {
				DragBlackListResponse response = (DragBlackListResponse) obj;
				// Only on success, blacklisting posts ShieldChangeEvent(false, 1) and
				// un-blacklisting below posts ShieldChangeEvent(true, 1); the toast appears either
				// way.
				ToastUtil.showToast(response.getIsSucceed() == 1 ? "拉黑成功" : "拉黑失败");
				if (response.getIsSucceed() == 1) {
					EventBusHelper.getInstance().post(new ShieldChangeEvent(false, response.getIsSucceed()));
				}
			}
		} else if ("/space/cancelBlackList".equals(url)) {
			CancelBlackListResponse response = (CancelBlackListResponse) obj;
			ToastUtil.showToast(response.getIsSucceed() == 1 ? "取消拉黑成功" : "取消拉黑失败");
			if (response.getIsSucceed() == 1) {
				EventBusHelper.getInstance().post(new ShieldChangeEvent(true, response.getIsSucceed()));
			}
		} else if ("/space/canFollow".equals(url)) {
			// setAttentionRequest sends this request when the user is already followed. Success
			// posts AttentionChangeEvent(true) with AttentionNumberEvent(0), and the follow path
			// below posts false with 1. The server message is shown as a toast in both cases.
			if (obj != null && obj instanceof CanFollowResponse) {
				CanFollowResponse response = (CanFollowResponse) obj;
				if (response.getIsSucceed() == 1) {
					EventBusHelper.getInstance().post(new AttentionChangeEvent(true, response.getIsSucceed()));
					EventBusHelper.getInstance().post(new AttentionNumberEvent(0));
				}
				ToastUtil.showToast(response.getMsg());
			}
		} else if ("/space/follow".equals(url)) {
			if (obj instanceof FollowResponse) {
				FollowResponse response = (FollowResponse) obj;
				if (response.getIsSucceed() == 1) {
					EventBusHelper.getInstance().post(new AttentionChangeEvent(false, response.getIsSucceed()));
					EventBusHelper.getInstance().post(new AttentionNumberEvent(1));
				}
				ToastUtil.showToast(response.getMsg());
			}
		}


        ApiClient.getInstance().cancelCallbackTasks(this);
        dismissLoadingDialog();
	}

	@Override
	public void onFailure(String arg0, Throwable arg1, int arg2, String arg3) {


	}

	/**
	 * isShowMessageTab means the popup was hidden by a tab switch and should come back.
	 * isLoadSyDialogData means the popup is showing and loading members, so further checks do not
	 * show it again.
	 */
	private boolean isShowMessageTab = false;
	private boolean isLoadSyDialogData = false;
	
	/**
	* @Description : 显示招呼弹窗
	*/
	private boolean showSayHelloDialog() {
		// Decides through isShowSayHelloDialog(), places the popup 10 dp above the bottom tab bar
		// and shows it once. It returns whether the popup qualified, and that result keeps
		// showSayHelloWindowsRun repeating.
		boolean isShow = isShowSayHelloDialog();
		if (Logger.enabled) {
			StackTraceElement[] traces = new Throwable().getStackTrace();
			String info = String.format("[%s] %s",
					traces[1].getFileName() + "->" + traces[1].getMethodName()
							+ "->"+ traces[1].getLineNumber() + ":",
					"isShowSayHelloDialog 是否显示打招呼弹窗 ："
							+ isShow);
			Logger.info(PopupSayHelloView.TAG, info);
		}
		if (isShow) {
			
			if (actionBarFragment != null) {
				  RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mShowSayHelloView.getLayoutParams();
				  params.bottomMargin = ToastUtil.dipToPx(10.0F) + actionBarFragment.getBottomBarHeight();
		          mShowSayHelloView.setLayoutParams(params);
			}

			if (Logger.enabled) {Logger.info(PopupSayHelloView.TAG, "showSayHelloDialog 是否正在加载数据isLoadSyDialogData： " + isLoadSyDialogData);}
			// While a popup is already loading, the call reports true without showing it again, so
			// the repeating timer keeps running.
			if (isLoadSyDialogData) {

				isShow = true;
			} else {
				isLoadSyDialogData = true;
				mShowSayHelloView.show();
				
				mShowSayHelloView.setOnSayHelloListener(new PopupSayHelloView.OnSayHelloListener() {

					@Override
					public void showAllMemberDataOk() {
						// 加载完数据，将定时器停掉
						isLoadSyDialogData = false;
						// Once all members have been shown, this stops the repeating check and
						// drops its runnable. The work is posted to the UI thread before the
						// Handler fields are touched.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (showSayHelloWindowsTimer != null) {
									if (showSayHelloWindowsRun != null) {
										showSayHelloWindowsTimer
												.removeCallbacks(showSayHelloWindowsRun);
										showSayHelloWindowsRun = null;
					                }

									showSayHelloWindowsTimer = null;
								}
							}
						});
					}

					@Override
					public void onClickSayHello(String currentMsg) {
						// Sends the greeting with the value 6 and this activity as listener, so
						// onSuccess for /msg/sayHello restarts the timer.
						ApiClient.getInstance().sayHello(
								new SayHelloRequest(currentMsg, 6),
								SayHelloResponse.class, HomeActivity.this);

						// 发送打招呼请求
						isLoadSyDialogData = false;
					}
					@Override
					public void onClickNotSayHello(String currentMsg) {
						// Dismissing the popup cancels the pending check and restarts it with the
						// one-minute first delay.
						if (showSayHelloWindowsTimer != null) {
							if (showSayHelloWindowsRun != null) {
								showSayHelloWindowsTimer
										.removeCallbacks(showSayHelloWindowsRun);
							}
						}
						
						startShowSyDialogTimer();
						if (Logger.enabled) {Logger.info(PopupSayHelloView.TAG, "点击onClickNotSayHello了，5分钟后在显示打招呼弹窗");}
						isLoadSyDialogData = false;
					}				
				});
			}
		}	
		return isShow;
	}

	/**
	 * Posts the check only when the config flag isShowSayHelloDialog is on and no recommended-user
	 * fetch is pending. This reads the field, not the method of the same name.
	 */
	private void startShowSyDialogTimer() {
		if (isShowSayHelloDialog && !isGetListMemberBase) {
			if (showSayHelloWindowsTimer == null) {
				showSayHelloWindowsTimer = new Handler();
			}
			showSayHelloWindowsTimer.postDelayed(showSayHelloWindowsRun,
					SHOW_SAY_HELLO_FIRST_DELAY_MILLIS);
		}
	}
	
	/**
	 * The daily cap and the interval come from PopupCfg and are read while either is still 0; the
	 * config flag is refreshed in the same pass.
	 */
	private int mMaxSayHelloCount = 0;
	private int mShowSyDialogTime = 0;
	private boolean isShowSayHelloDialog = false;
	private boolean isGetListMemberBase = false;
	/**
	 * Answers whether the popup may show now. It needs all of the following:
	 * isOpenBottomSayHelloDialog, isVersionOpen not equal to 1, the profile rule below, and the
	 * config flag. Today's count must be under mMaxSayHelloCount, the current tab must be discover
	 * or search with the popup hidden, recommended users must exist, and lastSayHelloTime must
	 * fall outside the interval. Inside the interval it schedules a retry instead of returning
	 * true.
	 */
	private boolean isShowSayHelloDialog() {
		boolean canShow = false;    
		if (isOpenBottomSayHelloDialog) {
			YYApplication application = YYApplication.getInstance();
			if (mMaxSayHelloCount == 0 || mShowSyDialogTime == 0) {
				// 读取出打多少个招呼
				GetConfigInfoResponse configInfoResponse = application.getConfigInfo();
				if(configInfoResponse!=null){
					final PopupCfg popupCfg = configInfoResponse.getPopupCfg();
					if(popupCfg!=null){
						if (mMaxSayHelloCount == 0) {
							mMaxSayHelloCount = popupCfg.getMaxSayHelloCount();
						}
						if (mShowSyDialogTime == 0) {
							mShowSyDialogTime = popupCfg.getShowPopupInterval();
						}
						isShowSayHelloDialog = popupCfg.getIsShowSayHelloDialog() == 1;
					}
				}            
			}
			if (YYApplication.getInstance().isVersionOpen() != 1) {
				if (YYApplication.getInstance().getIsPerfectUserInfo() == 1) {
					boolean information = AppPreferences.getInstance().readBoolean("InformationRemind", false);
					// When isPerfectUserInfo is 1 and the "InformationRemind" preference is false,
					// a user whose gender is 1 gets no popup.
					if (myself != null && myself.getGender() == 1 && !information) {
						return canShow;
					}
				}
				
				if (isShowSayHelloDialog) {
					
					DBTask dbTask = MessageStore.getInstance(mContext).getDbTask();
					if (dbTask != null) {
						// 总打的次数
						int sayHelloCount = dbTask.getShowSayHelloDialogCount();
						
						// 最后一次打的时间
						String lastSayHelloTime = dbTask.getLastSayHelloTime();
						if (Logger.enabled) {
							Logger.info(PopupSayHelloView.TAG, "每天最多打多少个招呼mMaxSayHelloCount " + mMaxSayHelloCount);
							Logger.info(PopupSayHelloView.TAG, "2次打招呼之间时间间隔mShowSyDialogTime " + mShowSyDialogTime);
							Logger.info(PopupSayHelloView.TAG, "今天打招呼数sayHelloCount " + sayHelloCount);
							Logger.info(PopupSayHelloView.TAG, "距离上一次打招呼时间lastSayHelloTime " + lastSayHelloTime);
							Logger.info(PopupSayHelloView.TAG, "距离上次打招呼是否小于3分钟 " + DateUtils.isWithinInterval(lastSayHelloTime, mShowSyDialogTime));
						}
						 
						// Example: with a cap of 20, a count of 19 lets the check continue, while
						// 20 only logs and returns false.
						if (sayHelloCount < mMaxSayHelloCount) {
							PopupSayHelloView showSayHelloView = (PopupSayHelloView) findViewById(R.id.popup_say_hello_view);
							if (Logger.enabled) {
								Logger.info(PopupSayHelloView.TAG, "当前tab " + getCurrentTabId() + ", showSayHelloView getVisibility " + showSayHelloView.getVisibility());
							}
							// On the message, My or nearby tabs, a visible popup is hidden and
							// flagged so that the focus listener can restore it.
							if ((getCurrentTabId() == HOME_TAB_MESSAGE) || (getCurrentTabId() == HOME_TAB_MY_SPACE)|| (getCurrentTabId() == HOME_TAB_NEAR_BY)) {
								if (showSayHelloView.getVisibility() == View.VISIBLE) {
									// 隐藏招呼弹窗
									isShowMessageTab = true;
									showSayHelloView.setVisibility(View.GONE);
								}										
							} else if (showSayHelloView.getVisibility() != View.VISIBLE) {
								// isHasSayHiUsers may start a fetch; its response runs
								// showSayHelloDialog again, so this call returns false for now.
								if (isHasSayHiUsers()) {
									if (!DateUtils.isWithinInterval(lastSayHelloTime, mShowSyDialogTime)) {
										canShow = true;
                                    } else {
                                        startShowSyDialogTimer();
                                    }
                                }
                            }
                        } else {
                            // 打招呼够20个了
                            if (Logger.enabled) {
                                Logger.warn(PopupSayHelloView.TAG, "打招呼够20个了");
                            }
                        }
                    }

                }
            }
        }


        return canShow;

	}

	/**
	 * Returns true only when the cached recommended list is non-empty. Otherwise it requests popup
	 * data with this activity as listener and marks the fetch as pending, which holds off
	 * startShowSyDialogTimer until onSuccess clears the mark.
	 */
	private boolean isHasSayHiUsers() {
		List<UserBase> listMemberBase = YYApplication.getInstance().getRecommendUsers();
		boolean isShowSayHelloDialog = false;
		if (listMemberBase != null && listMemberBase.size() != 0) {
			if (Logger.enabled) {Logger.info(PopupSayHelloView.TAG, "isShowSayHelloDialog listMemberBase " + ((listMemberBase != null) ? listMemberBase.size() : "null"));}
			isShowSayHelloDialog = (listMemberBase != null && listMemberBase.size() > 0);
		} else {
			// 没有推荐用户时先请求数据
			ApiClient.getInstance().getSayHiPopupData(SayHiPopupDataResponse.class,this);
			isGetListMemberBase = true;
		}
		return isShowSayHelloDialog;
	}

	@Override
	protected boolean canShowHeadMenu() {
		return true;
	}

	/**
	 * Counts from the latest UpdateNewMsgCountEvent for the My tab: notifyNum for notify events
	 * and seeMeNum for the others. For gender tag 0 they also decide the message tab's red dot.
	 */
	private int seeMeNum = 0;
	public int getSeeMeNum() {
		return seeMeNum;
	}
	private int notifyNum = 0;
	public int getNotifyNum() {
		return notifyNum;
	}

	@Override
	public void getFragment(YuanFenNewUiTabFragment yuanFen) {
		if (Logger.enabled)
			Logger.verbose(">>>>>>>>>>>>>>>>>>>>>>>>>>>>yuanFengetFragment");
		this.yuanFen = yuanFen;
	}

    /**
     * @return bool 获取当前是否为缘分页面
     */

    public boolean isYuanFenTab() {
        return getCurrentTabId() == HOME_TAB_YUANFEN;
    }

    public void onEventMainThread(UpdateNewThingRedDotEvent event) {
    }
    /**
     * Delayed message-box preload; preLoadMsgBox posts it and onDestroy removes it.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            preload();
        }

    };

    /**
     * Events for the My tab store the notify or see-me count. Gender tag 1 shows the dot when
     * either count is non-zero. For other tags, a non-notify event re-reads the unread count, so
     * the message tab can reflect the new see-me count. Events for other tabs set a numeric badge.
     */
    public void onEventMainThread(UpdateNewMsgCountEvent event) {
        if (event != null) {
			int count = event.getMsgCount();
            final int tabId = event.getTabId();
            if (actionBarFragment != null) {
                if (tabId == HOME_TAB_MY_SPACE) {
					if (event.isNotify()) {
						notifyNum = count;
					} else {
						seeMeNum = count;
					}
					if (Logger.enabled) {Logger.verbose("UpdateNewMsgCountEvent notifyNum " + notifyNum + ", seeMeNum " + seeMeNum);}
					if (1 == AppPreferences.getInstance().getTagGender()) {
						if (notifyNum == 0 && seeMeNum == 0) {
							actionBarFragment.showRedDot(tabId, false);
						} else {
							actionBarFragment.showRedDot(tabId, true);
						}
					} else {
						if (!event.isNotify()) {
							MessageStore.getInstance().getUnreadMsgCountByMode(new MessageStore.DataCallback<Integer>() {
								@Override
								public void callBack(Integer dbCount) {
									EventBusHelper.getInstance().post(new UpdateMsgCountEvent(dbCount));
								}
							});
						}
                    }
                } else {
					actionBarFragment.setTabBadge(tabId, count, 11);
				}
            }
        }
    }

    private int mainMsgCount = 0;
    public int getMsgCount() {
        return mainMsgCount;
    }

    /**
     * Caches the total and sets the app badge. For gender tag 0 with no unread messages, the
     * message tab shows a dot when notify or see-me counts exist; otherwise it shows the number.
     * For example, total 0 with seeMeNum 2 gives a dot, and total 5 gives badge 5.
     */
    public void onEventMainThread(UpdateMsgCountEvent event) {
        if (event != null) {
			int total = event.getMsgCount();
            mainMsgCount = total;
            ToastUtil.setBadgeCount(total);
			if (actionBarFragment != null) {
				if (Logger.enabled) {Logger.verbose("UpdateNewMsgCountEvent UpdateMsgCountEvent notifyNum " + notifyNum + ", seeMeNum " + seeMeNum + ", msgCount " + total);}
				if (AppPreferences.getInstance().getTagGender() == 0 && total == 0) {
					if (notifyNum > 0 || seeMeNum > 0) {
						actionBarFragment.showRedDot(HOME_TAB_MESSAGE, true);
					} else {
						actionBarFragment.showRedDot(HOME_TAB_MESSAGE, false);
					}
				} else {
					actionBarFragment.setTabBadge(HOME_TAB_MESSAGE, total, 13);
				}
			}
		}
    }

    public void onEventMainThread(NetworkStateEvent event) {
        if (event != null) {
            // When connected, this restarts the alarms and location and stores the session time.
            // When disconnected, it stops the alarms, stores the previous session time, stamps a
            // new one and pauses the analytics session.
            if (event.isConnected()) {
                // 联网后重新启动定时任务
                AlarmReceiver.startNearbyAlarmByConfig();
                AlarmReceiver.resetNotificationAlarm();
                AlarmReceiver.startVisitorAlarm();
                AlarmReceiver.startCheckOnlineAlarm();

				startLocation();

                if (!StringUtils.isEmpty(com.wbtech.ums.UmsAgent.getSessionTime())) {
                    com.yy.AppPreferences.getInstance().setUmsPreTime(com.wbtech.ums.UmsAgent.getSessionTime());
                }
            } else {
                // 断网后停止定时任务
                AlarmReceiver.stopNearByAlarm();
                AlarmReceiver.stopNearByAlarm();
                AlarmReceiver.stopNotificationAlarm();
                AlarmReceiver.stopVisitorAlarm();
                AlarmReceiver.stopCheckOnlineAlarm();

                com.yy.AppPreferences.getInstance().setUmsPreTime(com.wbtech.ums.UmsAgent.getSessionTime());
                com.wbtech.ums.UmsAgent.setSessionTime(DateUtils.format("yyyy-MM-dd HH:mm:ss"));
                com.wbtech.ums.UmsAgent.onPause(mContext);
            }
        }
    }

    // 退出应用弹出框
    public void exitAppDialog() {
        final MessageStore store = MessageStore.getInstance();
        final DBTask task = store.getDbTask();
        // exitType is reset to 0 before the dialog is built, and the listener reads it at click
        // time; values 1 and 2 select the tip and recommend paths.
        ToastUtil.resetExitState();
        exitType = 0;
        CommonDiaLog exitAppDialog = CommonDiaLog.newInstance(5,
                new String[]{"提示", "确认退出应用吗？",
                        "", "", ""
                }, new CommonDiaLog.OnDialogClickListener() {
					@Override
					public void onClickOk() {
						MessageStore store = MessageStore.getInstance(mContext);
						DBTask task = store.getDbTask();
						if (task != null) {
							// Type 2 opens the recommend screen and stores isSeeAgain, and type 1
							// shows the exit tip. Type 0 counts the exit, restarts through
							// RestartHelper, and turns off push and verification. Without a DBTask
							// the exit count is skipped.
							if (exitType == 2) {
								Intent intent1 = new Intent(mContext, ExitRecommendActivity.class);
								startActivity(intent1);

								task.setIsSeeAgain( 1);
								store.saveLoginTimeTask(task);
							} else if (exitType == 1) {
								ToastUtil.handleExitTip();
							} else {
								com.wbtech.ums.UmsAgent.onEvent(mContext, "YYman_exit");
								setExit(true);
								task.setExitTimes(task.getExitTimes() + 1);
								store.saveLoginTimeTask(task);

								RestartHelper restartHelper = new RestartHelper(mContext);
								restartHelper.restart(getLocalClassName());
								YYApplication.getInstance().setPushEnabled(false);
							    YYApplication.getInstance().setVerified(false);
							}
						} else {
							if (exitType == 1) {
								ToastUtil.handleExitTip();
							} else {
								setExit(true);
								RestartHelper restartHelper = new RestartHelper(mContext);
								restartHelper.restart(getLocalClassName());
							}
						}
					}

					@Override
					public void onClickCancal() {
						// Cancel acts only for types 1 and 2, counting the exit and restarting;
						// for type 0 it just closes the dialog.
						if (exitType == 2 || exitType == 1) {
							if (task != null) {
								task.setExitTimes(task.getExitTimes() + 1);
								store.saveLoginTimeTask(task);
							}
							setExit(true);
							RestartHelper restartHelper = new RestartHelper(mContext);
							restartHelper.restart(getLocalClassName());
						}
					}
				});
        exitAppDialog.show(getSupportFragmentManager(), "dialog");
    }

    private int exitType = 0;

	/**
	 * Preloads only when the store reports its message box as not initialised, and does so one
	 * second later on mHandler.
	 */
	private void preLoadMsgBox() {
		MessageStore.getInstance().checkInitMsgBox( new MessageStore.DataCallback<Boolean>() {
			@Override
			public void callBack(Boolean flag) {
				if(!flag){
					if(mHandler == null){
						mHandler = new Handler();
					}
					mHandler.postDelayed(mRunnable, 1000);
				}
			}
		});
	}

	private void preload() {
		// Fetches page 1 with 200 boxes. It stores the last time and box id and caches the friend
		// unread count before non-empty boxes are saved asynchronously.
		ApiClient.getInstance().getMsgBoxList(new GetMsgBoxListRequest(1, 200),
						GetMsgBoxListResponse.class, new ResponseListener() {
							@Override
							public void onSuccess(String tag, Object obj) {
								if ("/msg/getMsgBoxList".equals(tag) && obj instanceof GetMsgBoxListResponse) {
									GetMsgBoxListResponse response = (GetMsgBoxListResponse) obj;
									AppPreferences appPreferences = AppPreferences.getInstance();
									appPreferences.setMessageTime(response.getLastTime());
									appPreferences.setMessageBoxId(response.getLastMsgBoxId());
									YYApplication.getInstance().setLinkmanMsgCount(response.getFriendMsgUnreadNum());

									final ArrayList<MsgBox> msgBoxList = response.getListMsgBox();
									if (msgBoxList != null && msgBoxList.size() > 0) {
										final MessageStore messageStore = MessageStore.getInstance();
										messageStore.saveMessageBoxesAsync(msgBoxList, 
												new MessageStore.SaveCallback() {
													@Override
													public void onSaveOk() {
														// 更新消息列表页显示未读消息数量
														messageStore.getUnreadMsgCountByMode(new MessageStore.DataCallback<Integer>() {
															@Override
															public void callBack(Integer dbCount) {
																EventBusHelper.getInstance().post(
																		new UpdateMsgCountEvent(dbCount));
															}
														});
														// Once the boxes are saved, the unread count is
														// published again and the head menu is updated with
														// the same discover-tab rule the focus listener
														// uses.
														if ((getCurrentTabId() == HOME_TAB_YUANFEN) && YYApplication.getInstance().getIsShowFemaleB() == 1 && YYApplication.getInstance().isVersionOpen() == 1) {
															closeHeadMenuHome();
														} else {
															refreshHeadMenu();
														}
													}
												});
									}
								}
							}

							@Override
							public void onResponeStart(String tag) {

							}

							@Override
							public void onLoading(String tag, long count, long current) {

							}

							@Override
							public void onFailure(String arg0, Throwable arg1, int arg2, String arg3) {

							}
						});
    }


    /**
     * An already-followed user (isFollow 1) gets the canFollow request, any other user gets
     * follow; onSuccess turns either result into events and a toast.
     */
    public void setAttentionRequest(UserA user) {
        if (user != null) {
            if (user.getIsFollow() == 1) {
                com.wbtech.ums.UmsAgent.onEvent(mContext, "unAttentionOppositeSideClick");
                CanFollowRequest request = new CanFollowRequest(user.getId());
                ApiClient.getInstance().canFollow(request, CanFollowResponse.class, this);
            } else {
                com.wbtech.ums.UmsAgent.onEvent(mContext, "attentionOppositeSideClick");
                FollowRequest request = new FollowRequest(user.getId());
                ApiClient.getInstance().follow(request, FollowResponse.class, this);
            }
        }
    }

    /**
     * getIsBlackList picks the un-blacklist or blacklist confirmation. The request is sent only on
     * confirm, and a null user gets the blacklist dialog with no request.
     */
    public void getDragBlackList(final UserA user) {
		if (user != null && user.getIsBlackList() == 1) {
			// 解除拉黑
			com.wbtech.ums.UmsAgent.onEvent(mContext, "unDragBlackBtnClick");
			CommonDiaLog exitAppDialog = CommonDiaLog.newInstance(Constants.PULL_BLACK_DIALOG_TYPE,
					new String[]{getString(R.string.str_pull_black_cancel_dialog_title),
							getString(R.string.str_pull_black_cancel_dialog_message),
							getString(R.string.str_pull_black_cancel_dilaog_suer)
					}, new CommonDiaLog.OnDialogClickListener() {
						@Override
						public void onClickOk() {
							if (user != null) {
								CancelBlackListRequest request = new CancelBlackListRequest(user.getId());
								ApiClient.getInstance().cancelBlackList(request, CancelBlackListResponse.class, HomeActivity.this);
							}
						}

						@Override
						public void onClickCancal() {

						}
					});

			exitAppDialog.show(getSupportFragmentManager(), "dialog");
		} else {
			com.wbtech.ums.UmsAgent.onEvent(mContext, "dragBlackBtnClick");
			CommonDiaLog exitAppDialog = CommonDiaLog.newInstance(Constants.PULL_BLACK_DIALOG_TYPE,
					new String[]{getString(R.string.str_pull_black_dialog_title),
							getString(R.string.str_pull_black_dialog_message),
							getString(R.string.str_pull_black_dilaog_suer)
					}, new CommonDiaLog.OnDialogClickListener() {
						@Override
						public void onClickOk() {
							if (user != null) {
								DragBlackListRequest request = new DragBlackListRequest(user.getId());
								ApiClient.getInstance().dragBlackList(request, DragBlackListResponse.class, HomeActivity.this);
							}
						}

						@Override
						public void onClickCancal() {

						}
					});

			exitAppDialog.show(getSupportFragmentManager(), "dialog");
		}
	}

    /**
     * Sends a report for a non-null user; on success, onSuccess shows the prompt dialog.
     */
    public void getReport(int reportType, String desc, final UserA user) {
        if (user != null) {
            ApiClient.getInstance().report(new ReportRequest(user.getId(), reportType, desc), ReportResponse.class, this);
        }
    }

    /**
     * Clears InputMethodManager fields that still point at views of destContext, so the destroyed
     * activity can be garbage-collected. It is skipped on SDK 19 and above. The fields are read by
     * reflection; a missing field throws into the catch, and the loop moves on to the next one.
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        if (android.os.Build.VERSION.SDK_INT >= 19) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // 通过反射清空InputMethodManager持有的View引用
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        Object obj_get = null;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                f = imm.getClass().getDeclaredField(param);
                if (f.isAccessible() == false) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    // Stops at the first field that holds a view from another context, leaving the
                    // remaining fields untouched.
                    if (v_get.getContext() == destContext) { // 被InputMethodManager持有引用的context是想要目标销毁的
                        f.set(imm, null); // 置空，破坏掉path to gc节点
                    } else {
                        // 不是想要目标销毁的，即为又进了另一层界面了，不要处理，避免影响原逻辑,也就不用继续for循环了
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public void setBottomTabLayoutVisible(boolean isVisible, boolean toEnd) {
		if (actionBarFragment != null) {
			if (!isVisible) {
				actionBarFragment.showBottomBar(toEnd);
			} else {
				actionBarFragment.hideBottomBar(toEnd);
			}
		}
	}

	/**
	 * Clears from first. Gender tag 1 then opens the registration help. Other users get the info
	 * screen when a register QA response exists, followed by either the super-menu dialog or a
	 * success toast.
	 */
	public void onEventMainThread(GetSuperMenuEvent event) {
		if (Logger.enabled) {
			Logger.verbose("领取超级页眉isUserInfoTaskFinish = " + ToastUtil.isUserInfoTaskFinish());
		}
		from = null;
		if (AppPreferences.getInstance().getTagGender() == 1) {
			startActivity(new Intent(mContext, FemaleRegHelpV2Activity.class));
		} else {
			if (YYApplication.getInstance().getRegisterQAResponse() != null) {
				Intent intent = new Intent(this, MaleAsk4InfoActivity.class);
				intent.putExtra("isReg", true);
				startActivity(intent);
			}
			if (ToastUtil.isRegisterSuccess()) {
				GetSuperMenuDialog superMenuDialog = new GetSuperMenuDialog();
				superMenuDialog.show(getSupportFragmentManager(), "dialog");
			} else {
				ToastUtil.showToast("注册成功");
			}
		}
	}

	public void onEventMainThread(StartSearchYuanFenEvent event) {
		if (event != null && actionBarFragment != null) {
			actionBarFragment.selectTab(HomeActivity.HOME_TAB_YUANFEN);
		}
	}
	//首页打开聊天
	public void onEventMainThread(MessageEvent event) {
        if (event != null && actionBarFragment != null) {
            actionBarFragment.selectTab(HomeActivity.HOME_TAB_MESSAGE);
        }
    }

	@Override
	public void needs() {
		YYApplication.getInstance().initAutoSize();
		initOperator();
	}

	/**
	 * Proceeds with the request at once, without showing a rationale.
	 */
	@Override
	public void showRationale(permissions.dispatcher.PermissionRequest request) {
		request.proceed();
	}

	@Override
	public void denied() {
		ToastUtil.showToast("您已经禁止了某些相关权限，可能会造成相关功能，不能正常使用");
		YYApplication.getInstance().initAutoSize();
		initOperator();
	}

	@Override
	public void neverAskAgain() {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		HomeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	/**
	 * Posts StartSearchYuanFenEvent after 1 s; this class's handler for it selects the discover
	 * tab.
	 */
	public void onWishGuideDialogClose() {
		EventBusHelper.getInstance().postDelayed(new StartSearchYuanFenEvent(),1000L);
		if (Logger.enabled) {
			Logger.verbose("StartSearchYuanFenEvent 准备自动开启寻缘");
		}
	}

	/**
	 * Opens the VIP pay URL from the config in the web view; nothing happens if the config,
	 * PayUrlCfg or URL is missing.
	 */
	@Override
	public void showWebview() {
		GetConfigInfoResponse configInfo = YYApplication.getInstance().getConfigInfo();
		if (configInfo!=null){
			PayUrlCfg payUrlCfg = configInfo.getPayUrlCfg();
			if (payUrlCfg!=null){
				String buyVipPayUrl = payUrlCfg.getBuyVipPayUrl();
				if (!StringUtils.isEmpty(buyVipPayUrl)){
					com.wbtech.ums.UmsAgent.onEvent(YYApplication.getInstance(),"YYman_PayView");
					showWebViewActivity(buyVipPayUrl, getResources().getString(R.string.str_member_center_lic));
				}
			}
		}
	}

	private void showSpeedDatingBannerView(SpeedDatingConfig speedDatingConfig){
		speedDatingBannerView.showConfig(speedDatingConfig);
	}

	private void showSpeedDatingIconView(User user,int showTime){
		speedDatingIconView.bind(user,showTime);
	}

	/**
	 * Index of the next user for the icon loop; it starts at 3 and is set back to 3 for each new
	 * config.
	 */
	private int showSpeedIconIndex = 3;
	private void showSpeedDatingDialog(List<User> users,int closeFlag,int speedRunFlag,int speedRunTime){
		// isShowSpeedDialog is set true for each fetched response and cleared here, so each
		// response shows at most one dialog.
		if (users!=null&&users.size()>0&&isShowSpeedDialog){
			isShowSpeedDialog = false;
			SpeedDatingDialog speedDatingDialog = SpeedDatingDialog.newInstance(users,closeFlag);
			speedDatingDialog.setOneKeyClickListener(new SpeedDatingDialog.OneKeyClickListener() {
				@Override
				public void oneKeyClick(SpeedDatingConfig speedConfig) {
					if (speedConfig!=null){
						showSpeedDatingBannerView(speedConfig);
						showSpeedIconIndex = 3;
						showSpeedIconViewHandler(users,speedConfig);
						// Polling continues only from this click. With speedRunFlag 1, the next
						// fetch is scheduled after speedRunTime minutes (e.g. 3 → 3*60*1000 =
						// 180000 ms), or after SPEED_RUN_TIME when the time is 0 or less. Any
						// other flag value stops the poll.
						if (speedRunFlag == 1){
							if (speedRunTime>0){
								Logger.debug("Test","返回速配轮询开启，"+speedRunTime+"分钟后执行轮询");
								speedDatingDataTimer.postDelayed(showspeedDatingDialogRun, speedRunTime*60*1000);
							}else {
								Logger.debug("Test","返回速配轮询开启，"+1+"分钟后执行轮询");
								speedDatingDataTimer.postDelayed(showspeedDatingDialogRun, SPEED_RUN_TIME);
							}
						}else {
							Logger.debug("Test","返回速配轮询关闭，关闭轮询");
						}

					}
				}
			});
			speedDatingDialog.showFromActivity(getSupportFragmentManager(), this);
		}
	}

	/**
	 * Every iconJumpTime seconds (times 1000 ms), shows the next user in the icon unless the
	 * message tab is current. Trace with iconCount 5: index 3 shows users[3] and ends at 5; the
	 * next tick sees 6 > 5, resets to 3 and returns without re-posting, which ends the loop. On
	 * the message tab the tick only re-posts.
	 */
	private void showSpeedIconViewHandler(List<User> users,SpeedDatingConfig speedConfig){
		if (mHandler == null) {
			mHandler = new Handler();
		}
		mHandler.postDelayed(new Runnable() {


			@Override
			public void run() {
				Logger.debug("Test","showSpeedIconIndex:"+showSpeedIconIndex);
				if (getCurrentTabId()!=HOME_TAB_MESSAGE){
					if ((showSpeedIconIndex+1)>speedConfig.getIconCount()){
						showSpeedIconIndex = 3;
						return;
					}else {
						try {
							// An index past the end of the list is caught by the empty catch, and
							// the index still advances.
							User user = users.get(showSpeedIconIndex);
							showSpeedDatingIconView(user,speedConfig.getIconShowTime());
							showSpeedIconIndex++;
                    	} catch (Exception e) {
						}
						showSpeedIconIndex++;
					}
				}
				showSpeedIconViewHandler(users,speedConfig);
			}
		}, speedConfig.getIconJumpTime() * 1000);
	}

	/**
	 * Uses its own Handler, separate from mHandler, for the speed-dating poll.
	 */
	private void startGetSpeedDataRun(){
		if (speedDatingDataTimer == null){
			speedDatingDataTimer = new Handler();
		}
		Logger.debug("Test","开启速配数据轮询");
	    speedDatingDataTimer.postDelayed(showspeedDatingDialogRun, 5*1000);
	}

	private void getSpeedDatingData(){
		ApiClient.getInstance().getSpeedDatingData(SpeedDatingDataResponse.class, new ResponseListener() {
			@Override
			public void onResponeStart(String url) {

			}

			@Override
			public void onSuccess(String url, Object object) {
				// A response with users arms isShowSpeedDialog and shows the dialog. An empty list
				// leaves the poll stopped, because only the dialog's click schedules the next
				// fetch.
				if ("/speedDating/getSpeedDatingData".equals(url)&& object instanceof SpeedDatingDataResponse){
					SpeedDatingDataResponse response = (SpeedDatingDataResponse) object;
					if (response != null) {
						int speedRunFlag = response.getSpeedRunFlag();
						int speedRunTime = response.getSpeedRunTime();
						List<User> speedUsers = response.getSpeedUsers();
						Logger.debug("Test","1111");
						if (speedUsers!=null&&speedUsers.size()>0){
							isShowSpeedDialog = true;
							int closeFlag = response.getCloseFlag();
							showSpeedDatingDialog(speedUsers,closeFlag,speedRunFlag,speedRunTime);
						}
					}
				}

			}

			@Override
			public void onFailure(String url, Throwable error, int statusCode, String content) {

			}

			@Override
			public void onLoading(String url, long total, long current) {

			}
		});
	}
	private boolean isShowSpeedDialog = false;//控制是否弹速配弹窗
	private Handler speedDatingDataTimer = null;
	/**
	 * 4*60*1000 = 240000 ms, the fallback delay before the next poll.
	 */
	private final int SPEED_RUN_TIME = 4*60*1000;//轮询时间
	private Runnable showspeedDatingDialogRun = new Runnable() {
		@Override
		public void run() {
			Logger.debug("Test","后台4分钟执行--showspeedDatingDialogRun，获取速配数据");
			getSpeedDatingData();
		}
	};
}
