package com.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.db.MessageStore;
import com.app.event.EventScrollTop;
import com.app.event.RefreshYuanFenAdvertEvent;
import com.app.event.RefreshYuanFenEvent;
import com.app.event.SayHelloEvent;
import com.app.event.UpdateMsgCountEvent;
import com.app.model.AdapterModeMember;
import com.app.model.Area;
import com.app.model.Image;
import com.app.model.MatcherInfo;
import com.app.model.Recommend;
import com.app.model.RecommendImg;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.GetYuanfenRequest;
import com.app.model.request.SayHelloRequest;
import com.app.model.response.GetAdvertResponse;
import com.app.model.response.GetYuanfenResponse;
import com.app.model.response.SayHelloResponse;
import com.app.model.response.UploadMyInfoResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.dialog.CustomDialog;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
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

/**
 * 缘分相关界面（相亲）
 */
public class BlindDateAssemblyActivity extends YYBaseActivity implements ResponseListener, PullRefreshListView.OnRefreshListener {

    /**首个加载的缘分数据数量**/
    public static final int initSize = 100;
    private PullRefreshListView mListView;
    private YFMemberAdapter adapter;
    private TextView net_error;
    private ActionBarFragment actionBarFragment;
    /**
     * Page of already-downloaded members shown from the application cache. It is separate from
     * loadPageNum, which counts network pages.
     */
    private int index = 1;  //缘分界面从第一页开始
    private Handler mHandler;
    private Area mArea = null;
    private boolean isRefresh = false;
    /**
     * True only until the first recommend request finishes or is cancelled. While true, the
     * request start shows a loading dialog.
     */
    private boolean isInit = false;   //是否是刚开始初始化进入

    /**
     * 缘分是否需要关闭加载Dialog
     **/
    private boolean isCloseDialog = false;

