/*
 * Shows a two-column, pull-to-refresh list of recommended members for one region, with a rotating
 * advert banner above it. getYFArea picks the region. loadYuanFenData asks the server for a page,
 * and onSuccess stores or appends that response in YYApplication. YYApplication.loadMemberPage
 * then returns a local page, which comes back through onSuccess under the name "localYuanfen" and
 * is added to YFMemberAdapter. Two counters are kept in step: loadPageNum for server pages and
 * index for local pages. Every failure path rolls both back so a retry asks for the same page. A
 * location check compares the server-reported province with the user's own and offers a dialog to
 * switch, while a Handler runnable rotates the adverts between onStart and onStop.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.constants.Constants;
import com.app.data.DataPool;
import com.app.event.ChangeMatcherEvent;
import com.app.event.EventScrollTop;
import com.app.event.EventVoiceRecording;
import com.app.event.NearbyMenuClose;
import com.app.event.RefreshYuanFenAdvertEvent;
import com.app.event.SayHelloEvent;
import com.app.event.UploadUserImageEvent;
import com.app.net.ApiClient;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.util.prefs.MessageFile;
import com.app.model.AdapterModeMember;
import com.app.model.Area;
import com.app.model.IdNamePair;
import com.app.model.Image;
import com.app.model.LocationInfo;
import com.app.model.MatcherInfo;
import com.app.model.RecommendImg;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.Yuanfen;
import com.app.model.request.CheckPositionRequest;
import com.app.model.request.GetYuanfenRequest;
import com.app.model.request.SayHelloRequest;
import com.app.model.request.UploadMyInfoRequest;
import com.app.model.response.CheckPositionResponse;
import com.app.model.response.GetAdvertResponse;
import com.app.model.response.GetYuanfenResponse;
import com.app.model.response.SayHelloResponse;
import com.app.model.response.UploadMyInfoResponse;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.widget.dialog.CommonDiaLog;
import com.app.widget.dialog.CustomDialog;
import com.app.widget.dialog.ManUploadPortrait;
import com.baidu.location.BDLocation;
import com.yy.net.LocationCallback;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.ImageListeners;
import com.yy.widget.LoadingDialog;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.util.ArrayList;

/**
 * 缘分页面
 */
