/*
 * Shows a home-screen tab that hosts a bundled HTML page, whose JavaScript calls open feature
 * activities, and overlays a timed "super menu" header with an hour/minute/second countdown. When
 * the view is created it uploads the device position. If the province the server returns differs
 * from the user's saved province, it offers to update the profile area. Each time the visibility
 * hook fires it runs an ordered chain of prompts: guide dialog, super-menu dialog, mobile-level
 * check. Event-bus handlers, ApiClient callbacks and a main-thread Handler all share the countdown
 * fields, which are saved to preferences when the view is destroyed and read back on the next view
 * creation.
 */
package com.app.ui.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.constants.Constants;
import com.app.data.DataPool;
import com.app.event.ShowLoadingEvent;
import com.app.event.ShowSuperMenuEvent;
import com.app.event.ShowTaskInterceptEvent;
import com.app.event.UserInfoTaskFinishEvent;
import com.app.model.Area;
import com.app.model.IdNamePair;
import com.app.model.Image;
import com.app.model.LocationInfo;
import com.app.model.TaskCfg;
import com.app.model.User;
import com.app.model.request.CheckPositionRequest;
import com.app.model.request.UploadMyInfoRequest;
import com.app.model.response.CheckMobileLevelResponse;
import com.app.model.response.CheckPositionResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.UploadMyInfoResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.BlindDateAssemblyActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.TweetSquareActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.dialog.CommonDiaLog;
import com.app.widget.dialog.CustomDialog;
import com.app.widget.dialog.GetSuperMenuDialog;
import com.baidu.location.BDLocation;
import com.wbtech.ums.UmsAgent;
import com.yy.BaseApplication;
import com.yy.net.LocationCallback;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Acts as the location callback and as the single response listener for every request it sends, so
 * onSuccess tells responses apart by request path.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class HallFragment extends MyFragment implements LocationCallback, ResponseListener {
    /**
     * Inflated once and kept across onDestroyView, so a recreated view reuses the same tree.
     */
    private View mRootView;
    /**
     * Cast from getActivity in onCreate, so the host must be a HomeActivity; the HTTP callbacks
     * call it directly and rely on it being set.
     */
    private HomeActivity mActivity;
    private WebView     webView;

    /**超级状态页面总体布局*/
    private RelativeLayout mSuperMenuHead;
    /**超级页面显示*/
    private RelativeLayout superMenuLayout;
    /**时*/
    private TextView       hourView;
    /**分*/
    private TextView       minuteView;
    /**秒*/
    private TextView       secondView;
    /**剩余时间*/
    private long mResidualTime;
    /**剩余时间Handler*/
    private Handler mHandler;

    /**
     * Creates the fragment with no arguments; all state is built in onCreate and onViewCreated.
     */
    public static HallFragment newInstance() {
        return new HallFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes the onEventMainThread handlers below.
        EventBusHelper.getInstance().register(this);
        mActivity = (HomeActivity) getActivity();
    }

    @Override
    protected void onVisible(boolean getDatas) {

        // Logs the analytics event, then runs the prompt chain each time this hook fires.
        UmsAgent.onEvent(YYApplication.getInstance(), "showHallTab");
        showInterceptDialog();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept from an earlier onCreateView, so the layout is only inflated the first
        // time.
        if (mRootView == null) {
            mRootView = inflater.inflate(AppResourceIds.Layout.hall_fragment_layout, container, false);
        }

        // A reused root may still be attached to its previous container, and Android refuses to
        // add a view that already has a parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup)mRootView.getParent();
        if(null != parent){
            parent.removeView(mRootView);
        }

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webView = (WebView) mRootView.findViewById(AppResourceIds.Id.webview);
        // Loads a page from the app's assets; its JavaScript reaches this fragment through the
        // object registered below under the name "test".
        webView.loadUrl("file:///android_asset/example.html");

        // JavaScript must be enabled for the page to call the bridge object.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);// 设置WebView支持Javascript脚本的执行
        //设置供Javascript调用的对象
        webView.addJavascriptInterface(new JSObject(), "test");

        // 只从缓存取数据
        settings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);

        // On API 19 and later the title bar view is resized to the status bar's height, given a
        // black background and made visible.
        if (Build.VERSION.SDK_INT >= 19) {
            // 处理 actionBar
            View actionBar = mRootView.findViewById(AppResourceIds.Id.title_bar);
            int statusBarHeight = com.yy.util.ToastUtil.getStatusBarHeight(BaseApplication.getInstance());
            android.widget.RelativeLayout.LayoutParams rlp = (android.widget.RelativeLayout.LayoutParams) actionBar
                    .getLayoutParams();
            // If the bar has no layout params yet, its height is left as is, but it is still
            // recoloured and shown.
            if (rlp != null) {
                rlp.height = statusBarHeight;
            }
            actionBar.setBackgroundResource(AppResourceIds.ColorIds.black);
            actionBar.setVisibility(View.VISIBLE);
        }

        YYApplication application = YYApplication.getInstance();
        // Registers for location first; if a location is already known it unregisters and uploads
        // it at once, otherwise update() uploads it when the first fix arrives.
        application.addLocationCallback(this);
        LocationInfo location = application.getLocation();
        if (location != null) {
            application.removeLocationCallback(this);
            //定位成功，上传座标
            CheckPositionRequest request = new CheckPositionRequest(location);
            ApiClient.getInstance().checkPosition(request, CheckPositionResponse.class, this);
        }

        mSuperMenuHead = (RelativeLayout)view.findViewById(AppResourceIds.Id.yuanfen_item_super_menu_layout);


        //重新进入客户端，判断是否退出后需要继续展示超级页眉
        long exitTime = AppPreferences.getInstance().getExitAppTime();
        // A positive exit time means a countdown still had time left when the previous view was
        // destroyed (see onDestroyView); the runnable writes 0 when a countdown finishes.
        if (exitTime > 0){
            long currTime = System.currentTimeMillis();
            long time = currTime - exitTime;

            long superMenuShowTime = AppPreferences.getInstance().getSuperMenuShowTime();
            // Remaining seconds are the saved seconds minus the whole seconds since exit. Example:
            // 300 saved and an exit 125,400 ms ago give 300 - 125 = 175, so the header resumes at
            // 175; 400 seconds away gives -100 and nothing is shown.
            long residualTime = superMenuShowTime - time/1000;//剩余显示时间

            if(Logger.enabled) Logger.debug("superMenu", "重新进入客户端获取上次离开时间:" + exitTime);
            if(Logger.enabled) Logger.debug("superMenu", "当前时间:" + currTime);
            if(Logger.enabled) Logger.debug("superMenu", "时间差:" + time + ", 相差秒数:" + time/1000);
            if(Logger.enabled) Logger.debug("superMenu", "页眉需要展示时间:" + superMenuShowTime + ", 剩余时间秒:" + residualTime);
            if(Logger.enabled) Logger.debug("superMenu", "currTime:" + DateUtils.formatDate(currTime, "yyyy-MM-dd HH:mm:ss")
                                                       + ", exitTime:" + DateUtils.formatDate(exitTime, "yyyy-MM-dd HH:mm:ss"));

            // A non-positive result leaves the header hidden; the stored exit time is not reset on
            // this path.
            if (residualTime > 0){
                showSuperMenu(residualTime);
            }
        }
    }

    /**
     * Opens BlindDateAssemblyActivity with the given page index and display title as the "index"
     * and "title" extras; called from the JavaScript bridge methods.
     */
    private void runParticulars(final int index, final String title) {

        Intent i = new Intent(YYApplication.getInstance(), BlindDateAssemblyActivity.class);
        i.putExtra("index",index);
        i.putExtra("title",title);
        startActivity(i);

    }


    /**
     * Runs on the visibility hook and on ShowTaskInterceptEvent. The checks run in order and each
     * branch returns, so one call shows at most the guide or the super-menu dialog, or else starts
     * the mobile-level request.
     */
    private void showInterceptDialog() {
        if (Logger.enabled)
            Logger.debug("显示任务拦截showInterceptDialog = " + ToastUtil.isLoggedIn() + ", from " + (mActivity != null ? mActivity.getFrom() : "is null")
                           + ", isShowLoginBouns=" + AppPreferences.getInstance().isShowLoginBonus());

        // A pay state of 1 suppresses the whole chain, including the mobile-level check.
        if(AppPreferences.getInstance().getPayBoyState() == 1) {
            return ;
        }

        // The guide appears only when the resource flag is on and the guide preference is still
        // set; clearing the preference right after makes it a one-time dialog.
        if (YYApplication.getInstance().getResources().getBoolean(AppResourceIds.Ids.yyw_lrxq_version) && AppPreferences.getInstance().isShowHallGuide()) {
            CustomDialog customDialog = CustomDialog.obtain(31);
            customDialog.showIfNotAdded(getChildFragmentManager());
            AppPreferences.getInstance().setShowHallGuide(false);
            return;
        }

        // Logged-out users skip the super-menu dialog and go straight to the mobile-level check.
        if(!ToastUtil.isLoggedIn()) {
            checkMobileLevel();
            return;
        }

        GetConfigInfoResponse configInfoTemp = YYApplication.getInstance().getConfigInfo();
        if (configInfoTemp != null) {
            TaskCfg taskCfg = configInfoTemp.getTaskCfg();
            // A flag of 1 shows the super-menu dialog instead of the mobile-level check; this
            // class resets the flag only in the ShowSuperMenuEvent handler, so until then each
            // pass can show the dialog again.
            if (null != taskCfg && taskCfg.getIsShowSuperMenuDialog() == 1) {
                GetSuperMenuDialog getSuperMenuDialog = new GetSuperMenuDialog();
                getSuperMenuDialog.show(getChildFragmentManager(), "dialog");
                return;
            }
        }
        checkMobileLevel();
    }

    /**
     * Requests the mobile level only when a user exists, has an empty mobile number and is not
     * marked verified (flag not 1); the reply is handled under "/setting/checkMobileLevel" in
     * onSuccess.
     */
    private void checkMobileLevel(){

        User currentUser = YYApplication.getInstance().getUser();
        if(Logger.enabled) Logger.debug("checkMobileLevel currentUser " + ((currentUser != null)?currentUser:"null")
                                                 + " getMobile " + ((currentUser != null)?currentUser.getMobile():"null") + ", getIsVerifyMobile " + ((currentUser != null)?currentUser.getIsVerifyMobile():"null"));

        if(currentUser != null &&  StringUtils.isEmpty(currentUser.getMobile()) && currentUser.getIsVerifyMobile() != 1 ) {
            ApiClient.getInstance().checkMobileLevel(CheckMobileLevelResponse.class, HallFragment.this);
        }
    }

    @Override
    public void update(BDLocation bdLocation) {
        YYApplication application = YYApplication.getInstance();
        application.removeLocationCallback(this);
        CheckPositionRequest request = new CheckPositionRequest(application.getLocation());
        ApiClient.getInstance().checkPosition(request, CheckPositionResponse.class, this);
    }

    @Override
    public void onResponeStart(String uri) {
        // Every request this fragment sends shows the loading dialog; onSuccess and onFailure both
        // dismiss it.
        mActivity.showLoadingDialog("正在加载...");
    }

    @Override
    public void onLoading(String uri, long count, long current) {

    }

    @Override
    public void onSuccess(String uri, Object obj) {
        // Dismissed for every response before the path is checked, whichever request it answers.
        mActivity.dismissLoadingDialog();

        if ("/setting/checkPosition".equals(uri)) {
            if (obj instanceof CheckPositionResponse) {
                CheckPositionResponse response = (CheckPositionResponse) obj;
                Area area = response.getArea();
                if (null != area) {
                    // Declining the area dialog sets this flag to true (see onClickCancal), after
                    // which later position responses raise no prompt.
                    if (!YYApplication.getInstance().isPushEnabled()) {
                        int provinceId = area.getProvinceId();
                        Area locationAreaTemp = getMemberArea();
                        // Prompts only when the user has a saved area, the server's province id is
                        // positive and the two ids differ. Example: saved 11 and returned 31
                        // prompts; returned 0 or 11 does not.
                        if (locationAreaTemp != null && provinceId != locationAreaTemp.getProvinceId() && provinceId > 0) {
                            locationChanged(area);
                        }
                    }
                }
            }

        } else if ("/setting/uploadMyInfo".equals(uri)) {
            if (obj instanceof UploadMyInfoResponse) {
                UploadMyInfoResponse rsp = (UploadMyInfoResponse) obj;
                User user = rsp.getUser();
                if (user != null) {
                    // The toast needs a user in the response; the local user's area was already
                    // changed before the request was sent.
                    ToastUtil.showToast("更新成功");
                }

                if (null != mActivity) {
                    mActivity.dismissLoadingDialog();
                }
            }
        }else if("/setting/checkMobileLevel".equals(uri)){
            if(obj instanceof CheckMobileLevelResponse) {
                CheckMobileLevelResponse checkMobileLevelResponse = (CheckMobileLevelResponse) obj;

                // A use level of 1 shows dialog type 30; any other level shows nothing.
                if(checkMobileLevelResponse.getUseLevel() == 1) {
                    CustomDialog customDialog = CustomDialog.obtain(30);
                    customDialog.showIfNotAdded(getChildFragmentManager());
                }
            }
        }
    }

    @Override
    public void onFailure(String arg0, Throwable arg1, int arg2, String msg) {
        // Every request path fails the same way: the loading dialog is dismissed and the server
        // message is shown if non-empty, with no retry.
        mActivity.dismissLoadingDialog();

        if (!StringUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }


    /**
     * Returns the current user's saved area, or null when there is no user.
     */
    private static Area getMemberArea() {
        User curUser = YYApplication.getInstance().getUser();
        if (null != curUser) {
            return curUser.getArea();
        }
        return null;
    }


    /**地区是否发生变化*/
    public void locationChanged(final Area areaTemp) {

        // Title, body and confirm texts come from string resources; the body later gets the
        // current province and the confirm text the newly detected one, each wrapped in quotes.
        String titleString = YYApplication.getInstance().getResources()
                .getString(AppResourceIds.StringResourceIds.setting_userinfo_renmevo_hint);
        String contentString = YYApplication.getInstance().getResources()
                .getString(AppResourceIds.StringResourceIds.str_location_changed_tips);
        String isOKString = YYApplication.getInstance().getResources()
                .getString(AppResourceIds.StringResourceIds.str_location_changed_is_ok);

        String provinceName = "";
        int provinceId = 0;
        // The current province comes from the saved user area; with no user the name stays empty
        // and the id 0, so the body gets no province.
        Area area = getMemberArea();
        if (null != area) {
            provinceName = area.getProvinceName();
            provinceId = area.getProvinceId();
        }

        // 只有省份ID时，按ID查出省份名称
        if (StringUtils.isEmpty(provinceName) && provinceId > 0) {
            // Linear search over the id/name pairs, comparing each id string with the decimal form
            // of the number (id "11" matches 11). Pairs with empty ids are skipped and the first
            // match wins.
            ArrayList<IdNamePair> list = DataPool.getInstance().getIdNamePairs();
            if (list != null && list.size() > 0) {
                for (IdNamePair idNamePair : list) {
                    if (StringUtils.isEmpty(idNamePair.getId())) {
                        continue;
                    }
                    if (idNamePair.getId().equals(String.valueOf(provinceId))) {
                        provinceName = idNamePair.getName();
                        Logger.debug("for() ======provinceName=== " + provinceName);
                        break;
                    }
                }
            }
        }

        if (!StringUtils.isEmpty(provinceName)) {
            contentString = contentString + "\" " + provinceName + " \"";
        }

        // The new province name is appended unconditionally, straight from the server's area.
        isOKString += "\" " + areaTemp.getProvinceName() + " \"";

        CommonDiaLog dialog = CommonDiaLog.newInstance(Constants.PROVINCE_CHANGE_DIALOG_TYPE,
                new String[] { titleString, contentString, isOKString }, new CommonDiaLog.OnDialogClickListener() {

                    @Override
                    public void onClickOk() {

                        if (null != mActivity) {
                            mActivity.showLoadingDialog("正在更新...");
                        }

                        // Sends the new area; the loading dialog shown just before is dismissed by
                        // onSuccess or onFailure.
                        uploadMyInfo(areaTemp);
                    }

                    @Override
                    public void onClickCancal() {

                        // Cancelling only sets the push flag, which onSuccess checks before
                        // prompting again.
                        YYApplication.getInstance().setPushEnabled(true);
                    }
                });
        // The dialog appears only while the yuanfen tab is current, the activity is not finishing
        // and no custom greeting dialog is pending. Otherwise it is dropped, not queued, and can
        // only come back with another position response.
        if (null != mActivity && mActivity.getCurrentTabId() == HomeActivity.HOME_TAB_YUANFEN) {
            if (null == mActivity || mActivity.isFinishing()) {
                return;
            }
            CustomDialog mCustomDialog = CustomDialog.getInstance();
            if (mCustomDialog != null) {
                if (Logger.enabled)
                    Logger.debug("登录 自定义招呼CustomDialog isShow " + mCustomDialog.isPendingShow());

                if (CustomDialog.getInstance().isPendingShow())
                    return;// 有自定义招呼时不弹出位置更改提示框
            }

            dialog.show(getChildFragmentManager(), "dialog");

        } else {

            if (Logger.enabled)
                Logger.info("非缘分tab不显示位置更改提示框");
        }

    }

    /**
     * Writes the area into the in-memory user before the request, so that user keeps the new area
     * even if the upload later fails.
     */
    private void uploadMyInfo(Area area) {
        UploadMyInfoRequest request = new UploadMyInfoRequest();
        YYApplication app = YYApplication.getInstance();
        if (app != null) {
            User user = app.getUser();
            if (user != null) {
                user.setArea(area);
            }
        }
        request.setArea(area);

        ApiClient.getInstance().uploadMyInfo(request, UploadMyInfoResponse.class, this);
    }


    /**
     * When the flag is 1, shows the header with the configured minutes turned into seconds (30
     * becomes 1800). It then resets the flag to 0 in the in-memory config, so later prompt chains
     * skip the super-menu dialog.
     */
    public void onEventMainThread(ShowSuperMenuEvent event) {
        GetConfigInfoResponse configInfoTemp = YYApplication.getInstance().getConfigInfo();
        if (configInfoTemp != null) {
            TaskCfg taskCfg = configInfoTemp.getTaskCfg();
            if (Logger.enabled)
                Logger.debug("显示超级页眉isUserInfoTaskFinish taskCfg= " + taskCfg + ", isShowSuperMenu "
                                + ((taskCfg != null) ? taskCfg.getIsShowSuperMenuDialog() : "null") + ", getSuperMenuShowTime " + ((taskCfg != null) ? taskCfg.getSuperMenuShowTime() : "null"));
            if (taskCfg != null && taskCfg.getIsShowSuperMenuDialog() == 1) {
                // 显示"超级页眉", 并开启倒计时逻辑
                showSuperMenu(taskCfg.getSuperMenuShowTime() * 60);
                taskCfg.setIsShowSuperMenuDialog(0);
                configInfoTemp.setTaskCfg(taskCfg);
            }
        }
    }

    /**
     * Repeats the logged-in super-menu branch of showInterceptDialog, without the pay-state or
     * guide checks.
     */
    public void onEventMainThread(UserInfoTaskFinishEvent event) {
        if (event != null) {
            if(ToastUtil.isLoggedIn()) {
                GetConfigInfoResponse configInfoTemp = YYApplication.getInstance().getConfigInfo();
                if (configInfoTemp != null) {
                    TaskCfg taskCfg = configInfoTemp.getTaskCfg();
                    if (null != taskCfg && taskCfg.getIsShowSuperMenuDialog() == 1) {
                        GetSuperMenuDialog getSuperMenuDialog = new GetSuperMenuDialog();
                        getSuperMenuDialog.show(getChildFragmentManager(), "dialog");
                    }
                }
            }
        }
    }

    /**
     * Reruns the whole prompt chain on request.
     */
    public void onEventMainThread(ShowTaskInterceptEvent event) {
        showInterceptDialog();
    }

    /**
     * Type 1 shows the loading dialog with the event's message and any other type dismisses it;
     * ignored while the activity reference is null.
     */
    public void onEventMainThread(ShowLoadingEvent event) {
        if (null != event) {
            if (null != mActivity) {
                if (event.getType() == 1) {
                    mActivity.showLoadingDialog(event.getMessage());
                } else {
                    mActivity.dismissLoadingDialog();
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate, so the fragment keeps receiving events while
        // its view is recreated.
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Saves only while time is left; an expired countdown has already written exit time 0, so
        // it is not resumed.
        super.onDestroyView();

        //存储当前剩余时间，用于计算恢复时间
        if(mResidualTime > 0){
            long exitTime = System.currentTimeMillis();
            if(Logger.enabled) Logger.debug("superMenu", "客户端关闭时间:" + exitTime + ", 剩余秒数:" + mResidualTime);
            // onViewCreated reads these two values back to work out the time still left.
            AppPreferences.getInstance().setSuperMenuShowTime(mResidualTime);
            AppPreferences.getInstance().setExitAppTime(exitTime);
        }

        if(mHandler != null){
            // Dropping all callbacks stops the countdown. Nulling the handler lets showSuperMenu
            // start a fresh one on the next view, since its guard treats a null handler as not
            // running.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**剩余时间Run*/
    private Runnable residualTimeRun = new Runnable() {
        // Each tick renders mResidualTime, reposts itself after one second while the value is
        // positive, then decrements it. A start of 3 shows 3, 2, 1, 0 and hides the header on the
        // 0 tick.
        @Override
        public void run() {
            String residualDayText = formatLongToTimeStr(mResidualTime);
            // Splits on the full-width colon that formatLongToTimeStr writes; an ASCII colon would
            // not match.
            String[] residualDayTempArray = residualDayText.split("：");
            for (int j = 0; j < residualDayTempArray.length; j++) {
                if (j == 0 && null != hourView) {
                    // Any part whose length is not 2 gets a leading zero, so "5" is shown as "05".
                    hourView.setText((residualDayTempArray[0].length() == 2) ?
                            residualDayTempArray[0] : "0" + residualDayTempArray[0]);
                }
                if (j == 1 && null != minuteView) {
                    minuteView.setText((residualDayTempArray[1].length() == 2) ?
                            residualDayTempArray[1] : "0" + residualDayTempArray[1]);
                }
                if (j == 2 && null != secondView) {
                    secondView.setText((residualDayTempArray[2].length() == 2) ?
                            residualDayTempArray[2] : "0" + residualDayTempArray[2]);
                }
            }
            // Once onDestroyView has nulled the handler, a tick neither reposts nor hides the
            // header.
            if (mHandler != null) {
                if (mResidualTime > 0) {
                    mHandler.postDelayed(this, 1000);
                } else {
                    // At zero the stored exit time is reset so onViewCreated will not resume the
                    // header, and both header layouts are hidden.
                    mHandler.removeCallbacks(this);
                    /**清除客户端记录*/
                    AppPreferences.getInstance().setExitAppTime(0);

                    if(null != superMenuLayout){
                        superMenuLayout.setVisibility(View.GONE);
                    }
                    if(null != mSuperMenuHead){
                        mSuperMenuHead.setVisibility(View.GONE);
                    }

                    if (Logger.enabled)
                        Logger.debug("superMenu", "超级页眉展示到期,已关闭显示");
                }
            }
            // Decrementing after rendering makes the first tick, posted with no delay, show the
            // full starting value.
            mResidualTime--;
        }
    };

    /**超级页眉显示和倒计时
     * */
    private void showSuperMenu(long residualTime) {
        if (Logger.enabled)
            Logger.debug("显示超级页眉isUserInfoTaskFinish mSuperMenuHead= " + mSuperMenuHead);
        // Does nothing until onViewCreated has looked up the header container.
        if (null != mSuperMenuHead) {
            superMenuLayout = (RelativeLayout) mSuperMenuHead.findViewById(AppResourceIds.Id.super_menu_layout);
            if (Logger.enabled)
                Logger.debug("显示超级页眉isUserInfoTaskFinish superMenuLayout= " + superMenuLayout + ", visible " + superMenuLayout.getVisibility());
            // Starts only when the header is hidden or no handler exists; while a countdown runs,
            // a second call is ignored rather than resetting the time.
            if (superMenuLayout.getVisibility() != View.VISIBLE || mHandler == null) {
                // On API 19 and later the header's top strip gets the action-bar background and is
                // shown.
                if (Build.VERSION.SDK_INT >= 19) {
                    View actionBar = mSuperMenuHead.findViewById(AppResourceIds.Id.super_menu_layout_top);
                    actionBar.setBackgroundResource(AppResourceIds.Drawable2.cf_actionbar_title_bg);
                    actionBar.setVisibility(View.VISIBLE);
                }

                ImageView menuHeadImage = (ImageView) mSuperMenuHead.findViewById(AppResourceIds.Id.menu_user_img);
                User user = YYApplication.getInstance().getUser();
                if (null != user) {
                    // 用户头像
                    Bitmap menuHeadDefaultBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(),
                            AppResourceIds.Drawable2.loading_user_icon_default);
                    Bitmap menuHeadIconBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(),
                            (AppResourceIds.Drawable2.man_user_round_icon_default));

                    // Avatar source is the primary image, else the first entry of the image list;
                    // the full URL is preferred and the thumbnail is used when it is not valid.
                    Image memberImage = user.getImage();
                    if (null == memberImage) {
                        if (user.getListImage() != null && user.getListImage().size() > 0) {
                            memberImage = user.getListImage().get(0);
                        }
                    }

                    String imgUrl = null;
                    boolean hasImage = false;
                    if (null != memberImage) {
                        imgUrl = memberImage.getImageUrl();
                        if (!ToastUtil.isValid(imgUrl)) {
                            imgUrl = memberImage.getThumbnailUrl();
                        }
                        if (ToastUtil.isValid(imgUrl)) {
                            hasImage = true;
                        }
                    }

                    // With a usable URL the default bitmap is shown at once and the image loader
                    // fetches a 70 dp square, with that same default passed twice to the listener.
                    // Without one the round default icon is set. With no user the view is left
                    // untouched.
                    if (hasImage) {
                        menuHeadImage.setImageBitmap(menuHeadDefaultBitmap);
                        int size = (int) BitmapUtils.dpToPx(YYApplication.getInstance(),
                                TypedValue.COMPLEX_UNIT_DIP, 70.0F);

                        YYApplication.getInstance()
                                .getMemoryImageLoader()
                                .loadImage(imgUrl,
                                        ImageListeners.createImageListener(menuHeadImage, menuHeadDefaultBitmap, menuHeadDefaultBitmap),
                                        size, size, true);
                    } else {
                        menuHeadImage.setImageBitmap(menuHeadIconBitmap);
                    }
                }

                // The runnable reads these time views and skips any that are null.
                hourView = (TextView) mSuperMenuHead.findViewById(AppResourceIds.Id.tv_time_hour);
                minuteView = (TextView) mSuperMenuHead.findViewById(AppResourceIds.Id.tv_time_minute);
                secondView = (TextView) mSuperMenuHead.findViewById(AppResourceIds.Id.tv_time_second);

                // 开启倒计时
                mResidualTime = residualTime;
                superMenuLayout.setVisibility(View.VISIBLE);

                if (null == mHandler) {
                    mHandler = new Handler();
                }
                // A zero delay makes the first tick run on the next pass of the main message loop.
                mHandler.postDelayed(residualTimeRun, 0);

                if (Logger.enabled)
                    Logger.debug("显示超级页眉isUserInfoTaskFinish 开始展示页眉residualTimeRun " + residualTimeRun);
            }
        }
    }

    /**
     * Splits a second count into hours, minutes and seconds joined by full-width colons, unpadded,
     * carrying only when a count exceeds 60. Example: 3725 gives minute 62 and second 5, then hour
     * 1 and minute 2, so "1：2：5".
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        // Only the int value of the Long is used.
        int second = l.intValue();
        if (second > 60) {
            minute = second / 60; //取整
            second = second % 60; //取余
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }

        String sHour = hour + "：";
        String sMinute = minute + "：";
        String sSecond = second + "";
        return (sHour + sMinute + sSecond);
    }

    //供JS使用的对象
    private class JSObject {
        /**
         * Used only by library() to build its intent.
         */
        Context context = YYApplication.getInstance();

        public JSObject() {}

        @JavascriptInterface
        public void main() {
            runParticulars(4,"天生一对");
        }

        @JavascriptInterface
        public void gym() {
            runParticulars(3,"全城热恋");
        }

        @JavascriptInterface
        public void dormitor() {
            runParticulars(5,"万里挑一");
        }

        @JavascriptInterface
        public void hof() {
            runParticulars(7,"缘来是你");
        }

        @JavascriptInterface
        public void cafe() {
            runParticulars(1,"爱情对对碰");
        }

        /**
         * Opens TweetSquareActivity with no extras instead of the multi-venue activity.
         */
        @JavascriptInterface
        public void library() {
            Intent i = new Intent(context, TweetSquareActivity.class);

            startActivity(i);
        }

        @JavascriptInterface
        public void joinus() {
            runParticulars(2,"非爱勿扰");
        }

        @JavascriptInterface
        public void club() {
            runParticulars(6,"为你心动");
        }

    }

}
