/*
 * Shows the user's notices in a pull-to-refresh list, fetched page by page through ApiClient, and
 * deletes a notice after a long-press and a confirm dialog. Both the list request and the delete
 * request report back to this fragment as its ResponseListener, and onSuccess and onFailure tell
 * them apart by API path. The fields pageIndex, totalCount and noticeId carry state from the
 * request methods to those callbacks. pageIndex picks between refreshing and adding to the
 * adapter, totalCount decides whether load-more stays enabled, and noticeId tells the adapter
 * which notice was deleted.
 */
package com.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.constants.Constants;
import com.app.model.Notice;
import com.app.model.request.DelNoticeRequest;
import com.app.model.request.GetMsgNoticeRequest;
import com.app.model.response.DelNoticeResponse;
import com.app.model.response.GetMsgNoticeResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.NotificationAdapter;
import com.app.util.ToastUtil;
import com.app.widget.dialog.CommonDiaLog;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.util.ArrayList;

public class NotificationFragment extends MyFragment implements ResponseListener,
        PullRefreshListView.OnRefreshListener {

    private View rootView;
    private PullRefreshListView listView;
    private NotificationAdapter adapter;
    private TextView msgEmptyView;
    /**
     * Set from the host activity in onCreate and used for loading dialogs. onDestroy sets it to
     * null, and both result callbacks return early when it is null.
     */
    private YYBaseActivity mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = (YYBaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept across view re-creation, so the same list and adapter are
        // reused. If it is still attached to a parent from an earlier attach, it is detached
        // first, because Android allows a view only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(AppResourceIds.Layout.notification_layout, container, false);
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        initView();

        return rootView;
    }

    @Override
    protected boolean isTrace() {
        return false;
    }

    /**
     * Runs on every onCreateView. The list is looked up only once, but its listeners and the empty
     * view are set again each time.
     */
    private void initView() {
        if (listView == null) {
            listView = (PullRefreshListView) rootView.findViewById(AppResourceIds.Id.list_view);
        }
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);

        listView.setDivider(null);
        msgEmptyView = (TextView) rootView.findViewById(AppResourceIds.Id.msg_empty);

        // Only items that are Notice objects open the delete dialog. Returning true consumes the
        // long-press for every row, so no click follows it.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final Object object = parent.getAdapter().getItem(position);
                if (object instanceof Notice) {
                    CommonDiaLog.newInstance(Constants.FLAG_DELETE_NOTIFICATION, new String[]{""}, new CommonDiaLog.OnDialogClickListener() {
                        @Override
                        public void onClickOk() {
                            // noticeId is captured inside delNotice, so the success callback knows
                            // which notice was confirmed here.
                            delNotice((Notice) object);
                            UmsAgent.onEvent(getActivity(), "deleteBtnClick");
                        }

                        @Override
                        public void onClickCancal() {

                        }
                    }).show(getFragmentManager());
                }
                return true;
            }
        });
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
        if (!isVisibleToUser) {
            initData();
        }
    }

    /**
     * Creates the adapter once, links it back to this fragment and attaches it, then loads page 1
     * through onRefresh.
     */
    private void initData() {
        if (adapter == null) {
            adapter = new NotificationAdapter(getActivity());
            adapter.setFragment(this);
            listView.setAdapter(adapter);
        }

        onRefresh();
    }

    /**
     * pageIndex is the number of the last page requested, and 0 means none yet. getMsgNotice
     * increments it before it sends the request. For example, a refresh followed by two load-mores
     * requests pages 1, 2 and 3, with 20 items each.
     */
    private int pageSize = 20;
    private int pageIndex = 0;
    private int totalCount = 0;
    /**
     * Holds the id of the most recent delete request, starting at -1. Only one pending delete is
     * tracked, so a second delete sent before the first returns replaces it.
     */
    private long noticeId = -1;

    private void getMsgNotice() {

        pageIndex++;

        GetMsgNoticeRequest request = new GetMsgNoticeRequest(pageIndex, pageSize);

        final ApiClient client = ApiClient.getInstance();
        client.getMsgNotice(request, GetMsgNoticeResponse.class, this);
    }

    public void delNotice(Notice notice) {
        // This dialog is dismissed at the end of onSuccess or onFailure, whichever runs.
        mContext.showLoadingDialog("删除通知中...");

        noticeId = notice.getId();
        DelNoticeRequest request = new DelNoticeRequest(String.valueOf(noticeId));
        final ApiClient client = ApiClient.getInstance();
        client.delNotice(request, DelNoticeResponse.class, this);
    }

    @Override
    public void onRefresh() {
        // Skipped when ToastUtil.isFastClick(1000L) returns true, so repeated refresh triggers
        // inside that window do not reset paging again.
        if (ToastUtil.isFastClick(1000L)) {
            return;
        }
        // Resetting to 0 makes getMsgNotice ask for page 1. onSuccess then treats the result as a
        // refresh.
        pageIndex = 0;
        getMsgNotice();
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page only while the server total exceeds the rows held. With
        // totalCount 45 and 40 rows it requests again; with 45 rows it does nothing. Pull-to-load
        // is enabled only in onSuccess after the adapter exists.
        if (totalCount > adapter.getCount()) {
            getMsgNotice();
        }
    }

    @Override
    public void onResponeStart(String api) {
        // Only the list fetch shows a dialog here, because delNotice already shows its own.
        if ("/msg/getMsgNotice".equals(api)) {
            if (mContext != null) {
                final String loadingDate = "正在加载数据";
                mContext.showLoadingDialog(loadingDate);
            }
        }
    }

    @Override
    public void onLoading(String api, long count, long current) {

    }

    @Override
    public void onSuccess(String api, Object response) {

        // Stops before touching views or dialogs once the activity is gone or onDestroy has
        // cleared mContext.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        // Builds the adapter here as well, in case a response arrives before initData has created
        // it.
        if (adapter == null) {
            adapter = new NotificationAdapter(getActivity());
            adapter.setFragment(this);
            if (null == listView) {
                listView = (PullRefreshListView) rootView.findViewById(AppResourceIds.Id.list_view);
            }
            listView.setAdapter(adapter);
        }
        if ("/msg/getMsgNotice".equals(api)) {
            {
                if (response instanceof GetMsgNoticeResponse) {
                    GetMsgNoticeResponse result = (GetMsgNoticeResponse) response;
                    totalCount = result.getTotalCount();
                    ArrayList<Notice> datas = result.getListNotice();
                    if (datas != null) {
                        // Page 1 comes from a refresh, so it goes to onRefreshUpData; later pages
                        // go to setData. A null list leaves the adapter unchanged, but the
                        // spinners are still stopped below.
                        if (pageIndex == 1) {
                            adapter.onRefreshUpData(datas);
                        } else {
                            adapter.setData(datas);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                if (Logger.isDebug) {
                    Logger.debug("onSuccess adapter.getCount() = " + adapter.getCount() + ", totalCount = " + totalCount);
                }

                onLoadComplete();
            }
        } else if ("/msg/delNotice".equals(api)) {
            if (response instanceof DelNoticeResponse) {
                int result = ((DelNoticeResponse) response).getIsSucceed();
                // An isSucceed value of 1 counts as success. totalCount is decremented so the
                // load-more comparison below stays in step. For example, a total of 45 with 45
                // rows becomes 44 and 44 after the delete.
                if (result == 1) {
                    if (adapter != null) {
                        adapter.upDataItem(noticeId);
                        adapter.notifyDataSetChanged();
                        totalCount--;
                    }
                } else {
                    ToastUtil.showToast("删除通知失败！");
                }
            }
        }

        // Runs after both APIs. With no rows, the empty text replaces the list. Otherwise
        // load-more is enabled only when totalCount exceeds the row count: 45 against 20 enables
        // it, and 45 against 45 disables it.
        if (adapter.getCount() < 1) {
            listView.setPullLoadEnable(false);
            listView.setVisibility(View.GONE);
            msgEmptyView.setText(getActivity().getResources().getString(AppResourceIds.StringResourceIds.str_no_notice));
            // Clears the retry listener that onFailure may have set on this view.
            msgEmptyView.setOnClickListener(null);
            msgEmptyView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            msgEmptyView.setVisibility(View.GONE);
            if (totalCount <= adapter.getCount()) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }

        }
        mContext.dismissLoadingDialog();
    }

    /**
     * Stops both the refresh and the load-more indicators and stamps the current time as the last
     * refresh.
     */
    private void onLoadComplete() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtils.format("yyyy-MM-dd HH:mm"));
    }

    @Override
    public void onFailure(String api, Throwable error, int errorCode, String msg) {

        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        String errorMsg = "";
        if ("/msg/getMsgNotice".equals(api)) {
            listView.stopLoading();
            listView.setPullLoadEnable(false);
            errorMsg = "获取通知数据失败！";
            // For error code 10002 with an empty list, the empty view shows a tap-to-retry text
            // whose click calls onRefresh.
            if (errorCode == 10002) {
                if (adapter != null && adapter.getCount() < 1) {
                    listView.setPullLoadEnable(false);
                    listView.setVisibility(View.GONE);
                    msgEmptyView.setText(getActivity().getResources().getString(AppResourceIds.StringResourceIds.net_error_click));
                    msgEmptyView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            onRefresh();
                        }
                    });
                    msgEmptyView.setVisibility(View.VISIBLE);
                }
            }
        } else if ("/msg/delNotice".equals(api)) {
            errorMsg = "删除通知失败！";
        }

        // A non-empty server message is shown as is; otherwise the per-API default text is shown.
        if (!StringUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        } else {
            ToastUtil.showToast(errorMsg + (Logger.isDebug ? "：" + msg : ""));
        }

        mContext.dismissLoadingDialog();
    }

    /**
     * Unlinks the adapter from this fragment and drops the view and activity references. Responses
     * that arrive later return early on the null mContext check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adapter != null) {
            adapter.setFragment(null);
            adapter = null;
        }

        if (listView != null) {
            listView = null;
        }

        if (mContext != null) {
            mContext = null;
        }

        if (rootView != null) {
            rootView = null;
        }
    }

    /**
     * Scrolls back to the first row, and does nothing once the list reference has been cleared.
     */
    public void listTopAction() {
        if (listView != null) {
            listView.setSelection(0);
        }
    }
}
