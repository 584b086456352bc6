/*
 * Shows a paged wall of leave messages, lets the user like a message, open its detail screen, and
 * post a new message through an input dialog. Every request goes through ApiClient with this
 * activity as listener, and onSuccess and onFailure branch on the API path. Paging state is
 * shared: getLeaveWords sets page and dataLoading, nearbyMsgAssignin advances page and posts
 * handler messages, and the handler clears dataLoading on UPDATE_ADAPTER or LOAD_ERROR.
 * Pull-to-refresh restarts at page 1, while load-more asks for the current page after a one-second
 * delay. lMsgPraise remembers the last tapped message so that a successful like, or a RESULT_OK
 * from the detail screen, bumps its count.
 */
package com.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.net.ApiClient;
import com.app.db.MessageStore;
import com.app.event.UpdateNewReplyCountEvent;
import com.app.model.LeaveMsg;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.GetLeaveMsgRequest;
import com.app.model.request.PraisesRequest;
import com.app.model.request.SendLeaveMsgRequest;
import com.app.model.response.GetLeaveMsgResponse;
import com.app.model.response.PraisesResponse;
import com.app.model.response.SendLeaveMsgResponse;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.NearbyLMsgListAdapter;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.dialog.BandInputBoxDialog;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.http.NetworkUtil;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