    /**
     * Network page last requested. It is incremented before each request and decremented on
     * failure, so a retry asks for the same page again.
     */
    private int loadPageNum = 0;
    /**
     * 是否加载完毕网络数据
     **/
    private boolean isLoadNetDataCompleted = true;
    private boolean isOnDestroy = false;
    private RelativeLayout messageHeader;
    private TextView headerText;
    private UserBase onClickMember = null;
    private String title;
    private int indexTranscript;
    private String imgUrl;
    /**
     * Set only by RefreshYuanFenEvent, so that refresh scrolls back to the top once the new data
     * is bound.
     */
    private boolean isRefreshTop =false;  //用于区分刷新是否返回顶部

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.blind_date_assembly_layout);
        onInitCreated();
    }

    public void onInitCreated() {
        final AppPreferences appPreferences = AppPreferences.getInstance();
        // The guidance dialog is shown once per install; the flag is saved right after showing it.
        if (!appPreferences.readBoolean("girlGuidance",false)) {
            CustomDialog customDialog = CustomDialog.obtain(32);
            customDialog.showIfNotAdded(getSupportFragmentManager());
            appPreferences.saveBoolean("girlGuidance",true);
        }

        actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(
                        AppResourceIds.Id.blind_date_assembly_action_bar_fragment);
        actionBarFragment.disableTitleClick();
        actionBarFragment
                .setLeftButton(
                        AppResourceIds.Drawable2.btn_back,
                        new ActionBarFragment.LeftClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });

        messageHeader = (RelativeLayout) findViewById(AppResourceIds.Id.id_message_header);
        headerText = (TextView) messageHeader.findViewById(AppResourceIds.Id.id_message_header_text);
        messageHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YYApplication.getInstance(),HomeActivity.class);
                intent.putExtra("from","showMsgTab");
                startActivity(intent);
                finish();
            }
        });
        // Unread count is read once here; later changes arrive through UpdateMsgCountEvent.
        MessageStore.getInstance().getUnreadMsgCountByMode(new MessageStore.DataCallback<Integer>() {
            @Override
            public void callBack(Integer msgCount) {
                if (msgCount > 0) {
                    if (messageHeader.getVisibility() == View.GONE) {
                        messageHeader.setVisibility(View.VISIBLE);
                    }
                    headerText.setText(String
                            .format(getResources()
                                            .getString(
                                                    AppResourceIds.StringResourceIds.message_header_text),
                                    String.valueOf(msgCount)));
                } else {
                    messageHeader.setVisibility(View.GONE);
                }
            }
        });

        // init() must run before loading, because the response handlers use mListView, net_error
        // and adapter.
        init();
        isInit = true;
        // Registration follows the first request; events posted before this point are not
        // received.
        loadYuanFenData(initSize);  //获取缘分数据列表
        //注册EventBus启用事件接收
        EventBusHelper.getInstance().register(this);
    }

    /**
     * 获取广告列表
     */
    private void loadAdvertise() {
        // Debug-only trace of the calling method, taken from stack frame 1 (the caller of this
        // method).
        if (Logger.isDebug) {
            StackTraceElement traceElement = ((new Throwable())
                    .getStackTrace())[1];
            Logger.warn(String.format(
                    "[%s] %s",
                    traceElement.getFileName() + "->"
                            + traceElement.getMethodName() + "->"
                            + traceElement.getLineNumber() + ":",
                    "getAdvert loadAdvertise"));
        }
        ApiClient.getInstance().getAdvert(GetAdvertResponse.class, this);
    }

    /**
     * 获取缘分数据列表
     */
    private void loadYuanFenData(final int initSize) {
        if (Logger.isDebug) {
            StackTraceElement traceElement = ((new Throwable())
                    .getStackTrace())[1];
            Logger.debug(String.format(
                    "[%s] %s",
                    traceElement.getFileName() + "->"
                            + traceElement.getMethodName() + "->"
                            + traceElement.getLineNumber() + ":",
                    "loadYuanFenData:" + loadPageNum));
        }

        // Mark loading before the page counter changes so onLoadMore cannot start another load
        // meanwhile.
        isLoadNetDataCompleted = false;
        ++loadPageNum;

        // The chosen area is stored as the current province before the request that uses it.
        if (mArea != null) {
            AppPreferences.getInstance().setProvinceId(mArea.getProvinceId());
        }
        ApiClient.getInstance().getRecommend(
                new GetYuanfenRequest(mArea, loadPageNum, initSize,indexTranscript),
                GetYuanfenResponse.class, false, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestroy = true;
        // Pending callbacks are cancelled so responses never touch views of a destroyed activity.
        ApiClient.getInstance().cancelCallbackTasks(this);
        //注销EventBus
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * 初始化视图相关组件
     */
    private void init() {
        mHandler = new Handler();
        mListView = (PullRefreshListView) this
                .findViewById(AppResourceIds.Id.blind_date_assembly_list_view);
        mListView.setPullRefreshEnable(true);
        // Load-more stays off until the first page is bound in the "localYuanfen" branch.
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
        mListView.setRefreshTime(DateUtils.format("yyyy-MM-dd HH:mm"));
        // Both extras come from the launching intent. The title is shown in the action bar only
        // after the header scrolls away.
        indexTranscript = getIntent().getIntExtra("index",0);
        title = getIntent().getStringExtra("title");
        if (adapter == null) {
            adapter = new YFMemberAdapter();
        }
        // Each cell is half of the screen width after subtracting both list paddings and both item
        // paddings. For example, with a 1080 px screen, 10 px list padding and 8 px item padding:
        // (1080 - 20 - 16) / 2 = 522. The height adds the user info strip to that width.
        float padding = 0;
        float viewInfoHeight = mContext.getResources().getDimension(AppResourceIds.Dimen.yf_new_ui_user_info_height);
        final AppPreferences preferences = AppPreferences.getInstance();
        final float yfItemPadding = mContext.getResources().getDimension(AppResourceIds.Dimen.yf_item_padding);
        padding += mContext.getResources()
                .getDimension(AppResourceIds.Dimen.yf_list_view_padding) * 2;
        padding += yfItemPadding * 2;
        float width = (preferences.getScreenWidth() - padding) / 2f;
        adapter.setItemWidthHeight(Math.round(width),Math.round(width + viewInfoHeight));
        mListView.setAdapter(adapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int headerHeight = 0;
            int alpha = 0;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only the first child's offset drives the action bar fade; later children are
                // ignored.
                View c = mListView.getChildAt(0);

                if (c != null) {
                    int top = -c.getTop();

                    // The fade distance is the first child's height minus 270 px.
                    headerHeight = c.getHeight() - 270;
                    // While the second row is first visible, alpha grows linearly with scroll
                    // distance. For example, top 150 of a 300 px fade distance gives 150 / 300 *
                    // 255 = 127. At top 0 it drops to 0, and beyond the second row it stays fully
                    // opaque.
                    if (top > 0 && top <= headerHeight && firstVisibleItem == 1) {
                        alpha = (int) (top / (float) headerHeight * 255);
                    } else if(top == 0){
                        alpha = 0;
                    }else if (firstVisibleItem > 1) {
                     //   firstVisibleItem>1 alpha和top 不联动
                        alpha = 255;
                    }
                }
                // The title appears only when the bar is nearly opaque (alpha of 200 or more), so
                // it is not drawn over the cover image.
                if(alpha >= 200){
                    actionBarFragment.setTitle(title == null ? "" : title );
                }else{
                    actionBarFragment.setTitle("");
                }
                int[] rgbArray = ToastUtil.toRgbArray(getResources().getColor(AppResourceIds.ColorIds.cf_actionbar_bg));
                // Keeps the bar's RGB from the theme color and swaps only its alpha.
                actionBarFragment.setTitleBackgroundColor(Color.argb(Math.abs(alpha),rgbArray[0],rgbArray[1],rgbArray[2]));
            }
        });
        net_error = (TextView) findViewById(AppResourceIds.Id.blind_date_assembly_net_error_tv);
        net_error.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The retry button always closes its own dialog when the data arrives, even
                // outside the initial load.
                isCloseDialog = true;
                showLoadingDialog("正在加载...");
                refreshYuanFenData();
            }
        });
    }

    @Override
    public void onResponeStart(String apiName) {
        // Only the recommend request gets a dialog and a back-cancel hook here. Ad and upload
        // requests run silently.
        if ("/search/getRecommend".equals(apiName)) {
            if (isInit) {
                showLoadingDialog("正在加载...");
            }
            setOnBackCancelListener(apiName);
        }
    }

    private void setOnBackCancelListener(final String apiName) {
        LoadingDialog loadingDialog = getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog
                    .setOnBackCancelListener(new LoadingDialog.OnBackCancelListener() {

                        @Override
                        public void onBackCancel(DialogInterface dialog) {
                            // Back-press cancels only recommend or say-hello tasks. Cancelling the
                            // first recommend load also ends the init state, so later loads show
                            // no dialog.
                            if ("/search/getRecommend".equals(apiName)
                                    || "/msg/sayHello".equals(apiName)) {
                                if ("/search/getRecommend".equals(apiName)
                                        && isInit) {
                                    isInit = false;
                                }
                                ApiClient.getInstance()
                                        .forceCancelTask(
                                                BlindDateAssemblyActivity.this,
                                                apiName);
                            }
                        }
                    });
        }
    }

    @Override
    public void onLoading(String apiName, long loaded, long total) {
    }

    @Override
    public void onSuccess(String apiName, Object object) {
        if (Logger.isDebug) {
            Logger.verbose("onSuccess bind data apiName " + apiName
                    + ", object " + object);
            Logger.info("缘分页面加载 apiName ====  " + apiName + ", isRefresh " + isRefresh);
        }
        if ("/search/getRecommend".equals(apiName)) { // 网络获取缘分成功


            // 获取应用操作实例
            final YYApplication application = YYApplication.getInstance();
            // 网络获取缘分数据返回为空,即发生异常
            if (object == null) {
                // An empty result keeps an existing list and only toasts. With nothing shown, it
                // swaps the list for the retry view.
                if (isHaveData()) {
                    ToastUtil.showToast("获取缘分数据失败！");
                } else {
                    mListView.setVisibility(View.GONE);
                    net_error.setVisibility(View.VISIBLE);
                }
                onLoad();
                dismissLoadingDialog();
                if (index > 1)
                    index--;
                loadPageNum--;
                isLoadNetDataCompleted = true;
            }
            // 网络正常
            else if (object instanceof GetYuanfenResponse) {
                mListView.setVisibility(View.VISIBLE);
                net_error.setVisibility(View.GONE);

                // The dialog is closed here only for the initial load. Refresh loads close it
                // later, when isRefresh clears the adapter.
                if (isInit) {
                    isCloseDialog = true;
                    isInit = false;
                } else {
                    isCloseDialog = false;
                }
                GetYuanfenResponse local = (GetYuanfenResponse) object;
                imgUrl = local.getImgUrl();
                Log.e("TAG", "onSuccess: "+imgUrl);
                // 保存本地标志页改变
                if (loadPageNum == 1) {
                    application.clearYuanfenResponse();
                    application.setYuanfenResponse(local);
                } else {
                    application.appendMembers(local.getListGroup());
                }
                application.loadMemberPage(index,
                        new YYApplication.ResultCallback<ArrayList<AdapterModeMember>>() {
							/**
							 * 回调方法
							 */
                            @Override
                            public void onResult(ArrayList<AdapterModeMember> object) {
                                onSuccess("localYuanfen", object);
                            }
                        });
            }
        } else if ("localYuanfen".equals(apiName)) {
            if (object instanceof ArrayList) {
                mListView.setPullLoadEnable(true);
                if (Logger.isDebug) {
                    Logger.verbose("onSuccess bind data adapter " + adapter);
                }
                if (adapter != null) {
                    // A refresh clears the old rows here, after the new page has arrived, so the
                    // list is never shown empty during the request.
                    if (isRefresh) {
                        adapter.clearData();
                        isRefresh = false;
                        isCloseDialog = true;
                    }

                    @SuppressWarnings("unchecked")
                    ArrayList<AdapterModeMember> local = (ArrayList<AdapterModeMember>) object;
                    // Rows are appended; an empty page leaves the current rows unchanged.
                    if (local != null && local.size() > 0) {
                        adapter.setData(local);
                        adapter.notifyDataSetChanged();
                        if (isRefreshTop){
                           setListViewTop();
                            isRefreshTop = false;
                        }
                    }
                }
                // Ads are placed only while the first two cache pages are shown, because their
                // slots are positions 3, 6, 9... near the top.
                if (index < 3) { // 第一页第二页更新广告
                    loadAdvertise();
                }
            }
            // The pull header and footer are stopped even when the object is not a list.
            onLoad();

            if (isCloseDialog) {
                isCloseDialog = false;
                dismissLoadingDialog();
            }

            isLoadNetDataCompleted = true;
        } else if ("/search/getAdvert".equals(apiName)) { // 广告
            if (object instanceof GetAdvertResponse) {
                GetAdvertResponse local = (GetAdvertResponse) object;
                ArrayList<RecommendImg> listAdv = local.getListAdv();
                // adapter是否存在,listAdv是否存在
                if (listAdv != null
                        && listAdv.size() > 0
                        && adapter != null) {
                    // Ad numbers start at 1, so the first ad lands at list position 3 (1 * 3). Ads
                    // with autoOpen other than 0 are skipped without using a number.
                    int i = 1;
                    // 这边进行广告的生成,只添加autoOpen为0的广告
                    for (RecommendImg recommendImg : listAdv) {
                        if (recommendImg != null
                                && recommendImg.getAutoOpen() == 0) {
                            adapter.setRecommendImg(recommendImg, i);
                            ++i;
                        }
                    }
                    // 这边删除还需要多余的广告
                    adapter.delRecommendImg(i);
                    adapter.notifyDataSetChanged();
                }
            }

        } else if ("/setting/uploadMyInfo".equals(apiName)){
            if (object instanceof UploadMyInfoResponse){
                Logger.info("上传资料成功");
                UploadMyInfoResponse myInfoResponse = (UploadMyInfoResponse) object;
                if (myInfoResponse.getIsSucceed() == 0){
                    ToastUtil.showToast(myInfoResponse.getMsg());
                }
            }
        }
    }

    @Override
    public void onFailure(String apiName, Throwable error, int errorNo,
                          String strMsg) {
        if ("/search/getRecommend".equals(apiName)) {
            if (isInit) {
                isInit = false;
            } else {
                mListView.stopLoading();
            }

            // The refresh header is stopped only when the failed load was for the first page.
            if (index == 1) {
                mListView.stopRefresh();
            }
            if (isHaveData()) {
                if (!StringUtils.isEmpty(strMsg)) {
                    ToastUtil.showToast(strMsg);
                } else {
                    // This branch runs only when strMsg is empty, so the debug suffix adds nothing
                    // but the separator.
                    ToastUtil.showToast("获取缘分数据失败！"
                            + (Logger.isDebug ? "：" + strMsg : ""));
                }
            } else {
                Logger.log("Test", "LOAD_ERROR");
                mListView.setVisibility(View.GONE);
                net_error.setVisibility(View.VISIBLE);
            }

            // Roll back the page counter so the next attempt repeats this page.
            --loadPageNum;
            if (index > 1)
                index--;
            isLoadNetDataCompleted = true;
        }else if ("/setting/uploadMyInfo".equals(apiName)){
            Logger.info("上传资料失败");
            dismissLoadingDialog();
        }

        // Every failure except the silent ad request closes the loading dialog.
        if (!"/search/getAdvert".equals(apiName)) {
            dismissLoadingDialog();
        }
    }

    // 是否有数据
    private boolean isHaveData() {
        // True only when the adapter exists and holds at least one row, ads included.
        return adapter != null && adapter.getCount() != 0 ? true : false;
    }

    /**
     * 跳转到广告相关页面
     */
    public void startAdvertisePage(String url) {
        String title = getString(AppResourceIds.StringResourceIds.str_title_update_vip);
        showWebViewActivity(url, title);
    }

    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        mListView.setRefreshTime(DateUtils.format("yyyy-MM-dd HH:mm"));
    }

    @Override
    public void onRefresh() {
        // Pulls within 1000 ms of the previous one are dropped. The refresh runs on the next
        // message loop turn and is skipped if the activity has been destroyed by then.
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

    public void onEventMainThread(Object object) {

        if (object instanceof SayHelloEvent) {
            SayHelloEvent sayHelloEvent = (SayHelloEvent)object;
            // Only the last member opened from this list is updated, and only when the event's
            // user id matches it.
            if (onClickMember!=null&&onClickMember.getId().equals(sayHelloEvent.getUserId())){
                onClickMember.setSayHello(true);
                if (adapter!=null)
                    adapter.notifyDataSetChanged();
            }
        } else if (object instanceof RefreshYuanFenAdvertEvent) {
            loadAdvertise();
        }else if (object instanceof EventScrollTop){
            EventScrollTop eventScrollTop = (EventScrollTop) object;
            if (eventScrollTop.getType() == 1){
                setListViewTop();
            }
		}else if (object instanceof RefreshYuanFenEvent){
			// Refresh requests from elsewhere always show a dialog and return to the top once data
			// is bound.
			showLoadingDialog("正在加载...");
            isRefreshTop = true;
			refreshYuanFenData();
		}
    }

    public void onEventMainThread(UpdateMsgCountEvent event) {
        if(event!=null){
            int msgCount = event.getMsgCount();
            if(msgCount>0){
                if(messageHeader.getVisibility()==View.GONE){
                    messageHeader.setVisibility(View.VISIBLE);
                }
                headerText.setText(String.format(getResources().getString(AppResourceIds.StringResourceIds.message_header_text), String.valueOf(msgCount)));
            }else{
                messageHeader.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resets both counters so the next load fetches network page 1, which in turn replaces the
     * cached response.
     */
    private void refreshYuanFenData() {
        index = 1;
        isRefresh = true;
        loadPageNum = 0;
        loadYuanFenData(initSize);
    }

    @Override
    public void onLoadMore() {
        // Load-more triggers within 500 ms are ignored, as are triggers while a load is running.
        if (!ToastUtil.isFastClick(500)) {
            if (isLoadNetDataCompleted) {
                // Serves the next page from the application cache first. Only an empty cache page
                // triggers a network request for the following network page.
                ++index;
                isLoadNetDataCompleted = false;
                YYApplication.getInstance().loadMemberPage(index,
                        new YYApplication.ResultCallback<ArrayList<AdapterModeMember>>() {
							/**
							 * 回调方法
							 */
                            @Override
                            public void onResult(ArrayList<AdapterModeMember> object) {
                                if (object != null && object.size() > 0) {
                                    onSuccess("localYuanfen", object);
                                } else {
                                    loadYuanFenData(initSize);
                                }
                            }
                        });
            }
        }
    }

    /**
     * 获取缘分地区
     *
     * @return
     */
    public static Area getYFArea() {
        Area matcherInfoArea = getMathcerInfoArea();
        // A matcher area with province id 0 counts as unset, and the user's own area is used
        // instead. Either result may be null.
        if (matcherInfoArea == null || matcherInfoArea.getProvinceId() == 0) {
            matcherInfoArea = getMemberArea();
        }
        return matcherInfoArea;
    }

    /**
     * 获取缘分信息地区
     */
    private static Area getMathcerInfoArea() {
        Area matcherInfoArea = null;
        User user = (YYApplication.getInstance()).getUser();
        if (user != null) {
            MatcherInfo mathcerInfo = user.getMatcherInfo();
            if (mathcerInfo != null) {
                matcherInfoArea = mathcerInfo.getArea();
            }
        }
        return matcherInfoArea;
    }

    /**
     * 获取用户信息的地区
     */
    private static Area getMemberArea() {
        Area userArea = null;
        User user = (YYApplication.getInstance()).getUser();
        if (user != null) {
            userArea = user.getArea();
        }
        return userArea;
    }

    /**
     * 滑动到listView顶部
     */
    private void setListViewTop(){
        if (null != mListView){
            mListView.setSelection(0);
        }

    }

    /**
     * 缘分适配器
     */
    private class YFMemberAdapter extends BaseAdapter implements
            View.OnClickListener {
        //缘分数据列表子项列表
        private ArrayList<AdapterModeMember> listMembers = new ArrayList<AdapterModeMember>();
        /**
         * Both sizes stay 0 until setItemWidthHeight runs. setLayoutParams leaves the layouts
         * untouched until then.
         */
        private int mItemWidth = 0;
        private int mItemHeight = 0;
        private String ageFormat = null;
        /**
         * The province text is cached for the whole adapter. Once set from the first member with
         * an area, every row shows it until clearData resets it.
         */
        private String area = "";
        private int userImgWh = 0;
        private int advertH = 0;
        private LayoutInflater inflater = LayoutInflater
                .from(mContext);
        /**
         * Placeholder bitmaps are decoded once per adapter and shared by all rows.
         */
        private Bitmap loadingBitmap;
        private Bitmap bitmap;
        /**
         * 默认加载的头像Bitmap
         **/
        private Bitmap defaultBitmap;
        private Bitmap adverDefaultBg;

        public YFMemberAdapter() {
            YYApplication application = YYApplication.getInstance();
            loadingBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(),
                    AppResourceIds.Drawable2.loading_user_icon_default);
            bitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(),
                    AppResourceIds.Drawable2.yf_new_ui_image_default);
            // Gender tag 0 selects the woman placeholder; any other value selects the man
            // placeholder.
            int imageDefault = AppPreferences.getInstance()
                    .getTagGender() == 0 ? AppResourceIds.Drawable2.woman_user_square_icon_default
                    : AppResourceIds.Drawable2.man_user_square_icon_default;
            defaultBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(),
                    imageDefault);
            ageFormat = application
                    .getString(AppResourceIds.StringResourceIds.str_age_unit_format);
            userImgWh = (int) application.getResources().getDimension(
                    AppResourceIds.Dimen.circle_user_icon_wh);
            advertH = (int) application
                    .getResources()
                    .getDimension(
                            AppResourceIds.Dimen.recommend_advert_height);
            adverDefaultBg = BitmapFactory.decodeResource(YYApplication.getInstance().getResources(), AppResourceIds.Drawable2.my_tweet_bg);
        }


        /**
         * 根据位置创建当前广告
         *
         * @param iLocation 广告序号，乘以3得到在列表中的位置
         */
        private void setRecommendImg(RecommendImg recommendImg,
                                     int iLocation) {
            if (recommendImg != null && listMembers != null) {
                // Ad number n goes to list position n * 3; for example, ad 2 goes to position 6.
                // An existing ad there is replaced; otherwise the ad is inserted before the member
                // row, shifting it down.
                iLocation = iLocation * 3;
                // If the list is shorter than the slot, the get throws and the ad is dropped
                // silently.
                try {
                    AdapterModeMember adapterModeMember = listMembers
                            .get(iLocation);
                    if (adapterModeMember != null) {
                        AdapterModeMember advertMember = new AdapterModeMember();
                        advertMember.setAdvert(recommendImg);
                        advertMember
                                .setAdapterModeType(1);
                        if (adapterModeMember.getAdapterModeType() == 1) { // 原始位置已经是广告，替换
                            listMembers.set(iLocation, advertMember);
                        } else {
                            listMembers.add(iLocation, advertMember);
                        }
                    }
                } catch (Exception e) {
                    if (Logger.isDebug) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * 根据位置删除广告
         *
         * @param iLocation -- 广告序号，乘以3得到在列表中的位置
         */
        private void delRecommendImg(int iLocation) {
            if (listMembers != null) {
                // Removal checks slot iLocation * 3. The recursive call passes iLocation * 3 + 1,
                // which is multiplied again; for example, 3 checks slot 9 and then slot 30. It
                // stops at the first non-ad row or when the index goes past the end.
                iLocation *= 3;
                try {
                    AdapterModeMember adapterModeMember = listMembers
                            .get(iLocation);
                    if (adapterModeMember != null
                            && adapterModeMember.getAdapterModeType() == 1) {
                        listMembers.remove(iLocation);
                        delRecommendImg(++iLocation);
                    }
                } catch (Exception e) {
                    if (Logger.isDebug) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Appends rather than replacing; callers clear first on refresh.
         */
        private void setData(ArrayList<AdapterModeMember> listMembers) {
            this.listMembers.addAll(listMembers);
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
            return (listMembers != null && position < getCount()) ? listMembers
                    .get(position) : null;
        }

        // Item类型个数
        @Override
        public int getViewTypeCount() {
            // Row kinds are the ad row (type 1) and member rows. Row 0 also uses its own cover
            // layout.
            return 3;
        }

        // Item类型
        @Override
        public int getItemViewType(int position) {
            AdapterModeMember adapterModeMember = (AdapterModeMember) getItem(position);
            return adapterModeMember != null ? adapterModeMember
                    .getAdapterModeType()
                    : -1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder viewHolder;
            AdapterModeMember adapterModeMember = (AdapterModeMember) getItem(position);
            if (adapterModeMember != null) {
                final int viewType = adapterModeMember.getAdapterModeType() ;
                if (viewType == 1) { // 广告条
                    viewHolder = new ViewHolder();
                    view = inflater
                            .inflate(
                                    AppResourceIds.Layout.yuanfen_new_ui_advert_list_item,
                                    null);
                    viewHolder.advertItem = (ImageView) view
                            .findViewById(AppResourceIds.Id.yf_advert_item);
                } else {
                    viewHolder = new ViewHolder();
                    // Row 0 is the cover layout with no padding; all other member rows get fixed
                    // dp padding.
                    view = inflater.inflate((position == 0 ? AppResourceIds.Layout.circle_detail_cover_list_item : AppResourceIds.Layout.circle_detail_list_item), null);
                    view.setPadding(ToastUtil.dpToPx(position == 0 ? 0 : 9.5f),
                            ToastUtil.dpToPx(position == 0 ? 0 : 4), ToastUtil.dpToPx(position == 0 ? 0 : 9.5f), ToastUtil.dpToPx(position == 0 ? 0 : 4.5f));

                    viewHolder.itemLayout0 = (RelativeLayout) view
                            .findViewById(AppResourceIds.Id.yf_new_ui_item_layout_0);
                    viewHolder.userImage0 = (ImageView) view
                            .findViewById(AppResourceIds.Id.yf_new_ui_image_0);
                    viewHolder.recommendIconView0 = (ImageView) view
                            .findViewById(AppResourceIds.Id.iv_recommend_icon_0);
                    viewHolder.userName0 = (TextView) view
                            .findViewById(AppResourceIds.Id.yf_new_ui_name_0);
                    viewHolder.userAge0 = (TextView) view
                            .findViewById(AppResourceIds.Id.yf_new_ui_age_0);
                    viewHolder.userCity0 = (TextView) view
                            .findViewById(AppResourceIds.Id.yf_new_ui_city_0);
                    viewHolder.userDesc0 = (TextView) view
                            .findViewById(AppResourceIds.Id.yf_user_desc_0);

                    viewHolder.itemLayout1 = (RelativeLayout) view
                            .findViewById(AppResourceIds.Id.yf_new_ui_item_layout_1);
                    viewHolder.userImage1 = (ImageView) view
                            .findViewById(AppResourceIds.Id.yf_new_ui_image_1);
                    viewHolder.recommendIconView1 = (ImageView) view
                            .findViewById(AppResourceIds.Id.iv_recommend_icon_1);
                    viewHolder.userName1 = (TextView) view
                            .findViewById(AppResourceIds.Id.yf_new_ui_name_1);
                    viewHolder.userAge1 = (TextView) view
                            .findViewById(AppResourceIds.Id.yf_new_ui_age_1);
                    viewHolder.userCity1 = (TextView) view
                            .findViewById(AppResourceIds.Id.yf_new_ui_city_1);
                    viewHolder.userDesc1 = (TextView) view
                            .findViewById(AppResourceIds.Id.yf_user_desc_1);
                    // Both cells get the width from init(); the height is stored but not applied
                    // here.
                    setLayoutParams(viewHolder.itemLayout0.getLayoutParams(),
                            viewHolder.itemLayout1.getLayoutParams());if (position == 0) {
                        viewHolder.coverView = (ImageView) view.findViewById(AppResourceIds.Id.yf_new_ui_item_layout_cover);
                    }
                }
                view.setTag(viewHolder);
                if (viewType == 1) {
                    final RecommendImg advert = adapterModeMember
                            .getAdvert();
                    if (advert != null) {
                        // The default background is set first so the ad view never shows stale
                        // content while the ad image binds.
                        viewHolder.advertItem
                                .setImageBitmap(adverDefaultBg);
                        RecommendImg.Tool.bindAdView(advert,
                                viewHolder.advertItem, advertH);
                        viewHolder.advertItem
                                .setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        RecommendImg.Tool
                                                .execAdvert(
                                                        advert,
                                                        v,
                                                        BlindDateAssemblyActivity.this);
                                    }
                                });
                    }
                } else {
                    if (position == 0) {
                        ImageView coverView = viewHolder.coverView;
                        viewHolder.coverView
                                .setImageBitmap(bitmap);
                        // The cover image loads at the view's measured size, which is 0 until the
                        // view has been laid out.
                        if (!StringUtils.isEmpty(imgUrl)) {
                            if (coverView!=null){
                                YYApplication.getInstance().getMemoryImageLoader()
                                        .loadImage(
                                                imgUrl,
                                                ImageListeners.createImageListener(
                                                        coverView,
                                                        bitmap,
                                                        bitmap),
                                                coverView.getMeasuredWidth(),
                                                coverView.getMeasuredHeight(),
                                                false);
                            }

                        }
                    }
                    // Each member row holds two cells, keyed "memberMode1" (left) and
                    // "memberMode2" (right).
                    HashMap<String, Recommend> itemMap = adapterModeMember
                            .getItemMap();
                    if (itemMap != null) {
                        Recommend recommend0 = itemMap
                                .get("memberMode1");
                        bindItem(viewHolder.itemLayout0,
                                viewHolder.userImage0,
                                viewHolder.recommendIconView0,
                                viewHolder.userName0,
                                viewHolder.userAge0,
                                viewHolder.userCity0,
                                viewHolder.userDesc0, recommend0);
                        Recommend recommend1 = itemMap
                                .get("memberMode2");
                        bindItem(viewHolder.itemLayout1,
                                viewHolder.userImage1,
                                viewHolder.recommendIconView1,
                                viewHolder.userName1,
                                viewHolder.userAge1,
                                viewHolder.userCity1,
                                viewHolder.userDesc1, recommend1);
                    }
                }
            }
            return view;
        }

        /**
         * 绑定子项数据
         */
        private void bindItem(RelativeLayout itemLayout, ImageView userImage,
                              ImageView recommendIconView, TextView userName,
                              TextView userAge, TextView userCity, TextView userDesc,
                              Recommend recommend) {
            // recommend must be non-null, because it is dereferenced before any check. A missing
            // user base leaves the cell with its inflated defaults.
            UserBase userBase = recommend.getUserBase();
            if (userBase != null) {
                itemLayout.setTag(AppResourceIds.Id.member_obj,
                        userBase);
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The member is read back from the tag and remembered, so a later
                        // SayHelloEvent can mark it greeted.
                        UserBase user = (UserBase) v.getTag(AppResourceIds.Id.member_obj);
                        Intent intent = new Intent(mContext, MemberSpaceActivity.class);
                        onClickMember = user;
                        intent.putExtra("from", UmsAgent.getPageId());
                        intent.putExtra("userBase", user);

                        startActivity(intent);
                        UmsAgent.onEvent(YYApplication.getInstance(),
                                "yfToUserInfo");
                    }
                });
                boolean sucessLoad = false;
                Image image = userBase.getImage();
                if (image != null) {
                    String url = image.getImageUrl();
                    // The url is stored as the tag even when it is not valid, in which case the
                    // placeholder for the tagged gender is shown.
                    userImage.setTag(url);
                    if (ToastUtil.isValidUrl(url)) {
                        userImage.setImageBitmap(loadingBitmap);
                        YYApplication.getInstance().getMemoryImageLoader()
                                .loadImage(
                                        url,
                                        ImageListeners.createImageListener(userImage, loadingBitmap, loadingBitmap),
                                        userImgWh, userImgWh, true);
                        sucessLoad = true;
                    }
                }
                if (!sucessLoad) {
                    userImage.setImageBitmap(defaultBitmap);
                }

                String nickName = userBase.getNickName();
                if (!StringUtils.isEmpty(nickName)) {
                    userName.setText(nickName);
                }

                //设置推荐头像是否显示
                if (recommend.getIsRecUser() == 1) {
                    recommendIconView.setVisibility(View.VISIBLE);
                } else {
                    recommendIconView.setVisibility(View.GONE);
                }
                //获取年龄
                int age = userBase.getAge();
                // An age of 0 or less leaves the age text unset.
                if (age > 0) {
                    userAge.setText(String.format(ageFormat, age));
                }
                //获取地址
                if (StringUtils.isEmpty(area)) {
                    Area area2 = userBase.getArea();
                    if (area2 != null) {
                        area = area2.getProvinceName();
                    }
                }
                userCity.setText(StringUtils.isEmpty(area) ? "" : area);
                userDesc.setText(recommend.getInfo());
            }
        }

        /**
         * 设置itemLayout布局参数
         */
        private void setLayoutParams(ViewGroup.LayoutParams params1,
                                     ViewGroup.LayoutParams params2) {
            // Widths are applied only after both sizes have been set; a 0 in either leaves the
            // layouts unchanged.
            if (mItemWidth != 0 && mItemHeight != 0) {
                if (params1 != null) {
                    params1.width = mItemWidth;
                    Logger.info("params1.width == " + params1.width);
                }
                if (params2 != null) {
                    params2.width = mItemWidth;
                    Logger.info("params2.width == " + params2.width);
                }
            }
        }

        /**
         * 设置yuanfen item width height 记录下用于创建动态的params值
         */
        public void setItemWidthHeight(int itemWidth, int itemHeight) {
            mItemWidth = itemWidth;
            mItemHeight = itemHeight;
        }

        @Override
        public void onClick(final View v) {
            UmsAgent.onEvent(mContext, "sayHello");
            Object object = v.getTag();
            // Only views tagged with a UserBase trigger a greeting; members already greeted get a
            // toast instead of a request.
            if (object != null && object instanceof UserBase) {
                final UserBase member = (UserBase) object;
                if (!member.isSayHello()) {
                    String id = member.getId();
                    ApiClient.getInstance().sayHello(
                            new SayHelloRequest(id, 1),
                            SayHelloResponse.class,
                            new ResponseListener() {
                                @Override
                                public void onResponeStart(String apiName) {
                                    if ("/msg/sayHello".equals(apiName)) {
                                        showLoadingDialog("打招呼中...");
                                    }
                                    setOnBackCancelListener(apiName);
                                }

                                @Override
                                public void onLoading(String apiName,
                                                      long loaded, long total) {

                                }

                                @Override
                                public void onSuccess(String apiName,
                                                      Object object) {
                                    if ("/msg/sayHello".equals(apiName)
                                            && object instanceof SayHelloResponse) {
                                        SayHelloResponse local = (SayHelloResponse) object;
                                        if (Logger.isDebug) {
                                            Logger.verbose("打招呼是否成功："
                                                    + local.getIsSucceed());
                                        }
                                        // Only isSucceed == 1 marks the member greeted. Any other
                                        // value or a failure clears the flag and redraws the list.
                                        if (local.getIsSucceed() == 1) {
                                            member.setSayHello(true);
                                            String message = mContext.getResources().getString(AppResourceIds.StringResourceIds.str_sayed_hello_message);
                                            onCompleteLoadingDialog(message,mContext.getResources().getDrawable(AppResourceIds.Drawable2.say_hello_completed_icon));

                                        } else {
                                            member.setSayHello(false);
                                            ToastUtil.showToast(local.getMsg());
                                            dismissLoadingDialog();
                                        }
                                        notifyDataSetChanged();

                                    }
                                }

                                @Override
                                public void onFailure(String apiName,
                                                      Throwable error, int errorNo, String strMsg) {
                                    if ("/msg/sayHello".equals(apiName)) {
                                        member.setSayHello(false);
                                        notifyDataSetChanged();
                                        dismissLoadingDialog();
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

        public class ViewHolder {
            private ImageView advertItem;
            private RelativeLayout itemLayout0;
            private ImageView userImage0;
            private ImageView recommendIconView0;
            private TextView userName0;
            private TextView userAge0;
            private TextView userCity0;
            private TextView userDesc0;

            private RelativeLayout itemLayout1;
            private ImageView userImage1;
            private ImageView recommendIconView1;
            private TextView userName1;
            private TextView userAge1;
            private TextView userCity1;
            private TextView userDesc1;
            private ImageView coverView;
        }
    }
}
