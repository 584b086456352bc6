/*
 * Drives the home screen's recommendation tab: a pull-to-refresh list of member cards and ad rows,
 * a countdown banner header, and a chain of task and payment prompts. Network pages come from
 * getRecommend into an application-level cache. They are then read back page by page through
 * loadLocalYuanfenPage and passed to onSuccess under the local name "localYuanfen", which feeds
 * YFMemberAdapter. Every reply, from position checks and ad slots to payments and profile uploads,
 * arrives through one onSuccess/onFailure pair and is dispatched on the API path string. Shared
 * flags such as index, loadPageNum, isRefresh, isInit and isCloseDialog carry state from a request
 * to its reply. A Handler runs the banner countdown, whose remaining seconds are saved in
 * onDestroy and restored in init.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.constants.Constants;
import com.app.data.DataPool;
import com.app.db.MessageStore;
import com.app.event.ChangeMatcherEvent;
import com.app.event.CompleteInfoNewEvent;
import com.app.event.EventScrollTop;
import com.app.event.HiddenSuperSayHelloBtnEvent;
import com.app.event.MessageEvent;
import com.app.event.NearbyMenuClose;
import com.app.event.RefreshPraiseNumEvent;
import com.app.event.RefreshYuanFenAdvertEvent;
import com.app.event.RefreshYuanFenEvent;
import com.app.event.SayHelloEvent;
import com.app.event.ShowLoadingEvent;
import com.app.event.ShowSuperMenuEvent;
import com.app.event.ShowSuperRecommendResultEvent;
import com.app.event.ShowSuperSayHelloEvent;
import com.app.event.ShowTaskInterceptEvent;
import com.app.event.UpdateMsgCountEvent;
import com.app.event.UploadUserImageEvent;
import com.app.event.UserInfoTaskFinishEvent;
import com.app.model.AdapterModeMember;
import com.app.model.Area;
import com.app.model.IdNamePair;
import com.app.model.Image;
import com.app.model.LocalYuanFenData;
import com.app.model.LocationInfo;
import com.app.model.MatcherInfo;
import com.app.model.MemberCenterCfg;
import com.app.model.NoPasswordStatus;
import com.app.model.PayUrlCfg;
import com.app.model.Recommend;
import com.app.model.RecommendImg;
import com.app.model.SuperSayHelloCfg;
import com.app.model.SuperSayHelloInfo;
import com.app.model.TaskCfg;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.db.DBTask;
import com.app.model.request.AliPayAgencyRequest;
import com.app.model.request.CheckPositionRequest;
import com.app.model.request.CheckReportRequest;
import com.app.model.request.GetSuperRecommendRequest;
import com.app.model.request.GetYuanfenRequest;
import com.app.model.request.GoNoPasswordPayRequest;
import com.app.model.request.SayHelloRequest;
import com.app.model.request.UploadMyInfoRequest;
import com.app.model.response.AliPayAgencyResponse;
import com.app.model.response.CheckMobileLevelResponse;
import com.app.model.response.CheckPositionResponse;
import com.app.model.response.CheckReportResponse;
import com.app.model.response.GetAdvertResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetSuperMenuResponse;
import com.app.model.response.GetYuanfenResponse;
import com.app.model.response.GoNoPasswordPayResponse;
import com.app.model.response.SayHelloResponse;
import com.app.model.response.UploadMyInfoResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.CompleteInfoNewActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MatcherConditionActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.adapter.SquareNewUserListAdapter;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.util.prefs.MessageFile;
import com.app.widget.SuperMenu;
import com.app.widget.transition.Rotate3dAnimation;
import com.app.widget.dialog.CommonDiaLog;
import com.app.widget.dialog.CustomDialog;
import com.app.widget.dialog.GetSuperMenuDialog;
import com.app.widget.dialog.ManUploadPortrait;
import com.app.widget.dialog.SuperRecommendResultDialog;
import com.app.widget.dialog.SuperSayHelloDialog2;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.yy.BaseApplication;
import com.yy.net.LocationCallback;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;
import com.yy.util.text.StringUtils;
import com.yy.widget.LoadingDialog;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONException;

/**
 * Registers itself as the location, HTTP and pull-refresh listener, so every ApiClient call here
 * passes this and its replies land in onSuccess, onFailure or onResponeStart below. The host
 * activity must be a HomeActivity (cast in onCreate) and must implement getYuanFenFragment (cast
 * in onAttach); any other host throws ClassCastException.
 */