/** 附近留言 */
@SuppressLint("HandlerLeak")
public class NearbyLeaveMsgActivity extends YYBaseActivity implements
        View.OnClickListener, BandInputBoxDialog.BandInputBoxClickListener,
        PullRefreshListView.OnRefreshListener,
        ResponseListener {

    /** 输入框对话框 */
    private BandInputBoxDialog bandInputBoxDialog;
    /** 网络异常 */
    private TextView net_error;
    /** listview列表 */
    private PullRefreshListView nearby_lmsg_list;
    /** 当前页 */
    private int page = 1;
    /**
     * This is the list given to the adapter at creation. nearbyMsgAssignin declares a local of the
     * same name for each response page.
     */
    private List<LeaveMsg> nearbyLMsgs;
    /**
     * Created once in onCreate. Rows are added, cleared and refreshed through it.
     */
    private NearbyLMsgListAdapter nearbyLMsgListAdapter;

    /** 是否正在加载数据 */
    private boolean dataLoading = false;

    /**
     * False means the request came from pull-to-refresh or load-more.
     */
    private boolean isFirst = true;

    /** 每页读取数量 */
    private static final int PAGE_SIZE = 10;

    /** 是否使用留言模板 */
    private int isTemplate = 0;

    /**
     * Holds the "from" extra. "advert" and "nearbyTab" choose send types 4 and 3 and allow the
     * input dialog to open automatically once.
     */
    private String fromTag = null;
    /** 是否已自动弹出输入框 */
    private boolean isAutoShowInputBoxDialog = false;

    /** handler消息变量 */
    private static final int BACK_TOP = 1; // 点击更新到顶部
    private static final int REMOVE_FOOTER_VIEW = 2;// 数据到底部，footer_view消失
    private static final int LOADING = 4;// 加载中
    private static final int LOAD_FINISH = 5;// 加载完成
    private static final int LOAD_ERROR = 6; // 加载异常
    private static final int UPDATE_ADAPTER = 7; // 更新adapter
    /**
     * Delay in milliseconds before a pull-to-refresh or load-more request starts.
     */
    private static final int LOAD_TIME = 1000;

    /** 请求结果回调 */
    private static final int REQUEST_CODE_IS_SAYHELLO = 2000;
    /** 点赞的留言 */
    private LeaveMsg lMsgPraise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.nearby_leave_msg_layout);
        fromTag = getIntent().getStringExtra("from");
        initView();
        setActionBar();
        // Unregistered in onDestroy. While registered, onEventMainThread receives reply-count
        // events, including the ones this activity posts itself.
        EventBusHelper.getInstance().register(this);

        nearbyLMsgs = new ArrayList<LeaveMsg>();
        if (nearbyLMsgListAdapter == null) {
            nearbyLMsgListAdapter = new NearbyLMsgListAdapter(this,
                    nearbyLMsgs);
        }
        nearby_lmsg_list.setAdapter(nearbyLMsgListAdapter);

        nearby_lmsg_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                UmsAgent.onCBtn(mContext, "listItemClick");
                try {
                    // Each row's tag is a ViewHolder that carries its message. A wrong tag or a
                    // null message throws, the exception is caught and printed, and the click then
                    // does nothing.
                    LeaveMsg nearbyLMsg = ((NearbyLMsgListAdapter.ViewHolder) view
                            .getTag()).nearbyLMsg;
                    // Type 1 rows open the new-reply screen. Any other row is remembered in
                    // lMsgPraise so that a RESULT_OK from the detail screen can raise its like
                    // count.
                    if (nearbyLMsg.getType() == 1) {
                        Intent intent = new Intent(mContext,
                                NearbyNewReplyActivity.class);
                        startActivity(intent);
                    } else {
                        lMsgPraise = nearbyLMsg;
                        toTopicActivity(nearbyLMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The first load asks for page 1 with the full-screen loading state.
        getLeaveWords(true, page);
    }

    private void setActionBar() {
        ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nearby_lmsg_action_bar);
        actionBarFragment.setTitle(getResources().getString(
                R.string.str_msg_wall));
        actionBarFragment.setLeftButton(R.drawable.btn_back_selector,
                new ActionBarFragment.LeftClickListener() {

                    @Override
                    public void onClick(View view) {
                        UmsAgent.onCBtn(mContext, "btnBack");
                        finish();
                    }
                });

        actionBarFragment.setRightIcon(R.drawable.btn_reply_selector,
                new ActionBarFragment.RightClickListener() {

                    @Override
                    public void onClick(View view) {
                        User u = YYApplication.getInstance()
                                .getUser();
                        if (u != null) {
                            String id = u.getId();
                            // Opens the same input dialog, with the same arguments, that
                            // showBandInputBoxDialog uses for the automatic popup.
                            bandInputBoxDialog.show(2, id);
                        }
                    }
                });

    }

    private void initView() {
        bandInputBoxDialog = new BandInputBoxDialog(this);
        bandInputBoxDialog.setBandInputBoxClickListener(this);

        net_error = (TextView) findViewById(R.id.tv_msg_net_error);
        net_error.setOnClickListener(this);

        nearby_lmsg_list = (PullRefreshListView) findViewById(R.id.lv_nearby_lmsg_list);
        nearby_lmsg_list.setPullRefreshEnable(true);
        nearby_lmsg_list.setPullLoadEnable(true);
        // Pull and load gestures report to onRefresh and onLoadMore below.
        nearby_lmsg_list.setXListViewListener(this);
        nearby_lmsg_list
                .setRefreshTime(DateUtils.formatNow("yyyy-MM-dd HH:mm"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_msg_net_error: // 网络异常
                // Tapping the error view reloads page 1 with the loading dialog. The tap is
                // ignored while a load is still running.
                requesFristPageWordData(true);
                break;
            case R.id.tv_nearby_msg_item_praise_count: // 点赞！！
                LeaveMsg nearbyLMsg = (LeaveMsg) v.getTag();
                if (nearbyLMsg != null) {
                    // A message already liked sends no second request.
                    if (nearbyLMsg.getIsPraises() == 1) {
                        Logger.i("Test", "已经赞过");
                    } else {
                        // Stored before the request so that the praises reply in onSuccess updates
                        // this same row.
                        lMsgPraise = nearbyLMsg;
                        UserBase userBase = nearbyLMsg.getUserBase();
                        if (userBase != null) {
                            UmsAgent.onCBtn(mContext, "praisesBtnClick");
                            callWords(nearbyLMsg.getId(), userBase.getId());
                        }
                    }
                }
                break;
            case R.id.tv_nearby_msg_item_comment_count:
                UmsAgent.onCBtn(mContext, "listItemClick");
                LeaveMsg nearbyLMsg2 = (LeaveMsg) v.getTag();
                if (nearbyLMsg2 != null) {
                    lMsgPraise = nearbyLMsg2;
                    toTopicActivity(nearbyLMsg2, "nearbyMsgItemComment");
                }
                break;
        }
    }

    /** 点赞成功，更新点赞数量 */
    private void praiseSuccess(LeaveMsg lMsgPraise) {
        if (lMsgPraise != null && nearbyLMsgListAdapter != null) {
            // Adds one to the stored count, for example 5 becomes 6, and marks the message liked.
            // The adapter is then told to redraw the row.
            long praise_num = lMsgPraise.getPraiseNum();
            praise_num += 1;
            lMsgPraise.setPraiseNum(praise_num);
            lMsgPraise.setIsPraises(1);
            nearbyLMsgListAdapter.setPraise(lMsgPraise);
            nearbyLMsgListAdapter.notifyDataSetChanged();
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

    /** 滚动到底部，加载下一页 */
    private void doMoreUpdate() {
        // The flag is set at once, so repeated load-more triggers during the one-second delay
        // start no extra requests. The page number is read when the runnable runs.
        if (!dataLoading) {
            dataLoading = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getLeaveWords(false, page);
                }
            }, LOAD_TIME);
        }
    }

    /** 下拉更新 */
    public void onPullDownRefresh() {
        // Has no guard of its own. requesFristPageWordData checks dataLoading when the delayed
        // runnable fires.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requesFristPageWordData(false);
            }
        }, LOAD_TIME);
    }

    private void requesFristPageWordData(boolean isFrist) {
        if (!dataLoading) {
            // Turns load-more back on, since REMOVE_FOOTER_VIEW may have turned it off on a short
            // last page.
            nearby_lmsg_list.setPullLoadEnable(true);
            page = 1;
            getLeaveWords(isFrist, page);
        }
    }

    /** 从服务器获取留言 */
    public void getLeaveWords(boolean isFirst, int pageNum) {
        // With no network the error view is shown through the handler, and dataLoading is left
        // unchanged.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            sendHandlerMsg(LOAD_ERROR);
        } else {
            if (isFirst) {
                // Only the first load shows the dialog. Refresh and load-more rely on the list's
                // own indicators.
                sendHandlerMsg(LOADING);
            }
            this.isFirst = isFirst;
            page = pageNum;
            // Stays true until the handler processes UPDATE_ADAPTER or LOAD_ERROR for this
            // request.
            dataLoading = true;
            // 开始从服务器请求数据
            ApiClient
                    .getInstance()
                    .getLeaveMsg(
                            new GetLeaveMsgRequest(pageNum, PAGE_SIZE),
                            GetLeaveMsgResponse.class, this);
        }

    }

    private void sendHandlerMsg(int what) {
        // Each state change goes through the handler. Messages are handled in the order they are
        // posted, so LOAD_FINISH, BACK_TOP and UPDATE_ADAPTER apply in the order nearbyMsgAssignin
        // sends them.
        Message sendMsg = new Message();
        sendMsg.what = what;
        handler.sendMessage(sendMsg);
    }

    private void toTopicActivity(LeaveMsg lMsg) {
        toTopicActivity(lMsg, null);
    }

    private void toTopicActivity(LeaveMsg lMsg, String from) {
        if (lMsg != null) {
            Intent intent = new Intent(mContext,
                    NearbyTopicDetailsActivity.class);
            intent.putExtra("Lmsg", lMsg);
            // The row click passes null, so only the comment-count button adds a "from" extra.
            if (!StringUtils.isEmpty(from)) {
                intent.putExtra("from", from);
            }
            // The result comes back to onActivityResult with this request code.
            startActivityForResult(intent, REQUEST_CODE_IS_SAYHELLO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK from the detail screen is taken as a like of lMsgPraise and raises its
        // count by one.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IS_SAYHELLO:
                    praiseSuccess(lMsgPraise);
                    break;
            }
        }
    }

    /**
     * Created in a field initializer, so it is bound to the thread that builds the activity and
     * runs its messages there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BACK_TOP:
                    nearby_lmsg_list.setSelection(0);
                    break;
                case REMOVE_FOOTER_VIEW:
                    // Load-more is turned back on when page 1 is requested again.
                    nearby_lmsg_list.setPullLoadEnable(false);
                    break;
                case LOADING:
                    updatePageState(LOADING);
                    break;
                case LOAD_FINISH:
                    updatePageState(LOAD_FINISH);
                    break;
                case LOAD_ERROR:
                    // Clearing the flag lets a tap on the error view start a new load.
                    dataLoading = false;
                    updatePageState(LOAD_ERROR);
                    break;
                case UPDATE_ADAPTER:
                    nearbyLMsgListAdapter.notifyDataSetChanged();
                    // Only now does the next load-more or refresh become possible.
                    dataLoading = false;
                    break;
            }
        }
    };

    @Override
    public void onBandInputBoxClickListener(int t, String msgContent,
                                            String uid, int isTemplate) {
        // Stored so that onSuccess can choose between the template and normal success toasts.
        this.isTemplate = isTemplate;

        // Type 4 is for "advert", 3 for "nearbyTab", and 0 for any other or missing "from" extra.
        int type = 0;
        if ("advert".equals(fromTag)) {
            type = 4;
        } else if ("nearbyTab".equals(fromTag)) {
            type = 3;
        }
        ApiClient
                .getInstance()
                .sendLeaveMsg(
                        new SendLeaveMsgRequest(type, uid, msgContent,
                                isTemplate), SendLeaveMsgResponse.class, this);
    }

    /** 点赞 */
    public void callWords(String msgId, String uid) {
        // Sends the id of the message's author together with the message id. The reply is handled
        // in onSuccess, or in onFailure under "/nearby/praises".
        ApiClient.getInstance().praises(
                new PraisesRequest(uid, msgId), PraisesResponse.class, this);
    }

    @Override
    protected boolean canShowHeadMenu() {
        return true;
    }

    /** 更新页面状态 */
    public void updatePageState(int state) {
        switch (state) {
            case LOADING:
                // Hides both the list and the error view while the first-page dialog is showing.
                showLoadingDialog(getString(R.string.str_nearby_lmsg_get));
                nearby_lmsg_list.setVisibility(View.GONE);
                net_error.setVisibility(View.GONE);
                break;
            case LOAD_FINISH:
                onLoadFinish();
                dismissLoadingDialog();
                nearby_lmsg_list.setVisibility(View.VISIBLE);
                net_error.setVisibility(View.GONE);
                break;
            case LOAD_ERROR:
                dismissLoadingDialog();
                nearby_lmsg_list.setVisibility(View.GONE);
                net_error.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void onLoadFinish() {
        // Stops both the refresh and the load-more indicators, whichever gesture started the
        // request, and stamps the new refresh time.
        nearby_lmsg_list.stopRefresh();
        nearby_lmsg_list.stopLoadMore();
        nearby_lmsg_list
                .setRefreshTime(DateUtils.formatNow("yyyy-MM-dd HH:mm"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    //region 显示提示未读消息
    private void showNewReplyMsgCount() {
        if (nearbyLMsgListAdapter != null) {
            MessageStore db = MessageStore.getInstance(mContext);
            // The count arrives in a callback. Index 0 holds messages and index 1 holds users.
            // Only the message count is posted as an event.
            db.getNewReplyMsgCounts(new MessageStore.DataCallback<int[]>() {
                @Override
                public void callBack(int[] count) {
                    if (count != null) {
                        int msgCount = count[0];
                        int userCount = count[1];
                        EventBusHelper.getInstance().post(
                                new UpdateNewReplyCountEvent(msgCount));

                        if (Logger.DEBUG) {
                            Logger.d("用户数：" + userCount + ", 消息数：" + msgCount);
                        }
                    }
                }
            });
        }
    }

    public void onEventMainThread(UpdateNewReplyCountEvent event) {
        if (event != null) {
            int msgCount = event.getMsgCount();
            if (nearbyLMsgListAdapter != null) {
                // The adapter shows the new count, and the list jumps to its first row, where the
                // count appears.
                nearbyLMsgListAdapter.setNewMsgCount(msgCount);
            }
            if (nearby_lmsg_list != null) {
                nearby_lmsg_list.setSelection(0);
            }
        }
    }
    //endregion

    //region 显示用户引导
    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, not only on first creation.
        showGuideWindow();
    }

    /**
     * 显示引导窗口
     */
    public void showGuideWindow() {

    }
    //endregion

    /**
     * 引导窗口显示时，点击back先隐藏引导窗口
     */
    @Override
    public void onBackPressed() {
        if (!isGuideWindowShown()) {
            super.onBackPressed();
        } else {
            dismissGuideWindow();
        }
    }

    /**
     * 隐藏引导窗口
     */
    private void dismissGuideWindow() {
    }

    /**
     * 引导窗口是否显示
     */
    private boolean isGuideWindowShown() {
        return false;
    }


    // region 网络请求响应
    @Override
    public void onResponeStart(String apiName) {
        // Only posting a message shows a dialog. Loads of the list show theirs through
        // updatePageState.
        if ("/nearby/sendLeaveMsg".equals(apiName)) {
            showLoadingDialog("发表留言...");
        }
    }

    @Override
    public void onLoading(String apiName, long count, long current) {
    }

    @Override
    public void onSuccess(String apiName, Object object) {
        if ("/nearby/getLeaveMsg".equals(apiName)) {
            // 请求完数据，开始更新数据显示
            if (object instanceof GetLeaveMsgResponse) {
                GetLeaveMsgResponse leaveMsgResponse = (GetLeaveMsgResponse) object;
                // After the list is handled, the input dialog may open automatically, both here
                // and on failure.
                nearbyMsgAssignin(leaveMsgResponse);
            }

            // 自动弹出发布留言
            showBandInputBoxDialog();
        } else if ("/nearby/praises".equals(apiName)) {
            if (object instanceof PraisesResponse) {
                PraisesResponse msg = (PraisesResponse) object;
                // A zero flag shows the server's message, leaves the count unchanged, and returns
                // before the shared cleanup at the end.
                if (msg.getIsSucceed() == 0) {
                    ToastUtil.showToast(msg.getMsg());
                    return;
                }
                praiseSuccess(lMsgPraise);
            }
        } else if ("/nearby/sendLeaveMsg"
                .equals(apiName)) {
            if (object instanceof SendLeaveMsgResponse) {
                SendLeaveMsgResponse response = (SendLeaveMsgResponse) object;
                if (response.getIsSucceed() == 0) {
                    Logger.i("Test", "response.getMsg():"
                            + response.getMsg());
                    ToastUtil.showToast(getString(R.string.send_error));
                } else {
                    if (isTemplate == 1) {
                        ToastUtil.showToast(getString(
                                R.string.lmsg_template_success));
                    } else {
                        ToastUtil.showToast(getString(R.string.lmsg_success));
                    }
                }
            }
        }
        // Closes any dialog and asks ApiClient to cancel the task for this listener and API path.
        dismissLoadingDialog();
        ApiClient.getInstance().forceCancelTask(this, apiName);
    }

    @Override
    public void onFailure(String apiName, Throwable t, int errorNo,
                          String strMsg) {
        dismissLoadingDialog();
        Logger.i("Test", "onFailure--apiName:" + apiName);
        if ("/nearby/getLeaveMsg".equals(apiName)) {
            // The handler shows the error view and clears dataLoading.
            sendHandlerMsg(LOAD_ERROR);

            // 自动弹出发布留言
            showBandInputBoxDialog();
        } else if ("/nearby/praises".equals(apiName)) {
            ToastUtil.showToast(getString(R.string.str_praise_error));
        } else if ("/nearby/sendLeaveMsg"
                .equals(apiName)) {
            // Shows the failure text supplied by the network layer.
            ToastUtil.showToast(strMsg);
        }
        ApiClient.getInstance().forceCancelTask(this, apiName);
    }

    /** 自动弹起输入框 */
    private void showBandInputBoxDialog() {
        // Opens only for the advert and nearbyTab entries, at most once per activity instance, and
        // only when a user and the dialog exist.
        if (("advert".equals(fromTag) || "nearbyTab".equals(fromTag))
                && !isAutoShowInputBoxDialog) {
            User u = YYApplication.getInstance().getUser();
            if (u != null) {
                if (bandInputBoxDialog != null) {
                    String id = u.getId();
                    bandInputBoxDialog.show(2, id);
                    isAutoShowInputBoxDialog = true;
                }
            }
        }
    }

    /** 留言列表数据处理 */
    private void nearbyMsgAssignin(GetLeaveMsgResponse leaveMsgResponse) {
        if (leaveMsgResponse != null) {
            // The local list for this page. Rows reach the screen through adapter.addList.
            ArrayList<LeaveMsg> nearbyLMsgs = leaveMsgResponse.getListMsg();
            // A missing list, or an empty first page, is treated like a network error.
            if (nearbyLMsgs != null && nearbyLMsgs.size() != 0) {
                // 加载完数据
                sendHandlerMsg(LOAD_FINISH);

                // Page 1 replaces the rows; on the first load the list is already empty.
                if (page == 1) {
                    // Clears the adapter's rows before the new page 1 rows are added below.
                    nearbyLMsgListAdapter.clearNearbyLMsgs();
                    // 清空集合数据，adapter要更新，应该注意列表没有数据的时候列表会从底部弹上滚到顶部
                    sendHandlerMsg(BACK_TOP);
                }

                // A first-page load also refreshes the unread reply count.
                if (page == 1) {
                    showNewReplyMsgCount();
                }

                nearbyLMsgListAdapter.addList(nearbyLMsgs);
                sendHandlerMsg(UPDATE_ADAPTER);

                // A short page marks the end of the list. For example, 7 rows against a PAGE_SIZE
                // of 10 turns load-more off.
                if (nearbyLMsgs.size() < PAGE_SIZE) {
                    sendHandlerMsg(REMOVE_FOOTER_VIEW);
                }

                // The page advances only after a non-empty page. For example, 10 rows on page 1
                // make the next load-more request page 2.
                page++;
            } else if (nearbyLMsgs != null && page > 1) {
                // An empty later page means the end has been reached: indicators stop, load-more
                // turns off, and UPDATE_ADAPTER clears dataLoading.
                sendHandlerMsg(LOAD_FINISH);
                sendHandlerMsg(REMOVE_FOOTER_VIEW);
                sendHandlerMsg(UPDATE_ADAPTER);
            } else {
                // The handler shows the error view and clears dataLoading so that a retry is
                // possible.
                sendHandlerMsg(LOAD_ERROR);
            }
        } else {
            sendHandlerMsg(LOAD_ERROR);
        }
    }
    // endregion
}
