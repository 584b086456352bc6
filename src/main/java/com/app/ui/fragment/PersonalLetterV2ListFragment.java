/*
 * Shows the user's message boxes in a pull-to-refresh list hosted by HomeActivity and always
 * renders them from the local MessageStore. When the store is not yet initialised, or on a pull
 * refresh, boxes are fetched from the server with page size 200. The response is saved
 * asynchronously, and then getMsgBoxList reads a page back from the store and passes it to
 * onSuccess as an ArrayList. Event-bus events trigger reloads, and pageNum, lastLoadCount,
 * lastLoadPageNum, scrollPos and scrollTop are shared between the load paths so an automatic
 * refresh can restore the browsing position. A long press holds a box in delMsgBox, and a
 * confirmed delete removes it from the server, the store and the adapter.
 */
package com.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.EventSendHandwritingLetter;
import com.app.event.RefreshMsgBoxEvent;
import com.app.event.RefreshMsgBoxTweetEvent;
import com.app.event.UpdateMsgCountEvent;
import com.app.event.UpdateNewMsgCountEvent;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.db.MessageStore;
import com.app.model.MsgBox;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.DeleteMsgRequest;
import com.app.model.request.GetMsgBoxListRequest;
import com.app.model.response.DeleteMsgResponse;
import com.app.model.response.GetMsgBoxListResponse;
import com.app.net.ApiClient;
import com.app.util.prefs.AppPreferences;
import com.app.ui.activity.CollectionContactActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MessageContentActivity;
import com.app.ui.activity.ReceiveNewThingListActivity;
import com.app.ui.activity.ReceiveSayHelloListActivity;
import com.app.ui.activity.VisitorMeActivity;
import com.app.ui.adapter.PersonalLetterV2ListAdapter;
import com.app.widget.dialog.DeleteDialog;
import com.wbtech.ums.UmsAgent;
import com.wbtech.ums.util.JsonUtil;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.Logger;
import com.yy.util.http.ResponseListener;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 我的私信列表
 */
public class PersonalLetterV2ListFragment extends MyFragment implements ResponseListener, PullRefreshListView.OnRefreshListener {

    /**
     * Page size for server requests only; local pages use localPageSize, and the callbacks in
     * getMsgBoxList declare a local pageSize that hides this field.
     */
    public static final int pageSize = 200;
    private PullRefreshListView listView;
    private PersonalLetterV2ListAdapter adapter;
    private HomeActivity mActivity;
    /**
     * Page of local data to read next. initData, onRefresh, onRefreshData and
     * RefreshMsgBoxTweetEvent reset it to 1, onLoadMore increments it, and an automatic refresh
     * restores it from lastLoadPageNum.
     */
    private int pageNum = 1;

    private int localPageSize = 20; //本地加载信箱数据的每页数据记录数
    /**
     * Set from the count callbacks in getMsgBoxList and compared with the adapter count to decide
     * whether pull-to-load-more is offered.
     */
    private int totalCount = 0;     //信箱列表总数
    private int scrollPos = -1;     //滚动位置
    private int scrollTop = -1;     //滚动TOP位置
    /**
     * Accumulates rows across pages and is reset when page 1 is loaded. On an automatic refresh it
     * becomes the page size, so one query reloads everything shown. For example, three pages of 20
     * give 60, and the refresh reads page 1 with size 60.
     */
    private int lastLoadCount = 0; //最后一次加载信箱的数据条数
    /**
     * Copied from pageNum whenever scrolling stops, so it reflects the last page the user scrolled
     * through.
     */
    private int lastLoadPageNum = 0; //最后一次停止滚动时的页码

    //标记是否刷新信箱列表，保留滚入当前位置
    private boolean isAutoRefresh = false;
    private User user;

    /**
     * Inflated once and reused when the fragment's view is recreated.
     */
    private View rootView;
    private RelativeLayout relative;
    private LinearLayout emptyView;
    private RecommendDataLinearLayout footerView;

    //长按选中的待删除信箱
    private MsgBox delMsgBox = null;

