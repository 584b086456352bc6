/*
 * Shows a paged list of tweets for the userId passed in the intent, asking ApiClient for PAGE_SIZE
 * items at a time with this activity as the ResponseListener. getTweetLists sends each request,
 * and its result arrives in onSuccess or onFailure. tweetListAssignin merges a successful page
 * into the adapter, and most view changes are sent as message codes through the handler, which
 * switches between the loading dialog, the list and the tappable error view. The page counter and
 * the dataLoading flag are shared by the request path and the handler: page goes back to 1 for a
 * refresh and moves on after each non-empty page, and dataLoading stops a second request while one
 * is pending.
 */
package com.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.net.ApiClient;
import com.app.event.SayHelloEvent;
import com.app.model.Tweet;
import com.app.model.request.CommentTweetListRequest;
import com.app.model.response.CommentTweetListResponse;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.HerParticipateListAdapter;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.NetworkUtil;
import com.yy.util.http.ResponseListener;
import com.yy.widget.LoadingDialog;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.util.ArrayList;

/**
 * Suppresses the lint warning for the anonymous inner Handler field below, which keeps a reference
 * to this activity.
 */
@SuppressLint("HandlerLeak")
public class HerParticipateActivity extends YYBaseActivity implements ResponseListener, PullRefreshListView.OnRefreshListener {

    private String userId;// 用户id
    private TextView net_error;
    /**
     * Sent with every request; a page shorter than this is taken as the last one and turns pull-up
     * loading off.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * REMOVE_FOOTER_VIEW only turns pull-up loading off in the handler; the end-of-list footer is
     * removed in onPullDownRefresh instead.
     */
    private static final int REMOVE_FOOTER_VIEW = 2;
    private PullRefreshListView lv_her_par_list;// 列表视图
    private ArrayList<Tweet> tweets;
    private HerParticipateListAdapter participateListAdapter;

    private boolean dataLoading = false;
    /**
     * Next 1-based page to request. getTweetLists overwrites it with the page it asks for, and
     * tweetListAssignin adds one after each non-empty page, so after page 1 loads it holds 2.
     */
    private int page = 1;
    private int totalCount;// 当前用户一共参与的计划数
    private static final int BACK_TOP = 1;
    /**
     * LOADING, LOAD_FINISH and LOAD_ERROR are used both as handler message codes and as the
     * display states that updatePageState takes.
     */
    private static final int LOADING = 4;
    private static final int LOAD_FINISH = 5;


    private static final int LOAD_ERROR = 6;
    private static final int UPDATE_ADAPTER = 7;
    private boolean isFirst = true;
    /**
     * Whether emptyfooterView is attached to the list now, so it is added at most once and can be
     * added again after a pull-down refresh removes it.
     */
    private boolean isAddPaddingBottomVie = false;
    /**
     * Inflated on first need and reused after each refresh.
     */
    private View emptyfooterView;
    /**
     * Delay in milliseconds before a pull-down refresh or load-more request is sent.
     */
    private static final int LOAD_TIME = 1000;

    @Override
    protected boolean onPrepareOptionsPanel(View view, Menu menu) {
        return super.onPrepareOptionsPanel(view, menu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIsInitViewShowMenu(false);
        super.onCreate(savedInstanceState);
        onRestoreInstanceState(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        EventBusHelper.getInstance().register(HerParticipateActivity.this);
        setContentView(AppResourceIds.Layout.her_participate_layout);
        // Must follow setContentView, because it finds the title fragment and list views in this
        // layout and creates the adapter that later responses fill.
        initActionBarView();

        // With no userId extra no request is sent and the list stays empty; otherwise the first
        // load shows the loading dialog and asks for page 1.
        userId = getIntent().getStringExtra("userId");
        if (!StringUtils.isEmpty(userId)) {
            getTweetLists(true, page);
        }
    }

    private void initActionBarView() {
        ActionBarFragment fragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(
                AppResourceIds.Id.rv_title_bar_her_par);
        // A stored gender of 0 gives the title 她参与的, and any other value gives 他参与的.
        String name = AppPreferences.getInstance().getGender() == 0 ? "她" : "他";
        fragment.setTitle(name + "参与的");

        fragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgent.onEvent(mContext, "btnBack");
                onBackPressed();
            }
        });

