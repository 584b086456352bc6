/*
 * Lists type-5 message boxes read from MessageStore in pages of 20, inside a root view that is
 * kept and reused. On view creation the total count is read first and page 1 then fills the
 * adapter through setResultData, which also shows a no-data text when nothing is there. Later
 * reloads go through onRefresh or onLoadMore, which set the page index and call getNewThing; its
 * result reaches setResult, which merges the rows, posts the unread count and stops the list's
 * indicators. The fragment is on the event bus from onCreate to onDestroy, so a RefreshMsgBoxEvent
 * reloads page 1, and onStop reloads it as well.
 */
package com.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.R;
import com.app.db.MessageStore;
import com.app.event.RefreshMsgBoxEvent;
import com.app.event.UpdateMsgCountEvent;
import com.app.model.MsgBox;
import com.app.model.UserBase;
import com.app.ui.activity.MessageContentActivity;
import com.app.ui.adapter.ReceiveNewThingListAdapter;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.wbtech.ums.UmsAgent;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.util.List;

@SuppressLint("ValidFragment")
public class ReceiveNewThingListFragment extends Fragment implements PullRefreshListView.OnRefreshListener {
    /**
     * The page index is 1-based; onRefresh resets it to 1 and only onLoadMore advances it.
     */
    private int index = 1;//页码
    private int size = 20;//分页大小
    /**
     * Compared with the adapter's row count to decide whether loading more stays enabled.
     */
    private int total = 0;//总记录数
    private ReceiveNewThingListAdapter adapter;
    private PullRefreshListView listView;
    private View rootView;
    private MessageStore db;
    private TextView msgEmptyView;

    public ReceiveNewThingListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Events are received for the whole fragment lifetime, not only while its view exists.
        EventBusHelper.getInstance().register(this);
    }

    /**
     * 加载页面
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and kept across view re-creations, so the adapter and
        // list survive when the fragment's view is rebuilt.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.receive_say_hello_list_layout, container, false);
        }
        // A view can have only one parent; detaching the kept view from its previous container
        // avoids the IllegalStateException Android throws when it is added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Runs on every onCreateView, so listeners are reattached and page 1 is requested again
        // each time while the existing adapter is reused.
        initView();
        return rootView;
    }

    private void initView() {
        msgEmptyView = (TextView) rootView.findViewById(R.id.msg_empty);
        listView = (PullRefreshListView) rootView.findViewById(R.id.list_view);
        listView.setPullRefreshEnable(false);//设置是否启用下拉刷新
        listView.setPullLoadEnable(false);//设置是否启用上拉刷新
        listView.setXListViewListener(this);//添加对ListView刷新事件(上拉下拉)的监听
        listView.setDivider(null);
        // 设置ListView item单击监听事件
        listView.setOnItemClickListener(onItemClickListener);
        if (adapter == null) {
            adapter = new ReceiveNewThingListAdapter(getActivity());
        }
        listView.setAdapter(adapter);
        db = MessageStore.getInstance();
        // The first page is fetched once the count is known, so the page check below sees total.
        db.getType5Count(new MessageStore.DataCallback<Integer>() {
            @Override
            public void callBack(Integer type5Count) {
                total = type5Count;
                db.getMsgBoxType5Page(index, size, new MessageStore.DataCallback<List<MsgBox>>() {
                    @Override
                    public void callBack(List<MsgBox> datas) {
                        setResultData(datas);
                    }
                });
            }
        });
    }

    /**
     * 设置数据到适配器，更新listView
     */
    private void setResultData(List<MsgBox> datas) {
        // Replaces whatever the adapter held with this page; with total 45 and 20 rows shown
        // load-more is enabled, with total 15 and 15 rows it is disabled.
        if (datas != null && datas.size() > 0) {
            adapter.clearData();
            adapter.setData(datas);
            adapter.notifyDataSetChanged();
            if (listView != null) {
                if (adapter.getCount() >= total) {
                    listView.setPullLoadEnable(false);
                } else {
                    listView.setPullLoadEnable(true);
                }
            }
        }
        // Checked outside the non-empty branch, so a null or empty first page on an empty adapter
        // hides the list and shows the no-data text.
        if (adapter.getCount() < 1) {
            msgEmptyView.setText(R.string.str_no_receive_new_thing);
            msgEmptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(RefreshMsgBoxEvent event) {
        if (event != null) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each stop triggers a page-1 reload, so the list is re-read from the store whenever the
        // fragment leaves the screen, not only on events.
        onRefresh();
    }

    /**
     * 单击事件监听器
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            UmsAgent.onEvent(getActivity(), "listItemClick");
            Object object = parent.getAdapter().getItem(position);
            MsgBox msgBox = null;
            if (object != null && object instanceof MsgBox) {
                msgBox = (MsgBox) object;
                UserBase user = msgBox.getUserBase();
                // Items without a UserBase are ignored and open no screen.
                if (user == null) {
                    return;
                }
                // When the item's isPerfect value is 2 and the current user is not a member, the
                // UserBase passed on is given isLock 1 before MessageContentActivity is started.
                if (msgBox != null && msgBox.getIsPerfect() == 2) {
                    //判断是否会员
                    final boolean isMember = ToastUtil.isMember();
                    if (!isMember) {
                        user.setIsLock(1);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("userBase", user);
                intent.setClass(getActivity(), MessageContentActivity.class);
                intent.putExtra("msgBox", msgBox);
                startActivity(intent);
            }
        }
    };

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Besides the list listener, this is called by the event handler and by onStop.
        index = 1;
        getNewThing();
    }

    private void getNewThing() {
        db.getMsgBoxType5Page(index, size, new MessageStore.DataCallback<List<MsgBox>>() {
            @Override
            public void callBack(List<MsgBox> datas) {
                setResult(datas);
            }
        });
    }

    /**
     * 上拉刷新
     */
    @Override
    public void onLoadMore() {
        // Guards against repeated triggers and stops paging once the adapter holds total rows; for
        // total 45, pages 2 and 3 bring the count to 40 then 45, after which nothing more is
        // requested.
        if (!ToastUtil.isFastDoubleClick() && adapter != null && adapter.getCount() < total) {
            index++;
            getNewThing();
        }
    }

    private void onLoad() {
        // One method ends both indicators, so it serves refresh and load-more alike.
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    private void setResult(List<MsgBox> newThing) {
        if (newThing != null && newThing.size() > 0) {
            // Only page 1 clears the adapter, so later pages are handed to setData on top of the
            // rows already shown.
            if (index == 1) {
                adapter.clearData();
            }
            adapter.setData(newThing);
            adapter.notifyDataSetChanged();
            // 更新未读消息的数量
            MessageStore.getInstance().getUnreadMsgCountByMode(new MessageStore.DataCallback<Integer>() {
                @Override
                public void callBack(Integer unreadMsgCount) {
                    EventBusHelper.getInstance().post(new UpdateMsgCountEvent(unreadMsgCount));
                }
            });
            if (listView != null) {
                if (adapter.getCount() >= total) {
                    listView.setPullLoadEnable(false);
                } else {
                    listView.setPullLoadEnable(true);
                }
            }
        }
        // Called for empty or null results too, so the indicator is stopped whatever the page
        // holds.
        onLoad();
    }

}