public class YuanFenATabFragment extends MyFragment implements LocationCallback,
        ResponseListener, PullRefreshListView.OnRefreshListener {

    /**
     * Page size sent with every server recommendation request this class makes; each call to
     * loadYuanFenData here passes this value.
     */
    public static final int initSize = 100;
    /**
     * Set in onCreate by casting the host activity, so the fragment can only be hosted by
     * HomeActivity; most UI calls and dialogs go through it.
     */
    private HomeActivity mContext;
    /**
     * Root view inflated once and reused on later onCreateView calls, so fields bound in init keep
     * pointing at live widgets.
     */
    private View view;
    private PullRefreshListView mListView;
    private YFMemberAdapter adapter;
    /**
     * Page number passed to YYApplication.loadMemberPage. It is reset to 1 on refresh, raised by
     * onLoadMore and lowered on failure, but never below 1.
     */
    private int index = 1;
    /**
     * Region used for server requests. It is taken from getYFArea, or from the confirmed area in
     * locationChanged.
     */
    private Area mArea = null;
    private Handler mHandler;
    /**
     * When true, the next "localYuanfen" result replaces the adapter rows instead of appending to
     * them, and may show the upload-portrait prompt; it is cleared once used.
     */
    private boolean isRefresh = false;
    /**
     * Marks a load started with a loading dialog. On a successful getRecommend it turns into
     * isCloseDialog, so the dialog is dismissed after binding; a back-cancel or a failure clears
     * it.
     */
    private boolean isInit = false;
    /**
     * When true, the next local binding dismisses the loading dialog and resets this flag.
     */
    private boolean isCloseDialog = false;
    private TextView net_error;
    /**
     * Server page counter. loadYuanFenData raises it before sending, so after a refresh sets it to
     * 0 the first request asks for page 1; a success at value 1 replaces the cached response
     * instead of appending.
     */
    private int loadPageNum = 0;
    /**
     * Gate for onLoadMore: false while a page is being fetched or bound, so repeated pull-ups
     * cannot stack requests.
     */
    private boolean isLoadNetDataCompleted = true;
    /**
     * Scroll position and top offset of the first visible row, captured each time scrolling
     * settles to idle.
     */
    private int scrollPos = -1;
    private int scrollTop = -1;
    private boolean isOnDestroy = false;
    private TextView title;
    /**
     * Advert currently shown in the banner; the banner click handler executes this one.
     */
    private RecommendImg advert;
    /**
     * Set when the delayed auto-refresh for cached data has started, so onResume can call
     * resumeAutoRefresh once and clear it.
     */
    private boolean isStartAutoRefresh = false;
    /**
     * Member most recently opened from the list; a SayHelloEvent with the same id marks this
     * object and redraws the list.
     */
    private UserBase onClickMember = null;
    /**
     * Banner view and the divider under it; both are hidden together when there is no advert to
     * show.
     */
    private View mAdverTiseIv;
    private View adDividView;
    // 轮播广告栏数据集合
    private ArrayList<RecommendImg> mListAdv;
    // 轮播时间间隔，单位为秒
    private long mAdverInterval;
    /**
     * Rotation task. Null means rotation is not running: startAdver builds it only when null, and
     * stopAdver clears it.
     */
    private Runnable mRunnable;
    /**
     * Starts at -1 so the first rotation step lands on index 0.
     */
    private int mIndex = -1;
    /**
     * Last ChangeMatcherEvent received; onVisible(false) reads it and sets it back to null after
     * reloading.
     */
    private ChangeMatcherEvent matcherEvent;
    private User user;
    /**
     * Requests a jump to the first row after the next non-empty binding; it is cleared after use.
     */
    private boolean isRefreshTop = false;

    public ChangeMatcherEvent getMatcherEvent() {
        return matcherEvent;
    }

    /**
     * Caches the host activity early so that view setup and network callbacks can use it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = (HomeActivity) getActivity();
    }

    /**
     * The cached view is detached from any previous parent before being returned, because a View
     * can have only one parent and adding it again would throw IllegalStateException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(
                    R.layout.yuanfen_layout,
                    container, false);
        }
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        adDividView = view.findViewById(R.id.divid);
        return view;
    }

    /**
     * Closes the host's header menu when a NearbyMenuClose event asks for it; a null event is
     * ignored.
     */
    public void onEventMainThread(NearbyMenuClose event) {
        if (event == null) {
            return;
        }
        if (event.isClose()) {
            mContext.closeHeadMenuHome();
        }
    }

    /**
     * Returns true only when a current user exists with an image whose URL neither ends with
     * either of the two default file names nor contains the third. A missing application, user or
     * image gives false.
     */
    private boolean isHaveHead() {
        YYApplication app = YYApplication.getInstance();
        if (app != null) {
            User user = app.getUser();
            if (user != null && user.getImage() != null
                    && !user.getImage().getImageUrl().endsWith("girl122.png")
                    && !user.getImage().getImageUrl().endsWith("man122.png")
                    && !user.getImage().getImageUrl().contains("nohead1.png")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isSaveState() {
        return false;
    }

    /**
     * With true, the fragment rebuilds its widgets, reloads from cache or network and refreshes
     * the cached user. With false, a pending changed-matcher event triggers a full reload from
     * page 1 using a newly chosen area, with a dialog and a jump to the top; otherwise only the
     * adverts are reloaded. The dynamic menu view is handed to the host in both cases.
     */
    @Override
    protected void onVisible(boolean visibled) {
        if (visibled) {
            onInitCreated();
            user = YYApplication.getInstance().getUser();
        } else {
            // isInit is set so the loading dialog shown here is dismissed once the reloaded page
            // is bound.
            if (matcherEvent != null && matcherEvent.getIsChange()) {
                mArea = getYFArea();
                mContext.showLoadingDialog("获取缘分信息中...");
                isRefreshTop = true;
                refreshYuanFenData();
                YYApplication.getInstance().setPushEnabled(false);
                matcherEvent = null;
                isInit = true;
            }else {
                loadAdvertise();
            }
           
        }
        LinearLayout dynamicView = (LinearLayout) view
                .findViewById(R.id.dynamic_menu_view);
        mContext.setHeadMenuLinear(dynamicView);
        if (isUploadEnvent) {
            isUploadEnvent = false;
        }
    }

    /**
     * Stops advert rotation as soon as the fragment is hidden, so the Handler does not keep
     * swapping banners off screen.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            stopAdver();
        }
    }

    /**
     * mArea is set before any request because loadYuanFenData reads it, and init runs before
     * loading because the callbacks touch mListView, net_error and adapter. When a cached response
     * exists it is bound first; otherwise page 1 is fetched. The location callback is registered,
     * but if a location is already known it is removed again and checkPosition is sent at once, so
     * the check runs one time per call.
     */
    public void onInitCreated() {
        mArea = getYFArea();
        YYApplication app = YYApplication.getInstance();
        init();
        final GetYuanfenResponse apiGetYuanfen = app
                .getYuanfenResponse();
        if (Logger.DEBUG) {
            Logger.verbose("onSuccess bind data apiGetYuanfen " + apiGetYuanfen);
        }
        if (apiGetYuanfen == null) {
            loadYuanFenData(initSize);
            loadAdvertise();
            if (Logger.DEBUG) {
                Logger.info("onActivityCreated callBack ==initSize===>" + initSize);
            }
        } else {
            loadYuanfenCache();
        }

        EventBusHelper.getInstance().register(this);

        //定位申请
        app.addLocationCallback(this);
        LocationInfo location = app.getLocation();
        if (location != null) {
            app.removeLocationCallback(this);
            CheckPositionRequest request = new CheckPositionRequest(location);
            ApiClient.getInstance().checkPosition(request,
                    CheckPositionResponse.class, this);
        }

    }

    /**
     * Location callback. It unregisters itself first so the position check runs one time, then
     * sends the location held by the application rather than the BDLocation passed in.
     */
    @Override
    public void update(BDLocation location) {
        YYApplication app = YYApplication.getInstance();
        app.removeLocationCallback(this);
        CheckPositionRequest request = new CheckPositionRequest(
                app.getLocation());
        ApiClient.getInstance().checkPosition(request,
                CheckPositionResponse.class, this);
    }

    /**
     * 加载轮播广告
     */
    private void loadAdvertise() {
        if (Logger.DEBUG) {
            StackTraceElement[] stackTraceElements = (new Throwable()).getStackTrace();
            String str = String.format("[%s] %s",
                    stackTraceElements[1].getFileName() + "->"
                            + stackTraceElements[1].getMethodName() + "->"
                            + stackTraceElements[1].getLineNumber() + ":",
                            "getAdvert" + " "
                                    + "loadAdvertise");
            Logger.warn(str);
        }
        ApiClient.getInstance().getAdvert(GetAdvertResponse.class, this);
    }

    /**
     * Feeds the cached response into the application's member store and loads local page 1. A
     * non-empty page sets loadPageNum to 1, so the next server request asks for page 2. Locally
     * stored data then starts a pull-refresh after 1500 ms, unless the fragment is destroyed by
     * then. Server data instead reloads the adverts and sets isRefresh so the binding replaces any
     * rows. An empty page falls back to a network load of page 1.
     */
    private void loadYuanfenCache() {
        YYApplication app = YYApplication.getInstance();
        final GetYuanfenResponse apiGetYuanfen = app.getYuanfenResponse();
        if (apiGetYuanfen != null) {
            app.appendMembers(apiGetYuanfen.getListGroup());
            index = 1;
            app.loadMemberPage(index,
                    new YYApplication.ResultCallback<ArrayList<AdapterModeMember>>() {
                        @Override
                        public void onResult(ArrayList<AdapterModeMember> callBack) {
                            if (Logger.DEBUG) {
                                Logger.verbose("loadYuanfenCache loadYuanfenCache===>"
                                        + callBack
                                        + ", apiGetYuanfen.isLocalData() "
                                        + apiGetYuanfen.isLocalData()
                                        + ", isOnDestroy " + isOnDestroy);
                            }
                            if (callBack != null && callBack.size() > 0) {
                                loadPageNum = 1;
                                if (apiGetYuanfen.isLocalData()
                                        && mListView != null) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!isOnDestroy) {
                                                isStartAutoRefresh = true;
                                                mListView.autoRefresh(MessageFile.getMessageFileTime(mContext));
                                            }
                                        }
                                    }, 1500);
                                } else {
                                    loadAdvertise();
                                    isRefresh = true;
                                }
                                onSuccess("localYuanfen", callBack);
                            } else {
                                loadYuanFenData(initSize);
                                loadAdvertise();
                            }
                        }
                    });
        }
    }

    /**
     * Raises loadPageNum before sending: with loadPageNum 0 the request asks for page 1, with 1 it
     * asks for page 2. The area's province id is also saved to preferences when an area is set.
     * The reply is handled in onSuccess and onFailure under "/search/getRecommend".
     */
    private void loadYuanFenData(int pageSize) {
        if (Logger.DEBUG) {
            StackTraceElement[] stackTraceElements = (new Throwable())
                    .getStackTrace();
            String str = String.format("[%s] %s",
                    stackTraceElements[1].getFileName() + "->"
                            + stackTraceElements[1].getMethodName() + "->"
                            + stackTraceElements[1].getLineNumber() + ":",
                    "loadYuanFenData" + ":" + loadPageNum);
            Logger.debug(str);
        }
        // Blocks onLoadMore until the reply has been handled on either the success or the failure
        // path.
        isLoadNetDataCompleted = false;
        loadPageNum++;
        if (mArea != null) {
            AppPreferences.getInstance().setProvinceId(mArea.getProvinceId());
        }
        ApiClient.getInstance().getRecommend(
                new GetYuanfenRequest(mArea, loadPageNum, pageSize),
                GetYuanfenResponse.class, false, this);
    }

    /**
     * If a delayed auto-refresh was started, it is resumed once here and the flag is cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isStartAutoRefresh && mListView != null) {
            mListView.resumeAutoRefresh();
            isStartAutoRefresh = false;
        }
        if(isUploadEnvent)
        {
            isUploadEnvent = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    
    private boolean isUploadEnvent;


    /**
     * Starts advert rotation unless it is already running. While mHandler is still null,
     * startAdver creates the runnable but does not post it.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mRunnable == null) {
            startAdver();
        }
    }

    /**
     * Stopping here pairs with onStart so no rotation task stays queued while the fragment is
     * stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopAdver();
    }

    /**
     * 开始轮播
     */
    private void startAdver() {
        if (mRunnable == null) {
            mRunnable = new Runnable() {

                @Override
                public void run() {
                    if (mListAdv != null) {
                        int adverCount = mListAdv.size();
                        if (mIndex < adverCount - 1) {
                            mIndex++;
                        } else {
                            mIndex = 0;
                        }
                        if (Logger.DEBUG)
                            Logger.info("listAdv:" + mIndex);
                        // Guards the empty list: with 0 adverts, mIndex wraps to 0, and 0 < 0 is
                        // false, so nothing is bound or reposted.
                        if (mIndex < adverCount) {
                            advert = mListAdv.get(mIndex);
                            if (advert.getAutoOpen() == 1) {
                                RecommendImg.Tool.bindAdView(mListAdv, null, (int) mContext.getResources()
                                        .getDimension(R.dimen.yf_advertise_img_height),
                                        mContext);
                                try {
                                    // Removal happens after adverCount was read, so the repost
                                    // check below still uses the size before removal.
                                    mListAdv.remove(mIndex);
                                } catch (Exception e) {
                                }
                                if (adDividView != null) {
                                    adDividView.setVisibility(View.GONE);
                                }
                            } else {
                                RecommendImg.Tool.bindAdView(advert, mAdverTiseIv, (int) mContext
                                        .getResources()
                                        .getDimension(R.dimen.yf_advertise_img_height));
                                if (adDividView != null
                                        && adDividView.getVisibility() != View.VISIBLE) {
                                    adDividView.setVisibility(View.VISIBLE);
                                }
                            }
                            if (adverCount > 1) {
                                mHandler.postDelayed(mRunnable, mAdverInterval * 1000);
                            }
                        }
                    }
                }
            };
        }
        if (mHandler != null) {
            mHandler.post(mRunnable);
        }
    }

    /**
     * Removes any queued run and clears the runnable so the next startAdver builds a fresh one.
     * mIndex is kept, so rotation carries on from the same advert.
     */
    private void stopAdver() {
        if (Logger.DEBUG)
            Logger.info("listAdv:停止轮播");
        if (mRunnable != null && mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }
    }

    /**
     * isOnDestroy is read by delayed runnables so they do nothing after destruction. Pending API
     * callbacks for this fragment are cancelled and event-bus delivery ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestroy = true;
        ApiClient.getInstance().cancelCallbackTasks(this);
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Binds the widgets, the scroll listener and the click handlers, and sizes the cells. Loading
     * more by pull-up stays off until the first local page is bound. An adapter that already
     * exists is kept, so rows survive a second call.
     */
    private void init() {
        mHandler = new Handler();

        mListView = (PullRefreshListView) view
                .findViewById(R.id.yuanfen_list_view);
        title = (TextView) view.findViewById(R.id.id_topview);
        title.setText(R.string.str_yuan_fen);

        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
        mListView.setRefreshTime(DateUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the idle state is recorded, so positions seen in the middle of a fling are
                // ignored.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    scrollPos = mListView.getFirstVisiblePosition();
                    if (adapter != null && adapter.getCount() > 0) {
                        View firstItemView = mListView.getChildAt(0);
                        scrollTop = firstItemView == null ? 0
                                : firstItemView.getTop();
                    }

                    if (Logger.DEBUG) {
                        Logger.verbose("scrollPos === " + scrollPos
                                + " scrollTop === " + scrollTop);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {

            }
        });

        if (adapter == null) {
            adapter = new YFMemberAdapter();
        }

        AppPreferences prefs = AppPreferences.getInstance();
        float unitHeight = mContext.getResources().getDimension(R.dimen.yf_new_ui_user_info_height);
        float unitPading = mContext.getResources().getDimension(R.dimen.yf_item_padding);
        float listViewPadding = mContext.getResources().getDimension(R.dimen.yf_list_view_padding);
        // Cell width splits the screen into two columns after padding: a 1080 px screen with 10 px
        // list padding and 10 px item padding gives (1080 - 20 - 20) / 2 = 520 px. The height
        // passed along is that width plus the user-info strip height.
        float width = (prefs.getScreenWidth() - listViewPadding * 2 - unitPading * 2) / 2.0f;
        adapter.setItemWidthHeight(Math.round(width), Math.round(width + unitHeight));
        mListView.setAdapter(adapter);
        mAdverTiseIv = view.findViewById(R.id.yuanfen_advertise_iv);
        mAdverTiseIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                com.wbtech.ums.UmsAgent.onEvent(getActivity(), "advertisementIconClick");
                RecommendImg.Tool.execAdvert(advert, v, (HomeActivity) getActivity());
            }
        });

        net_error = (TextView) view
                .findViewById(R.id.search_fragment_net_error_tv);
        // Tapping the network-error text runs a full refresh behind a loading dialog, and
        // isCloseDialog makes sure that dialog is dismissed after binding.
        net_error.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isCloseDialog = true;
                mContext.showLoadingDialog("获取缘分信息中...");
                refreshYuanFenData();
            }
        });
        
    }

    /**
     * Builds a three-line prompt for switching region. The lines are the hint, the tip with the
     * user's current province name in quotes, and the confirmation with the new province name. If
     * the stored name is empty but a positive id exists, the name is looked up by comparing that
     * id as a string with the DataPool province ids. Confirming saves the new area, sets it as
     * mArea and reloads from page 1. Cancelling sets push enabled, which makes later checkPosition
     * replies return early.
     */
    public void locationChanged(final Area areaTemp) {
        final String hint = mContext.getResources().getString(
                R.string.setting_userinfo_renmevo_hint);

        String tip = mContext.getResources().getString(
                R.string.str_location_changed_tips);

        String provinceName = "";
        int provinceId = 0;
        Area currentArea = getMemberArea();
        if (currentArea != null) {
            /**缓存当前交友的 省市*/
            provinceName = currentArea.getProvinceName();
            provinceId = currentArea.getProvinceId();
        }
        if (StringUtils.isEmpty(provinceName) && provinceId > 0) {
            ArrayList<IdNamePair> provincesList = DataPool.getInstance(mContext).getProvinces();
            if (provincesList != null && provincesList.size() > 0) {
                for (IdNamePair pair : provincesList) {
                    if (!StringUtils.isEmpty(pair.getId())
                            && pair.getId().equals(String.valueOf(provinceId))) {
                        provinceName = pair.getName();
                        Logger.info("for() ======provinceName=== " + provinceName);
                        break;
                    }
                }
            }
        }

        if (!StringUtils.isEmpty(provinceName)) {
            tip = tip + "\" " + provinceName + " \"";
        }
        String isSureText = mContext.getResources().getString(
                R.string.str_location_changed_is_ok);

        String isCancleText = "\" " + areaTemp.getProvinceName() + " \"";
        String[] content = {
                hint,
                tip,
                isSureText + isCancleText };

        CommonDiaLog dialog = CommonDiaLog.newInstance(Constants.PROVINCE_CHANGE_DIALOG_TYPE,
                content, new CommonDiaLog.OnDialogClickListener() {

            @Override
            public void onClickOk() {
                mContext.showLoadingDialog("获取缘分信息中...");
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
        // The prompt appears only on the yuanfen tab, only while the host is not finishing, and
        // not while a CustomDialog is pending; otherwise the call returns silently.
        if (mContext.getCurrentTabId() == HomeActivity.HOME_TAB_YUANFEN) {
            if (mContext != null && !mContext.isFinishing()){
                CustomDialog customDialog = CustomDialog.getInstance();
                if (customDialog != null) {
                    if (Logger.DEBUG) {
                        Logger.info("登录 自定义招呼CustomDialog isShow " + customDialog.isPendingShow());
                    }
                    if (CustomDialog.getInstance().isPendingShow()) {
                        return;
                    }
                }
                dialog.show(getChildFragmentManager(), "dialog");
            }

        } else {
            if (Logger.DEBUG) {
                Logger.warn("非缘分tab不显示位置更改提示框");
            }
        }
    }

    /**
     * Sets the new area on the cached user at once, before the server replies. The reply only
     * shows the server message when isSucceed is 0.
     */
    private void uploadMyInfo(Area areaTemp) {
        UploadMyInfoRequest request = new UploadMyInfoRequest();
        YYApplication app = YYApplication.getInstance();
        if (app != null) {
            User user = app.getUser();
            if (user != null) {
                user.setArea(areaTemp);
            }
        }
        request.setArea(areaTemp);
        ApiClient.getInstance().uploadMyInfo(request,
                UploadMyInfoResponse.class, this);
    }

    /**
     * Does nothing once the fragment is detached. For recommendation requests a loading dialog
     * appears only for isInit loads, and back-cancel is wired to the current dialog each time.
     */
    @Override
    public void onResponeStart(String apiName) {
        if (!isAdded()) {
            return;
        }
        if ("/search/getRecommend".equals(apiName)) {

            if (isInit) {
                mContext.showLoadingDialog("获取缘分信息中...");
            }

            setOnBackCancelListener(apiName);

        }
    }

    /**
     * A back press on the loading dialog force-cancels the running request for the recommendation
     * or say-hello APIs. Cancelling a recommendation also clears isInit so later replies are not
     * treated as dialog-driven.
     */
    private void setOnBackCancelListener(final String apiName) {
        LoadingDialog loadingDialog = mContext.getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog
                    .setOnBackCancelListener(new LoadingDialog.OnBackCancelListener() {

                        @Override
                        public void onBackCancel(DialogInterface dialog) {
                            if ("/search/getRecommend".equals(apiName)
                                    || "/msg/sayHello".equals(apiName)) {
                                if ("/search/getRecommend".equals(apiName)
                                        && isInit) {
                                    isInit = false;
                                }
                                ApiClient.getInstance().forceCancelTask(
                                        YuanFenATabFragment.this, apiName);
                            }
                        }

                    });
        }
    }

    @Override
    public void onLoading(String apiName, long current, long total) {

    }

    /**
     * Dispatches on apiName. Besides network replies, it is also called directly with
     * "localYuanfen" and a list of members to bind a local page, so every page reaches the adapter
     * through the same branch.
     */
    @Override
    public void onSuccess(String apiName, Object object) {
        if (Logger.DEBUG) {
            Logger.verbose("onSuccess bind data apiName " + apiName + ", object "
                    + object);
            Logger.info("缘分页面加载 apiName ====  " + apiName
                    + ", isRefresh " + isRefresh);
        }
        if ("/search/getRecommend".equals(apiName)) {
            YYApplication app = YYApplication.getInstance();
            // A null reply shows a toast when rows exist, or the error view in place of the list.
            // Loading stops, the dialog closes, and both page counters step back so a retry asks
            // for the same pages.
            if (object == null) {
                if (isHaveData()) {
                    ToastUtil.showToast("获取缘分数据失败！");
                } else {
                    mListView.setVisibility(View.GONE);
                    net_error.setVisibility(View.VISIBLE);
                }
                onLoad();
                mContext.dismissLoadingDialog();
                if (index > 1) {
                    index = index - 1;
                }
                loadPageNum = loadPageNum - 1;
                isLoadNetDataCompleted = true;
            } else {
                if (object instanceof GetYuanfenResponse) {
                    mListView.setVisibility(View.VISIBLE);
                    net_error.setVisibility(View.GONE);
                    if (isInit) {
                        isCloseDialog = true;
                        isInit = false;
                    } else {
                        isCloseDialog = false;
                    }
                    final GetYuanfenResponse res = (GetYuanfenResponse) object;
                    // Server page 1 replaces the application's cached response, and later pages
                    // append their groups. The local page at the current index is then bound
                    // through the "localYuanfen" branch.
                    if (loadPageNum == 1) {
                        app.clearYuanfenResponse();
                        app.setYuanfenResponse(res);
                    } else {
                        app.appendMembers(res.getListGroup());
                    }
                    app.loadMemberPage(index,
                            new YYApplication.ResultCallback<ArrayList<AdapterModeMember>>() {
                                @Override
                                public void onResult(ArrayList<AdapterModeMember> callBack) {
                                    onSuccess("localYuanfen", callBack);
                                }
                            });

                }
                // isShowPraiseDialog 1 shows the rating dialog once, after a successful load. The flag is
                // cleared only when a market app can be opened, otherwise it is tried again on a
                // later load.
                if (app.getIsShowPraiseDialog() == 1) {
                    if (ToastUtil.canOpenMarket()) {
                        showPraiseDialog();
                        app.setIsShowPraiseDialog(0);
                    }
                }
            }
        } else if ("localYuanfen".equals(apiName)) {
            // The first bound page enables pull-up loading. On a refresh the rows are cleared
            // before the new ones are appended, and the dialog is marked for dismissal. Empty
            // lists change no rows but still stop the indicators and reopen onLoadMore.
            if (object instanceof ArrayList<?>) {
                mListView.setPullLoadEnable(true);
                if (Logger.DEBUG) {
                    Logger.verbose("onSuccess bind data adapter " + adapter);
                }
                if (isRefresh) {
                    showManUploadPortraitDialog();
                }
                if (adapter != null) {
                    if (isRefresh) {
                        adapter.clearData();
                        isRefresh = false;
                        isCloseDialog = true;
                    }
                    ArrayList<AdapterModeMember> listMembers = (ArrayList<AdapterModeMember>) object;
                    if (listMembers != null && listMembers.size() > 0) {
                        adapter.setData(listMembers);
                        adapter.notifyDataSetChanged();
                        if (isRefreshTop) {
                            setListViewTop();
                            isRefreshTop = false;
                        }
                    }

                }
            }
            onLoad();
            if (isCloseDialog) {
                isCloseDialog = false;
                mContext.dismissLoadingDialog();
            }
            isLoadNetDataCompleted = true;
        } else if ("/search/getAdvert".equals(apiName)) {
            // A new advert list replaces the old list and interval, and rotation is restarted. A
            // null, empty or unexpected reply hides the banner and the divider.
            if (mAdverTiseIv != null) {
                if (object instanceof GetAdvertResponse) {
                    GetAdvertResponse res = (GetAdvertResponse) object;
                    mListAdv = res.getListAdv();
                    mAdverInterval = res.getInterval();
                    stopAdver();
                    if (mListAdv != null) {
                        if (mListAdv.size() > 0) {
                            startAdver();
                        } else {
                            mAdverTiseIv.setVisibility(View.GONE);
                            adDividView.setVisibility(View.GONE);
                        }
                    } else {
                        mAdverTiseIv.setVisibility(View.GONE);
                        adDividView.setVisibility(View.GONE);
                    }

                } else {
                    mAdverTiseIv.setVisibility(View.GONE);
                    adDividView.setVisibility(View.GONE);
                }
            }
        } else if ("/setting/uploadMyInfo".equals(apiName)) {
            if (object instanceof UploadMyInfoResponse) {
                Logger.info("上传资料成功");
                UploadMyInfoResponse res = (UploadMyInfoResponse) object;
                if (res.getIsSucceed() == 0) {
                    ToastUtil.showToast(res.getMsg());
                }
            }
        } else if ("/setting/checkPosition".equals(apiName)) {
            // No prompt is shown while push is enabled, when the server reports no area or a
            // province id of 0 or below, when the user has no area, or when both provinces match.
            if (object instanceof CheckPositionResponse) {
                CheckPositionResponse res = (CheckPositionResponse) object;
                Area area = res.getArea();
                if (area != null) {
                    boolean isPushEnabled = YYApplication.getInstance().isPushEnabled();
                    if (isPushEnabled)
                        return;
                    int provinceId = area.getProvinceId();
                    Area currentArea = getMemberArea();
                    if (currentArea != null) {
                        if (provinceId != currentArea.getProvinceId() && provinceId>0) {
                            locationChanged(area);
                        }
                    }

                }
            }
        }
    }

  
    /**
     * Shows a two-button rating dialog; confirming opens the app market and declining does
     * nothing.
     */
    private void showPraiseDialog() {
        String msg[] = new String[]{
                "应用求好评",
                "喜欢有缘吗？喜欢就给个好评吧~", "",
                "立即前往", "残忍拒绝" };
        CommonDiaLog dialog = CommonDiaLog.newInstance(Constants.FLAG_MARKET_PRAISE_DIALOG,
                msg, new CommonDiaLog.OnDialogClickListener() {
                    @Override
                    public void onClickOk() {
                        ToastUtil.openMarket();
                    }
                    @Override
                    public void onClickCancal() {

                    }
                });
        dialog.show(getChildFragmentManager(), "dialog");
    }

    /**
     * Called only while binding a refresh result, so the upload-portrait prompt is considered once
     * per refresh rather than once per page.
     */
    private void showManUploadPortraitDialog() {
        YYApplication yyApplication = YYApplication.getInstance();
        if (yyApplication != null) {
            User user = yyApplication.getUser();
            if (user != null) {
                Image image = user.getImage();
                // The prompt is skipped once a real head image exists. Otherwise it is shown only
                // for gender 0, isShowUploadImg 1, and while tab 1000 is current.
                if (image != null && ToastUtil.isUploadedHeadImage(image.getThumbnailUrl())) {
                    return;
                }
                if (user.getGender() == 0 && yyApplication.getIsShowUploadImg() == 1
                        && mContext.getCurrentTabId() == HomeActivity.HOME_TAB_YUANFEN) {
                    ManUploadPortrait.getInstance().showDialog(getFragmentManager(), mContext);
                }
            }
        }
    }

    /**
     * For recommendation failures, a dialog-driven load just clears isInit, while other loads show
     * the list's load-failed state. The refresh indicator stops on local page 1. A toast appears
     * when rows exist, otherwise the error view replaces the list. The loading dialog is dismissed
     * for every API except the advert request.
     */
    @Override
    public void onFailure(String apiName, Throwable error, int errorNo,
            String strMsg) {
        if ("/search/getRecommend".equals(apiName)) {
            if (isInit) {
                isInit = false;
            } else {
                mListView.setLoadFailed();
            }
            // Only the first page has a pull-down refresh indicator to stop; load-more failures
            // are handled by setLoadFailed.
            if (index == 1) {
                mListView.stopRefresh();
            }
            if (isHaveData()) {
                if (StringUtils.isEmpty(strMsg)) {
                    ToastUtil.showToast("获取缘分数据失败！"
                            + (Logger.DEBUG ? "：" + strMsg : ""));
                } else {
                    ToastUtil.showToast(strMsg);
                }
            } else {
                Logger.log("Test", "LOAD_ERROR");
                mListView.setVisibility(View.GONE);
                net_error.setVisibility(View.VISIBLE);
            }
            // Undoes the increments made in loadYuanFenData and onLoadMore, so the same page is
            // requested again on retry.
            loadPageNum = loadPageNum - 1;
            if (index > 1) {
                index = index - 1;
            }
            isLoadNetDataCompleted = true;
        } else if ("/search/getAdvert".equals(apiName)) {
            if (mAdverTiseIv != null) {
                mAdverTiseIv.setVisibility(View.GONE);
            }
        } else if ("/setting/uploadMyInfo".equals(apiName)) {
            Logger.info("上传资料失败");
            mContext.dismissLoadingDialog();
        }
        if (!"/search/getAdvert".equals(apiName)) {
            mContext.dismissLoadingDialog();
        }
    }

    /**
     * True only when the adapter exists and holds at least one member; this decides between a
     * toast and the full-screen error view.
     */
    private boolean isHaveData() {
        return adapter == null ? false
                : (adapter.getCount() == 0 ? false : true);
    }

    /**
     * Opens the given URL in the host's web-view activity with a fixed title string.
     */
    public void startAdvertisePage(final String url) {
        mContext.showWebViewActivity(
                url,
                getString(R.string.str_title_update_vip));
    }

    /** 加载结束 */
    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        mListView.setRefreshTime(DateUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
    }

    /**
     * Pull-down handler. Within 1000 ms of the last accepted refresh the pull is ignored and the
     * indicator is stopped. Otherwise the reload is posted with a 1 ms delay, so it runs after
     * this callback returns, and is skipped if the fragment has been destroyed by then.
     */
    @Override
    public void onRefresh() {
            if (!ToastUtil.isFastClick(1000)) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isOnDestroy) {
                            refreshYuanFenData();
                        }
                    }
                }, 1);
            } else {
                mListView.stopRefresh();
            }
        
    }
    
    public void onEventMainThread(EventVoiceRecording event) {
        if (event instanceof EventVoiceRecording) {
           
        }
    }

    /**
     * Receives every event type through one method and branches on the concrete class. A say-hello
     * only updates the member opened last, a matcher change is stored for onVisible, an advert
     * event reloads the banner, an upload event sets isUploadEnvent only when it reports true, and
     * a scroll event of type 1 jumps to the top.
     */
    public void onEventMainThread(Object event) {
        if (event instanceof SayHelloEvent) {
            SayHelloEvent shEvent = (SayHelloEvent) event;
            if (onClickMember != null
                    && onClickMember.getId().equals(shEvent.getUserId())) {
                onClickMember.setSayHello(true);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (event instanceof ChangeMatcherEvent) {
            matcherEvent = (ChangeMatcherEvent) event;

        } else if (event instanceof RefreshYuanFenAdvertEvent) {
            loadAdvertise();
        }else if (event instanceof UploadUserImageEvent) {
            UploadUserImageEvent uEvent = (UploadUserImageEvent) event;
            if (uEvent.isUpload()) {
                isUploadEnvent = uEvent.isUpload();
            }
        } else if (event instanceof EventScrollTop) {
            EventScrollTop scrollTop = (EventScrollTop) event;
            if (scrollTop.getType() == 1) {
                setListViewTop();
            }
        }
    }

    /**
     * Resets to a clean first page. index 1 and loadPageNum 0 make the next request page 1, which
     * replaces the cache in onSuccess, and isRefresh makes the binding replace the rows.
     */
    private void refreshYuanFenData() {
        this.index = 1;
        this.isRefresh = true;
        this.loadPageNum = 0;
        loadYuanFenData(initSize);
        loadAdvertise();
    }

    /**
     * Pull-up handler, throttled to 500 ms and allowed only when no page is in flight. It first
     * asks the application store for the next local page. If that page is empty it fetches the
     * next server page, whose success appends to the store and then loads the same local index.
     */
    @Override
    public void onLoadMore() {
        Logger.verbose("isLoadNetDataCompleted ====onLoadMore()====== " + isLoadNetDataCompleted + " >>>>>>>>>> index ==== " + index);
        if (!ToastUtil.isFastClick(500) && isLoadNetDataCompleted) {
            index++;
            isLoadNetDataCompleted = false;
            YYApplication.getInstance().loadMemberPage(index,
                    new YYApplication.ResultCallback<ArrayList<AdapterModeMember>>() {
                        @Override
                        public void onResult(ArrayList<AdapterModeMember> callBack) {
                            ArrayList<AdapterModeMember> listCache = callBack;
                            if (listCache != null && listCache.size() > 0) {
                                onSuccess("localYuanfen", listCache);
                            } else {
                                loadYuanFenData(initSize);
                            }
                        }
                    }
            );
        }
    }
    /**
     * 获取交友匹配条件中的归属地
     */
    private static Area getMathcerInfoArea() {
        User user = YYApplication.getInstance().getUser();
        if (user != null) {
            MatcherInfo matcherInfo = user.getMatcherInfo();
            if (matcherInfo != null) {
                Area area = matcherInfo.getArea();
                if (area != null) {
                    return area;
                }
            }
        }
        return null;
    }

    /**
     * 获取会员主页中设置的归属地
     */
    private static Area getMemberArea() {
        User user = YYApplication.getInstance().getUser();
        return user != null ? user.getArea() : null;
    }
    /**
     * 获取交友匹配条件中的归属地，如果为空或者未设置，取会员主页中设置的归属地
     */
    public static Area getYFArea() {
        Area area = getMathcerInfoArea();
        if (area == null || area.getProvinceId() == 0) {
            area = getMemberArea();
        }
        return area;
    }

    /**
     * The host activity must implement getYuanFenFragment; otherwise this cast throws
     * ClassCastException before super.onAttach runs.
     */
    @Override
    public void onAttach(Activity activity) {
        showTag = (getYuanFenFragment) activity;
        super.onAttach(activity);
    }

    private getYuanFenFragment showTag;

    /**
     * Each list row holds two member cells, itemLayout0 and itemLayout1. The member list only
     * grows through setData until clearData empties it. Drawables and format strings are loaded
     * once in the constructor and shared by every row.
     */
    private class YFMemberAdapter extends BaseAdapter implements View.OnClickListener {

        private ArrayList<AdapterModeMember> listMembers = new ArrayList<AdapterModeMember>();

        private int mItemWidth = 0;
        private int mItemHeight = 0;

        private Drawable sayHelloDefaultDrawable = null;
        private Drawable sayHelloFocusedDrawable = null;
        private Drawable itemDefaultDrawable = null;
        private Drawable lableRealName = null;
        private Drawable lableMedalStar1 = null;
        private Drawable lableMedalStar2 = null;
        private Drawable lableMedalStar3 = null;
        private Drawable lableMedalStar4 = null;
        private Drawable lableMedalStar5 = null;
        private Drawable lableMedalMailMember = null;
        private Drawable lableMedalDoubi = null;
        private Drawable lableMedalVip = null;
        private String ageFormat = null;
        private String heightFormat = null;
        /**
         * Reset to empty by clearData together with the member list.
         */
        private String area = "";

        private LayoutInflater inflater = LayoutInflater.from(mContext);

        public YFMemberAdapter() {
            YYApplication yyApplication = YYApplication.getInstance();

            sayHelloDefaultDrawable = yyApplication.getResources().getDrawable(R.drawable.yf_say_hello_icon);
            sayHelloFocusedDrawable = yyApplication.getResources().getDrawable(R.drawable.yf_say_hello_focused_icon);

            itemDefaultDrawable = yyApplication.getResources().getDrawable(R.drawable.yf_new_ui_image_def_bg);

            lableRealName = yyApplication.getResources().getDrawable(R.drawable.real_name_ico);
            lableMedalStar1 = yyApplication.getResources().getDrawable(R.drawable.medal_icons_star_01);
            lableMedalStar2 = yyApplication.getResources().getDrawable(R.drawable.medal_icons_star_02);
            lableMedalStar3 = yyApplication.getResources().getDrawable(R.drawable.medal_icons_star_03);
            lableMedalStar4 = yyApplication.getResources().getDrawable(R.drawable.medal_icons_star_04);
            lableMedalStar5 = yyApplication.getResources().getDrawable(R.drawable.medal_icons_star_05);
            lableMedalMailMember = yyApplication.getResources().getDrawable(R.drawable.medal_icons_mail_member);
            lableMedalDoubi = yyApplication.getResources().getDrawable(R.drawable.medal_icons_doubi);
            lableMedalVip = yyApplication.getResources().getDrawable(R.drawable.medal_icons_vip);

            ageFormat = yyApplication.getString(R.string.str_age_unit_format);
            heightFormat = yyApplication.getString(R.string.str_height_unit_format);

        }

        /**
         * Appends instead of replacing; a caller that wants a fresh list must call clearData
         * first, as the refresh path in onSuccess does.
         */
        private void setData(ArrayList<AdapterModeMember> list) {
            listMembers.addAll(list);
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
            // Returns null for positions at or past the end, which getView treats as "no item".
            return listMembers == null ? null : (position < getCount() ? listMembers.get(position) : null);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A position with no item returns the recycled view as it came in. A new row is inflated
         * once, its two cells are made square through setLayoutParams, and its holder is cached in
         * the view tag for reuse.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            AdapterModeMember item = (AdapterModeMember) getItem(position);
            if (item == null) {
                return convertView;
            }
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.yuanfen_new_ui_list_item, null);
                holder.itemLayout0 = (RelativeLayout) convertView.findViewById(R.id.yf_new_ui_item_layout_0);
                holder.itemLayout1 = (RelativeLayout) convertView.findViewById(R.id.yf_new_ui_item_layout_1);
                setLayoutParams(holder.itemLayout0.getLayoutParams(), holder.itemLayout1.getLayoutParams());
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            return convertView;
        }

        /**
         * The member is stored under the member_obj tag key so the click handler can read it back.
         * That key is separate from the plain tag, which later holds the image URL. A click
         * records onClickMember before opening the member page so a later SayHelloEvent can update
         * this object. The image is requested as a square of mItemWidth on both sides, and the
         * say-hello icon and tag reflect the member's current state.
         */
        private void bindItem(RelativeLayout itemLayout, ImageView sayHello, Yuanfen yuanfen) {
            UserBase userBase = yuanfen.getUserBase();
            if (userBase == null) {
                return;
            }
            itemLayout.setTag(R.id.member_obj, userBase);
            itemLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    UserBase member = (UserBase) v.getTag(R.id.member_obj);
                    Intent intent = new Intent(mContext, MemberSpaceActivity.class);
                    onClickMember = member;
                    intent.putExtra("from", com.wbtech.ums.UmsAgent.getPageId());
                    intent.putExtra("userBase", member);
                    startActivity(intent);
                    com.wbtech.ums.UmsAgent.onEvent(YYApplication.getInstance(), "yfToUserInfo");
                }
            });
            itemLayout.setBackgroundDrawable(itemDefaultDrawable);
            Image image = userBase.getImage();
            if (image != null) {
                String imageUrl = image.getImageUrl();
                itemLayout.setTag(imageUrl);
                if (!StringUtils.isEmpty(imageUrl)) {
                    YYApplication.getInstance().getMemoryImageLoader().loadImage(imageUrl, ImageListeners.createImageListener(itemLayout), mItemWidth, mItemWidth, true, 10);
                }
            }
            if (userBase.isSayHello()) {
                sayHello.setImageDrawable(sayHelloFocusedDrawable);
            } else {
                sayHello.setImageDrawable(sayHelloDefaultDrawable);
            }
            sayHello.setTag(userBase);
            sayHello.setOnClickListener(this);
        }

        /**
         * Makes both cells square, using mItemWidth for width and height. mItemHeight only serves
         * as a nonzero check, and nothing changes before setItemWidthHeight has been called.
         */
        private void setLayoutParams(ViewGroup.LayoutParams params1, ViewGroup.LayoutParams params2) {
            if (mItemWidth != 0 && mItemHeight != 0) {
                if (params1 != null) {
                    params1.width = mItemWidth;
                    params1.height = mItemWidth;
                    Logger.info("params1.width == " + params1.width);
                }
                if (params2 != null) {
                    params2.width = mItemWidth;
                    params2.height = mItemWidth;
                    Logger.info("params2.width == " + params2.width);
                }
            }
        }

        /**
         * The second argument is stored as mItemHeight.
         */
        public void setItemWidthHeight(int itemWidth, int heightWidth) {
            mItemWidth = itemWidth;
            mItemHeight = heightWidth;
        }

        /**
         * Sends a say-hello request with the member id and the value 1, only for members not yet
         * greeted; otherwise a toast is shown. isSucceed 1 marks the member and shows a completion
         * dialog. Any other result, and any failure, sets the flag back to false, closes the
         * dialog and shows the server message when one exists. The row redraws after each reply.
         */
        @Override
        public void onClick(View v) {
            com.wbtech.ums.UmsAgent.onEvent(mContext, "sayHello");
            Object obj = v.getTag();
            if (obj != null && (obj instanceof UserBase)) {
                UserBase member = (UserBase) obj;
                if (!member.isSayHello()) {
                    String userID = member.getId();
                    ApiClient.getInstance().sayHello(new SayHelloRequest(userID, 1), SayHelloResponse.class, new ResponseListener() {
                        @Override
                        public void onSuccess(String apiName, Object object) {
                            if ("/msg/sayHello".equals(apiName)) {
                                if (object instanceof SayHelloResponse) {
                                    SayHelloResponse res = (SayHelloResponse) object;
                                    if (Logger.DEBUG) {
                                        Logger.verbose("打招呼是否成功：" + res.getIsSucceed());
                                    }
                                    if (res.getIsSucceed() == 1) {
                                        member.setSayHello(true);
                                        mContext.onCompleteLoadingDialog(mContext.getResources().getString(R.string.str_sayed_hello_message), mContext.getResources().getDrawable(R.drawable.say_hello_completed_icon));
                                    } else {
                                        member.setSayHello(false);
                                        ToastUtil.showToast(res.getMsg());
                                        mContext.dismissLoadingDialog();
                                    }
                                    notifyDataSetChanged();
                                }
                            }
                        }

                        // The say-hello request also shows a loading dialog and gets the
                        // back-cancel handler, so a back press force-cancels it.
                        @Override
                        public void onResponeStart(String apiName) {
                            if (!isAdded()) {
                                return;
                            }
                            if ("/msg/sayHello"
                                    .equals(apiName)) {

                                mContext.showLoadingDialog("打招呼中...");
                            }

                            setOnBackCancelListener(apiName);
                        }

                        @Override
                        public void onLoading(String apiName, long count, long current) {

                        }

                        @Override
                        public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
                            if ("/msg/sayHello".equals(apiName)) {
                                member.setSayHello(false);
                                notifyDataSetChanged();
                                mContext.dismissLoadingDialog();
                                if (!StringUtils.isEmpty(strMsg)) {
                                    ToastUtil.showToast(strMsg);
                                }
                            }
                        }
                    });
                } else {
                    ToastUtil.showToast("已打招呼");
                }
            }
        }

        /**
         * Holds the two cell layouts looked up once per inflated row so recycled rows skip
         * findViewById.
         */
        public class ViewHolder {

            private RelativeLayout itemLayout0;
            private RelativeLayout itemLayout1;
            private ImageView sayHello0;
            private ImageView sayHello1;
            private ImageView userImage0;
            private ImageView userImage1;

        }

    }

    /**
     * Jumps straight to the first row without animation; a null list is ignored.
     */
    private void setListViewTop() {
        if (mListView != null) {
            mListView.setSelection(0);
        }
    }

    /**
     * Contract the host activity must implement; onAttach casts the activity to it.
     */
    public interface getYuanFenFragment{
        void getFragment(YuanFenATabFragment yuanFenFragment);
    }

}