    /**
     * Assumes the host is a HomeActivity; any other host makes the cast throw. The event-bus
     * registration made here is undone in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (HomeActivity) getActivity();
        user = YYApplication.getInstance().getUser();
        EventBusHelper.getInstance().register(this);
    }

    /**
     * Returns the cached root view. initView runs on every call, so listeners are attached again,
     * while listView and adapter are created only the first time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(AppResourceIds.Layout.msg_empty_layout, container, false);
        }
        // A view can have only one parent, so the cached root is detached from the container it
        // was last added to before it is returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        initView();

        return rootView;
    }

    /**
     * Each time the view is created, this triggers the first-visible load, which shows the loading
     * dialog and calls initData.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onVisible(true);
    }

    /**
     * Configures the list with refresh-by-pull enabled and load-more disabled. Load-more is
     * switched on later only when totalCount exceeds the adapter count.
     */
    private void initView() {
        if (null != rootView) {

            if (null == listView) {
                listView = (PullRefreshListView) rootView.findViewById(AppResourceIds.Id.list_view);
            }

            relative = (RelativeLayout) rootView.findViewById(AppResourceIds.Id.relative);
            //去掉分割线
            listView.setFooterDividersEnabled(false);
            listView.setHeaderDividersEnabled(false);
            listView.setPullRefreshEnable(true);
            // Load-more starts off and is enabled by onSuccess or getMsgBoxList once totalCount
            // shows that more rows exist.
            listView.setPullLoadEnable(false);
            listView.setPullLoadFooterView(false);
            listView.setXListViewListener(this);
            listView.setDivider(null);

            // Records where the list rests so that an automatic refresh from RefreshMsgBoxEvent
            // can jump back to the same row and pixel offset.
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // A scroll state of 0 is AbsListView.SCROLL_STATE_IDLE, so the position is
                    // only captured when scrolling has stopped.
                    if (scrollState == 0) {

                        //记录当前滚动位置
                        scrollPos = listView.getFirstVisiblePosition();

                        if (adapter != null) {
                            lastLoadPageNum = pageNum;

                            if (adapter.getCount() > 0) {
                                // The first child's top is the pixel offset of the first visible
                                // row; it is negative when that row is partly scrolled off.
                                // setSelectionFromTop later uses it.
                                View firstView = listView.getChildAt(0);
                                scrollTop = firstView == null ? 0 : firstView.getTop();
                            }
                        }
                    }
                }

                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    UmsAgent.onEvent(mActivity, "listItemClick");

                    // While a mailbox is held for deletion, ordinary clicks are ignored;
                    // cancelling the dialog or the delete request's outcome clears it again.
                    if (delMsgBox == null) {

                        // Rows that are not MsgBox items are ignored.
                        Object obj = adapterView.getItemAtPosition(pos);
                        if (obj instanceof MsgBox) {
                            MsgBox msgBox = (MsgBox) obj;
                            if (msgBox != null) {
                                Map<String, String> mEventValues = new HashMap<String, String>();
                                String strEVentValues = "";
                                mEventValues.put("msgUid", msgBox.getUid());

                                // The analytics position reported is the adapter position minus 2.
                                mEventValues.put("msgPosition", "" + (pos - 2));
                                try {
                                    strEVentValues = JsonUtil.toJson(mEventValues);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                UmsAgent.onEventWithJson(YYApplication.getInstance(), "YYman_FemaleIconClick", strEVentValues);
                                //统计 进入私聊页面
                                UmsAgent.onEvent(YYApplication.getInstance(), "msgdetail");

                                // The item type decides the destination. Type 9 opens the
                                // say-hello list, types 5 and 12 open ReceiveNewThingListActivity
                                // (type 12 also passes from=readMsg), and type 13 opens the
                                // contacts list. Type 2 opens a chat with the box's user, type 8
                                // opens a chat with a locally built admin user, and type 14 opens
                                // the visitor list. Other types do nothing beyond the analytics
                                // events.
                                int modeType = msgBox.getItemType();
                                if (modeType == 9) {//打招呼
                                    Intent say = new Intent(YYApplication.getInstance(), ReceiveSayHelloListActivity.class);
                                    startActivity(say);
                                } else if (modeType == 5) {//他发来的新内容

                                    Intent newInt = new Intent(YYApplication.getInstance(), ReceiveNewThingListActivity.class);
                                    startActivity(newInt);
                                } else if (modeType == 2) {
                                    UserBase userBase = msgBox.getUserBase();
                                    if (userBase != null) {
                                        // When getIsPerfect is 2 and the user lacks chat
                                        // permission, the user is marked locked on the object
                                        // passed to MessageContentActivity.
                                        if (msgBox.getIsPerfect() == 2 && !ToastUtil.hasChatPermission()) {
                                            userBase.setIsLock(1);
                                        }

                                        Intent intent = new Intent(YYApplication.getInstance(), MessageContentActivity.class);
                                        intent.putExtra("from", UmsAgent.getPageId());
                                        intent.putExtra("userBase", userBase);
                                        intent.putExtra("msgBox", msgBox);
                                        intent.putExtra("isShowMsgGuide", msgBox.getIsShowMsgGuide());
                                        startActivity(intent);

                                        UmsAgent.onUserEvent(YYApplication.getInstance(), userBase.getId(), "msgBoxTab_photoclick");
                                    }
                                } else if (modeType == 13) {//联系人笔友

                                    Intent cIntent = new Intent(YYApplication.getInstance(), CollectionContactActivity.class);
                                    startActivity(cIntent);
                                    //统计  进入联系人笔友信箱
                                    UmsAgent.onEvent(mActivity, "enterContactMsgBox");

                                } else if (modeType == 12) {
                                    Intent collIntent = new Intent(YYApplication.getInstance(), ReceiveNewThingListActivity.class);
                                    collIntent.putExtra("from", "readMsg");//从已读信件推过来
                                    startActivity(collIntent);

                                    //统计 进入已读信箱
                                    UmsAgent.onEvent(mActivity, "enterReadMsgBox");

                                } else if (modeType == 8) {//点击收到的管理员消息
                                    // The admin chat partner is built here rather than taken from
                                    // the box. Unlike type 2, no msgBox extra is passed.
                                    UserBase leaderBase = new UserBase();
                                    leaderBase.setId("1");
                                    leaderBase.setNickName("管理员");

                                    Intent intent = new Intent(YYApplication.getInstance(), MessageContentActivity.class);

                                    intent.putExtra("from", UmsAgent.getPageId());
                                    intent.putExtra("userBase", leaderBase);
                                    startActivity(intent);

                                    //点进去后即为已读，更新新消息提示
                                    EventBusHelper.getInstance().post(new UpdateNewMsgCountEvent(HomeActivity.HOME_TAB_MY_SPACE, 0, true));
                                } else if (modeType == 14) {//查看最近访客
                                    Intent intent = new Intent(getActivity(), VisitorMeActivity.class);
                                    getActivity().startActivity(intent);
                                    //点进去后即为已读，更新新消息提示
                                    EventBusHelper.getInstance().post(new UpdateNewMsgCountEvent(HomeActivity.HOME_TAB_MY_SPACE, 0));
                                }
                            }
                        }
                    }
                }
            });

            // The pressed row is held in delMsgBox before its type is checked. Only type 2 rows
            // open the confirmation dialog; any other MsgBox row releases the hold at once.
            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int pos, long l) {

                    Object obj = adapterView.getItemAtPosition(pos);
                    if (obj instanceof MsgBox) {
                        delMsgBox = (MsgBox) obj;

                        if (delMsgBox != null) {
                            if (delMsgBox.getItemType() == 2) {// 只能删除2类型的消息箱

                                new com.app.widget.dialog.DeleteDialog(new DeleteDialog.CancelOkListener() {
                                    @Override
                                    public void onClickOk() {
                                        // The delete request is keyed by the box user's id, so a
                                        // box without a UserBase sends no request and stays held.
                                        if (null != delMsgBox && delMsgBox.getUserBase() != null) {
                                            DeleteMsgRequest request = new DeleteMsgRequest(delMsgBox.getUserBase().getId());
                                            ApiClient.getInstance().deleteMsg(request, DeleteMsgResponse.class, PersonalLetterV2ListFragment.this);
                                        }
                                    }

                                    @Override
                                    public void onClickCancal() {
                                        delMsgBox = null;
                                    }
                                }).show(getChildFragmentManager(), "show");
                            } else {
                                //不可删除的条目不保留选中，否则后续点击会被拦截
                                delMsgBox = null;
                            }
                        }

                    }

                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });

            // The adapter is created once per fragment. Later calls to initView keep the existing
            // adapter and its rows.
            if (null == adapter) {
                adapter = new PersonalLetterV2ListAdapter();
                listView.setAdapter(adapter);
                adapter.setContextDialog(getActivity());
            }

            emptyView = (LinearLayout) rootView.findViewById(AppResourceIds.Id.msg_empty_layout);

        }
    }

    /**
     * Loads on the first appearance or whenever the list is empty. Setting isRefresh makes
     * onResponeStart skip its own dialog, because one is shown here.
     */
    @Override
    protected void onVisible(boolean isFirstVisible) {

        if (isFirstVisible || (null != adapter && adapter.getCount() == 0)) {
            isRefresh = true;
            if (null != mActivity) {
                mActivity.showLoadingDialog("获取信箱数据中...");
            }
            initData();
        }
    }

    /**
     * Reloads only when the adapter is empty, and shows no loading dialog.
     */
    public void refreshData() {
        if (null != adapter && adapter.getCount() == 0) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Asks the store whether the mailbox has been initialised. If not, page 1 is requested from
     * the server and its result reaches the store through onSuccess. If so, the list is read
     * straight from the local database.
     */
    private void initData() {
        if (null == adapter && null != mActivity) {
            adapter = new PersonalLetterV2ListAdapter();
            if (null == listView) {
                initView();
            }

            listView.setAdapter(adapter);
        }

        // Runs asynchronously; pageNum is reset inside the callback, so both branches start from
        // page 1.
        MessageStore.getInstance().checkInitMsgBox(new MessageStore.DataCallback<Boolean>() {
            @Override
            public void callBack(Boolean isInitMsgBox) {
                if (Logger.DEBUG) {
                    Logger.info("isInitMsgBox初始化信箱状态： " + isInitMsgBox);
                }

                //true表示已经初始化，false表示未初始化
                pageNum = 1;
                if (!isInitMsgBox) {
                    GetMsgBoxListRequest request = new GetMsgBoxListRequest(pageNum, pageSize);
                    ApiClient.getInstance().getMsgBoxList(request, GetMsgBoxListResponse.class, PersonalLetterV2ListFragment.this);
                } else {
                    getMsgBoxList();    //直接从本地数据库提取信箱数据
                }
            }
        });
    }

    /**
     * 刷新信箱列表
     *
     * @param event
     */
    public void onEventMainThread(RefreshMsgBoxEvent event) {
        if (Logger.DEBUG) {
            Logger.info("刷新信箱列表onRefreshData isAutoRefresh " + event.isSetRead() + ", lastLoadPageNum " + lastLoadPageNum);
        }

        //新消息已经已读
        if (event.isSetRead()) {
            isAutoRefresh = true;
        }

        onRefreshData();
        // Checked after onRefreshData has started the local reload; the load callbacks clear
        // isAutoRefresh once the position is restored.
        if (!isAutoRefresh && lastLoadPageNum > 1) {
            listTopAction();

            if (Logger.DEBUG) {
                Logger.info("刷新信箱列表onRefreshData isAutoRefresh 收到新消息后自动置顶");
            }
        }
    }

    /**
     * 重置信箱列表的适配器与页码
     *
     * @param event
     */
    public void onEventMainThread(RefreshMsgBoxTweetEvent event) {
        if (Logger.DEBUG) {
            Logger.info("刷新信箱列表onRefreshData RefreshMsgBoxTweetEvent");
        }
        if (null == adapter && null != mActivity) {
            adapter = new PersonalLetterV2ListAdapter();
        }
        if (null != listView && listView.getAdapter() == null) {
            listView.setAdapter(adapter);
        }

        pageNum = 1;
    }

    /**
     * 发布手写信件后，刷新列表
     */
    public void onEventMainThread(EventSendHandwritingLetter event) {
        Logger.log("test", "onEventMainThread(EventSendHandwritingLetter event)");
        onRefresh();
    }

    /**
     * Passes the stored target user ids to the adapter. It is called only from onSuccess after the
     * adapter exists, and with no ids the adapter is left unchanged.
     */
    private void updateSendHandwritingLetterInfo() {
        Logger.log("test", "updateSendHandwritingLetterInfo()");

        List<String> userIds = AppPreferences.getInstance().getHandWritingLetterTargetUserIds2();
        if (userIds != null && userIds.size() > 0) {
            Logger.log("test", "userIds.size(): " + userIds.size());

            adapter.setHandwritingLetterTargetUserIds(userIds);
        }
    }


    /**
     * Reloads page 1 from the local store only, with no server request and no dialog.
     */
    public void onRefreshData() {

        if (null == adapter && null != mActivity) {
            adapter = new PersonalLetterV2ListAdapter();
        }
        if (null != listView && listView.getAdapter() == null) {
            listView.setAdapter(adapter);
        }

        pageNum = 1;
        getMsgBoxList();
    }


    /**
     * 下拉刷新
     */
    public void onRefresh(boolean showDialog) {

        // Refreshes less than 1000 ms apart are dropped, so no request is sent and the refresh
        // indicator is stopped at once.
        if (!ToastUtil.isFastClick(1000)) {
            //统计 刷新信箱
            UmsAgent.onViewEvent(YYApplication.getInstance(), "msgBoxRefresh");
            if (showDialog && null != mActivity) {
                mActivity.showLoadingDialog("获取信箱数据中...");
            }

            if (null == adapter && null != mActivity) {
                adapter = new PersonalLetterV2ListAdapter();
            }
            if (null != listView && listView.getAdapter() == null) {
                listView.setAdapter(adapter);
            }

            // Consumed by onResponeStart, which then skips its dialog because this path either
            // showed one already or relies on the pull indicator.
            isRefresh = true;
            pageNum = 1;

            //每次刷新重新获取最新信箱列表数据
            GetMsgBoxListRequest request = new GetMsgBoxListRequest(pageNum, pageSize);
            ApiClient.getInstance().getMsgBoxList(request, GetMsgBoxListResponse.class, PersonalLetterV2ListFragment.this);
        } else if (null != listView) {
            listView.stopRefresh();
        }
    }

    /**
     * The pull-to-refresh listener entry point; it refreshes without a loading dialog.
     */
    @Override
    public void onRefresh() {

        onRefresh(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        EventBusHelper.getInstance().unregister(this);

        if (footerView != null) {
            footerView.onDestroy();
        }
    }

    /**
     * Ends every load path: it stops both list indicators and dismisses the dialog.
     */
    private void onLoad() {
        if (null != listView) {
            listView.stopRefresh();
            listView.stopLoadMore();
        }

        if (null != mActivity) {
            mActivity.dismissLoadingDialog();
        }
    }

    public void listTopAction() {
        if (null != listView) {
            listView.setSelection(0);
        }
    }

    /**
     * A throttled load-more: calls less than 1500 ms apart are dropped. Otherwise the next local
     * page is read and appended by onSuccess, because pageNum is no longer 1.
     */
    @Override
    public void onLoadMore() {

        if (!ToastUtil.isFastClick(1500)) {
            pageNum++;

            //加载更多
            getMsgBoxList();
        }
    }

    /**
     * One-shot flag: set before a list request and cleared by the next onResponeStart for the list
     * URL.
     */
    private boolean isRefresh = false;

    /**
     * Shows a dialog for list requests unless isRefresh says one is already handled, and always
     * shows one for deletes.
     */
    @Override
    public void onResponeStart(String url) {
        //显示加载框
        if (mActivity != null) {
            if ("/msg/getMsgBoxList".equals(url)) {
                if (!isRefresh) {
                    mActivity.showLoadingDialog("获取信箱数据中...");
                } else {
                    isRefresh = false;
                }
            } else if ("/msg/deleteMsg".equals(url)) {
                mActivity.showLoadingDialog("正在加载中");
            }
        }
    }

    @Override
    public void onLoading(String url, long count, long current) {

    }

    /**
     * The list URL carries two kinds of result. A GetMsgBoxListResponse comes from the server, and
     * an ArrayList comes from the local store through getMsgBoxList's callbacks. Any other object,
     * including null, only stops loading and updates the empty view. Results arriving after the
     * activity is finishing are ignored.
     */
    @Override
    public void onSuccess(String url, Object object) {
        if (mActivity != null && !mActivity.isFinishing()) {

            if ("/msg/getMsgBoxList".equals(url)) {

                if (object instanceof GetMsgBoxListResponse) {
                    GetMsgBoxListResponse response = (GetMsgBoxListResponse) object;

                    AppPreferences appPrefs = AppPreferences.getInstance();
                    // The last message time and box id from the server are kept in preferences and
                    // also handed to the adapter.
                    appPrefs.setMessageTime(response.getLastTime());
                    appPrefs.setMessageBoxId(response.getLastMsgBoxId());

                    adapter.setLastMsgBoxId(response.getLastMsgBoxId());

                    ArrayList<MsgBox> result = response.getListMsgBox();

                    // A non-empty server list is saved asynchronously and then reread locally, so
                    // rows on screen always come from the database. An empty list leaves the
                    // current rows as they are.
                    if (result != null && result.size() > 0) {

                        MessageStore.getInstance().saveMessageBoxesAsync(result, new MessageStore.SaveCallback() {
                            @Override
                            public void onSaveOk() {
                                getMsgBoxList();    //成功保存本地数据后，重新从本地数据库获取数据
                            }
                        });


                    } else {
                        onLoad();
                        setEmtyView();
                    }
                } else if (object instanceof ArrayList) {//从数据库加载数据

                    ArrayList<MsgBox> result = (ArrayList<MsgBox>) object;

                    if (null == adapter) {
                        adapter = new PersonalLetterV2ListAdapter();
                    }

                    //非首页，需要保留滚进位置
                    if (pageNum == 1 || isAutoRefresh) {
                        lastLoadCount = 0;
                        adapter.clearUserMsgBoxData(false, getActivity());    //加载完成再清空
                    }
                    if (Logger.DEBUG) {
                        Logger.log("adapterCount" + " clearData " + adapter.getCount());
                    }

                    lastLoadCount = lastLoadCount + result.size();
                    adapter.setData(result);

                    //设置手写信件的目标用户
                    updateSendHandwritingLetterInfo();

                    adapter.notifyDataSetChanged();
                    // Recounts unread boxes in the store and broadcasts the count to other
                    // listeners.
                    MessageStore.getInstance().getUnreadMsgCountByMode(new MessageStore.DataCallback<Integer>() {
                        @Override
                        public void callBack(Integer count) {
                            EventBusHelper.getInstance().post(new UpdateMsgCountEvent(count));
                        }
                    });


                    // setEmtyView both toggles the empty view and returns the adapter count used
                    // for the load-more decision.
                    int num = setEmtyView();

                    // Load-more is offered only while the store holds more boxes than the adapter
                    // shows.
                    if (totalCount > num) {
                        if (null != listView) {
                            listView.setPullLoadEnable(true);
                            listView.setPullLoadFooterView(true);
                        }
                    } else {
                        if (null != listView) {
                            listView.setPullLoadEnable(false);
                            listView.setPullLoadFooterView(false);
                        }
                    }

                    showNewThingMsgCount();
                    showSayHelloCount();

                    if (null != adapter) {
                        // appendDirItem runs again after the new rows are set, as well as before
                        // the load in getMsgBoxList.
                        adapter.appendDirItem(getActivity());
                    }

                    onLoad();

                } else {
                    onLoad();
                    setEmtyView();
                }

            } else if ("/msg/deleteMsg".equals(url)) {

                // On success, the box is removed from the store and from the adapter. On any
                // DeleteMsgResponse the hold is released, so ordinary clicks work again.
                if (null != object && object instanceof DeleteMsgResponse) {
                    DeleteMsgResponse response = (DeleteMsgResponse) object;

                    if (null != response && response.getIsSucceed() == 1 && null != delMsgBox && null != delMsgBox.getUserBase()) {

                        MessageStore.getInstance().deleteMsgBox(delMsgBox.getUserBase().getId(), null);

                        if (null != adapter) {
                            adapter.deleteMsgBox(delMsgBox);
                            adapter.notifyDataSetChanged();
                            delMsgBox = null;
                        }
                    }
                    delMsgBox = null;
                    mActivity.dismissLoadingDialog();
                }
            }

            //立即取消请求
            ApiClient.getInstance().forceCancelTask(this, url);

        }
    }


    /**
     * Shows the list when the adapter has rows and the empty layout when it has none, and returns
     * the count. With no adapter, nothing changes and 0 is returned.
     */
    private int setEmtyView() {
        int adapterCount = 0;
        if (null != adapter) {
            adapterCount = adapter.getCount();

            if (Logger.DEBUG) {
                Logger.log("adapterCount " + adapterCount + ", totalCount " + totalCount);
            }

            if (adapterCount <= 0) {
                if (null != listView) {
                    listView.setVisibility(View.GONE);
                }

                if (null != emptyView) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                if (null != listView) {
                    listView.setVisibility(View.VISIBLE);
                }

                if (null != emptyView) {
                    emptyView.setVisibility(View.GONE);
                }
            }

        }

        return adapterCount;
    }


    private void showNewThingMsgCount() {
    }

    private void showSayHelloCount() {
    }


    //从本地数据库加载数据
    private void getMsgBoxList() {
        if (Logger.DEBUG) {
            // Frame 1 of a fresh stack trace is the caller, so debug logs show which path
            // requested the load.
            StackTraceElement[] elements = new Throwable().getStackTrace();
            Logger.log("getMsgBoxList", String.format("[%s] %s",
                    elements[1].getFileName() + "->" + elements[1].getMethodName() + "->" + elements[1].getLineNumber() + ":", "getMsgBoxList ========== "));
        }

        final MessageStore db = MessageStore.getInstance();

        // The user is read fresh on each call rather than taken from the field set in onCreate.
        final UserBase user = YYApplication.getInstance().getUser();

        if (user != null) {
            ToastUtil.checkLoginState();
            int gender = user.getGender();

            if (gender == 0) {//男用户

                if (null != adapter) {
                    adapter.appendDirItem(getActivity());
                }

                db.getOtherTypeCount(new MessageStore.DataCallback<Integer>() {
                    @Override
                    public void callBack(Integer integer) {
                        // Local value that hides the server page-size field; it holds the local
                        // page size for this query.
                        int pageSize = 0;
                        if (integer != null) {
                            totalCount = integer;

                            if (isAutoRefresh) {
                                // An automatic refresh reloads everything already shown in one
                                // page, for example 60 rows after three pages of 20. A normal load
                                // uses 20, and before anything is loaded (lastLoadCount 0) an
                                // automatic refresh also uses 20.
                                pageSize = lastLoadCount == 0 ? localPageSize : lastLoadCount;
                            } else {
                                pageSize = localPageSize;
                            }

                            if (Logger.DEBUG) {
                                Logger.log("getMsgBoxList 1 " + "getMsgBoxTotalCount " + totalCount +
                                        ", pageNum " + pageNum + ", lastLoadCount " + lastLoadCount +
                                        ", localPageSize " + localPageSize + ", pageSize " + pageSize +
                                        ", isAutoRefresh " + isAutoRefresh);
                            }

                            //分页取出信箱数据
                            if (totalCount > 0) {
                                final int finalPageSize = pageSize;
                                db.getMsgBoxPageExcludingSystem(pageNum, pageSize, new MessageStore.DataCallback<List<MsgBox>>() {
                                    @Override
                                    public void callBack(List<MsgBox> result) {
                                        // The local page is fed into onSuccess under the server
                                        // URL, so both sources share the same rendering path.
                                        onSuccess("/msg/getMsgBoxList", result);

                                        if (Logger.DEBUG) {
                                            Logger.verbose("getMsgBoxList 1 result size " + (result != null ? result.size() : "null") +
                                                    ", pageNum " + pageNum + ", lastLoadPageNum " + lastLoadPageNum +
                                                    ", lastLoadCount " + lastLoadCount + ", localPageSize " + localPageSize +
                                                    ", pageSize " + finalPageSize + ", isAutoRefresh " + isAutoRefresh);
                                        }

                                        //自动刷新时恢复之前的浏览位置
                                        if (isAutoRefresh) {
                                            if (scrollPos != -1 && scrollTop != -1 && null != listView) {
                                                listView.setSelectionFromTop(scrollPos, scrollTop);
                                            }
                                            pageNum = lastLoadPageNum;
                                            isAutoRefresh = false;
                                        }

                                        // An empty page sets pageNum to one less than
                                        // lastLoadPageNum, not to one less than the current page.
                                        // For example, lastLoadPageNum 2 gives 1.
                                        if (result == null || result.size() == 0) {
                                            pageNum = lastLoadPageNum - 1;
                                            if (Logger.DEBUG) {
                                                Logger.d("getMsgBoxList result isAutoRefresh pageNum" + pageNum);
                                            }
                                        }
                                    }
                                });

                            } else {

                                if (null != adapter) {
                                    adapter.clearUserMsgBoxData(true, getActivity());	//直接清空，无需加载保留滚进位置
                                    lastLoadCount = 0;

                                    if (totalCount > adapter.getCount()) {
                                        if (null != listView) {
                                            listView.setPullLoadEnable(true);
                                            listView.setPullLoadFooterView(true);
                                        }
                                    } else {
                                        if (null != listView) {
                                            listView.setPullLoadEnable(false);
                                            listView.setPullLoadFooterView(false);
                                        }
                                    }
                                }

                                onLoad();

                                setEmtyView();
                            }

                        } else {

                            if (null != adapter) {
                                adapter.clearUserMsgBoxData(true, getActivity());    //直接清空，无需加载保留滚进位置
                                lastLoadCount = 0;

                                if (totalCount > adapter.getCount()) {
                                    if (null != listView) {
                                        listView.setPullLoadEnable(true);
                                        listView.setPullLoadFooterView(true);
                                    }
                                } else {
                                    if (null != listView) {
                                        listView.setPullLoadEnable(false);
                                        listView.setPullLoadFooterView(false);
                                    }
                                }
                            }

                            onLoad();

                            setEmtyView();
                        }
                    }
                });
            } else {//女用户
                // Other genders count and page only unread boxes; otherwise the steps mirror the
                // gender 0 branch.
                showSayHelloCount();
                showNewThingMsgCount();

                if (null != adapter) {
                    adapter.appendDirItem(getActivity());
                }

                db.getUnreadOtherCount(new MessageStore.DataCallback<Integer>() {
                    @Override
                    public void callBack(Integer integer) {
                        int pageSize = 0;
                        if (Logger.DEBUG) {
                            Logger.log("lettMsg", "getGirlUnreadMsgCount result " + integer);
                        }

                        if (integer != null) {
                            totalCount = integer;

                            if (isAutoRefresh) {
                                pageSize = lastLoadCount == 0 ? localPageSize : lastLoadCount;
                            } else {
                                pageSize = localPageSize;
                            }

                            if (Logger.DEBUG) {
                                Logger.log("getMsgBoxList 2 " + "getMsgBoxTotalCount " + totalCount +
                                        ", pageNum " + pageNum + ", lastLoadCount " + lastLoadCount +
                                        ", localPageSize " + localPageSize + ", pageSize " + pageSize +
                                        ", isAutoRefresh " + isAutoRefresh +
                                        ", adapterCount " + (adapter != null ? adapter.getCount() : -1));
                            }

                            //分页获取未读信箱消息
                            if (totalCount > 0) {
                                final int finalPageSize = pageSize;
                                // The unread page goes through the same onSuccess rendering and
                                // the same position restore as the gender 0 branch.
                                db.getUnreadMsgBoxPage(pageNum, pageSize, new MessageStore.DataCallback<List<MsgBox>>() {
                                    @Override
                                    public void callBack(List<MsgBox> result) {
                                        onSuccess("/msg/getMsgBoxList", result);

                                        if (Logger.DEBUG) {
                                            Logger.verbose("getMsgBoxList 2 result size " + (result != null ? result.size() : "null") +
                                                    ", pageNum " + pageNum + ", lastLoadPageNum " + lastLoadPageNum +
                                                    ", lastLoadCount " + lastLoadCount + ", localPageSize " + localPageSize +
                                                    ", pageSize " + finalPageSize + ", isAutoRefresh " + isAutoRefresh);
                                        }

                                        //自动刷新时恢复之前的浏览位置
                                        if (isAutoRefresh) {
                                            if (scrollPos != -1 && scrollTop != -1 && null != listView) {
                                                listView.setSelectionFromTop(scrollPos, scrollTop);
                                            }
                                            pageNum = lastLoadPageNum;
                                            isAutoRefresh = false;
                                        }

                                        // As in the gender 0 branch, an empty page steps pageNum
                                        // back relative to lastLoadPageNum.
                                        if (result == null || result.size() == 0) {
                                            pageNum = lastLoadPageNum - 1;
                                            if (Logger.DEBUG) {
                                                Logger.d("getMsgBoxList result isAutoRefresh pageNum" + pageNum);
                                            }
                                        }
                                    }
                                });

                            } else {

                                if (null != adapter) {
                                    adapter.clearUserMsgBoxData(true, getActivity());    //直接清空，无需加载保留滚进位置
                                    lastLoadCount = 0;

                                    if (totalCount > adapter.getCount()) {
                                        if (null != listView) {
                                            listView.setPullLoadEnable(true);
                                            listView.setPullLoadFooterView(true);
                                        }
                                    } else {
                                        if (null != listView) {
                                            listView.setPullLoadEnable(false);
                                            listView.setPullLoadFooterView(false);
                                        }
                                    }
                                }

                                onLoad();

                                setEmtyView();
                            }

                        } else {

                            if (null != adapter) {
                                adapter.clearUserMsgBoxData(true, getActivity());    //直接清空，无需加载保留滚进位置
                                lastLoadCount = 0;

                                if (totalCount > adapter.getCount()) {
                                    if (null != listView) {
                                        listView.setPullLoadEnable(true);
                                        listView.setPullLoadFooterView(true);
                                    }
                                } else {
                                    if (null != listView) {
                                        listView.setPullLoadEnable(false);
                                        listView.setPullLoadFooterView(false);
                                    }
                                }
                            }

                            onLoad();

                            setEmtyView();
                        }
                    }
                });
            }
        }
    }


    /**
     * Any failure shows the server message, stops the indicators and cancels the task. A list
     * failure leaves the current rows and only updates the empty view, and a delete failure
     * releases the held box so clicks work again.
     */
    @Override
    public void onFailure(String url, Throwable error, int errorNo, String strMsg) {
        if (mActivity != null && !mActivity.isFinishing()) {
            ToastUtil.showToast(strMsg);

            onLoad();
            //调用该接口才会主动停止请求
            ApiClient.getInstance().forceCancelTask(this, url);

            if ("/msg/getMsgBoxList".equals(url)) {
                setEmtyView();
            } else if ("/msg/deleteMsg".equals(url)) {
                delMsgBox = null;
            }
        }
    }

    @Override
    protected boolean isTrace() {
        return false;
    }

    /**
     * This fragment's own clicks on type 8 and type 14 rows post this tab id too.
     */
    public void onEventMainThread(UpdateNewMsgCountEvent event) {

        // Only events for the my-space tab (HOME_TAB_MY_SPACE) are handled; once the message
        // tab's new-message count is 0 the adapter's fixed entry rows are rebuilt.
        if (event != null && event.getTabId() == HomeActivity.HOME_TAB_MY_SPACE) {
            AppPreferences preferences = AppPreferences.getInstance();
            if (preferences.getMsgTabNewCount() == 0 && null != adapter) {
                adapter.appendDirItem(getActivity());
            }

        }
    }

}
