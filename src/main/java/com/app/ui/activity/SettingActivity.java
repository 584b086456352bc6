/*
 * Shows a settings list whose rows come from fixed byte arrays of item constants. The array is
 * chosen by the signed-in user's gender, the pay flag, matchmaker and QQ-verified status, and two
 * application switches for the permission and logoff rows. A row click reads the adapter item as a
 * string, matches it against the decimal text of each constant, opens the matching screen, dialog
 * or request, then logs an analytics tag. The version check started in onCreate and the cancel-QQ
 * request report back through the ResponseListener callbacks, which store update info, refresh or
 * rebuild the list and dismiss the loading dialog. The screen closes on back, a broadcast or a
 * finish event, and all three go through onBackPressed, which clears the stored version response.
 */
package com.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.app.R;
import com.app.YYApplication;
import com.app.event.EventMatchmakerService;
import com.app.event.FinishActivityEvent;
import com.app.model.AboutCfg;
import com.app.model.User;
import com.app.model.response.CancelQQResponse;
import com.app.model.response.CheckVersionResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.net.ApiClient;
import com.app.service.DownloadService;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.SettingAdapter;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.dialog.CommonDiaLog;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.widget.LoadingDialog;

/*
 * 设置界面
 */
public class SettingActivity extends YYBaseActivity implements
        ResponseListener {
    // Constants
    // 账户设置
    public static final byte SETTING_USER_INFO = 0;
    // 筛选过滤
    public static final byte SETTING_AVOID_INTERFERENCE = 5;
    // 免打扰
    public static final byte SETTING_REPLY = 6;
    // 恋爱红娘
    public static final byte SETTING_LOVER_WOMEN = 7;
    // 自定义通话
    public static final byte SETTING_CUSTOM_CALL = 8;
    // 取消QQ
    public static final byte SETTING_CANCEL_QQ = 9;

    // 评分
    public static final byte SETTING_GRADE = 16;
    // 安全中心
    public static final byte SETTING_SAFETY = 17;
    // 帮助答疑
    public static final byte SETTING_HELP_FEEDBACK = 18;
    // 分割线 1
    public static final byte SETTING_DIVIDER_1 = 19;
    // 分割线 2
    public static final byte SETTING_DIVIDER_2 = 20;
    // 分割线 3
    public static final byte SETTING_DIVIDER_3 = 21;
    // 免费吸引会员
    public static final byte SETTING_MEMBERS_RECOMMEND = 22;

    // 权限设置
    public static final byte SETTING_PERMISSION = 23;
    // 注销帐号
    public static final byte SETTING_LOGOFF = 24;
    // 关于
    public static final byte SETTING_ABOUT = 3;
    // 检查更新
    public static final byte SETTING_CHECK_UPDATE = 4;

    // 男嘉宾
    private static byte[] SETTING_MAN_ITEM_ALL = { SETTING_USER_INFO,// 账户设置
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_PERMISSION,// 权限设置
            SETTING_LOGOFF,// 注销帐户
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于

    };

    // 仅有权限设置
    private static byte[] SETTING_MAN_ITEM_PERMISSION = { SETTING_USER_INFO,// 账户设置
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_PERMISSION,// 权限设置
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    // 仅有注销帐户
    private static byte[] SETTING_MAN_ITEM_LOGOFF = { SETTING_USER_INFO,// 账户设置
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_LOGOFF,// 注销帐户
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    // 权限设置，注销帐号均没有
    private static byte[] SETTING_MAN_ITEM_NONE = { SETTING_USER_INFO,// 账户设置
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    // 男嘉宾
    private static byte[] SETTING_MAN_ITEM_PAY_ALL = { SETTING_USER_INFO,// 账户设置
            SETTING_PERMISSION,// 权限设置
            SETTING_LOGOFF,// 注销帐户
            SETTING_CUSTOM_CALL,// 自定义通话
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    // 仅有权限设置
    private static byte[] SETTING_MAN_ITEM_PAY_PERMISSION = {
            SETTING_USER_INFO,// 账户设置
            SETTING_PERMISSION,// 权限设置
            SETTING_CUSTOM_CALL,// 自定义通话
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    // 仅有注销帐户
    private static byte[] SETTING_MAN_ITEM_PAY_LOGOFF = {
            SETTING_USER_INFO,// 账户设置
            SETTING_LOGOFF,// 注销帐户
            SETTING_CUSTOM_CALL,// 自定义通话
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    // 权限设置，注销帐号均没有
    private static byte[] SETTING_MAN_ITEM_PAY_NONE = { SETTING_USER_INFO,// 账户设置
            SETTING_CUSTOM_CALL,// 自定义通话
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    // 女嘉宾
    private static final byte[] SETTING_WOMAN_ITEM_ALL = { 
            SETTING_USER_INFO,// 账户设置
            SETTING_PERMISSION,// 权限设置
            SETTING_LOGOFF,// 注销帐户
            SETTING_AVOID_INTERFERENCE,// 过滤筛选
            SETTING_REPLY,// 免打扰
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    // 仅有权限设置
    private static final byte[] SETTING_WOMAN_ITEM_PERMISSION = {
            SETTING_USER_INFO,// 账户设置
            SETTING_PERMISSION,// 权限设置
            SETTING_AVOID_INTERFERENCE,// 过滤筛选
            SETTING_REPLY,// 免打扰
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    // 仅有注销帐户
    private static final byte[] SETTING_WOMAN_ITEM_LOGOFF = {
            SETTING_USER_INFO,// 账户设置
            SETTING_LOGOFF,// 注销帐户
            SETTING_AVOID_INTERFERENCE,// 过滤筛选
            SETTING_REPLY,// 免打扰
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    // 权限设置，注销帐号均没有
    private static final byte[] SETTING_WOMAN_ITEM_NONE = {
            SETTING_USER_INFO,// 账户设置
            SETTING_AVOID_INTERFERENCE,// 过滤筛选
            SETTING_REPLY,// 免打扰
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    // 恋爱红娘，女嘉宾
    private static final byte[] SETTING_WOMAN_ITEM_LOVER_ALL = {
            SETTING_USER_INFO,// 账户设置
            SETTING_PERMISSION,// 权限设置
            SETTING_LOGOFF,// 注销帐户
            SETTING_AVOID_INTERFERENCE,// 过滤筛选
            SETTING_REPLY,// 免打扰
            SETTING_LOVER_WOMEN,// 恋爱红娘
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    // 仅有权限设置，恋爱红娘
    private static final byte[] SETTING_WOMAN_ITEM_LOVER_PERMISSION = { 
            SETTING_USER_INFO,// 账户设置
            SETTING_PERMISSION,// 权限设置
            SETTING_AVOID_INTERFERENCE,// 过滤筛选
            SETTING_REPLY,// 免打扰
            SETTING_LOVER_WOMEN,// 恋爱红娘
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    // 仅有注销帐户，恋爱红娘
    private static final byte[] SETTING_WOMAN_ITEM_LOVER_LOGOFF = {
            SETTING_USER_INFO,// 账户设置
            SETTING_LOGOFF,// 注销帐户
            SETTING_AVOID_INTERFERENCE,// 过滤筛选
            SETTING_REPLY,// 免打扰
            SETTING_LOVER_WOMEN,// 恋爱红娘
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    // 权限设置，注销帐号均没有，恋爱红娘
    private static final byte[] SETTING_WOMAN_ITEM_LOVER_NONE = { 
            SETTING_USER_INFO,// 账户设置
            SETTING_AVOID_INTERFERENCE,// 过滤筛选
            SETTING_REPLY,// 免打扰
            SETTING_LOVER_WOMEN,// 恋爱红娘
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    // 认证QQ，女嘉宾
    private static final byte[] SETTING_WOMAN_ITEM_QQ_ALL = { 
            SETTING_USER_INFO,// 账户设置
            SETTING_PERMISSION,// 权限设置
            SETTING_LOGOFF,// 注销帐户
            SETTING_AVOID_INTERFERENCE,// 过滤筛选
            SETTING_REPLY,// 免打扰
            SETTING_CANCEL_QQ,// 取消认证
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    // 仅有权限设置，认证QQ
    private static final byte[] SETTING_WOMAN_ITEM_QQ_PERMISSION = { 
            SETTING_USER_INFO,// 账户设置
            SETTING_PERMISSION,// 权限设置
            SETTING_AVOID_INTERFERENCE,// 过滤筛选
            SETTING_REPLY,// 免打扰
            SETTING_CANCEL_QQ,// 取消认证
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    // 仅有注销帐户，认证QQ
    private static final byte[] SETTING_WOMAN_ITEM_QQ_LOGOFF = { 
            SETTING_USER_INFO,// 账户设置
            SETTING_LOGOFF,// 注销帐户
            SETTING_AVOID_INTERFERENCE,// 过滤筛选
            SETTING_REPLY,// 免打扰
            SETTING_CANCEL_QQ,// 取消认证
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    // 权限设置，注销帐号均没有,认证QQ
    private static final byte[] SETTING_WOMAN_ITEM_QQ_NONE = { 
            SETTING_USER_INFO,// 账户设置
            SETTING_AVOID_INTERFERENCE,// 过滤筛选
            SETTING_REPLY,// 免打扰
            SETTING_CANCEL_QQ,// 取消认证
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    // 恋爱红娘，认证QQ，女嘉宾
    private static final byte[] SETTING_WOMAN_ITEM_LOVER_QQ_ALL = {
            SETTING_USER_INFO,// 账户设置
            SETTING_PERMISSION,// 权限设置
            SETTING_LOGOFF,// 注销帐户
            SETTING_AVOID_INTERFERENCE,// 过滤筛选
            SETTING_REPLY,// 免打扰
            SETTING_LOVER_WOMEN,// 恋爱红娘
            SETTING_CANCEL_QQ,// 取消认证
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    // 仅有权限设置，恋爱红娘,认证QQ
    private static final byte[] SETTING_WOMAN_ITEM_LOVER_QQ_PERMISSION = { 
            SETTING_USER_INFO,// 账户设置
            SETTING_PERMISSION,// 权限设置
            SETTING_AVOID_INTERFERENCE,// 过滤筛选
            SETTING_REPLY,// 免打扰
            SETTING_LOVER_WOMEN,// 恋爱红娘
            SETTING_CANCEL_QQ,// 取消认证
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    // 仅有注销帐户，恋爱红娘,认证QQ
    private static final byte[] SETTING_WOMAN_ITEM_LOVER_QQ_LOGOFF = { 
            SETTING_USER_INFO,// 账户设置
            SETTING_LOGOFF,// 注销帐户
            SETTING_AVOID_INTERFERENCE,// 过滤筛选
            SETTING_REPLY,// 免打扰
            SETTING_LOVER_WOMEN,// 恋爱红娘
            SETTING_CANCEL_QQ,// 取消认证
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    // 权限设置，注销帐号均没有，恋爱红娘,认证QQ
    private static final byte[] SETTING_WOMAN_ITEM_LOVER_QQ_NONE = { 
            SETTING_USER_INFO,// 账户设置
            SETTING_AVOID_INTERFERENCE,// 过滤筛选
            SETTING_REPLY, // 免打扰
            SETTING_LOVER_WOMEN,// 恋爱红娘
            SETTING_CANCEL_QQ,// 取消认证
            SETTING_DIVIDER_2, // /分割线 2
            SETTING_SAFETY, // 安全中心
            SETTING_DIVIDER_3, // /分割线 3
            SETTING_GRADE, // 评分
            SETTING_CHECK_UPDATE, // 检测更新
            SETTING_ABOUT, // 关于
    };

    /**
     * List of settings rows; init gives it a divider view as header and the view holding the
     * change-user button as footer.
     */
    private ListView settingListView;
    /**
     * Adapter over the byte array chosen in init or in the matchmaker event handler; it stays null
     * when no user was signed in during init, which is why onSuccess checks it before
     * notifyDataSetChanged.
     */
    private SettingAdapter adapter;

    /**
     * Button inside the footer view; listener() attaches the logout confirmation to it, so init
     * must have inflated and assigned it first.
     */
    private Button changeUserButton;

    /**
     * Order matters here: the layout must be set before the action bar fragment and list are
     * looked up, init must build the list and footer before listener attaches handlers to them,
     * and the version request is sent only after the list exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIsInitViewShowMenu(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);

        // Registers this activity with EventBus so EventMatchmakerService and FinishActivityEvent
        // reach the onEventMainThread methods; onDestroy holds the matching unregister call.
        EventBusHelper.getInstance().register(this);
        // The cast assumes the layout's action_bar_fragment is an ActionBarFragment.
        ActionBarFragment fragment = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(R.id.action_bar_fragment);
        fragment.setLeftButton(R.drawable.btn_back_selector,
                new ActionBarFragment.LeftClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The back button logs btnBack and then goes through onBackPressed, so it
                        // also clears the stored version response.
                        UmsAgent.onEvent(mContext, "btnBack");
                        onBackPressed();
                    }
                });
        fragment.setTitle(R.string.str_setting);

        // closeActivityReceiver is set by a field initializer, so it already exists when it is
        // registered here; onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.renmevo.CLOSE_ACTIVITY");
        registerReceiver(closeActivityReceiver, filter);

        // init must run before listener, which uses settingListView and changeUserButton as init
        // assigns them.
        init();
        listener();
        // The reply arrives in this activity's onSuccess or onFailure; only a reply with isUpdate
        // equal to 1 is kept on the application for the check-update row.
        ApiClient.getInstance().checkVersion(CheckVersionResponse.class, this);
    }

    /**
     * Adds a divider header and the change-user footer, then picks the row array. Each choice
     * tests both switches first, then permission alone, then logoff alone, else neither. With
     * permission 1 and logoff 0, for example, the second test picks the PERMISSION array, which
     * has no SETTING_LOGOFF. Testing the pair first matters: if permission alone were tested first
     * it would also catch the both-on case and drop the logoff row.
     */
    private void init() {
        settingListView = (ListView) findViewById(R.id.setting_listview);

        // The footer is inflated with no parent so it can be handed to addFooterView; the button
        // is found inside that inflated view, not in the activity layout.
        View footerView = View.inflate(getApplicationContext(),
                R.layout.setting_layout_footerview, null);
        changeUserButton = (Button) footerView
                .findViewById(R.id.setting_change_user_button);
        // Header and footer are added with no data object, so getItem returns null at their
        // positions and the click handler returns early on them. Both are added before setAdapter,
        // which older Android versions require for header views.
        settingListView.addHeaderView(View.inflate(getApplicationContext(),
                R.layout.setting_list_item_divider, null));
        settingListView.addFooterView(footerView);

        // 适配器器中加载不同的列表样式
        User user = YYApplication.getInstance().getUser();
        // With no signed-in user no adapter is set at all, and adapter stays null.
        if (user != null) {
            // Gender 0 takes the men's arrays; any other value takes the women's.
            if (user.getGender() == 0) {// 男
                // With pay enabled the men's arrays add SETTING_CUSTOM_CALL and place the
                // permission and logoff rows above divider 2; without it, divider 2 comes straight
                // after the user-info row.
                if(ToastUtil.isPayEnabled()){
                    
                    if (YYApplication.getInstance().getPermissionSwitch() == 1
                            && YYApplication.getInstance().getLogoffSwitch() == 1) {
                        // Each branch of this chain only builds the adapter; the one setAdapter
                        // call after the chain attaches whichever was built.
                        adapter = new SettingAdapter(getApplicationContext(),SETTING_MAN_ITEM_PAY_ALL);
                    } else if (YYApplication.getInstance().getPermissionSwitch() == 1) {
                        adapter = new SettingAdapter(getApplicationContext(),SETTING_MAN_ITEM_PAY_PERMISSION);
                    } else if (YYApplication.getInstance().getLogoffSwitch() == 1) {
                        adapter = new SettingAdapter(getApplicationContext(), SETTING_MAN_ITEM_PAY_LOGOFF);
                    } else {
                        adapter = new SettingAdapter(getApplicationContext(), SETTING_MAN_ITEM_PAY_NONE);
                    }
                    settingListView.setAdapter(adapter);
                }else {
                    if (YYApplication.getInstance().getPermissionSwitch() == 1
                            && YYApplication.getInstance().getLogoffSwitch() == 1) {
                        adapter = new SettingAdapter(getApplicationContext(),
                                SETTING_MAN_ITEM_ALL);
                    } else if (YYApplication.getInstance().getPermissionSwitch() == 1) {
                        adapter = new SettingAdapter(getApplicationContext(), SETTING_MAN_ITEM_PERMISSION);
                    } else if (YYApplication.getInstance().getLogoffSwitch() == 1) {
                        adapter = new SettingAdapter(getApplicationContext(), SETTING_MAN_ITEM_LOGOFF);
                    } else {
                        adapter = new SettingAdapter(getApplicationContext(), SETTING_MAN_ITEM_NONE);
                    }
                    settingListView.setAdapter(adapter);
                }
            } else {//女嘉宾
                // For women, matchmaker status selects arrays containing SETTING_LOVER_WOMEN and
                // QQ verification selects arrays containing SETTING_CANCEL_QQ. A matchmaker with
                // QQ verified and both switches on gets SETTING_WOMAN_ITEM_LOVER_QQ_ALL, the
                // longest list at thirteen entries.
                if (user.getIsMatchmakerUser() == 1) {// 红娘
                    if (user.getIsVerifyQQ() == 1) {// QQ加V
                        // 权限和注销帐号 按钮打开状态
                        if (YYApplication.getInstance().getPermissionSwitch() == 1
                                && YYApplication.getInstance().getLogoffSwitch() == 1) {
                            adapter = new SettingAdapter(
                                    getApplicationContext(),
                                    SETTING_WOMAN_ITEM_LOVER_QQ_ALL);
                        } else if (YYApplication.getInstance().getPermissionSwitch() == 1) {// 仅打开权限开关
                            adapter = new SettingAdapter(
                                    getApplicationContext(),
                                    SETTING_WOMAN_ITEM_LOVER_QQ_PERMISSION);
                        } else if (YYApplication.getInstance().getLogoffSwitch() == 1) {// 仅打开注销帐号开关
                            adapter = new SettingAdapter(
                                    getApplicationContext(),
                                    SETTING_WOMAN_ITEM_LOVER_QQ_LOGOFF);
                        } else {// 没有权限开关与账户注销
                            adapter = new SettingAdapter(
                                    getApplicationContext(),
                                    SETTING_WOMAN_ITEM_LOVER_QQ_NONE);
                        }
                    } else {// 非QQ加V
                        // 权限和注销帐号 按钮打开状态
                        if (YYApplication.getInstance().getPermissionSwitch() == 1
                                && YYApplication.getInstance().getLogoffSwitch() == 1) {
                            adapter = new SettingAdapter(
                                    getApplicationContext(),
                                    SETTING_WOMAN_ITEM_LOVER_ALL);
                        } else if (YYApplication.getInstance().getPermissionSwitch() == 1) {// 仅打开权限开关
                            adapter = new SettingAdapter(
                                    getApplicationContext(),
                                    SETTING_WOMAN_ITEM_LOVER_PERMISSION);
                        } else if (YYApplication.getInstance().getLogoffSwitch() == 1) {// 仅打开注销帐号开关
                            adapter = new SettingAdapter(
                                    getApplicationContext(),
                                    SETTING_WOMAN_ITEM_LOVER_LOGOFF);
                        } else {// 没有权限开关与账户注销
                            adapter = new SettingAdapter(
                                    getApplicationContext(),
                                    SETTING_WOMAN_ITEM_LOVER_NONE);
                        }
                    }
                    // This single setAdapter call covers all eight matchmaker branches above.
                    settingListView.setAdapter(adapter);
                } else {// 女嘉宾
                    if (user.getIsVerifyQQ() == 1) {// QQ加V
                        // 权限和注销帐号 按钮打开状态
                        if (YYApplication.getInstance().getPermissionSwitch() == 1
                                && YYApplication.getInstance().getLogoffSwitch() == 1) {
                            adapter = new SettingAdapter(
                                    getApplicationContext(),
                                    SETTING_WOMAN_ITEM_QQ_ALL);
                        } else if (YYApplication.getInstance().getPermissionSwitch() == 1) {// 仅打开权限开关
                            adapter = new SettingAdapter(
                                    getApplicationContext(),
                                    SETTING_WOMAN_ITEM_QQ_PERMISSION);
                        } else if (YYApplication.getInstance().getLogoffSwitch() == 1) {// 仅打开注销帐号开关
                            adapter = new SettingAdapter(
                                    getApplicationContext(),
                                    SETTING_WOMAN_ITEM_QQ_LOGOFF);
                        } else {// 没有权限开关与账户注销
                            adapter = new SettingAdapter(
                                    getApplicationContext(),
                                    SETTING_WOMAN_ITEM_QQ_NONE);
                        }
                    } else {// 非QQ加V
                        adapter = new SettingAdapter(getApplicationContext(),
                                SETTING_WOMAN_ITEM_ALL);
                        // 权限和注销帐号 按钮打开状态
                        if (YYApplication.getInstance().getPermissionSwitch() == 1
                                && YYApplication.getInstance().getLogoffSwitch() == 1) {
                            adapter = new SettingAdapter(
                                    getApplicationContext(),
                                    SETTING_WOMAN_ITEM_ALL);
                        } else if (YYApplication.getInstance().getPermissionSwitch() == 1) {// 仅打开权限开关
                            adapter = new SettingAdapter(
                                    getApplicationContext(),
                                    SETTING_WOMAN_ITEM_PERMISSION);
                        } else if (YYApplication.getInstance().getLogoffSwitch() == 1) {// 仅打开注销帐号开关
                            adapter = new SettingAdapter(
                                    getApplicationContext(),
                                    SETTING_WOMAN_ITEM_LOGOFF);
                        } else {// 没有权限开关与账户注销
                            adapter = new SettingAdapter(
                                    getApplicationContext(),
                                    SETTING_WOMAN_ITEM_NONE);
                        }
                    }
                    settingListView.setAdapter(adapter);
                }
            }
        }
    }

    /**
     * Attaches the row click handler and the footer button's dialog; both rely on fields that init
     * has already set.
     */
    private void listener() {
        settingListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
                        // The cast relies on the adapter returning each row's constant as a
                        // String, such as "16" for SETTING_GRADE, which is what the String.valueOf
                        // comparisons below match. Header and footer rows yield null and stop here
                        // before any analytics event is logged.
                        String item = (String) parent.getAdapter().getItem(
                                position);
                        // tag names the analytics event sent at the end of the handler; branches
                        // that leave it null fall back to listItemClick.
                        String tag = null;
                        if (item == null)
                            return;
                        if (String.valueOf(SETTING_USER_INFO).equals(item)) { // 个人资料
                            tag = "settingUserInfoClick";
                            Intent intent = new Intent(getApplicationContext(),
                                    SettingUserInfoActivity.class);
                            startActivity(intent);
                        }

                        else if (String.valueOf(SETTING_ABOUT).equals(item)) { // 关于
                            // This row logs two events per click: aboutRenmeVo here and
                            // settingAboutClick at the end.
                            UmsAgent.onEvent(mContext, "aboutRenmeVo");
                            tag = "settingAboutClick";
                            Intent intent = new Intent(getApplicationContext(),
                                    AboutActivity.class);
                            startActivity(intent);
                        }

                        else if (String.valueOf(SETTING_CHECK_UPDATE).equals(
                                item)) { // 版本号
                            tag = "settingCheckUpdateClick";
                            YYApplication application = YYApplication.getInstance();
                            // response is final so the dialog's OK handler can read it. The dialog
                            // appears only after onSuccess has stored a version response with
                            // isUpdate 1 and turned local polling on; otherwise the click does
                            // nothing beyond the final analytics event.
                            final CheckVersionResponse response = application.getVersionResponse();
                            if (response != null
                                    && application.isLocalPolling()
                                    && application.getVersionResponse() != null) {
                                // The dialog gets a title string and the server's update text;
                                // only its OK handler does anything, and cancel is left empty.
                                CommonDiaLog dialog = CommonDiaLog
                                        .newInstance(
                                                2,
                                                new String[] {
                                                        getResources().getString(R.string.str_renmevo_dialog_title),
                                                        response.getUpdateInfo() },
                                                new CommonDiaLog.OnDialogClickListener() {
													
													@Override
													public void onClickOk() {
														// An empty or null url skips the download. A
														// non-empty url is trimmed and passed as the url
														// extra to DownloadService.
														String url = response.getUrl();
                                    			        boolean isEmpty = StringUtils.isEmpty(url);
                                    			        if(!isEmpty){
                                        			        Intent intent = new Intent(SettingActivity.this, DownloadService.class);
                                        			        intent.putExtra("url", url.trim());
                                        			        startService(intent);
                                    			        }
													}
													
													@Override
													public void onClickCancal() {
														
													}
												});
                                dialog.show(getSupportFragmentManager(), "dialog");
                            }
                        }

                        else if (String.valueOf(SETTING_AVOID_INTERFERENCE)
                                .equals(item)) { // 避免骚扰
                            tag = "settingAvoidInterferenceClick";
                            Intent intent = new Intent(getApplicationContext(),
                                    AvoidInterferenceActivity.class);
                            startActivity(intent);
                        }

                        // 免打扰
                        else if (String.valueOf(SETTING_REPLY).equals(item)) {
                            tag = "settingReplyClick";
                            Intent intent = new Intent(getApplicationContext(),
                                    SettingReplyActivity.class);
                            startActivity(intent);
                        }

                        // 恋爱红娘
                        else if (String.valueOf(SETTING_LOVER_WOMEN).equals(
                                item)) {
                            tag = "settingLoverWomenClick";
                            Intent intent = new Intent(getApplicationContext(),
                                    RedNQuestionsActivity.class);
                            // 由设置页面进入到恋爱红娘页面标示
                            intent.putExtra("from", "settingActivity");
                            startActivity(intent);
                        }

                        // 自定义通话
                        else if (String.valueOf(SETTING_CUSTOM_CALL)
                                .equals(item)) {
                            tag = "settingCustomCallClick";
                            Intent intent = new Intent(getApplicationContext(),
                                    CustomCallActivity.class);
                            startActivity(intent);
                        }
                        
                        // 仅QQ加V用户存在
                        // 取消认证
                        else if (String.valueOf(SETTING_CANCEL_QQ)
                                .equals(item)) {
                            tag = "settingCancelQQClick";
                            // Only the request starts here. onResponeStart shows the cancelling
                            // dialog, and onSuccess clears QQ verification and rebuilds the list.
                            ApiClient.getInstance().cancelQQ(CancelQQResponse.class, SettingActivity.this);
                        }

                        // 评分
                        else if (String.valueOf(SETTING_GRADE).equals(item)) {
                            // No tag is set in this branch, so besides scoreClick the end of the
                            // handler also logs listItemClick.
                            ToastUtil.openScoreMarket();
                            UmsAgent.onEvent(mContext, "scoreClick");
                        }

                        // 安全中心
                        else if (String.valueOf(SETTING_SAFETY).equals(item)) {
                            // Opens the security-center page only when both the cached config and
                            // its AboutCfg exist; if either is null, the click only logs
                            // securityCenterClick and listItemClick.
                            UmsAgent.onEvent(mContext, "securityCenterClick");
                            GetConfigInfoResponse configInfo = YYApplication
                                    .getInstance().getConfigInfo();
                            if (configInfo != null) {
                                AboutCfg aboutCfg = configInfo.getAboutCfg();
                                if (aboutCfg != null) {
                                    showWebViewActivity(
                                            aboutCfg.getSecurityCenter(),
                                            "安全中心");
                                }
                            }
                        }

                        // 帮助答疑
                        else if (String.valueOf(SETTING_HELP_FEEDBACK)
                                .equals(item)) {
                            // Uses the same null guards as the security-center row, with the
                            // help-answer page and title.
                            UmsAgent.onEvent(mContext, "helpAnswerClick");
                            GetConfigInfoResponse configInfo = YYApplication
                                    .getInstance().getConfigInfo();
                            if (configInfo != null) {
                                AboutCfg aboutCfg = configInfo.getAboutCfg();
                                if (aboutCfg != null) {
                                    showWebViewActivity(
                                            aboutCfg.getHelpAnswer(), "帮助答疑");
                                }
                            }
                        }
                        // 免费吸引会员
                        else if (String.valueOf(SETTING_MEMBERS_RECOMMEND)
                                .equals(item)) {
                            // This row and the permission and logoff rows below leave tag null, so
                            // each of them logs listItemClick.
                            Intent intent = new Intent(SettingActivity.this,
                                    VipMsgRecommendActivity.class);
                            startActivity(intent);
                        }
                        // 设置权限选项
                        else if (String.valueOf(SETTING_PERMISSION).equals(
                                item)) {
                            // The target activity is opened through its static openActivity helper
                            // rather than through an Intent built here.
                            PermissionSettingActivity.openActivity(SettingActivity.this);
                        }
                        // 注销账号
                        else if (String.valueOf(SETTING_LOGOFF).equals(item)) {
                            LogoffActivity.openActivity(SettingActivity.this);
                        }
                        // Example: a click on SETTING_PERMISSION leaves tag null, so the logged
                        // event is listItemClick; a click on SETTING_REPLY logs settingReplyClick.
                        tag = StringUtils.isEmpty(tag) ? "listItemClick" : tag;
                        UmsAgent.onEvent(mContext, tag);
                    }

                });

        // The footer button asks for confirmation first. Only OK logs changeUserBtnClick and calls
        // restartLogin; the cancel handler is empty.
        changeUserButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                CommonDiaLog kickDialog = CommonDiaLog
                        .newInstance(
                                5,
                                new String[] {
                                        getString(R.string.str_logout_describe),
                                        getString(R.string.str_notification_message),
                                        getString(R.string.str_notification_desc),
                                        getString(R.string.str_ok),
                                        getString(R.string.str_cancel) },
                                new CommonDiaLog.OnDialogClickListener() {

                                    @Override
                                    public void onClickOk() {
                                        UmsAgent.onEvent(mContext,
                                                "changeUserBtnClick");
                                        restartLogin();
                                    }

                                    @Override
                                    public void onClickCancal() {

                                    }
                                });
                kickDialog.show(getSupportFragmentManager(), "dialog");
            }

        });

    }

    // called from eventbus 成为恋爱红娘事件回调
    public void onEventMainThread(EventMatchmakerService event) {
        // The list is rebuilt from the WOMAN variant matching QQ verification and the two
        // switches. This covers a user becoming, or ceasing to be, a matchmaker while the
        // screen is open.
        if (event != null) {
            User user = YYApplication.getInstance().getUser();
            // A null user counts as not QQ-verified, so the non-QQ arrays are chosen instead of
            // the code failing.
            boolean qq = user != null && user.getIsVerifyQQ() == 1;
            // 成为恋爱红娘
            if (event.isMatchmakerUser) {
                // pickWomanItems applies the same switch priority as init. For example, a
                // matchmaker with QQ verified, permission 0 and logoff 1 gets
                // SETTING_WOMAN_ITEM_LOVER_QQ_LOGOFF.
                adapter = new SettingAdapter(getApplicationContext(), qq
                        ? pickWomanItems(SETTING_WOMAN_ITEM_LOVER_QQ_ALL, SETTING_WOMAN_ITEM_LOVER_QQ_PERMISSION, SETTING_WOMAN_ITEM_LOVER_QQ_LOGOFF, SETTING_WOMAN_ITEM_LOVER_QQ_NONE)
                        : pickWomanItems(SETTING_WOMAN_ITEM_LOVER_ALL, SETTING_WOMAN_ITEM_LOVER_PERMISSION, SETTING_WOMAN_ITEM_LOVER_LOGOFF, SETTING_WOMAN_ITEM_LOVER_NONE));
                // The new adapter is also kept in the field, so a later notifyDataSetChanged from
                // onSuccess reaches the list on screen.
                settingListView.setAdapter(adapter);

            } else {// 不是恋爱红娘
                adapter = new SettingAdapter(getApplicationContext(), qq
                        ? pickWomanItems(SETTING_WOMAN_ITEM_QQ_ALL, SETTING_WOMAN_ITEM_QQ_PERMISSION, SETTING_WOMAN_ITEM_QQ_LOGOFF, SETTING_WOMAN_ITEM_QQ_NONE)
                        : pickWomanItems(SETTING_WOMAN_ITEM_ALL, SETTING_WOMAN_ITEM_PERMISSION, SETTING_WOMAN_ITEM_LOGOFF, SETTING_WOMAN_ITEM_NONE));
                settingListView.setAdapter(adapter);
            }
        }
    }

    /**
     * Returns one of the four arrays according to the two application switches, reading both on
     * each call: both 1 gives all, only permission gives permission, only logoff gives logoff,
     * otherwise none. The nested conditional groups from the right, so p true and l false yields
     * permission.
     */
    private byte[] pickWomanItems(byte[] all, byte[] permission, byte[] logoff, byte[] none) {
        boolean p = YYApplication.getInstance().getPermissionSwitch() == 1;
        boolean l = YYApplication.getInstance().getLogoffSwitch() == 1;
        return p && l ? all : p ? permission : l ? logoff : none;
    }

    // 收到关闭页面广播时退出
    private final BroadcastReceiver closeActivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // The action is checked again although the filter admits only this one, so any other
            // action is ignored. Closing goes through onBackPressed, so the stored version
            // response is cleared too.
            if ("com.renmevo.CLOSE_ACTIVITY".equals(action)) {
                onBackPressed();
            }
        }
    };

    /**
     * EventBus delivers this on the main thread because onCreate registered the activity; it
     * closes the screen the same way back does.
     */
    public void onEventMainThread(FinishActivityEvent event) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Clears the version response that onSuccess stored, so on the next visit the check-update
        // row shows a dialog only after onCreate's checkVersion gets a fresh reply. finish is
        // called directly rather than super.onBackPressed, and the back button, broadcast and
        // finish event all close the screen through this method.
        YYApplication.getInstance().setVersionResponse((CheckVersionResponse) null);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so no events reach this activity after it is
        // destroyed.
        EventBusHelper.getInstance().unregister(this);
        // 反注册关闭页面广播
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the catch keeps onDestroy from failing in that case.
            unregisterReceiver(closeActivityReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Progress updates are not used by this screen.
     */
    @Override
    public void onLoading(String apiName, long count, long current) {
    	
    }

    @Override
    public void onResponeStart(final String apiName) {
    	// Only the cancel-QQ request opens a loading dialog here, with a cancelling message; the
    	// version check started in onCreate opens none in this method.
    	if("/setting/cancelQQ".equals(apiName)){
    		showLoadingDialog("正在取消...");
    	}
        // The listener goes on whatever dialog getLoadingDialog returns, but it calls
        // forceCancelTask only when apiName is the checkVersion path; for cancelQQ it does
        // nothing.
        LoadingDialog loadingDialog = getLoadingDialog();
        if(loadingDialog != null){
            loadingDialog.setOnBackCancelListener(new LoadingDialog.OnBackCancelListener() {
				
				@Override
				public void onBackCancel(DialogInterface dialog) {
					if("/setting/checkVersion".equals(apiName)){
	                	ApiClient.getInstance().forceCancelTask(SettingActivity.this, apiName);
	                }
				}
			});
        }
    
    }

    @Override
    public void onSuccess(String apiName, Object dataSource) {
    	// The loading dialog is dismissed for every reply. After that, a version reply is
    	// recognised by its CheckVersionResponse type and a cancel-QQ reply by apiName; any other
    	// reply is ignored.
    	dismissLoadingDialog();
        if (dataSource instanceof CheckVersionResponse) {
            CheckVersionResponse response = (CheckVersionResponse) dataSource;
            if(response != null){
                // Only isUpdate 1 is stored; any other value leaves the application's version
                // response and polling flag as they were.
                if (response.getIsUpdate() == 1) {
                    YYApplication application = YYApplication.getInstance();
                    application.setVersionResponse(response);
                    if (response.getIsUpdate() == 1) {
                        application.setLocalPolling(true);
                        // Redraws the rows after the stored response changes; adapter is null when
                        // no user was signed in during init.
                        if (adapter != null) adapter.notifyDataSetChanged();
                    }
                } 
            }
        } else if("/setting/cancelQQ".equals(apiName)){
        	if(dataSource instanceof CancelQQResponse){
        		CancelQQResponse response = (CancelQQResponse) dataSource;
        		if(response != null){
        			// On success the local user is marked not QQ-verified, and the list is rebuilt
        			// with SETTING_WOMAN_ITEM_LOVER_ALL for a matchmaker or SETTING_WOMAN_ITEM_ALL
        			// otherwise, neither of which contains the SETTING_CANCEL_QQ row.
        			if(response.getIsSucceed() == 1){
        				User user = YYApplication.getInstance().getUser();
        				// With no signed-in user the list is left unchanged, but the server
        				// message is still shown below.
        				if(user != null){
        					user.setIsVerifyQQ(0);
        					
        					if (user.getIsMatchmakerUser() == 1) {
                                SettingAdapter mAdapter = new SettingAdapter(
                                        getApplicationContext(), SETTING_WOMAN_ITEM_LOVER_ALL);
                                settingListView.setAdapter(mAdapter);

                            } else {
                                SettingAdapter mAdapter = new SettingAdapter(getApplicationContext(), SETTING_WOMAN_ITEM_ALL);
                                settingListView.setAdapter(mAdapter);
                            }
        				}
        			}
        			// The server message is shown whether or not isSucceed is 1, as long as the
        			// reply object is not null.
        			ToastUtil.showToast(response.getMsg());
        		}
        	}
        }
    }

    @Override
    public void onFailure(String apiName, Throwable error, int errorNo,
            String strMsg) {
    	// Any failed request, including the version check that runs on every open, dismisses the
    	// loading dialog and shows strMsg as a toast.
    	dismissLoadingDialog();
    	ToastUtil.showToast(strMsg);
    }


    @Override
    protected boolean canShowHeadMenu() {
        return false;
    }
}