public class YuanFenNewUiTabFragment extends MyFragment implements LocationCallback, ResponseListener, PullRefreshListView.OnRefreshListener {
    private ActionBarFragment fragmentActionBarContainer;
    private YFMemberAdapter adapter;
    private HomeActivity mContext;
    private View view;
    /**
     * One-based page index into the locally cached recommendation list. It is reset to 1 on
     * refresh and raised by onLoadMore, and only index 1 refreshes the latest-user strip.
     */
    private int index = 1;
    /**
     * Area sent with every getRecommend request; taken from getYFArea, or replaced by the
     * confirmed area after a province change is accepted.
     */
    private Area mArea = null;
    /**
     * When true, the next localYuanfen delivery clears the adapter before adding rows, so a
     * refresh replaces the list instead of appending to it.
     */
    private boolean isRefresh = false;
    private TextView net_error;
    /**
     * Marks a request started by a user action that shows the loading dialog; onResponeStart then
     * shows it, and the first successful recommend reply turns it into isCloseDialog so the dialog
     * is dismissed afterwards.
     */
    private boolean isInit = false;
    /**
     * Consumed in the localYuanfen branch: when true the loading dialog is dismissed and the flag
     * reset to false.
     */
    private boolean isCloseDialog = false;
    /**
     * Count of network pages requested so far. loadYuanFenData increments it before building the
     * request, so the first request after refreshYuanFenData asks for page 1, and onFailure
     * decrements it so the same page is retried.
     */
    private int loadPageNum = 0;//缘分页数
    /**
     * Gate for onLoadMore: false while a local or network page is in flight, true again once a
     * localYuanfen delivery or a recommend failure finishes.
     */
    private boolean isLoadNetDataCompleted = true;
    private PullRefreshListView mListView;
    /**
     * Set in onDestroy; delayed runnables check it so they do not touch the list after the
     * fragment is gone.
     */
    private boolean isOnDestroy = false;
    /**
     * Set 1500 ms after cached data is shown; onResume consumes it to start the list's
     * auto-refresh once.
     */
    private boolean isStartAutoRefresh = false;
    private RelativeLayout superMenuLayout;
    /**
     * Member whose card was last tapped; a later SayHelloEvent carrying the same id marks this
     * member as greeted.
     */
    private UserBase onClickMember = null;
    private User user;
    private int mIndex = -1;
    /**
     * Asks the next non-empty localYuanfen delivery to scroll the list back to the first row, then
     * resets itself.
     */
    private boolean isRefreshTop = false;
    /**
     * Set whenever a free-recommend or super menu dialog is shown or a saved banner resumes, and
     * cleared when the banner countdown ends.
     */
    private boolean isShowFreeRecommendDialog = false;
    private List<Recommend> mNewUserList = new ArrayList<Recommend>();
    private SquareNewUserListAdapter mNewUserListAdapter;
    private View mNewUserListLayout;
    /**
     * Debug trace collected by showInterceptDialog; it is created only when Logger.enabled, so
     * each append is guarded by a null check.
     */
    private StringBuilder logBuilder = null;
    private int isTempShowSuperSayHi = 0;
    private ArrayList<RecommendImg> mListAdv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is kept as HomeActivity because its loading dialogs, current tab id, head menu
        // and web page launcher are used throughout.
        mContext = (HomeActivity) getActivity();
    }

    @Override
    public void setInitialSavedState(SavedState state) {
        super.setInitialSavedState(state);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreations. Detaching it from its old parent is
        // needed because a view can belong to only one parent, and returning it still attached
        // would fail when the new container adds it.
        if (view == null) {
            view = inflater.inflate(R.layout.yuanfen_layout, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // The header menu is bound only for tag gender 0; superMenu stays null otherwise, which
        // the UpdateMsgCountEvent handler checks before use.
        if (AppPreferences.getInstance().getTagGender() == 0) {
            initHeadMenu();
        }

        return view;

    }

    /**
     * Binds the header SuperMenu. A tap records an analytics event whose JSON payload names this
     * fragment as the source, then posts a MessageEvent for other listeners; if JSON building
     * fails the event is still sent with an empty payload.
     */
    private void initHeadMenu() {
        superMenu = (SuperMenu) view.findViewById(R.id.super_menu_layout);
        superMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                String str = "";
                map.put("from", YuanFenNewUiTabFragment.class.getSimpleName());
                try {
                    str = com.wbtech.ums.util.JsonUtil.toJson(map);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                com.wbtech.ums.UmsAgent.onEventWithJson(YYApplication.getInstance(), "YZ_CLICK_SUPER_MENU", str);
                EventBusHelper.getInstance().post(new MessageEvent());
            }
        });
    }


    public void onEventMainThread(UpdateMsgCountEvent event) {
        // Updates the unread badge on the header menu; ignored when the menu was never bound or
        // the event is null.
        if (event != null && superMenu != null) {
            superMenu.updateMsgCount(event.getMsgCount());
        }
    }

    private void refreshRightBtnName() {
    }

    public void onEventMainThread(NearbyMenuClose event) {
        // Closes the home activity's head menu only when the event asks for closing.
        if (event != null && event.isClose()) {
            mContext.closeHeadMenuHome();
        }
    }

    public void onEventMainThread(ShowTaskInterceptEvent event) {
        showInterceptDialog();
    }

    public void onEventMainThread(RefreshPraiseNumEvent event) {
        refreshRightBtnName();
    }

    private TextView hourView;
    private TextView minuteView;
    private TextView secondView;

    /**
     * Shows the super menu banner when the config task flags allow it, for
     * getSuperMenuShowTime()*60 seconds; for example 30 gives an 1800-second countdown, one tick
     * per second in residualTimeRun. Then at most one recommend flag whose task is already done is
     * cleared, checked in the order image, free pay, VIP, user info. The super menu flag is
     * cleared in the shared config so later showInterceptDialog calls do not offer it again.
     */
    public void onEventMainThread(ShowSuperMenuEvent event) {
        GetConfigInfoResponse configInfo = YYApplication.getInstance().getConfigInfo();
        if (configInfo != null) {
            TaskCfg taskCfg = configInfo.getTaskCfg();
            if (Logger.enabled && taskCfg != null)
                Logger.debug("显示超级页眉isUserInfoTaskFinish taskCfg= " + taskCfg + ", isShowSuperMenu " + taskCfg.getIsShowSuperMenuDialog() + ", getSuperMenuShowTime " + taskCfg.getSuperMenuShowTime() + ", getIsShowFreeRecommendDialog " + taskCfg.getIsShowFreeRecommendDialog() + ", isFreePay " + ToastUtil.isFreePay() + ", isUserInfoTaskFinish " + ToastUtil.isUserInfoTaskFinish());
            if (taskCfg != null && (taskCfg.getIsShowSuperMenuDialog() == 1 || taskCfg.getIsShowFreeRecommendDialog() == 1)) {
                showSuperMenu(taskCfg.getSuperMenuShowTime() * 60);
                if (ToastUtil.isUserImgFinish() && taskCfg.getIsShowUserImgRecommend() == 1) {
                    taskCfg.setIsShowUserImgRecommend(0);
                } else if (ToastUtil.isFreePay() && taskCfg.getIsShowFreePayRecommend() == 1) {
                    taskCfg.setIsShowFreePayRecommend(0);
                } else if ((ToastUtil.isVip()) && taskCfg.getIsShowFreePayRecommend() == 1) {
                    taskCfg.setIsShowFreePayRecommend(0);
                } else if (ToastUtil.isUserInfoTaskFinish() && taskCfg.getIsShowUserInfoRecommend() == 1) {
                    taskCfg.setIsShowUserInfoRecommend(0);
                }
                taskCfg.setIsShowSuperMenuDialog(0);
                configInfo.setTaskCfg(taskCfg);
            }

        }
        // Once the user-info task is done the task button in the action bar is no longer needed
        // and is hidden.
        if (ToastUtil.isUserInfoTaskFinish())
            fragmentActionBarContainer.hideLeftButton();
    }

    private SuperMenu superMenu;

    /**
     * Starts the banner for the super say-hello offer and hides the floating say-hello button,
     * then clears isShowSuperSayHi in the shared config so showInterceptDialog does not offer it
     * again. A banner already visible keeps running, since showSuperMenu ignores a visible banner.
     */
    public void onEventMainThread(ShowSuperSayHelloEvent event) {
        GetConfigInfoResponse configInfo = YYApplication.getInstance().getConfigInfo();
        if (configInfo != null) {
            TaskCfg taskCfg = configInfo.getTaskCfg();
            if (Logger.enabled && taskCfg != null)
                Logger.debug("显示超级页眉isUserInfoTaskFinish taskCfg= " + taskCfg + ", isShowSuperMenu " + taskCfg.getIsShowSuperSayHi() + ", getSuperMenuShowTime " + taskCfg.getSuperMenuShowTime());
            if (taskCfg != null) {
                showSuperMenu(taskCfg.getSuperMenuShowTime() * 60);
                if (view != null) {
                    RelativeLayout superSayHelloView = (RelativeLayout) view.findViewById(R.id.btn_super_say_hello);
                    if (superSayHelloView != null) {
                        superSayHelloView.setVisibility(View.GONE);
                    }
                }
                taskCfg.setIsShowSuperSayHi(0);
                configInfo.setTaskCfg(taskCfg);
            }

        }

    }

    public void onEventMainThread(ShowSuperRecommendResultEvent event) {
        // Shows the result dialog only when a super menu response was stored and the host is still
        // alive; residualTimeRun posts this event when the countdown ends.
        if (mContext != null && !mContext.isFinishing() && AppPreferences.getInstance().getSuperMenuResponse() != null) {
            new SuperRecommendResultDialog().show(getChildFragmentManager());
            if (Logger.enabled)
                Logger.info("显示超级推荐结果页");
        }
    }

    public void onEventMainThread(ShowLoadingEvent event) {
        if (event != null && mContext != null) {
            // Type 1 shows the host's loading dialog with the event's message; any other type
            // dismisses it.
            if (event.getType() == 1) {

                mContext.showLoadingDialog(event.getMessage());
            } else {
                mContext.dismissLoadingDialog();
            }
        }
    }

    public void onEventMainThread(HiddenSuperSayHelloBtnEvent event) {

        if (event != null && view != null) {
            RelativeLayout superSayHelloView = (RelativeLayout) view.findViewById(R.id.btn_super_say_hello);
            if (superSayHelloView != null) {
                superSayHelloView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Chooses a follow-up dialog after a task changes state. If any of image, user info or free
     * pay is done, a GetSuperMenuDialog of the event's type is shown, but only when no banner is
     * on screen, the event is not an image check and this tab is current (or the host is null).
     * Showing the free-recommend variant first clears the super menu dialog flag. Otherwise, with
     * only the image done, the plain GetSuperMenuDialog is offered while the config still asks for
     * it.
     */
    public void onEventMainThread(UserInfoTaskFinishEvent event) {
        if (event != null) {
            // An image-check event hides the task button as soon as the image task is done, before
            // any dialog decision.
            if (ToastUtil.isUserImgFinish() && event.isCheckImg() && fragmentActionBarContainer != null) {
                fragmentActionBarContainer.hideLeftButton();
            }

            if (Logger.enabled)
                Logger.debug("任务是否完成UserInfoTaskFinishEvent  isFreePay " + ToastUtil.isFreePay() + ", isUserImgFinish " + ToastUtil.isUserImgFinish() + ", isUserInfoTaskFinish " + ToastUtil.isUserInfoTaskFinish() + ", superMenuLayout " + superMenuLayout + ", mContext " + mContext + ", superMenuLayout.getVisibility() " + (superMenuLayout != null ? superMenuLayout.getVisibility() : "null") + ", mContext.getCurrentTabId() " + (mContext != null ? mContext.getCurrentTabId() : "-1"));
            if (ToastUtil.isUserImgFinish() || ToastUtil.isUserInfoTaskFinish() || ToastUtil.isFreePay()) {
                if (superMenuLayout == null || superMenuLayout.getVisibility() != View.VISIBLE) {
                    if (!event.isCheckImg() && (mContext == null || mContext.getCurrentTabId() == HomeActivity.HOME_TAB_YUANFEN)) {
                        GetConfigInfoResponse configInfo = YYApplication.getInstance().getConfigInfo();
                        if (configInfo != null) {

                            TaskCfg taskCfg = configInfo.getTaskCfg();
                            if (Logger.enabled && taskCfg != null)
                                Logger.debug("任务是否完成UserInfoTaskFinishEvent  isFreePayVersion getIsShowSuperMenuDialog " + taskCfg.getIsShowSuperMenuDialog() + ", getIsShowFreeRecommendDialog " + taskCfg.getIsShowFreeRecommendDialog());
                            if (taskCfg != null && (taskCfg.getIsShowSuperMenuDialog() == 1 || taskCfg.getIsShowFreeRecommendDialog() == 1)) {
                                if (taskCfg.getIsShowFreeRecommendDialog() == 1) {
                                    AppPreferences.getInstance().setSuperMenuDialogFlag(false);
                                }
                                GetSuperMenuDialog.newInstance(event.getType()).show(getChildFragmentManager(), "dialog");
                                isShowFreeRecommendDialog = true;
                            }
                        }
                    }
                }

            } else {
                if (ToastUtil.isUserImgFinish()) {


                    if (ToastUtil.isUserInfoTaskFinish()) {
                        fragmentActionBarContainer.hideLeftButton();
                    }
                    if (mContext == null || mContext.getCurrentTabId() == HomeActivity.HOME_TAB_YUANFEN) {
                        GetConfigInfoResponse configInfo = YYApplication.getInstance().getConfigInfo();
                        if (configInfo != null) {
                            TaskCfg taskCfg = configInfo.getTaskCfg();
                            if (taskCfg != null && taskCfg.getIsShowSuperMenuDialog() == 1) {
                                new GetSuperMenuDialog().show(getChildFragmentManager(), "dialog");
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean isSaveState() {
        return false;
    }

    /**
     * On becoming visible, the list, listeners and data are set up through onInitCreated and the
     * current user is cached. On the other branch, a pending condition change from
     * ChangeMatcherEvent triggers a full refresh with a fresh area and a scroll to top on arrival;
     * without one only the ad slots are reloaded. Both paths end with the VIP report check and the
     * task prompt chain.
     */
    @Override
    protected void onVisible(boolean isVisible) {
        if (isVisible) {
            onInitCreated();
            user = YYApplication.getInstance().getUser();
        } else {
            if (matcherEvent != null && matcherEvent.getIsChange()) {
                Logger.logTag("Test", "征友条件发现变化了，刷新");
                mArea = getYFArea();
                mContext.showLoadingDialog("正在加载...");
                isRefreshTop = true;
                refreshYuanFenData();
                // Re-enables province-change prompts, since the checkPosition handler only prompts
                // while push is not enabled; the stored event is then dropped so the refresh runs
                // once.
                YYApplication.getInstance().setPushEnabled(false);
                matcherEvent = null;
                isInit = true;
            } else {
                loadAdvertise();
            }
            refreshRightBtnName();
        }
        if (isUploadEnvent) {
            isUploadEnvent = false;
        }

        User user = YYApplication.getInstance().getUser();

        // A VIP user of gender 0 triggers a report check; no listener is passed, so its reply is
        // not handled here.
        if (ToastUtil.isVip() && user != null && user.getGender() == 0) {
            CheckReportRequest checkReportRequest = new CheckReportRequest(1);
            ApiClient.getInstance().checkReport(checkReportRequest, CheckReportResponse.class, null);
        }

        showInterceptDialog();
    }

    /**
     * Service id of the last no-password payment request; the goNoPasswordPay reply needs it to
     * build the fallback payment page URL.
     */
    private String temporaryServiceId;

    /**
     * 显示任务拦截提示
     */
    private void showInterceptDialog() {
        // Decides which single prompt to show when the tab appears. The super say-hello button is
        // updated first; then the chain stops at its first match: a pending ask4info return, a
        // visible banner or pending portrait check, an unfinished task with its recommend flag
        // (throttled), a finished task with its flag (GetSuperMenuDialog types 1, 2 or 3), the
        // plain super menu dialog, and finally the mobile check.
        if (Logger.enabled)
            Logger.info("TAG", "显示任务拦截showInterceptDialog = " + ToastUtil.isUserInfoTaskFinish() + ", from " + (mContext != null ? mContext.getFrom() : "is null") + ", isShowLoginBouns=" + AppPreferences.getInstance().isShowLoginBouns() + ", isShowAsk4Info " + AppPreferences.getInstance().isShowAsk4Info());
        // Tag gender 1 never gets these prompts or the say-hello button update.
        if (AppPreferences.getInstance().getTagGender() == 1) return;
        if (Logger.enabled)
            logBuilder = new StringBuilder();
        GetConfigInfoResponse configInfo = YYApplication.getInstance().getConfigInfo();
        TaskCfg taskCfg;
        int isShowSuperMenuDialog = 0;
        int isShowUserImgRecommend = 0;
        int isShowUserInfoRecommend = 0;
        int isShowFreePayRecommend = 0;
        int isShowSuperSayHi = 0;
        // The assignment inside the condition reads the task config once; all five flags stay 0
        // when it is missing, which sends the chain to its final mobile check.
        if (configInfo != null && (taskCfg = configInfo.getTaskCfg()) != null) {
            isShowSuperMenuDialog = taskCfg.getIsShowSuperMenuDialog();
            isShowUserImgRecommend = taskCfg.getIsShowUserImgRecommend();
            isShowUserInfoRecommend = taskCfg.getIsShowUserInfoRecommend();
            isShowFreePayRecommend = taskCfg.getIsShowFreePayRecommend();
            isShowSuperSayHi = taskCfg.getIsShowSuperSayHi();
            isTempShowSuperSayHi = isShowSuperSayHi;
        }
        if (logBuilder != null) {
            logBuilder.append("isPay3 " + ToastUtil.isPay3() + ",");
            logBuilder.append("isShowSuperMenuDialog " + isShowSuperMenuDialog + ",");
            logBuilder.append("isShowSuperSayHi " + isShowSuperSayHi + ",");
            logBuilder.append("isFreePay " + ToastUtil.isFreePay() + "==" + "isShowFreePayRecommend " + isShowFreePayRecommend + ",");
            logBuilder.append("isUserImgFinish " + ToastUtil.isUserImgFinish() + "==" + "isShowUserImgRecommend " + isShowUserImgRecommend + ",");
            logBuilder.append("isUserInfoTaskFinish " + ToastUtil.isUserInfoTaskFinish() + "==" + "isShowUserInfoRecommend " + isShowUserInfoRecommend + ",");
            logBuilder.append("superMenuLayout " + superMenuLayout + ",");
            if (superMenuLayout != null) {
                logBuilder.append("superMenuLayout.getVisibility() " + superMenuLayout.getVisibility() + ",");
            }
            logBuilder.append("isHeadcheckPortrait " + ToastUtil.isHeadCheckPortrait() + ",");
            Logger.trace(logBuilder.toString());
        }
        if (view != null) {
            RelativeLayout superSayHelloLayout = (RelativeLayout) view.findViewById(R.id.btn_super_say_hello);

            // The button is shown only when the offer's total flag is 1 and it has a title, and
            // then only while no banner is visible, because the banner shows the same offer.
            if (superSayHelloLayout != null) {
                TextView superSayHelloTxt = (TextView) view.findViewById(R.id.super_sayhello_txt);
                final SuperSayHelloInfo superSayHelloInfo = SuperSayHelloCfg.getInstance().getSuperSayHelloInfo();
                if (superSayHelloInfo != null) {
                    // A non-null offer with a total flag other than 1 hides the button; a null
                    // offer leaves its visibility as it was.
                    if (superSayHelloInfo.getTotalFlag() == 1) {
                        if (superSayHelloInfo != null) {
                            if (!StringUtils.isEmpty(superSayHelloInfo.getTotalTitle())) {
                                superSayHelloTxt.setText(superSayHelloInfo.getTotalTitle());
                                if (superMenuLayout != null) {
                                    if (superMenuLayout.getVisibility() == View.GONE) {
                                        superSayHelloLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        superSayHelloLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    superSayHelloLayout.setVisibility(View.VISIBLE);
                                }
                                // Each tap builds a new payment dialog whose five callbacks map to
                                // purchase routes; every reply returns to this fragment's
                                // onSuccess.
                                superSayHelloLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SuperSayHelloDialog2 dialog2 = new SuperSayHelloDialog2(new SuperSayHelloDialog2.PayCallback() {
                                            @Override
                                            public void onClickOk1() {
                                                // The first two choices both request the super
                                                // recommend with type 4; the reply is stored as type
                                                // 2 and then starts the banner through
                                                // ShowSuperSayHelloEvent.
                                                GetSuperRecommendRequest getSuperRecommendRequest = new GetSuperRecommendRequest(4);
                                                ApiClient.getInstance().getSuperRecommendNew(getSuperRecommendRequest, GetSuperMenuResponse.class,
                                                        YuanFenNewUiTabFragment.this);

                                            }

                                            @Override
                                            public void onClickOk2() {
                                                GetSuperRecommendRequest getSuperRecommendRequest = new GetSuperRecommendRequest(4);
                                                ApiClient.getInstance().getSuperRecommendNew(getSuperRecommendRequest, GetSuperMenuResponse.class,
                                                        YuanFenNewUiTabFragment.this);
                                            }

                                            @Override
                                            public void onClickOk3() {
                                                // 类型1、2时按"@"拆分的三段参数请求支付宝代扣，参数不全时打开threeUrl
                                                String threeUrl = superSayHelloInfo.getThreeUrl();
                                                int threePayType = superSayHelloInfo.getThreePayType();
                                                // Pay type 1 reads the first agency string and type
                                                // 2 the second; any other type goes straight to
                                                // threeUrl. For example "12@x@y" splits into price
                                                // 12, agency x and result y and is sent, while
                                                // "12@x" has two parts and opens the web page
                                                // instead.
                                                if (threePayType != 1) {
                                                    if (threePayType == 2) {
                                                        String threeAlipayAgency2 = superSayHelloInfo.getThreeAlipayAgency2();
                                                        String[] split = threeAlipayAgency2.split("@");
                                                        if (split.length == 3) {
                                                            String threePrice = split[0];
                                                            String threeAlipayAgency = split[1];
                                                            String threeAlipayResult = split[2];
                                                            if (!StringUtils.isEmpty(threePrice) && !StringUtils.isEmpty(threeAlipayAgency) && !StringUtils.isEmpty(threeAlipayResult)) {
                                                                AliPayAgencyRequest request = new AliPayAgencyRequest(threePrice, threeAlipayAgency, threeAlipayResult);
                                                                ApiClient.getInstance().aliPayAgency(request, AliPayAgencyResponse.class, YuanFenNewUiTabFragment.this);
                                                            } else {
                                                                mContext.showWebViewActivity(threeUrl, "新版付费选择页");
                                                            }
                                                        } else {
                                                            mContext.showWebViewActivity(threeUrl, "新版付费选择页");
                                                        }

                                                    } else {
                                                        mContext.showWebViewActivity(threeUrl, "新版付费选择页");
                                                    }
                                                } else {
                                                    String threeAlipayAgency1 = superSayHelloInfo.getThreeAlipayAgency1();
                                                    String[] split = threeAlipayAgency1.split("@");
                                                    if (split.length == 3) {
                                                        String threePrice = split[0];
                                                        String threeAlipayAgency = split[1];
                                                        String threeAlipayResult = split[2];
                                                        if (!StringUtils.isEmpty(threePrice) && !StringUtils.isEmpty(threeAlipayAgency) && !StringUtils.isEmpty(threeAlipayResult)) {
                                                            AliPayAgencyRequest request = new AliPayAgencyRequest(threePrice, threeAlipayAgency, threeAlipayResult);
                                                            ApiClient.getInstance().aliPayAgency(request, AliPayAgencyResponse.class, YuanFenNewUiTabFragment.this);
                                                        } else {
                                                            mContext.showWebViewActivity(threeUrl, "新版付费选择页");
                                                        }
                                                    } else {
                                                        mContext.showWebViewActivity(threeUrl, "新版付费选择页");
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onClickOk4() {
                                                // Remembered before the request because the reply
                                                // carries only a status, and a status other than 1
                                                // or 2 needs this id to open the password payment
                                                // page.
                                                String fourServiceId = superSayHelloInfo.getFourServiceid1();
                                                if (!StringUtils.isEmpty(fourServiceId)) {
                                                    temporaryServiceId = fourServiceId;
                                                    ApiClient.getInstance().goNoPasswordPay(new GoNoPasswordPayRequest(fourServiceId), GoNoPasswordPayResponse.class, YuanFenNewUiTabFragment.this);//免密支付
                                                } else {
                                                    ToastUtil.showToast("抱歉，服务参数有误");
                                                }
                                            }

                                            @Override
                                            public void onClickOk5() {
                                                // Same route as the fourth choice, using the second
                                                // service id.
                                                String fourServiceId = superSayHelloInfo.getFourServiceid2();
                                                if (!StringUtils.isEmpty(fourServiceId)) {
                                                    temporaryServiceId = fourServiceId;
                                                    ApiClient.getInstance().goNoPasswordPay(new GoNoPasswordPayRequest(fourServiceId), GoNoPasswordPayResponse.class, YuanFenNewUiTabFragment.this);//免密支付
                                                } else {
                                                    ToastUtil.showToast("抱歉，服务参数有误");
                                                }
                                            }
                                        });
                                        // Shown on the activity's fragment manager rather than
                                        // this fragment's child manager.
                                        dialog2.show(getActivity().getSupportFragmentManager(), "superSayHelloDialog2");
                                    }
                                });
                            }
                        }
                    } else {
                        superSayHelloLayout.setVisibility(View.GONE);
                    }
                }

            }

        }
        // Returning from ask4info suppresses the prompts once; the origin is cleared so the next
        // visit runs the full chain.
        if (mContext != null && "ask4info".equals(mContext.getFrom())) {
            mContext.setFrom(null);
            return;
        }
        // A visible banner, or a pending portrait check with image reminders on, makes another
        // dialog redundant, so only the mobile check runs.
        if (superMenuLayout != null && superMenuLayout.getVisibility() == View.VISIBLE) {
            checkMobileLevel();
            return;
        } else if (ToastUtil.isHeadCheckPortrait() && isShowUserImgRecommend == 1) {//判断是否正在检测头像并且开启头像提醒
            checkMobileLevel();
            return;
        }
        final MessageStore messageStore = MessageStore.getInstance();
        // Image task not done: throttle on the shared DBTask. When the super menu flag is off,
        // five or more earlier showings or a showing less than two minutes ago (per
        // DateUtils.isWithinMinutes) fall back to the mobile check. Otherwise the unread count
        // decides: 0 shows CustomDialog type 34, anything else runs the mobile check.
        if (!ToastUtil.isUserImgFinish() && isShowUserImgRecommend == 1) {
            DBTask task = messageStore.getDbTask();
            if (logBuilder != null) {
                logBuilder.append("task " + task + ",");
            }
            if (task != null && isShowSuperMenuDialog == 0) {
                int showCount = task.getShowFreePayDialogCount();
                if (logBuilder != null) {
                    logBuilder.append("showCount " + showCount + ",");
                }
                if (showCount >= 5) {
                    checkMobileLevel();
                    if (logBuilder != null) {
                        Logger.trace(logBuilder.toString());
                    }
                    return;
                }
                String showTime = task.getShowFreePayDialogTime();
                if (logBuilder != null) {
                    logBuilder.append("上次显示时间showTime " + showTime + ",");
                    logBuilder.append("距离上次弹窗显示时间是否小于2分钟 " + DateUtils.isWithinMinutes(showTime, 2) + ",");
                }
                if (DateUtils.isWithinMinutes(showTime, 2)) {
                    checkMobileLevel();
                    if (logBuilder != null) {
                        Logger.trace(logBuilder.toString());
                    }
                    return;
                }
            }

            // The unread count arrives through the callback, so the dialog choice is made there
            // rather than in this method's own flow.
            messageStore.getUnreadMsgCountByMode(new MessageStore.DataCallback<Integer>() {
                @Override
                public void callBack(Integer cout) {
                    if (logBuilder != null) {
                        logBuilder.append("cout " + cout + ",");
                        Logger.debug(logBuilder.toString());
                    }
                    if (cout == 0) {
                        CustomDialog.obtain(34).showIfNotAdded(getChildFragmentManager());
                    } else {
                        checkMobileLevel();
                    }
                }
            });
        } else if (isShowUserImgRecommend == 1) {
            // Image task already done while its flag is on: the super menu dialog flag is cleared
            // first, then the free-recommend dialog type 1 is shown.
            AppPreferences.getInstance().setSuperMenuDialogFlag(false);
            GetSuperMenuDialog.newInstance(1).show(getChildFragmentManager(), "dialog");
            isShowFreeRecommendDialog = true;
        } else if (!ToastUtil.isUserInfoTaskFinish() && isShowUserInfoRecommend == 1) {//资料页

            // Same throttle and unread-count test as the image branch, applied to an unfinished
            // user-info task.
            DBTask task = messageStore.getDbTask();
            if (logBuilder != null) {
                logBuilder.append("task " + task + ",");
            }
            if (task != null && isShowSuperMenuDialog == 0) {
                int showCount = task.getShowFreePayDialogCount();
                if (logBuilder != null) {
                    logBuilder.append("showCount " + showCount + ",");
                }
                if (showCount >= 5) {
                    checkMobileLevel();
                    if (logBuilder != null) {
                        Logger.trace(logBuilder.toString());
                    }
                    return;
                }
                String showTime = task.getShowFreePayDialogTime();
                if (logBuilder != null) {
                    logBuilder.append("上次显示时间showTime " + showTime + ",");
                    logBuilder.append("距离上次弹窗显示时间是否小于2分钟 " + DateUtils.isWithinMinutes(showTime, 2) + ",");
                }
                if (DateUtils.isWithinMinutes(showTime, 2)) {
                    checkMobileLevel();
                    if (logBuilder != null) {
                        Logger.trace(logBuilder.toString());
                    }
                    return;
                }
            }
            messageStore.getUnreadMsgCountByMode(new MessageStore.DataCallback<Integer>() {
                @Override
                public void callBack(Integer cout) {
                    if (logBuilder != null) {
                        logBuilder.append("cout " + cout + ",");
                        Logger.debug(logBuilder.toString());
                    }
                    if (cout == 0) {
                        CustomDialog.obtain(34).showIfNotAdded(getChildFragmentManager());
                    } else {
                        checkMobileLevel();
                    }
                }
            });
        } else if (isShowUserInfoRecommend == 1) {//资料页
            // Finished user-info task with its flag on: free-recommend dialog type 2.
            AppPreferences.getInstance().setSuperMenuDialogFlag(false);
            GetSuperMenuDialog.newInstance(2).show(getChildFragmentManager(), "dialog");
            isShowFreeRecommendDialog = true;
        } else if ((ToastUtil.isVip()) && isShowFreePayRecommend == 1) {
            // VIP users with the free-pay flag go straight to type 3 without the throttle, before
            // the free-pay status is looked at.
            AppPreferences.getInstance().setSuperMenuDialogFlag(false);
            GetSuperMenuDialog.newInstance(3).show(getChildFragmentManager(), "dialog");
            isShowFreeRecommendDialog = true;
        } else if (!ToastUtil.isFreePay() && isShowFreePayRecommend == 1) {
            // Free pay not yet done: the same throttle and unread-count test as above.
            DBTask task = messageStore.getDbTask();
            if (logBuilder != null) {
                logBuilder.append("task " + task + ",");
            }
            if (task != null && isShowSuperMenuDialog == 0) {
                int showCount = task.getShowFreePayDialogCount();
                if (logBuilder != null) {
                    logBuilder.append("showCount " + showCount + ",");
                }
                if (showCount >= 5) {
                    checkMobileLevel();
                    if (logBuilder != null) {
                        Logger.trace(logBuilder.toString());
                    }
                    return;
                }
                String showTime = task.getShowFreePayDialogTime();
                if (logBuilder != null) {
                    logBuilder.append("上次显示时间showTime " + showTime + ",");
                    logBuilder.append("距离上次弹窗显示时间是否小于2分钟 " + DateUtils.isWithinMinutes(showTime, 2) + ",");
                }
                if (DateUtils.isWithinMinutes(showTime, 2)) {
                    checkMobileLevel();
                    if (logBuilder != null) {
                        Logger.trace(logBuilder.toString());
                    }
                    return;
                }
            }
            messageStore.getUnreadMsgCountByMode(new MessageStore.DataCallback<Integer>() {
                @Override
                public void callBack(Integer cout) {
                    if (logBuilder != null) {
                        logBuilder.append("cout " + cout + ",");
                        Logger.debug(logBuilder.toString());
                    }

                    if (cout == 0) {
                        CustomDialog.obtain(34).showIfNotAdded(getChildFragmentManager());
                    } else {
                        checkMobileLevel();
                    }
                }
            });
        } else if (isShowFreePayRecommend == 1) {
            // Free pay already done with its flag on: dialog type 3.
            AppPreferences.getInstance().setSuperMenuDialogFlag(false);
            GetSuperMenuDialog.newInstance(3).show(getChildFragmentManager(), "dialog");
            isShowFreeRecommendDialog = true;
        } else if (ToastUtil.isUserImgFinish() && isShowSuperMenuDialog == 1) {
            // Last offer: the plain super menu dialog once the image task is done, with the flag
            // set to true instead of false.
            AppPreferences.getInstance().setSuperMenuDialogFlag(true);
            new GetSuperMenuDialog().show(getChildFragmentManager(), "dialog");
        } else {
            // Nothing to offer, so the chain ends with the mobile check.
            checkMobileLevel();
        }

    }

    private void checkMobileLevel() {
        // Asks the server for a mobile level only for a user with no mobile number whose verify
        // flag is not 1; a reply with useLevel 1 shows CustomDialog type 30 in onSuccess. Without
        // a current user no request is sent.
        User currentUser = YYApplication.getInstance().getUser();
        if (Logger.enabled)
            Logger.info("checkMobileLevel currentUser " + (currentUser != null ? currentUser : "null") + " getMobile " + (currentUser != null ? currentUser.getMobile() : "null") + ", getIsVerifyMobile " + (currentUser != null ? currentUser.getIsVerifyMobile() : "null"));
        if (currentUser != null && (StringUtils.isEmpty(currentUser.getMobile())) && currentUser.getIsVerifyMobile() != 1) {
            ApiClient.getInstance().checkMobileLevel(CheckMobileLevelResponse.class, this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 显示VIP过期提醒
     */
    private void showVipValidTimeRemind() {
        // Shows a VIP expiry banner for a VIP of gender 0 when the config reports 1 to 3 days
        // left; -1 stands for no value or dismissed. For example 2 shows the formatted two-day
        // text, while 0 or 4 shows nothing. A banner already visible is not rebuilt.
        if (user == null || user.getGender() != 0)
            return;//如果为空
        if (view == null)
            return;
        if (!ToastUtil.isVip()) return;
        GetConfigInfoResponse configInfo = YYApplication.getInstance().getConfigInfo();
        if (configInfo != null) {
            MemberCenterCfg memberCenterCfg = configInfo.getMemberCenterCfg();
            // One-element array so the listeners can read the value; stays -1 when there is no
            // member center config.
            final int[] dayResult = {-1};
            if (memberCenterCfg != null) {
                dayResult[0] = memberCenterCfg.getDaysRemaining();//获得过期时间
            }
            if (dayResult[0] != -1 && dayResult[0] > 0 && dayResult[0] <= 3) {
                final LinearLayout vipValidTimeRemindLayout = (LinearLayout) view.findViewById(R.id.vip_valid_time_remind_layout);
                if (vipValidTimeRemindLayout.getVisibility() == View.GONE) {

                    vipValidTimeRemindLayout.setBackgroundResource(R.drawable.vip_valid_time_bg);
                    final ImageView btnClose = (ImageView) vipValidTimeRemindLayout.findViewById(R.id.btn_close);
                    btnClose.setImageResource(R.drawable.btn_close_vip_remind_icon);

                    btnClose.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            vipValidTimeRemindLayout.setVisibility(View.GONE);
                            vipValidTimeRemindLayout.setBackgroundDrawable(null);
                            btnClose.setImageDrawable(null);
                            // Writing -1 into the shared config keeps the banner from reappearing
                            // on later calls.
                            memberCenterCfg.setDaysRemaining(-1);
                            configInfo.setMemberCenterCfg(memberCenterCfg);
                        }
                    });

                    TextView vipValidTimeRemind = (TextView) vipValidTimeRemindLayout.findViewById(R.id.vip_valid_time_remind);
                    vipValidTimeRemind.setText(String.format(YYApplication.getInstance().getResources().getString(R.string.str_valid_time_remind_format), dayResult[0]));
                    vipValidTimeRemind.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Tapping the text opens the buy-VIP page from the pay URL config,
                            // when both the config and the host exist.
                            PayUrlCfg payUrlCfg = configInfo.getPayUrlCfg();
                            if (payUrlCfg != null && mContext != null) {
                                mContext.showWebViewActivity(payUrlCfg.getBuyVipPayUrl(), "");
                            }
                        }
                    });
                    vipValidTimeRemindLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    public void onInitCreated() {
        // Sets up the list and picks the data source: a cached response in the application is read
        // back through loadYuanfenCache, and no cache means a network request of initSize (100)
        // rows.
        mArea = getYFArea();
        final YYApplication application = YYApplication.getInstance();
        init();
        GetYuanfenResponse response = application.getYuanfenResponse();
        if (Logger.enabled)
            Logger.debug("onSuccess bind data apiGetYuanfen " + response);
        if (response == null) {
            loadYuanFenData(initSize);
            if (Logger.enabled)
                Logger.info("onActivityCreated callBack ==initSize===>" + initSize);
        } else {
            loadYuanfenCache();
        }

        // Registers for bus events; onDestroy unregisters them.
        EventBusHelper.getInstance().register(this);

        // The callback is registered first and removed again when a location is already known, so
        // the position check runs once, either right here or later in update().
        application.addLocationCallback(this);

        LocationInfo locationInfo = application.getLocation();

        if (locationInfo != null) {
            application.removeLocationCallback(this);
            CheckPositionRequest checkPositionRequest = new CheckPositionRequest(locationInfo);
            ApiClient.getInstance().checkPosition(checkPositionRequest, CheckPositionResponse.class, this);
        }

    }

    @Override
    public void update(BDLocation bdLocation) {
        final YYApplication application = YYApplication.getInstance();
        application.removeLocationCallback(this);
        CheckPositionRequest checkPositionRequest = new CheckPositionRequest(application.getLocation());
        ApiClient.getInstance().checkPosition(checkPositionRequest, CheckPositionResponse.class, this);
    }

    private void loadAdvertise() {
        // With logging on, the caller's file, method and line come from element 1 of a fresh stack
        // trace, since element 0 is this method. The reply is handled in onSuccess under
        // /search/getAdvert.
        if (Logger.enabled) {
            StackTraceElement stack[] = (new Throwable()).getStackTrace();
            Logger.error(String.format("[%s] %s", stack[1].getFileName() + "->" + stack[1].getMethodName() + "->" + stack[1].getLineNumber() + ":", "getAdvert loadAdvertise"));
        }
        ApiClient.getInstance().getAdvert(GetAdvertResponse.class, this);
    }

    private long mAdverInterval;

    private void loadYuanfenCache() {
        // Shows the first cached page. With data flagged local, a task 1500 ms later sets
        // isStartAutoRefresh and the list's last refresh time, so the next onResume pulls fresh
        // data; otherwise isRefresh clears old rows first. An empty page falls back to a network
        // request.
        final YYApplication application = YYApplication.getInstance();
        final GetYuanfenResponse apiGetYuanfen = application.getYuanfenResponse();
        if (apiGetYuanfen != null) {
            // Starts at page 1 so onLoadMore continues from page 2.
            index = 1;
            application.loadLocalYuanfenPage(index, new YYApplication.ResultCallback<LocalYuanFenData>() {
                @Override
                public void onResult(LocalYuanFenData object) {
                    if (object != null && object.getResult() != null && object.getResult().size() > 0) {
                        ArrayList<AdapterModeMember> result = object.getResult();
                        if (Logger.enabled)
                            Logger.debug("loadYuanfenCache loadYuanfenCache===>" + result + ", apiGetYuanfen.isLocalData() " + apiGetYuanfen.isLocalData() + ", isOnDestroy " + isOnDestroy);
                        if (apiGetYuanfen.isLocalData() && mListView != null) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    if (!isOnDestroy) {
                                        isStartAutoRefresh = true;
                                        mListView.setLastRefreshTime(
                                                MessageFile.getMessageFileTime(mContext)
                                        );
                                    }

                                }
                            }, 1500);
                        } else {
                            isRefresh = true;
                        }
                        onSuccess("localYuanfen", object);
                    } else {
                        loadYuanFenData(initSize);
                    }
                }
            });
        }
    }

    private void loadYuanFenData(int size) {
        // Requests network page loadPageNum+1 with the given row count; right after
        // refreshYuanFenData loadPageNum is 0, so the request asks for page 1 of 100. The area's
        // province is stored in preferences as well. isLoadNetDataCompleted stays false until the
        // resulting local page is delivered or the request fails.
        if (Logger.enabled) {
            StackTraceElement stack[] = (new Throwable()).getStackTrace();
            Logger.warn(String.format("[%s] %s", stack[1].getFileName() + "->" + stack[1].getMethodName() + "->" + stack[1].getLineNumber() + ":", "loadYuanFenData:" + loadPageNum));
        }
        isLoadNetDataCompleted = false;

        GetYuanfenRequest request = null;

        loadPageNum++;              //加载页数增加
        if (mArea != null) {
            AppPreferences.getInstance().setProvinceId(mArea.getProvinceId());
        }
        request = new GetYuanfenRequest(mArea, loadPageNum, size);//建立网络请求
        ApiClient.getInstance().getRecommend(request, GetYuanfenResponse.class, false, this);//获得网络请求的回调

    }

    @Override
    public void onResume() {
        super.onResume();
        // Consumes the flag set by loadYuanfenCache so the auto-refresh runs only once.
        if (isStartAutoRefresh && mListView != null) {
            mListView.startAutoRefresh();
            isStartAutoRefresh = false;
        }
        if (isUploadEnvent) {
            isUploadEnvent = false;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Persists the banner's remaining seconds and the exit time so init can resume the
        // countdown; for example 600 seconds left and a return 120 seconds later resumes at 480.
        // Pending runnables are then removed, callbacks for this listener cancelled and bus events
        // unregistered, and isOnDestroy stops delayed tasks already queued elsewhere.
        if (mResidualTime > 0) {
            long currTime = System.currentTimeMillis();
            if (Logger.enabled)
                Logger.info("superMenu", "客户端关闭时间:" + currTime
                        + ", 剩余秒数:" + mResidualTime);
            AppPreferences.getInstance().setSuperMenuResidualTime(mResidualTime);
            AppPreferences.getInstance().setSuperMenuExitTime(currTime);
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        isOnDestroy = true;
        ApiClient.getInstance().cancelCallbackTasks(this);
        EventBusHelper.getInstance().unregister(this);
    }

    private View mSuperMenuHead = null;


    private void initActionBar() {
        // Configures the child action bar: a search button to MatcherConditionActivity when
        // getShowDemand is 1, and a task button when the user-info task is unfinished and the
        // build is not the free pay version. Nothing is set when the action bar fragment is
        // missing.
        fragmentActionBarContainer = (ActionBarFragment) getChildFragmentManager().findFragmentById(R.id.recommend_action_bar_fragment);

        if (fragmentActionBarContainer != null) {
            fragmentActionBarContainer.setTitle("发现");
            if (YYApplication.getInstance().getShowDemand() == 1) {
                Logger.logTag("Test", "发现--显示征友条件");
                fragmentActionBarContainer.setRightSearchButton(new ActionBarFragment.RightClickListener() {
                    @Override
                    public void onClick(View v) {
                        com.wbtech.ums.UmsAgent.onEvent(mContext, "clickBarSearch");
                        Intent intent = new Intent(getActivity(), MatcherConditionActivity.class);
                        startActivity(intent);
                    }
                });

            }

            if (YYApplication.getInstance().getUser() != null) {
                final boolean isFreePayVersion = YYApplication.getInstance().getResources().getBoolean(R.bool.yyw_free_pay_version);
                if ((!ToastUtil.isUserInfoTaskFinish()) && !isFreePayVersion) {
                    fragmentActionBarContainer.setLeftButton(R.drawable.recommend_task_icon, "任务", new ActionBarFragment.LeftClickListener() {

                        @Override
                        public void onClick(View v) {
                            CustomDialog.obtain(25).showIfNotAdded(getChildFragmentManager());
                        }
                    });
                    // Converts 12 dp horizontal padding, 5 dp vertical padding and a 10 dp left
                    // margin to pixels for the task button.
                    int padding = (int) BitmapUtils.dpToPx(BaseApplication.getInstance(), 1, 12);
                    int vPadding = (int) BitmapUtils.dpToPx(BaseApplication.getInstance(), 1, 5);
                    int actionbarLeftBtnMarginLeft = (int) BitmapUtils.dpToPx(BaseApplication.getInstance(), 1, 10);
                    fragmentActionBarContainer.setLeftMargin(actionbarLeftBtnMarginLeft);
                    fragmentActionBarContainer.setLeftPadding(padding, vPadding, padding, vPadding);
                    fragmentActionBarContainer.setLeftBackgroundResource(R.drawable.cf_actionbar_right_bg);
                    fragmentActionBarContainer.setLeftTextColor(ColorStateList.valueOf(Color.parseColor("#3b989c")));
                }
            }
        }
    }

    private void init() {
        // Builds the list: two header views (banner head, then the latest-user strip), the member
        // adapter, the saved banner countdown, the network error view and the nearby button.
        // mHandler is created here and used by onRefresh and the banner runnables.
        mHandler = new Handler();//创建handler
        initActionBar();
        // 获取缘分界面ListView
        mListView = (PullRefreshListView) view.findViewById(R.id.yuanfen_list_view);
        // 设置可下拉刷新，暂不可上拉加载更多
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(false);
        // 设置监听下拉事件回调接口
        mListView.setXListViewListener(this);
        // 显示最近更新时间
        mListView.setRefreshTime(DateUtils.formatNow("yyyy-MM-dd HH:mm"));
        // Added first, so the banner is the top header; residualTimeRun removes it when the
        // countdown ends and free pay and user info are both done.
        mSuperMenuHead = LayoutInflater.from(mContext).inflate(R.layout.yuanfen_item_super_menu_layout, null);
        mListView.addHeaderView(mSuperMenuHead);

        View header = LayoutInflater.from(mContext).inflate(R.layout.layout_square_tab_header, mListView, false);
        mListView.addHeaderView(header);
        mNewUserListLayout = (View) header.findViewById(R.id.lin_new_users);
        RecyclerView mLatestUserRecyclerView = (RecyclerView) header.findViewById(R.id.recycler_view_latest_user);
        mLatestUserRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mNewUserListAdapter = new SquareNewUserListAdapter(mContext, mNewUserList);
        mLatestUserRecyclerView.setAdapter(mNewUserListAdapter);

        // The adapter is kept across view recreation, so its rows survive.
        if (adapter == null) {
            adapter = new YFMemberAdapter();
        }
        // 设置图片显示尺寸，一行两个
        AppPreferences context = AppPreferences.getInstance();
        float imageMargin = mContext.getResources().getDimension(R.dimen.yf_item_padding);
        float imageMediaPadding = mContext.getResources().getDimension(R.dimen.yf_list_view_padding);
        // Two cards per row: half of the screen width minus both side paddings and both item
        // margins, then a height from a fixed width ratio. For example 1080 px wide with 20 px
        // padding and 10 px margin gives (1080-40-20)/2 = 510 and a height of about 793.
        float itemWidth = ((context.getScreenWidth() - imageMediaPadding * 2 - imageMargin * 2) / 2);
        float itemHeight = itemWidth / 0.64285713F;
        adapter.setItemWidthHeight((int) itemHeight);
        mListView.setAdapter(adapter);

        long lastTime = AppPreferences.getInstance().getSuperMenuExitTime();
        // An exit time above 0 means a banner was running when the fragment was destroyed; the
        // elapsed whole seconds are subtracted from the saved remainder, and the banner resumes
        // only when time is left.
        if (lastTime > 0) {
            long currTime = System.currentTimeMillis();
            long diffTime = currTime - lastTime;
            long superShowTime = AppPreferences.getInstance().getSuperMenuResidualTime();
            long diffSeconds = diffTime / 1000;
            long superMenuShowTime = superShowTime - diffSeconds;
            if (Logger.enabled) {
                Logger.info("superMenu", "重新进入客户端获取上次离开时间:" + lastTime);
                Logger.info("superMenu", "当前时间:" + currTime);
                Logger.info("superMenu", "时间差:" + diffTime + ", 相差秒数:" + diffSeconds);
                Logger.info("superMenu", "页眉需要展示时间:" + superShowTime + ", 剩余时间秒:" + superMenuShowTime);
                Logger.info("superMenu"
                        , "currTime:" + DateUtils.formatMillis(currTime, "yyyy-MM-dd HH:mm:ss")
                                + ", exitTime:" + DateUtils.formatMillis(lastTime, "yyyy-MM-dd HH:mm:ss"));
            }
            if (superMenuShowTime > 0) {
                showSuperMenu(superMenuShowTime);
                // The empty branch leaves isShowFreeRecommendDialog unchanged when all three tasks
                // are done.
                if (ToastUtil.isUserImgFinish() && ToastUtil.isUserInfoTaskFinish() && ToastUtil.isFreePay()) {
                } else {
                    isShowFreeRecommendDialog = true;
                }
            }
        }

        // 文本显示无网络
        net_error = (TextView) view.findViewById(R.id.search_fragment_net_error_tv);

        // 网络错误点击刷新
        net_error.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Retry from the error text: isCloseDialog makes the first page's delivery dismiss
                // the loading dialog shown here.
                isCloseDialog = true;
                mContext.showLoadingDialog("正在加载...");
                refreshYuanFenData();
            }
        });

        boolean regMapGuide = YYApplication.getInstance().getResources().getBoolean(R.bool.yyw_reg_map_guide);

        // The nearby button needs both the server flag 1 and the resource switch; its target
        // activity is started by class name, and a failed start is only printed.
        if (YYApplication.getInstance().getShowAroundUserFlag() == 1 && regMapGuide) {
            ImageView btnRecommendArround = (ImageView) view.findViewById(R.id.btn_recommend_arround);
            btnRecommendArround.setVisibility(View.VISIBLE);

            btnRecommendArround.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent();
                        intent.setClassName(YYApplication.getInstance().getPackageName(), "com.lorlator.hysdk.activity.RegAroundActivity");
                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }

    }

    public void locationChanged(final Area areaTemp) {
        // Offers to switch the profile province to areaTemp. The current province name comes from
        // the member area, or from the DataPool province list by id when only the id is known.
        // Confirming uploads the area, uses it for the list and refreshes from page 1; cancelling
        // calls setPushEnabled(true), which stops further prompts in the checkPosition handler.
        // The dialog shows only on this tab and not while a CustomDialog is pending.
        String msg = mContext.getResources().getString(R.string.setting_userinfo_renmevo_hint);
        String changeTip = mContext.getResources().getString(R.string.str_location_changed_tips);
        String provinceName = "";
        int provinceId = 0;
        Area area = getMemberArea();
        if (area != null) {
            provinceName = area.getProvinceName();
            provinceId = area.getProvinceId();
        }

        if (StringUtils.isEmpty(provinceName) && provinceId > 0) {
            DataPool instance = DataPool.getInstance(mContext);
            ArrayList<IdNamePair> provinceList = instance.getProvinceList();
            if (provinceList != null && provinceList.size() > 0) {
                for (IdNamePair idNamePair : provinceList) {
                    // Ids in the province list are strings, so the numeric id is compared as text
                    // and the first match wins.
                    if (!StringUtils.isEmpty(idNamePair.getId()) && idNamePair.getId().equals(String.valueOf(provinceId))) {
                        provinceName = idNamePair.getName();
                        Logger.info("for() ======provinceName=== " + provinceName);
                        break;
                    }
                }
            }

        }

        String desc = "";
        if (!StringUtils.isEmpty(provinceName)) {
            // The current province name is appended in quotes after the tip text; without a name
            // the tip stands alone.
            desc = changeTip + "\" " + provinceName + " \"";
        } else {
            desc = changeTip;
        }

        String change = mContext.getResources().getString(R.string.str_location_changed_is_ok) + "\" " + areaTemp.getProvinceName() + " \"";

        CommonDiaLog commonDiaLog = CommonDiaLog.newInstance(Constants.PROVINCE_CHANGE_DIALOG_TYPE, new String[]{msg
                , desc
                , change}, new CommonDiaLog.OnDialogClickListener() {

            @Override
            public void onClickOk() {
                mContext.showLoadingDialog("正在加载...");
                isInit = true;
                uploadMyInfo(areaTemp);
                mArea = areaTemp;
                refreshYuanFenData();
            }

            @Override
            public void onClickCancal() {
                YYApplication.getInstance().setPushEnabled(true);
            }
        });

        if (mContext.getCurrentTabId() == HomeActivity.HOME_TAB_YUANFEN) {

            if (mContext == null || mContext.isFinishing()) {
                return;
            }
            CustomDialog customDialog = CustomDialog.getInstance();
            if (customDialog != null) {
                if (Logger.enabled)
                    Logger.info("登录 自定义招呼CustomDialog isShow " + customDialog.isPendingShow());
                if (CustomDialog.getInstance().isPendingShow()) return;
            }
            commonDiaLog.show(getChildFragmentManager(), "dialog");
        } else {
            if (Logger.enabled)
                Logger.error("非缘分tab不显示位置更改提示框");
        }
    }

    private void uploadMyInfo(Area area) {
        // Updates the in-memory user's area at once and sends only the area to the server; a reply
        // with isSucceed 0 shows its message.
        UploadMyInfoRequest request = new UploadMyInfoRequest();
        YYApplication application = YYApplication.getInstance();

        if (application != null) {
            User u = application.getUser();
            if (u != null) {
                u.setArea(area);
            }
        }
        request.setArea(area);
        ApiClient.getInstance().uploadMyInfo(request, UploadMyInfoResponse.class, this);

    }

    /**
     * 更新Item视图为普通Item,并开启3d
     *
     * @param event
     */
    public void updateItemViewAndStart3dAnim(CompleteInfoNewEvent event) {
        // Flips a completed card back to a normal member card. The tag is "position_mode", set on
        // root0 or root1 when the complete-info image was tapped; for example "4_memberMode1"
        // gives row 4 and the first cell. Tags without exactly one underscore are ignored.
        if (event == null) return;
        final String tag = event.getTag();
        if (TextUtils.isEmpty(tag)) return;
        final String[] temp = tag.split("_");
        if (temp.length != 2) return;
        // findViewWithTag searches only the list's current views, so a row scrolled out of sight
        // is not found and nothing changes.
        final View member_view = mListView.findViewWithTag(tag);
        if (member_view == null) {
            return;
        }
        final View frontView;
        final View backView;
        final int position = Integer.parseInt(temp[0]);
        final String mode = temp[1];
        if ("memberMode1".equals(mode)) {
            frontView = member_view.findViewById(R.id.img_complete_info_0);
            backView = member_view.findViewById(R.id.yf_new_ui_item_layout_0);
        } else {
            frontView = member_view.findViewById(R.id.img_complete_info_1);
            backView = member_view.findViewById(R.id.yf_new_ui_item_layout_1);
        }
        startOpen3dAnim(member_view, frontView, backView, new Runnable() {
            @Override
            public void run() {
                // After the flip the cell's item type is set to 0, so getView binds it as a member
                // card on its next draw.
                ArrayList<AdapterModeMember> listMembers = adapter.getData();
                AdapterModeMember adapterModeMember = listMembers.get(position);
                if (adapterModeMember == null) return;
                Recommend recommend = adapterModeMember.getItemMap().get(mode);
                if (recommend != null) {
                    recommend.setItemType(0);
                }
                adapter.setData(listMembers);
            }
        });

    }

    /**
     * Two-stage flip about the view's center: 0 to 90 degrees with acceleration, then the front is
     * hidden and the back shown while edge-on, then 270 to 360 degrees with deceleration. Each
     * stage lasts 600 ms, so the runnable is posted after about 1200 ms. Width and height are read
     * now, so the view must already be laid out.
     */
    private void startOpen3dAnim(View frameLayout, final View frontView, final View backView, final Runnable runnable) {
        final View content = frameLayout;

        // Find the center of the container
        final float centerX = content.getWidth() / 2.0f;
        final float centerY = content.getHeight() / 2.0f;

        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        final Rotate3dAnimation rotateOut = new Rotate3dAnimation(0, 90, centerX, centerY, 400.0f, true);
        rotateOut.setDuration(600);
        rotateOut.setFillAfter(true);
        rotateOut.setInterpolator(new AccelerateInterpolator());
        rotateOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Change visibility of children here
                frontView.setVisibility(View.GONE);
                backView.setVisibility(View.VISIBLE);

                // Starting at 270 degrees makes the back face turn in from edge-on, continuing the
                // motion of the first stage.
                Rotate3dAnimation rotate = new Rotate3dAnimation(270, 360, centerX, centerY, 400.0f, false);
                rotate.setDuration(600);
                rotate.setFillAfter(true);
                rotate.setInterpolator(new DecelerateInterpolator());
                rotate.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (runnable != null) {
                            // Posting rather than running lets the animation finish its frame
                            // before the adapter is changed.
                            content.post(runnable);
                        }
                    }
                });
                content.startAnimation(rotate);

            }
        });

        content.startAnimation(rotateOut);//开启动画

    }


    @Override
    public void onResponeStart(String apiName) {
        // Ignored after the fragment is detached. A recommend request shows the loading dialog
        // only when isInit is set and always wires back-cancel; a super recommend request always
        // shows it.
        if (!isAdded()) {
            return;
        }
        if ("/search/getRecommend".equals(apiName)) {
            if (isInit) {
                mContext.showLoadingDialog("正在加载...");
            }
            setOnBackCancelListener(apiName);
        } else if ("/setting/getSuperRecommend".equals(apiName)) {
            if (mContext != null) {
                mContext.showLoadingDialog("正在加载...");
            }
        }
    }

    private void setOnBackCancelListener(final String apiName) {
        // Lets the back key on the loading dialog cancel a recommend or say-hello request through
        // forceCancelTask; cancelling a recommend request also clears isInit. Other API names are
        // ignored by the listener.
        LoadingDialog loadingDialog = mContext.getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.setOnBackCancelListener(new LoadingDialog.OnBackCancelListener() {
                @Override
                public void onBackCancel(DialogInterface dialogInterface) {
                    if ("/search/getRecommend".equals(apiName) || "/msg/sayHello".equals(apiName)) {
                        if ("/search/getRecommend".equals(apiName) && isInit) {
                            isInit = false;
                        }
                        ApiClient.getInstance().forceCancelTask(YuanFenNewUiTabFragment.this, apiName);
                    }
                }
            });
        }
    }

    @Override
    public void onLoading(String apiName, long count, long current) {


    }

    /**
     * Row count for the first network request; refreshYuanFenData and onLoadMore pass the same 100
     * as a literal.
     */
    public static final int initSize = 100;// 初始化请求数据的条数

    @Override
    public void onSuccess(String apiName, Object object) {
        // Single dispatcher for every reply, keyed by API path, plus the local name "localYuanfen"
        // used for cached pages.
        if (Logger.enabled) {
            Logger.debug("onSuccess bind data apiName " + apiName + ", object " + object);
        }
        if (Logger.enabled)
            Logger.info("缘分页面加载 apiName ====  " + apiName + ", isRefresh " + isRefresh);
        if ("/search/getRecommend".equals(apiName)) {
            final YYApplication application = YYApplication.getInstance();
            // A null reply keeps existing rows and shows a toast, or swaps the list for the error
            // text when there are no rows.
            if (object == null) {
                if (isHaveData()) {
                    ToastUtil.showToast("获取缘分数据失败！");
                } else {
                    mListView.setVisibility(View.GONE);
                    net_error.setVisibility(View.VISIBLE);
                }
            } else {
                if (object instanceof GetYuanfenResponse) {
                    mListView.setVisibility(View.VISIBLE);
                    net_error.setVisibility(View.GONE);
                    // 控制对话框是否销毁，刷新初始化数据不销毁对话框
                    if (isInit) {
                        isCloseDialog = true;
                        isInit = false;
                    } else {
                        isCloseDialog = false;
                    }
                    GetYuanfenResponse getYuanfenResponse = (GetYuanfenResponse) object;
                    // Page 1 replaces the application cache and later pages append to it. The page
                    // at index is then read back from that cache and delivered as localYuanfen, so
                    // network data and cached data share one display path.
                    if (loadPageNum == 1) {
                        application.clearYuanfenResponse();
                        application.setYuanfenResponse(getYuanfenResponse);
                    } else {
                        application.appendMembers(getYuanfenResponse.getListGroup());
                    }

                    application.loadLocalYuanfenPage(index, new YYApplication.ResultCallback<LocalYuanFenData>() {
                        @Override
                        public void onResult(LocalYuanFenData object) {
                            onSuccess("localYuanfen", object);
                        }
                    });
                }

                // The praise dialog is shown once, when isShowPraiseDialog is 1. The flag is then
                // reset to 0.
                if (application.getIsShowPraiseDialog() == 1 && ToastUtil.shouldShowPraise()) {
                    showPraiseDialog();
                    application.setIsShowPraiseDialog(0);
                }
            }

        } else if ("localYuanfen".equals(apiName)) {
            if (object instanceof LocalYuanFenData) {
                LocalYuanFenData object1 = (LocalYuanFenData) object;
                // Load-more is enabled after the first delivery.
                mListView.setPullLoadEnable(true);
                if (Logger.enabled)
                    Logger.debug("onSuccess bind data adapter " + adapter);
                if (adapter != null) {
                    if (isRefresh) {
                        adapter.clearData();
                        isRefresh = false;
                        isCloseDialog = true;
                    }
                    // Only the first page refreshes the latest-user strip; a missing or empty list
                    // hides it.
                    if (index == 1) {
                        //获取最新到达用户列表
                        List<Recommend> newUserList = object1.getLatestUser();
                        if (newUserList == null || newUserList.size() == 0) {
                            mNewUserListLayout.setVisibility(View.GONE);
                        } else {
                            mNewUserListLayout.setVisibility(View.VISIBLE);
                            mNewUserListAdapter.setList(newUserList);
                            mNewUserListAdapter.notifyDataSetChanged();
                        }

                    }

                    //加载用户列表
                    ArrayList<AdapterModeMember> list = object1.getResult();
                    if (list != null && list.size() > 0) {
                        adapter.addData(list);
                        adapter.notifyDataSetChanged();
                        // isRefreshTop is consumed only when rows were added, so an empty page
                        // keeps the request for the next one.
                        if (isRefreshTop) {
                            setListViewTop();
                            isRefreshTop = false;
                        }
                    }
                }
                if (index < 3) //前两页刷新页面时显示
                {
                    loadAdvertise();

                }
            }
            // Runs for every localYuanfen call, even when object is not LocalYuanFenData, so the
            // refresh and load-more indicators always stop.
            onLoad();
            if (isCloseDialog) {
                isCloseDialog = false;
                mContext.dismissLoadingDialog();
            }
            isLoadNetDataCompleted = true;// 当刷新、加载更多数据成功时，标记网络请求完全结束，才能通过点击更多数据来获取数据
        } else if ("/search/getAdvert".equals(apiName)) {
            if (object instanceof GetAdvertResponse) {
                ArrayList<RecommendImg> listAdv = ((GetAdvertResponse) object).getListAdv();
                if (listAdv != null && listAdv.size() > 0 && adapter != null) {
                    // Ad positions count from 1 over the ads that are not auto-open, and each
                    // lands at position*3 in the row list. For example with three ads where the
                    // second is auto-open, the first goes to index 3 and the third to index 6;
                    // then delRecommendImg(3) clears an old ad at index 9 left from a longer
                    // earlier list.
                    int position = 1;
                    for (RecommendImg recommendImg : listAdv) {
                        // 跳过自动打开的广告
                        if (recommendImg == null || recommendImg.getAutoOpen() != 0) continue;
                        adapter.setRecommendImg(recommendImg, position);
                        position++;
                    }
                    adapter.delRecommendImg(position);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if ("/setting/uploadMyInfo".equals(apiName)) {
            if (object instanceof UploadMyInfoResponse) {
                Logger.info("上传资料成功");
                UploadMyInfoResponse uploadMyInfoResponse = (UploadMyInfoResponse) object;
                if (uploadMyInfoResponse.getIsSucceed() == 0) {
                    ToastUtil.showToast(uploadMyInfoResponse.getMsg());
                }
            }
        } else if ("/setting/checkPosition".equals(apiName)) {
            if (object instanceof CheckPositionResponse) {
                CheckPositionResponse checkPositionResponse = (CheckPositionResponse) object;
                Area data = checkPositionResponse.getArea();
                // A province prompt needs a server area, push not enabled, a known member area,
                // and a positive province id different from the member's.
                if (data != null && !YYApplication.getInstance().isPushEnabled()) {
                    int provinceId = data.getProvinceId();
                    Area area = getMemberArea();
                    if (area != null) {
                        if (provinceId != area.getProvinceId() && provinceId > 0) {
                            locationChanged(data);
                        }
                    }
                }
            }
        } else if ("/setting/checkMobileLevel".equals(apiName)) {
            if (object instanceof CheckMobileLevelResponse) {
                CheckMobileLevelResponse checkMobileLevelResponse = (CheckMobileLevelResponse) object;
                if (checkMobileLevelResponse.getUseLevel() == 1) {
                    CustomDialog.obtain(30).showIfNotAdded(getChildFragmentManager());
                }
            }


        } else if ("/setting/getSuperRecommend".equals(apiName)) {
            if (object instanceof GetSuperMenuResponse) {

                GetSuperMenuResponse getSuperMenuResponse = (GetSuperMenuResponse) object;
                // Type 2 makes showSuperMenu run the greeting counter; the response is saved
                // before the event is posted so the banner can read it.
                getSuperMenuResponse.setType(2);//super say hello
                AppPreferences.getInstance().setSuperMenuResponse(getSuperMenuResponse);
                if (Logger.enabled)
                    Logger.debug("领取超级页眉成功!!!!");
                EventBusHelper.getInstance().post(new ShowSuperSayHelloEvent());
            }
            if (mContext != null) {
                mContext.dismissLoadingDialog();
            }

        } else if ("/setting/getSuperRecommendNew".equals(apiName)) {
            if (object instanceof GetSuperMenuResponse) {

                GetSuperMenuResponse getSuperMenuResponse = (GetSuperMenuResponse) object;
                getSuperMenuResponse.setType(2);//super say hello
                AppPreferences.getInstance().setSuperMenuResponse(getSuperMenuResponse);
                if (Logger.enabled)
                    Logger.debug("领取超级页眉成功!!!!");
                EventBusHelper.getInstance().post(new ShowSuperSayHelloEvent());
            }
            if (mContext != null) {
                mContext.dismissLoadingDialog();
            }

        } else if ("/pay/aliPayAgencyApp".equals(apiName)) {
            if (object instanceof AliPayAgencyResponse) {
                AliPayAgencyResponse aliPayAgencyResponse = (AliPayAgencyResponse) object;
                if (aliPayAgencyResponse != null) {
                    // Flag 2 carries a payment URL in msg; any other flag is only logged.
                    if (aliPayAgencyResponse.getFlag() == 2) {
                        String msg = aliPayAgencyResponse.getMsg();
                        if (!StringUtils.isEmpty(msg)) {
                            alipayCollection(msg);
                        }
                    } else {
                        Logger.logTag("ray", "aliPayAgency接口请求有误");
                    }
                }
            }

        } else if ("/pay/goNoPasswordPay".equals(apiName)) {
            //免密支付
            if (object instanceof GoNoPasswordPayResponse) {
                GoNoPasswordPayResponse goNoPasswordPayResponse = (GoNoPasswordPayResponse) object;
                if (goNoPasswordPayResponse != null) {
                    NoPasswordStatus noPasswordStatus = goNoPasswordPayResponse.getNoPasswordStatus();
                    if (noPasswordStatus != null) {
                        String flag = noPasswordStatus.getFlag();
                        String msg = noPasswordStatus.getMsg();
                        if (!StringUtils.isEmpty(flag) && !StringUtils.isEmpty(msg)) {
                            // Flags 1 and 2 are final states reported with a toast; any other
                            // value opens the password payment page for the remembered service id.
                            int i = Integer.valueOf(flag);
                            if (i == 1 || i == 2) {
                                ToastUtil.showToast(msg);
                            } else {
                                if (temporaryServiceId != null) {
                                    String url = "/pay/getServiceApplyMode.gy?serviceId=" + temporaryServiceId + "&serverPricingId=1&type=1&pageType=1";
                                    mContext.showWebViewActivity(url, "有密支付");
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    private void showPraiseDialog() {
        // Ok sends the user to the app store; cancel does nothing.
        CommonDiaLog commonDiaLog = CommonDiaLog.newInstance(Constants.FLAG_MARKET_PRAISE_DIALOG, new String[]{"应用求好评"
                , "喜欢有缘吗？喜欢就给个好评吧~", ""
                , "立即前往", "残忍拒绝"}, new CommonDiaLog.OnDialogClickListener() {
            @Override
            public void onClickOk() {
                ToastUtil.goToAppStore();
            }

            @Override
            public void onClickCancal() {

            }
        });

        commonDiaLog.show(getChildFragmentManager(), "dialog");
    }

    private void showManUploadPortraitDialog() {

        // Prompts a gender 0 user without a valid thumbnail to upload a portrait, when the upload
        // flag is 1 and this tab is current. A missing application or user ends the method early.
        final YYApplication application = YYApplication.getInstance();
        if (application == null) {
            return;
        }
        User currentUser = application.getUser();
        if (currentUser == null) {
            return;
        }

        Image image = currentUser.getImage();
        if (image != null) {
            if (ToastUtil.isValidUrl(image.getThumbnailUrl())) {
                return;
            }
        }

        if (currentUser.getGender() == 0) {

            if (application.getIsShowUploadImg() == 1) {
                if (Logger.enabled)
                    Logger.info("登录 缘分showManUploadPortraitDialog" + mContext.getCurrentTabId());

                if (mContext.getCurrentTabId() == HomeActivity.HOME_TAB_YUANFEN) {
                    ManUploadPortrait mUpload = ManUploadPortrait.getInstance();
                    mUpload.showDialog(getFragmentManager(), mContext);
                }
            }
        }
    }

    @Override
    public void onFailure(String apiName, Throwable exception, int errorCode, String errorMsg) {
        // A recommend failure stops the list indicators, shows the error message or the error
        // view, and undoes the page increment; a failed page 3 leaves loadPageNum at 2, so the
        // next load asks for 3 again. A request started with isInit clears that flag instead of
        // reporting a load-more failure.
        if ("/search/getRecommend".equals(apiName)) {
            if (isInit) {
                isInit = false;
            } else {
                mListView.stopLoadMoreFailed();// 加载更多失败
            }
            // The pull indicator is stopped only for the first page.
            if (index == 1) {
                mListView.stopRefresh();// 停止刷新
            }

            if (isHaveData()) {
                if (!StringUtils.isEmpty(errorMsg)) {
                    ToastUtil.showToast(errorMsg);
                } else {
                    ToastUtil.showToast("获取缘分数据失败！" + (Logger.enabled ? "：" + errorMsg : ""));
                }
            } else {
                Logger.logTag("Test", "LOAD_ERROR");
                mListView.setVisibility(View.GONE);
                net_error.setVisibility(View.VISIBLE);
            }
            loadPageNum--;
            isLoadNetDataCompleted = true;// 当网络请求完全结束，才能通过点击更多数据来获取数据
        } else if ("/setting/uploadMyInfo".equals(apiName)) {
            Logger.info("上传资料失败");
            mContext.dismissLoadingDialog();
        }
        // Every failure except the ad request dismisses the loading dialog, so a failed upload
        // dismisses it twice.
        if (!"/search/getAdvert".equals(apiName)) {
            mContext.dismissLoadingDialog();
        }

    }

    private boolean isHaveData() {
        // Decides between a toast and the full-screen error text: any row, ads included, counts as
        // data.
        return adapter != null && adapter.getCount() != 0;
    }

    public void startAdvertisePage(String url) {
        mContext.showWebViewActivity(url, getString(R.string.str_title_update_vip));
    }

    // 下拉和加载执行完之后会回调此方法，用于修改界面显示信息
    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        mListView.setRefreshTime(DateUtils.formatNow("yyyy-MM-dd HH:mm"));
    }


    @Override
    public void onRefresh() {
        // 下拉刷新：index = 1 表示第一页，从头开始加载数据
        if (ToastUtil.isClickTooFast(1000)) {
            // Pulls within 1000 ms of the previous one are dropped, and the indicator has to be
            // stopped by hand.
            mListView.stopRefresh();
            return;
        }

        // Deferred by 1 ms through the handler so the refresh runs after the pull callback
        // returns; isOnDestroy guards a destroyed fragment.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                if (!isOnDestroy) {
                    refreshYuanFenData();
                }

            }
        }, 1);

    }

    /**
     * Catch-all handler dispatching by event class: a greeting updates the last tapped member, a
     * condition change is stored for the next onVisible, and the rest reload ads, record an
     * upload, scroll, refresh with loading dialog or flip a card.
     */
    public void onEventMainThread(Object event) {

        if (event instanceof SayHelloEvent) {
            SayHelloEvent sayHelloEvent = (SayHelloEvent) event;
            if (onClickMember != null && onClickMember.getId().equals(sayHelloEvent.getUserId())) {
                onClickMember.setSayHello(true);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();

                }
            }

        } else if (event instanceof ChangeMatcherEvent) {

            matcherEvent = (ChangeMatcherEvent) event;

        } else if (event instanceof RefreshYuanFenAdvertEvent) {
            loadAdvertise();

        } else if (event instanceof UploadUserImageEvent) {

            UploadUserImageEvent uploadUserImageEvent = (UploadUserImageEvent) event;

            if (uploadUserImageEvent.isUpload()) {
                // Only a true value is recorded; onVisible and onResume clear it again.
                isUploadEnvent = uploadUserImageEvent.isUpload();
            }
        } else if (event instanceof EventScrollTop) {
            if (((EventScrollTop) event).getType() == 1) {
                setListViewTop();
            }
        } else if (event instanceof RefreshYuanFenEvent) {
            Logger.logTag("Test", "刷新缘分数据");

            mContext.showLoadingDialog("正在加载...");
            isRefreshTop = true;
            refreshYuanFenData();
        } else if (event instanceof CompleteInfoNewEvent) {
            updateItemViewAndStart3dAnim(((CompleteInfoNewEvent) event));
        }
    }


    private void refreshYuanFenData() {
        // Resets paging so the next delivery replaces the list: index 1, isRefresh true and
        // loadPageNum 0, then page 1 of 100 rows is requested.
        index = 1;    // 刷新数据
        isRefresh = true;    // 标记此时正在刷新数据
        loadPageNum = 0;//加载页数置零
        loadYuanFenData(100);//获取新的网络请求

    }


    private ChangeMatcherEvent matcherEvent;

    @Override
    public void onLoadMore() {

        // Ignored within 500 ms of the last call or while a page is in flight. Otherwise the next
        // local page is read from the cache; when it is empty, the next network page is fetched
        // and its delivery reads the same index again.
        if (ToastUtil.isClickTooFast(500) || !isLoadNetDataCompleted) {
            return;
        }
        index++;
        isLoadNetDataCompleted = false;

        YYApplication.getInstance().loadLocalYuanfenPage(index, new YYApplication.ResultCallback<LocalYuanFenData>() {
            @Override
            public void onResult(LocalYuanFenData object) {
                if (object != null && object.getResult() != null && object.getResult().size() > 0) {
                    onSuccess("localYuanfen", object);
                } else {
                    loadYuanFenData(100);
                }
            }
        });


    }

    private boolean isUploadEnvent;


    public static Area getYFArea() {
        // Prefers the area in the user's match conditions and falls back to the profile area when
        // that is missing or has province id 0. Both lookups return null without a current user.
        Area area = getMathcerInfoArea();
        if (area == null || area.getProvinceId() == 0) {
            area = getMemberArea();
        }
        return area;
    }

    private static Area getMathcerInfoArea() {
        User currentUser = YYApplication.getInstance().getUser();
        if (currentUser != null) {
            MatcherInfo matcherInfo = currentUser.getMatcherInfo();

            if (matcherInfo != null) {
                Area area = matcherInfo.getArea();
                if (area != null) {
                    return area;
                }
            }
        }

        return null;
    }

    private static Area getMemberArea() {
        User currentUser = YYApplication.getInstance().getUser();
        return currentUser != null ? currentUser.getArea() : null;
    }


    /**
     * List adapter over AdapterModeMember rows. A row of type 1 is one ad image; any other type is
     * a pair of member cards keyed memberMode1 and memberMode2 in the row's item map. Ads are
     * spliced into listMembers at multiples of three, so insertions shift the member rows below
     * them.
     */
    private class YFMemberAdapter extends BaseAdapter implements View.OnClickListener {

        private ArrayList<AdapterModeMember> listMembers = new ArrayList<>();

        private int mItemHeight = 0;
        private String ageFormat = null;
        /**
         * Scratch value for the last bound province name; set for each card and reset by
         * clearData.
         */
        private String area = "";
        private int userImgWh = 0;

        private int advertW = 0;
        private int advertH = 0;
        private int advertRoundAdius = 0;

        private LayoutInflater inflater;
        private Bitmap loadingBitmap;
        private Bitmap defaultBitmap;
        private Drawable itemDefaultDrawable;
        private Bitmap adverDefaultBg;
        private MultiTransformation<Bitmap> multiRoundedCornersAll;

        public YFMemberAdapter() {
            // Loads the shared bitmaps once: a loading placeholder, a default avatar chosen by tag
            // gender (woman icon for 0, man icon otherwise), the ad background, and a center-crop
            // plus 8 dp rounded-corner transformation for complete-info images.
            inflater = LayoutInflater.from(mContext);
            YYApplication application = YYApplication.getInstance();
            loadingBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), R.drawable.loading_user_icon_default);

            if (AppPreferences.getInstance().getTagGender() == 0) {
                defaultBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), R.drawable.woman_user_round_icon_default);
            } else {
                defaultBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), R.drawable.man_user_round_icon_default);
            }
            ageFormat = application.getString(R.string.str_age_unit_format);
            userImgWh = (int) application.getResources().getDimension(R.dimen.recommend_user_icon_wh);
            advertW = AppPreferences.getInstance().getScreenWidth();
            advertH = (int) application.getResources().getDimension(R.dimen.recommend_advert_height);

            advertRoundAdius = (int) BitmapUtils.dpToPx(BaseApplication.getInstance(), 1, 6);
            itemDefaultDrawable = application.getResources().getDrawable(R.drawable.yf_new_ui_image_def_bg);

            adverDefaultBg = BitmapFactory.decodeResource(YYApplication.getInstance().getResources(), R.drawable.my_tweet_bg);

            multiRoundedCornersAll = new MultiTransformation<Bitmap>(new com.bumptech.glide.load.resource.bitmap.CenterCrop()
                    , new RoundedCornersTransformation(ToastUtil.dp2px(8)
                    , 0, RoundedCornersTransformation.CornerType.ALL));
        }

        /**
         * 插入广告
         *
         * @param recommendImg 需要插入的广告实体类
         */
        private void setRecommendImg(RecommendImg recommendImg, int indexInit) {

            if (recommendImg == null || listMembers == null) {
                return;
            }

            // The slot index is indexInit*3, so 1 gives 3 and 2 gives 6. An ad already there is
            // replaced; a member row is pushed down by inserting before it. When the list has no
            // row at that index the get throws, the exception is swallowed and no ad is placed.
            int index = indexInit * 3;
            try {
                AdapterModeMember adapterModeMemberOld = listMembers.get(index);
                if (adapterModeMemberOld != null) {
                    AdapterModeMember adapterModeMember = new AdapterModeMember();
                    adapterModeMember.setAdvert(recommendImg);
                    adapterModeMember.setAdapterModeType(1);
                    if (adapterModeMemberOld.getAdapterModeType() == 1) {
                        listMembers.set(index, adapterModeMember);
                    } else {
                        listMembers.add(index, adapterModeMember);//在下标为index的位置插入广告
                    }
                }
            } catch (Exception e) {
                if (Logger.enabled)
                    e.printStackTrace();
            }
        }

        /**
         * 删除广告
         *
         * @param indexInit 索引
         */
        private void delRecommendImg(int indexInit) {

            if (listMembers == null) {
                return;
            }

            // Removes the row at indexInit*3 if it is an ad, then repeats with the removed index
            // plus one as the next indexInit. A missing row ends the chain through the caught
            // exception.
            int index = indexInit * 3;
            try {
                AdapterModeMember adapterModeMember = listMembers.get(index);
                if (adapterModeMember != null && adapterModeMember.getAdapterModeType() == 1) {
                    listMembers.remove(index);//删除index位置的广告
                    delRecommendImg(index + 1);
                }
            } catch (Exception e) {
                if (Logger.enabled)
                    e.printStackTrace();
            }
        }

        private void addData(ArrayList<AdapterModeMember> listData) {
            listMembers.addAll(listData);
        }

        private void setData(ArrayList<AdapterModeMember> list) {
            // Replaces the list reference without notifying the view; the flip callback passes
            // back the same list it got from getData.
            listMembers = list;
        }

        private ArrayList<AdapterModeMember> getData() {
            return listMembers;
        }

        private void clearData() {
            area = "";
            listMembers.clear();
        }

        @Override
        public int getCount() {
            return listMembers != null ? listMembers.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return listMembers != null && position < getCount() ? listMembers.get(position) : null;
        }

        @Override
        public int getViewTypeCount() {
            // Three view types are declared; getItemViewType returns the row's mode type so
            // recycled views match their layout.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            AdapterModeMember adapterModeMember = (AdapterModeMember) (getItem(position));
            return adapterModeMember != null ? adapterModeMember.getAdapterModeType() : -1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            AdapterModeMember adapterModeMember = (AdapterModeMember) (getItem(position));
            ViewHolder holder;
            if (adapterModeMember != null) {
                int type = adapterModeMember.getAdapterModeType();


                // A new view is built for its type with a ViewHolder; only the fields of that
                // layout are filled, so a holder from an ad view has no member fields.
                if (convertView == null) {
                    if (type == 1) {

                        convertView = inflater.inflate(R.layout.yuanfen_new_ui_advert_list_item, null);
                        holder = new ViewHolder();
                        holder.advertItem = (ImageView) convertView.findViewById(R.id.yf_advert_item);

                    } else {
                        convertView = inflater.inflate(R.layout.yuanfen_new_ui_list_item, parent, false);
                        holder = new ViewHolder();
                        holder.root = (LinearLayout) convertView.findViewById(R.id.root);
                        holder.root0 = convertView.findViewById(R.id.root0);
                        holder.imgCompleteInfo0 = (ImageView) convertView.findViewById(R.id.img_complete_info_0);
                        holder.itemLayout0 = (RelativeLayout) convertView.findViewById(R.id.yf_new_ui_item_layout_0);
                        holder.userImage0 = (ImageView) convertView.findViewById(R.id.yf_new_ui_image_0);//初始化控件
                        holder.recommendIconView0 = (ImageView) convertView.findViewById(R.id.iv_recommend_icon_0);
                        holder.userName0 = (TextView) convertView.findViewById(R.id.yf_new_ui_name_0);
                        holder.userAge0 = (TextView) convertView.findViewById(R.id.yf_new_ui_age_0);
                        holder.userCity0 = (TextView) convertView.findViewById(R.id.yf_new_ui_city_0);
                        holder.matchLevel0 = (TextView) convertView.findViewById(R.id.yf_match_level_0);
                        holder.userDesc0 = (TextView) convertView.findViewById(R.id.yf_user_desc_0);

                        holder.root1 = convertView.findViewById(R.id.root1);
                        holder.imgCompleteInfo1 = (ImageView) convertView.findViewById(R.id.img_complete_info_1);
                        holder.itemLayout1 = (RelativeLayout) convertView.findViewById(R.id.yf_new_ui_item_layout_1);
                        holder.userImage1 = (ImageView) convertView.findViewById(R.id.yf_new_ui_image_1);//初始化控件
                        holder.recommendIconView1 = (ImageView) convertView.findViewById(R.id.iv_recommend_icon_1);
                        holder.userName1 = (TextView) convertView.findViewById(R.id.yf_new_ui_name_1);
                        holder.userAge1 = (TextView) convertView.findViewById(R.id.yf_new_ui_age_1);
                        holder.userCity1 = (TextView) convertView.findViewById(R.id.yf_new_ui_city_1);
                        holder.matchLevel1 = (TextView) convertView.findViewById(R.id.yf_match_level_1);
                        holder.userDesc1 = (TextView) convertView.findViewById(R.id.yf_user_desc_1);
                    }
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                if (type == 1) {
                    final RecommendImg advert = adapterModeMember.getAdvert();
                    if (advert != null) {
                        // The default background is set first so a recycled view does not keep
                        // showing the previous ad while the new one binds.
                        holder.advertItem.setImageBitmap(adverDefaultBg);
                        RecommendImg.Tool.bindAdView(advert, holder.advertItem, advertH);
                        holder.advertItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Records an ad-click event with the ad URL as JSON, then lets
                                // RecommendImg.Tool run the ad's action on the home activity.
                                Map<String, String> map = new HashMap<>();
                                String str = "";
                                map.put("adUrl", advert.getUrl());
                                try {
                                    str = com.wbtech.ums.util.JsonUtil.toJson(map);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                com.wbtech.ums.UmsAgent.onEventWithJson(v.getContext(), "YYman_ADClick", str);
                                RecommendImg.Tool.execAdvert(advert, v, (HomeActivity) getActivity());
                            }
                        });
                    }
                } else {
                    //将所有view绑定上对应的  Member
                    HashMap<String, Recommend> memberMap = adapterModeMember.getItemMap();
                    if (memberMap != null) {
                        //处理第一个小格
                        final Recommend recommend = memberMap.get("memberMode1");
                        // A card with item type 1 shows the complete-info image instead of the
                        // member layout. Its click tags root0 with "position_memberMode1" and
                        // passes that tag to CompleteInfoNewActivity; it comes back in a
                        // CompleteInfoNewEvent, which flips this card.
                        if (recommend != null && (recommend.getItemType() == 1)) {

                            holder.imgCompleteInfo0.setVisibility(View.VISIBLE);

                            holder.itemLayout0.setVisibility(View.GONE);

                            Glide.with(YuanFenNewUiTabFragment.this.mContext)
                                    .load(recommend.getImgUrl())
                                    .apply(RequestOptions.bitmapTransform(multiRoundedCornersAll)
                                            .placeholder(R.drawable.bg_img_default_holder))
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(holder.imgCompleteInfo0);
                            // The holder is stored under its own id so the click reads the holder
                            // bound to the view at click time.
                            holder.imgCompleteInfo0 .setTag(R.id.member_obj1, holder);
                            holder.imgCompleteInfo0.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!ToastUtil.isClickTooFast(500)) {
                                        ViewHolder holder = (ViewHolder) v .getTag(R.id.member_obj1);
                                        holder.root0.setTag(position + "_memberMode1");
                                        com.wbtech.ums.UmsAgent.onEvent(YYApplication.getInstance(), "YZ_ToCompleteInfoSquare");
                                        CompleteInfoNewActivity.startActivity(YuanFenNewUiTabFragment.this.mContext, recommend.getShowPageList(), (String) holder.root0.getTag());
                                    }
                                }
                            });
                        }else{
                            holder.imgCompleteInfo0.setVisibility(View.GONE);

                            holder.itemLayout0.setVisibility(View.VISIBLE);
                        }
                        // Member details are bound even while the complete-info image covers them,
                        // so the flip reveals a filled card.
                        bindItem(holder.itemLayout0, holder.userImage0, holder.recommendIconView0, holder.userName0, holder.userAge0, holder.userCity0, holder.matchLevel0, holder.userDesc0, recommend);
                        //处理第二个小格
                        final Recommend recommend2 = memberMap.get("memberMode2");
                        // Same handling as the first cell, with root1 and the memberMode2 suffix.
                        if (recommend2 != null && (recommend2.getItemType() == 1)) {

                            holder.imgCompleteInfo1.setVisibility(View.VISIBLE);

                            holder.itemLayout1.setVisibility(View.GONE);

                            Glide.with(YuanFenNewUiTabFragment.this.mContext)
                                    .load(recommend2.getImgUrl())
                                    .apply(RequestOptions.bitmapTransform(multiRoundedCornersAll)
                                            .placeholder(R.drawable.bg_img_default_holder))
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(holder.imgCompleteInfo1);
                            holder.imgCompleteInfo1 .setTag(R.id.member_obj2,holder);
                            holder.imgCompleteInfo1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!ToastUtil.isClickTooFast(500)) {
                                        ViewHolder holder = (ViewHolder) v .getTag(R.id.member_obj2);
                                        holder.root1.setTag(position + "_memberMode2");
                                        com.wbtech.ums.UmsAgent.onEvent(YYApplication.getInstance(), "YZ_ToCompleteInfoSquare");
                                        CompleteInfoNewActivity.startActivity(YuanFenNewUiTabFragment.this.mContext, recommend2.getShowPageList(), (String) holder.root1.getTag());
                                    }
                                }
                            });
                        }else{
                            holder.imgCompleteInfo1.setVisibility(View.GONE);
                            holder.itemLayout1.setVisibility(View.VISIBLE);
                        }
                        bindItem(holder.itemLayout1, holder.userImage1, holder.recommendIconView1, holder.userName1, holder.userAge1, holder.userCity1, holder.matchLevel1, holder.userDesc1, recommend2);
                    }
                }
            }

            return convertView;
        }

        private void bindItem(RelativeLayout root, ImageView iconView, ImageView recommendIconView, TextView nameTextView, TextView ageTextView, TextView cityTextView, TextView matchLevelTextView, TextView userDescTextView, Recommend recommend) {
            // Fills one member card and sets its tap to open MemberSpaceActivity for that member,
            // remembering it in onClickMember. A null recommend or user leaves the views as they
            // were.
            if (recommend != null) {
                UserBase u = recommend.getUserBase();

                if (u != null) {
                    //将所有view绑定上对应的  Member
                    root.setTag(R.id.member_obj, u);
                    root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            UserBase userBase = (UserBase) v.getTag(R.id.member_obj);
                            Intent intent = new Intent(mContext, MemberSpaceActivity.class);

                            onClickMember = userBase;
                            intent.putExtra("from", com.wbtech.ums.UmsAgent.getPageId());
                            intent.putExtra("userBase", userBase);
                            startActivity(intent);
                            com.wbtech.ums.UmsAgent.onEvent(YYApplication.getInstance(), "yfToUserInfo");

                        }
                    });
                    boolean isValidUrl = false;
                    Image image = u.getImage();
                    if (image != null) {
                        String imageUrl = image.getImageUrl();
                        iconView.setTag(imageUrl);
                        // The view shows the loading bitmap until the load of a userImgWh square
                        // finishes; a missing or invalid URL shows the default avatar instead.
                        if (ToastUtil.isValidUrl(imageUrl)) {
                            iconView.setImageBitmap(loadingBitmap);
                            YYApplication.getInstance().getMemoryImageLoader().loadImage(imageUrl, ImageListeners.createImageListener(iconView, loadingBitmap, loadingBitmap), userImgWh, userImgWh, true);
                            isValidUrl = true;
                        }
                    }

                    if (!isValidUrl) {
                        iconView.setImageBitmap(defaultBitmap);
                    }

                    // 昵称
                    String nickName = u.getNickName();
                    if (!StringUtils.isEmpty(nickName)) {
                        nameTextView.setText(nickName);
                    } else {
                        nameTextView.setText("");
                    }

                    // Fill in the recommend icon.
                    final int isRecUser = recommend.getIsRecUser();
                    // 1 shows the recommend badge, 2 the new badge; other values hide it.
                    if (isRecUser == 1) {
                        recommendIconView.setBackgroundResource(R.drawable.recommend_icon);
                        recommendIconView.setVisibility(View.VISIBLE);
                    } else if (isRecUser == 2) {
                        recommendIconView.setBackgroundResource(R.drawable.recommend_new_icon);
                        recommendIconView.setVisibility(View.VISIBLE);
                    } else {
                        recommendIconView.setVisibility(View.GONE);
                    }

                    // 年龄
                    int age = u.getAge();
                    // Age and nickname are cleared when absent, so a recycled view does not keep
                    // the old text.
                    if (age > 0) {
                        ageTextView.setText(String.format(ageFormat, age));
                    } else {
                        ageTextView.setText("");
                    }

                    Area area = u.getArea();
                    if (area != null) {
                        // area is an adapter field. A member with no area resets it to empty.
                        // clearData resets it as well.
                        this.area = area.getProvinceName();
                    } else {
                        this.area = "";
                    }

                    cityTextView.setText(StringUtils.isEmpty(this.area) ? "" : this.area);

                    // Match level picks one of three icons: 83 or more gives level 3, 53 to 82
                    // level 2, below 53 level 1; for example 60 shows the level 2 icon with text
                    // "60%".
                    int matchLevel = recommend.getMatchLevel();

                    matchLevelTextView.setCompoundDrawablesWithIntrinsicBounds(
                            (matchLevel >= 83) ? R.drawable.recommend_match_level_3 : (matchLevel >= 53) ? R.drawable.recommend_match_level_2 : R.drawable.recommend_match_level_1, 0, 0, 0);
                    matchLevelTextView.setText(matchLevel + "%");

                    userDescTextView.setText(recommend.getInfo());
                }
            }
        }

        public void setItemWidthHeight(int height) {
            mItemHeight = height;
        }

        @Override
        public void onClick(View v) {
            com.wbtech.ums.UmsAgent.onEvent(mContext, "sayHello");
            Object obj = v.getTag();
            if (obj != null && obj instanceof UserBase) { //判断tag对象是不是userbase类的
                final UserBase u = (UserBase) obj;
                if (!u.isSayHello()) {
                    final String userId = u.getId();
                    ApiClient.getInstance().sayHello(new SayHelloRequest(userId, 1), SayHelloResponse.class, new ResponseListener() {
                        @Override
                        public void onSuccess(String apiName, Object object) {
                            if ("/msg/sayHello".equals(apiName) && object instanceof SayHelloResponse) {
                                SayHelloResponse sayHelloResponse = (SayHelloResponse) object;
                                if (Logger.enabled)
                                    Logger.debug("打招呼是否成功：" + sayHelloResponse.getIsSucceed());
                                if (sayHelloResponse.getIsSucceed() == 1) {// 招呼发送成功
                                    u.setSayHello(true);
                                    mContext.onCompleteLoadingDialog(mContext.getResources().getString(R.string.str_sayed_hello_message), mContext.getResources().getDrawable(R.drawable.say_hello_completed_icon));
                                } else {// 打招呼失败
                                    u.setSayHello(false);
                                    ToastUtil.showToast(sayHelloResponse.getMsg());
                                    mContext.dismissLoadingDialog();
                                }
                                YFMemberAdapter.this.notifyDataSetChanged();

                            }
                        }

                        @Override
                        public void onResponeStart(String apiName) {
                            // 请求接口开始，需要弹出等待框Dialog
                            if (isAdded()) {
                                if ("/msg/sayHello".equals(apiName)) {
                                    mContext.showLoadingDialog("打招呼中...");
                                }
                                setOnBackCancelListener(apiName);
                            }
                        }

                        @Override
                        public void onLoading(String apiName, long count, long current) {

                        }

                        @Override
                        public void onFailure(String apiName, Throwable exception, int errorCode, String errorMsg) {
                            // 请求接口失败时，恢复招呼状态并弹出相应提示
                            if ("/msg/sayHello".equals(apiName)) {
                                u.setSayHello(false);
                                YFMemberAdapter.this.notifyDataSetChanged();
                                mContext.dismissLoadingDialog();
                                if (!StringUtils.isEmpty(errorMsg)) {
                                    ToastUtil.showToast(errorMsg);
                                }
                            }
                        }
                    });
                } else {
                    ToastUtil.showToast("已打招呼");
                }
            }
        }

        public class ViewHolder {
            private LinearLayout root;
            private View root0;
            private ImageView imgCompleteInfo0;
            private RelativeLayout itemLayout0;
            private ImageView userImage0;
            private ImageView recommendIconView0;
            private TextView userName0;
            private TextView userAge0;
            private TextView userCity0;
            private TextView matchLevel0;
            private TextView userDesc0;

            private View root1;
            private ImageView imgCompleteInfo1;
            private RelativeLayout itemLayout1;
            private ImageView userImage1;
            private ImageView recommendIconView1;
            private TextView userName1;
            private TextView userAge1;
            private TextView userCity1;
            private TextView matchLevel1;
            private TextView userDesc1;

            private ImageView advertItem;

        }
    }


    /**
     * Shared by onRefresh, the banner countdown and the greeting counter; onDestroy removes all of
     * its callbacks.
     */
    private Handler mHandler;
    /**
     * %s is the number greeted so far, highlighted in mTitleColor.
     */
    private String mTitleFormat = "招呼发送中，已发送给%s人";
    private int mTitleColor = Color.parseColor("#fff47d");
    private getYuanFenFragment showTag;
    /**
     * Seconds left on the banner; residualTimeRun decrements it once a second and onDestroy saves
     * it when positive.
     */
    private long mResidualTime;
    private int mTotalNum = 0; //招呼总人数
    private int mStartNum = 0; //已招呼人数
    /**
     * Milliseconds between counter steps, computed in showSuperMenu.
     */
    private long mIntervalTime = 0; //多长时间招呼一个人
    private TextView superMenuTitleView;

    public interface getYuanFenFragment {
        void getFragment(YuanFenNewUiTabFragment fragment);
    }

    @Override
    public void onAttach(Activity activity) {
        // The host must implement getYuanFenFragment; the cast throws otherwise.
        showTag = (getYuanFenFragment) activity;
        super.onAttach(activity);
    }

    private void setListViewTop() {
        if (mListView != null) {
            mListView.setSelection(0);
        }
    }

    /**
     * Advances the greeting counter by one per interval and reposts itself until the count passes
     * mTotalNum. For example a total of 300 over 1800 seconds steps every 6000 ms and stops after
     * showing 300.
     */
    private Runnable sendUserNumRun = new Runnable() {
        @Override
        public void run() {
            mStartNum++;
            if (Logger.enabled)
                Logger.debug("显示超级招呼isUserInfoTaskFinish sendUserNumRun mStartNum=" + mStartNum);
            if (mHandler != null) {
                if (mStartNum <= mTotalNum) {
                    if (superMenuTitleView != null) {
                        String format = String.format(mTitleFormat, String.valueOf(mStartNum));
                        superMenuTitleView.setText(StringUtils.applyHighlight(format, null, String.valueOf(mStartNum)
                                , -1f, mTitleColor));
                    }
                    mHandler.postDelayed(this, mIntervalTime);
                } else {
                    mHandler.removeCallbacks(this);
                }
            }
        }
    };

    /**
     * Redraws hours, minutes and seconds each second, padding single digits with 0, and reposts
     * itself while time remains. At zero it clears the saved exit time, hides the banner, stops
     * the counter for type 2, posts the result event when a response is stored, and removes the
     * banner header once free pay and user info are done. The decrement follows the check, so the
     * display reaches 00:00:00 before stopping.
     */
    private Runnable residualTimeRun = new Runnable() {
        @Override
        public void run() {

            // The split uses the same full-width colon that formatLongToTimeStr joins with; any
            // other separator would yield a single part.
            String[] severytime = formatLongToTimeStr(mResidualTime).split("：");
            for (int i = 0; i < severytime.length; i++) {
                if (i == 0) {
                    if (hourView != null) {
                        String hour = severytime[0];
                        hourView.setText(hour.length() == 2 ? hour : "0" + hour);
                    }
                }
                if (i == 1) {
                    if (minuteView != null) {
                        String minute = severytime[1];
                        minuteView.setText(minute.length() == 2 ? minute : "0" + minute);
                    }
                }
                if (i == 2) {
                    if (secondView != null) {
                        String second = severytime[2];
                        secondView.setText(second.length() == 2 ? second : "0" + second);
                    }
                }
            }
            if (mHandler != null) {
                if (mResidualTime > 0) {
                    mHandler.postDelayed(this, 1000);
                } else {
                    mHandler.removeCallbacks(this);
                    AppPreferences.getInstance().setSuperMenuExitTime(0L);
                    if (superMenuLayout != null) {

                        superMenuLayout.setVisibility(View.GONE);
                        GetSuperMenuResponse getSuperMenuResponse = AppPreferences.getInstance().getSuperMenuResponse();
                        if (getSuperMenuResponse != null) {
                            if (getSuperMenuResponse.getType() == 2) {
                                mHandler.removeCallbacks(sendUserNumRun);
                            }
                            EventBusHelper.getInstance().post(new ShowSuperRecommendResultEvent());
                        }
                    }
                    if (Logger.enabled)
                        Logger.debug("isFreePayVersion isShowFreeRecommendDialog = " + isShowFreeRecommendDialog + ", mSuperMenuHead " + mSuperMenuHead);
                    if (Logger.enabled)
                        Logger.trace("是否移除removeHeaderView超级页眉 isFreePay = " + ToastUtil.isFreePay() + ", isUserInfoTaskFinish=" + ToastUtil.isUserInfoTaskFinish() + ", mSuperMenuHead " + mSuperMenuHead);
                    if (ToastUtil.isFreePay() && ToastUtil.isUserInfoTaskFinish() && mSuperMenuHead != null)
                        mListView.removeHeaderView(mSuperMenuHead);
                    isShowFreeRecommendDialog = false;
                    if (Logger.enabled)
                        Logger.info("isFreePayVersion", "超级页眉展示到期,已关闭显示");
                }
            }
            mResidualTime--;
        }
    };

    private void showSuperMenu(long residualTime) {
        // Starts the banner countdown for the given seconds unless it is already visible, so a
        // second event cannot restart it. It loads the user's avatar, scrolls to the top, and for
        // a stored type 2 response picks a greeting total and starts the counter; other types show
        // the fixed banner text.
        if (Logger.enabled)
            Logger.trace("显示超级页眉isUserInfoTaskFinish isFreePayVersion mSuperMenuHead= " + mSuperMenuHead);
        if (mSuperMenuHead != null) {
            superMenuLayout = (RelativeLayout) mSuperMenuHead.findViewById(R.id.super_menu_layout);
            if (Logger.enabled)
                Logger.debug("显示超级页眉isUserInfoTaskFinish isFreePayVersion superMenuLayout= " + superMenuLayout + ", visible " + superMenuLayout.getVisibility());
            if (superMenuLayout.getVisibility() != View.VISIBLE) {
                ImageView userImg = (ImageView) mSuperMenuHead.findViewById(R.id.menu_user_img);
                User user = YYApplication.getInstance().getUser();
                if (user != null) {
                    Bitmap loadingBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), R.drawable.loading_user_icon_default);
                    Bitmap defaultBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), R.drawable.man_user_round_icon_default);

                    Image image = user.getImage();
                    // Without a main image the first list image is used, and the thumbnail URL
                    // replaces an invalid image URL.
                    if (image == null) {
                        ArrayList<Image> images = (ArrayList<Image>) user.getListImage();
                        if (images != null && images.size() > 0) {
                            image = images.get(0);
                        }
                    }

                    boolean isValidUrl = false;
                    if (image != null) {
                        String imageUrl = image.getImageUrl();
                        if (!ToastUtil.isValidUrl(imageUrl)) {
                            imageUrl = image.getThumbnailUrl();
                        }
                        if (ToastUtil.isValidUrl(imageUrl)) {

                            userImg.setImageBitmap(loadingBitmap);
                            int Wh = (int) BitmapUtils.dpToPx(mContext, 1, 70);
                            YYApplication.getInstance().getMemoryImageLoader().loadImage(imageUrl, ImageListeners.createImageListener(userImg, loadingBitmap, loadingBitmap), Wh, Wh, true);
                            isValidUrl = true;
                        }
                    }
                    if (!isValidUrl) {
                        userImg.setImageBitmap(defaultBitmap);
                    }
                }

                hourView = (TextView) mSuperMenuHead.findViewById(R.id.tv_time_hour);
                minuteView = (TextView) mSuperMenuHead.findViewById(R.id.tv_time_minute);
                secondView = (TextView) mSuperMenuHead.findViewById(R.id.tv_time_second);
                mResidualTime = residualTime;
                setListViewTop();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                superMenuTitleView = (TextView) mSuperMenuHead.findViewById(R.id.super_menu_text);
                GetSuperMenuResponse getSuperMenuResponse = AppPreferences.getInstance().getSuperMenuResponse();
                if (getSuperMenuResponse != null) {
                    int type = getSuperMenuResponse.getType();
                    if (Logger.enabled)
                        Logger.debug("显示超级招呼isUserInfoTaskFinish type=" + type);
                    if (type == 2) {

                        // The total comes from randomInts with bounds 10 and 15 times seeMeNum, so
                        // 20 gives 200 and 300, and is saved back into the stored response.
                        int seeMeNum = getSuperMenuResponse.getSeeMeNum();
                        if (seeMeNum > 0) {
                            int minSeed = seeMeNum * 10;
                            int maxSeed = seeMeNum * 15;
                            if (Logger.enabled)
                                Logger.debug("显示超级招呼isUserInfoTaskFinish minSeed=" + minSeed + ", maxSeed=" + maxSeed);
                            int[] ints = ToastUtil.randomInts(minSeed, maxSeed, 1);
                            if (ints.length > 0) {
                                mTotalNum = ints[0];
                                getSuperMenuResponse.setTotalNume(mTotalNum);
                                AppPreferences.getInstance().setSuperMenuResponse(getSuperMenuResponse);
                                if (Logger.enabled)
                                    Logger.debug("显示超级招呼isUserInfoTaskFinish total=" + mTotalNum);
                            }
                        }
                        String format = String.format(mTitleFormat, String.valueOf(mStartNum));
                        superMenuTitleView.setText(StringUtils.applyHighlight(format, null, String.valueOf(mStartNum)
                                , -1f, mTitleColor));
                        if (mTotalNum > 0) {
                            // Spreads the counter over the countdown with integer division:
                            // (seconds / total) * 1000 ms, so 1800/300 gives 6000 ms and 1800/400
                            // gives 4, hence 4000 ms. A total of 0 leaves the counter off.
                            mIntervalTime = (mResidualTime / mTotalNum) * 1000;
                            if (Logger.enabled)
                                Logger.debug("显示超级招呼isUserInfoTaskFinish mIntervalTime=" + mIntervalTime);
                            mHandler.postDelayed(sendUserNumRun, mIntervalTime);
                        }
                    } else {
                        superMenuTitleView.setText(R.string.str_super_menu_text);
                    }

                } else {
                    superMenuTitleView.setText(R.string.str_super_menu_text);
                }
                superMenuLayout.setVisibility(View.VISIBLE);

                // Posted with no delay so the first tick draws at once.
                mHandler.postDelayed(residualTimeRun, 0);
                if (Logger.enabled)
                    Logger.trace("显示超级页眉isUserInfoTaskFinish isFreePayVersion 开始展示页眉residualTimeRun " + residualTimeRun + ", superMenuLayout.setVisibility " + superMenuLayout.getVisibility());
            }
        }
    }

    /**
     * 剩余秒数转换成"时：分：秒"形式
     */
    public String formatLongToTimeStr(Long second) {
        // Splits seconds into hours, minutes and seconds joined by full-width colons, without
        // padding. For example 3725 gives minute 62 and second 5, then hour 1 and minute 2, so
        // "1：2：5", which residualTimeRun shows as 01, 02 and 05.
        int hour = 0;
        int minute = 0;
        int intTemp = second.intValue();
        if (intTemp > 60) {
            minute = intTemp / 60;
            second = (long) (intTemp % 60);
            if (minute > 60) {
                hour = minute / 60;
                minute = minute % 60;
            }
        }

        return hour + "：" + minute + "：" + second;
    }

    public void alipayCollection(String urlParam) {
        // Opens a payment URL with ACTION_VIEW only when the Alipay app is installed and the URL
        // contains "alipay"; a URL without it is shown as a toast, and an empty one gets a failure
        // toast.
        final String url = urlParam;

        if (!StringUtils.isEmpty(url)) {
            if (isMobile_spExist()) {
                if (url.indexOf("alipay") > -1) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(url);
                }
            } else {
                ToastUtil.showToast("对不起，请您安装支付宝");
            }
        } else {
            ToastUtil.showToast("支付宝免密支付失败");
            if (Logger.enabled)
                Logger.logTag("mko activity", "url = " + url);
        }
    }

    public boolean isMobile_spExist() {
        // Scans all installed packages for the Alipay app's package name, ignoring case, and stops
        // at the first match.
        PackageManager manager = YYApplication.getInstance().getPackageManager();
        List<PackageInfo> list = manager.getInstalledPackages(0);
        boolean b = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).packageName.equalsIgnoreCase("com.eg.android.AlipayGphone")) {
                b = true;
                break;
            }
        }
        return b;
    }

    /**
     * Input filter capping text at mMax characters; input that does not fit is cut and ends with
     * an ellipsis.
     */
    class TextInputFilter implements InputFilter {
        private int mMax;

        public TextInputFilter(int max) {
            mMax = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep is the room left once the replaced range is removed. For example max 10, 8
            // characters present and 3 typed with nothing replaced gives 2, so "xyz" becomes
            // "xy..."; 0 or less rejects the input and 3 or more keeps it unchanged.
            int keep = mMax - (dest.length() - (dend - dstart));

            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null; // keep original
            } else {
                keep += start;
                // Backs off one character instead of splitting a surrogate pair; if nothing then
                // remains, the input is dropped.
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }
                StringBuffer buffer = new StringBuffer(source.subSequence(start, keep));
                buffer.append("...");
                return buffer;
            }
        }
    }


}