        net_error = (TextView) findViewById(AppResourceIds.Id.tv_her_par_net_error);
        net_error.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                /** 重新请求得在家载图案上，涉及到网络未通时候点击图案提示 **/
                requesFristPageTweetData(true);
            }
        });

        lv_her_par_list = (PullRefreshListView) findViewById(AppResourceIds.Id.lv_her_par_list);
        // The adapter is given this list, and afterwards its contents change only through the
        // adapter's clear and add methods.
        tweets = new ArrayList<Tweet>();
        participateListAdapter = new HerParticipateListAdapter(this, tweets);
        lv_her_par_list.setAdapter(participateListAdapter);
        // Pull-up loading starts off; only pull-down refresh is on.
        lv_her_par_list.setPullLoadEnable(false);
        lv_her_par_list.setPullRefreshEnable(true);
        lv_her_par_list.setXListViewListener(this);
        lv_her_par_list.setRefreshTime(DateUtils.getCurrentTime("yyyy-MM-dd HH:mm"));

        lv_her_par_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Tweet tweet = (Tweet) parent.getItemAtPosition(position);
                // The null check skips rows that yield no Tweet.
                if (tweet != null) {
                    Intent intent = new Intent(mContext, DynamicDetailActivity.class);
                    // The tweet goes to the detail screen as an intent extra, so Tweet must be
                    // Serializable or Parcelable.
                    intent.putExtra("tweet", tweet);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onSuccess(String apiName, Object object) {
        // The dialog is dismissed before the isFinishing check, so it is not left showing when the
        // activity is closing.
        dismissLoadingDialog();
        if (isFinishing()) {
            return;
        }
        // Responses for other API names are ignored; a response of any other type counts as a load
        // error.
        if ("/ugcTweet2/commentTweetList".equals(apiName)) {
            if (object instanceof CommentTweetListResponse) {
                tweetListAssignin((CommentTweetListResponse) object);
            } else {
                Logger.debug("Test", "object no instanceof CommentTweetListResponse");
                sendHandlerMsg(LOAD_ERROR);
            }

        }
    }

    /**
     * Merges one page into the adapter. A missing or empty page is sent as LOAD_ERROR, which hides
     * the list and shows the error view, and this holds for a later page too.
     */
    private void tweetListAssignin(CommentTweetListResponse response) {
        if (response != null) {
            ArrayList<Tweet> tweetLists = response.getTweetList();
            // Updated from every response, even one with an empty list.
            totalCount = response.getTotalCount();
            if (tweetLists == null || tweetLists.size() == 0) {
                Logger.debug("Test", "tweetLists.size() == 0");

                sendHandlerMsg(LOAD_ERROR);
            } else {
                Logger.debug("Test", "tweetLists.size():" + tweetLists.size());

                // The handler takes messages in the order they are sent: LOAD_FINISH shows the
                // list, BACK_TOP scrolls, and UPDATE_ADAPTER redraws and clears dataLoading.
                sendHandlerMsg(LOAD_FINISH);
                // Any page-1 load, from the first load, pull-down refresh or the retry tap,
                // replaces the list instead of appending, then scrolls back to the top. On the
                // first load the list is still empty.
                if (page == 1) {
                    participateListAdapter.clearHerParticipates();
                    sendHandlerMsg(BACK_TOP);
                }
                // The adapter data changes here, but the list redraws only when the handler runs
                // notifyDataSetChanged for UPDATE_ADAPTER.
                participateListAdapter.addHerParticipatess(tweetLists);
                sendHandlerMsg(UPDATE_ADAPTER);
                // Example: a page of 7 items with PAGE_SIZE 10 is taken as the last page, so
                // pull-up loading is turned off.
                if (tweetLists.size() < PAGE_SIZE) {
                    sendHandlerMsg(REMOVE_FOOTER_VIEW);
                }
                page++;

                // Example: totalCount 12 with an adapter count of 10 passes, so pull-up loading
                // and its footer are turned off.
                if (totalCount >= participateListAdapter.getCount()) {
                    lv_her_par_list.setPullLoadEnable(false);
                    lv_her_par_list.setPullLoadFooterView(false);
                    // listview已show完成，添加一个view到pulllistview的footerview
                    if (!isAddPaddingBottomVie && totalCount > 5) {
                        if (emptyfooterView == null) {
                            emptyfooterView = LayoutInflater.from(YYApplication.getInstance()).inflate(
                                    AppResourceIds.Layout.new_thing_not_more_footer_layout, null);
                        }

                        emptyfooterView.findViewById(AppResourceIds.Id.text_view).setBackgroundColor(
                                getResources().getColor(AppResourceIds.ColorIds.white));
                        lv_her_par_list.addFooterView(emptyfooterView);
                        isAddPaddingBottomVie = true;
                    }
                }
            }
        } else {
            // A null response is shown as a load error.
            sendHandlerMsg(LOAD_ERROR);
        }
    }

    @Override
    public void onRefresh() {
        onPullDownRefresh();
    }

    @Override
    public void onLoadMore() {
        doMoreUpdate();
    }

    /**
     * dataLoading is set before the delay, so several pull-ups within LOAD_TIME send a single
     * request for the current page, without the dialog.
     */
    private void doMoreUpdate() {
        if (!dataLoading) {
            dataLoading = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getTweetLists(false, page);
                }
            }, LOAD_TIME);
        }
    }

    /**
     * Removes the end-of-list footer so it can be added again after the fresh page loads. After
     * LOAD_TIME it asks for page 1 without the dialog, and if a request is still pending at that
     * moment, nothing is sent.
     */
    public void onPullDownRefresh() {
        // 删除listview底部footerview
        if (emptyfooterView != null && lv_her_par_list != null) {
            lv_her_par_list.removeFooterView(emptyfooterView);
            isAddPaddingBottomVie = false;
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requesFristPageTweetData(false);
            }
        }, LOAD_TIME);
    }

    /**
     * page is reset only when no request is pending, so the page of a request in flight is not
     * overwritten.
     */
    private void requesFristPageTweetData(boolean state) {
        if (!dataLoading) {
            page = 1;
            getTweetLists(state, page);
        }
    }

    /**
     * With no network nothing is sent, and LOAD_ERROR shows the error view. Otherwise the dialog
     * is shown on request, page is set to pageid, and the request is sent with this activity as
     * its callback.
     */
    public void getTweetLists(boolean showLoadingDialog, int pageid) {
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            if (showLoadingDialog) {
                sendHandlerMsg(LOADING);
            }
            // isFirst records whether this load showed the dialog.
            isFirst = showLoadingDialog;
            page = pageid;
            // dataLoading blocks load-more and first-page requests until the handler gets
            // UPDATE_ADAPTER or LOAD_ERROR. onFailure sends LOAD_ERROR, so a failure clears the
            // flag.
            dataLoading = true;
            CommentTweetListRequest commentTweetListRequest = new CommentTweetListRequest(userId, page, PAGE_SIZE);
            ApiClient.getInstance().getCommentTweetList(commentTweetListRequest, CommentTweetListResponse.class, this);

        } else {
            sendHandlerMsg(LOAD_ERROR);
        }
    }

    /**
     * View changes are queued to the handler rather than made here, so they run on the looper the
     * handler was bound to when the activity was built.
     */
    private void sendHandlerMsg(int messgae) {
        Message msg = new Message();
        msg.what = messgae;
        handler.sendMessage(msg);
    }

    private Handler handler = new Handler() {
        // 重写handleMessage()方法，此方法在UI线程运行
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case BACK_TOP:
                lv_her_par_list.setSelection(0);
                break;
            // Only turns pull-up loading off.
            case REMOVE_FOOTER_VIEW:
                lv_her_par_list.setPullLoadEnable(false);
                break;
            case LOADING:
                updatePageState(LOADING);
                break;
            case LOAD_FINISH:
                updatePageState(LOAD_FINISH);
                break;

            case LOAD_ERROR:
                dataLoading = false;
                updatePageState(LOAD_ERROR);
                break;

            case UPDATE_ADAPTER:
                participateListAdapter.notifyDataSetChanged();
                // dataLoading is cleared only after notifyDataSetChanged, so the next request
                // cannot start before the list shows the previous page.
                dataLoading = false;
                break;

            }
        }// end handleMessage
    };

    /**
     * @功能描述 : 封装不同状态下的隐藏显示的view的方法入口
     * @param displayState
     */
    public void updatePageState(int displayState) {
        // LOADING hides the list and the error view behind the dialog. LOAD_FINISH also ends any
        // refresh or load-more animation. LOAD_ERROR shows the error view, which retries on tap.
        // Any other value changes nothing.
        switch (displayState) {
        case LOADING:
            showLoadingDialog("获取信息中...");
            lv_her_par_list.setVisibility(View.GONE);
            net_error.setVisibility(View.GONE);
            break;
        case LOAD_FINISH:
            onLoadFinish();
            dismissLoadingDialog();
            lv_her_par_list.setVisibility(View.VISIBLE);
            net_error.setVisibility(View.GONE);
            break;
        case LOAD_ERROR:
            dismissLoadingDialog();
            lv_her_par_list.setVisibility(View.GONE);
            net_error.setVisibility(View.VISIBLE);
            break;
        }
    }// end for updatePageState

    /**
     * 描述：数据请求成功，结束刷新和加载更多，并更新刷新时间<br>
     * 
     */
    private void onLoadFinish() {
        lv_her_par_list.stopRefresh();
        lv_her_par_list.stopLoadMore();
        // Sets the time shown in the pull-down header, in the same format used in
        // initActionBarView.
        lv_her_par_list.setRefreshTime(DateUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
    }

    @Override
    public void onResponeStart(final String apiName) {
        LoadingDialog loadingDialog = getLoadingDialog();
        if (null != loadingDialog) {
            // Backing out of the loading dialog force-cancels the list request; other API names
            // are left running.
            loadingDialog.setOnBackCancelListener(new LoadingDialog.OnBackCancelListener() {
                @Override
                public void onBackCancel(DialogInterface dialog) {
                    if ("/ugcTweet2/commentTweetList".equals(apiName)) {
                        ApiClient.getInstance().forceCancelTask(HerParticipateActivity.this, apiName);
                    }
                }
            });
        }
    }

    @Override
    public void onLoading(String apiName, long count, long current) {

    }

    @Override
    public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
        Logger.debug("Test", "onFailure--apiName:" + apiName + " strMsg:" + strMsg);
        if (!StringUtils.isEmpty(strMsg)) {
            // A non-empty message from the failure is shown as a toast before the error view
            // appears.
            ToastUtil.showToast(strMsg);
        }
        // The task is cancelled and the dialog dismissed on any failure. The error view is shown
        // through the handler.
        ApiClient.getInstance().forceCancelTask(HerParticipateActivity.this, apiName);
        dismissLoadingDialog();
        sendHandlerMsg(LOAD_ERROR);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        ApiClient.getInstance().cancelCallbackTasks(this);
        super.onDestroy();
        EventBusHelper.getInstance().unregister(HerParticipateActivity.this);
    }

    /**
     * Handler method for the event bus registration made in onCreate; it takes no action.
     */
    public void onEventMainThread(SayHelloEvent sendAppFriendsRequest) {

    }

}// end for activity
