/*
 * Lists type-6 message boxes from MessageStore in pages of 20 and, on view creation, first sends
 * the ids returned by getLockedType6MsgBoxIds to the server through updateQaMsgBox. When the
 * server returns updated boxes they are saved to the store and page 1 is reloaded, so the list
 * reflects the saved state. setResultData fills the first page on creation, while onRefresh and
 * onLoadMore go through getQaList to setResult, which merges the rows, posts the unread count,
 * makes the list visible again and stops the indicators. clearData empties the screen and posts a
 * RefreshMsgBoxEvent that this fragment, registered on the bus from onCreate to onDestroy, also
 * receives.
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
import com.app.model.MsgBoxId;
import com.app.model.UserBase;
import com.app.model.request.UpdateQaMsgBoxRequest;
import com.app.model.response.UpdateQaMsgBoxResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.MessageContentActivity;
import com.app.ui.activity.ReceiveQAListActivity;
import com.app.ui.adapter.ReceiveQAListAdapter;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.wbtech.ums.UmsAgent;
import com.yy.util.http.ResponseListener;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到的问答列表
 */
@SuppressLint("ValidFragment")
public class ReceiveQAListFragment extends Fragment implements ResponseListener, PullRefreshListView.OnRefreshListener {
    private int index = 1;//页码
    private int size = 20;//分页大小
    private int total = 0;//总记录数
    private ReceiveQAListAdapter adapter;
    private PullRefreshListView listView;
    private View rootView;
    private MessageStore db;
    private TextView msgEmptyView;
    /**
     * Cast in onCreate, so the host must be a YYBaseActivity or the cast throws
     * ClassCastException.
     */
    private YYBaseActivity mActivity;

    public ReceiveQAListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (YYBaseActivity) getActivity();
        EventBusHelper.getInstance().register(this);
    }

    /**
     * 加载页面
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated once and reused when the fragment's view is rebuilt, keeping the adapter and
        // list.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.receive_say_hello_list_layout, container, false);
        }
        // A view can have only one parent, so the kept view is detached from its old container
        // before being returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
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
            adapter = new ReceiveQAListAdapter(getActivity());
        }
        listView.setAdapter(adapter);
        db = MessageStore.getInstance();
        // When the store reports any ids, the loading dialog is shown here, because onResponeStart
        // does nothing, and the request is sent with this fragment as listener; a null or empty
        // list sends nothing.
        db.getLockedType6MsgBoxIds(new MessageStore.DataCallback<List<MsgBoxId>>() {
            @Override
            public void callBack(List<MsgBoxId> lockedMsgBoxIds) {
                if (lockedMsgBoxIds != null && lockedMsgBoxIds.size() > 0) {
                    // 更新状态
                    if (mActivity != null) {
                        mActivity.showLoadingDialog("\u6b63\u5728\u66f4\u65b0...");
                    }
                    UpdateQaMsgBoxRequest request = new UpdateQaMsgBoxRequest(lockedMsgBoxIds);
                    ApiClient.getInstance().updateQaMsgBox(request, UpdateQaMsgBoxResponse.class, ReceiveQAListFragment.this);
                }
            }
        });
        // Count and first page are requested independently; a page delivered before the count
        // compares against total 0 and leaves load-more disabled.
        db.getType6Count(new MessageStore.DataCallback<Integer>() {
            @Override
            public void callBack(Integer type6Count) {
                total = type6Count;
            }
        });
        db.getMsgBoxType6Page(index, size, new MessageStore.DataCallback<List<MsgBox>>() {
            @Override
            public void callBack(List<MsgBox> datas) {
                setResultData(datas);
            }
        });
    }

    /**
     * 设置数据到适配器，更新listView
     */
    private void setResultData(List<MsgBox> datas) {
        // Replaces adapter contents with page 1; total 30 with 20 rows enables load-more, total 12
        // with 12 rows disables it.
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
        // Checked outside the non-empty branch, so an empty first page on an empty adapter hides
        // the list and shows the no-data text.
        if (adapter.getCount() < 1) {
            msgEmptyView.setText(R.string.str_no_receive_qa);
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
        // Each stop reloads page 1 from the store.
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
                // No UserBase check is made here; the user, the message box and the from marker
                // sendUnlockMsg go to MessageContentActivity.
                UserBase user = msgBox.getUserBase();
                Intent intent = new Intent();
                intent.putExtra("userBase", user);
                intent.setClass(getActivity(), MessageContentActivity.class);
                intent.putExtra("msgBox", msgBox);
                intent.putExtra("from", "sendUnlockMsg");
                startActivity(intent);
            }
        }
    };

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Besides the list listener, this runs from the event handler, onStop and the save
        // callback in onSuccess.
        index = 1;
        getQaList();
    }

    /**
     * Shows the empty state directly and then posts RefreshMsgBoxEvent(true); this fragment is
     * itself registered, so its handler reloads page 1, and if the store still has rows setResult
     * makes the list visible again.
     */
    public void clearData() {
        if (adapter != null) {
            adapter.clearData();
            adapter.notifyDataSetChanged();
        }
        if (msgEmptyView != null) {
            msgEmptyView.setText(R.string.str_no_receive_qa);
            msgEmptyView.setVisibility(View.VISIBLE);
        }
        if (listView != null) {
            listView.setVisibility(View.GONE);
        }
        EventBusHelper.getInstance().post(new RefreshMsgBoxEvent(true));
    }

    /**
     * 上拉刷新
     */
    @Override
    public void onLoadMore() {
        // Skips repeated triggers and stops once the adapter holds total rows; for total 45, pages
        // 2 and 3 bring the count to 40 and then 45.
        if (!ToastUtil.isFastDoubleClick() && adapter != null && adapter.getCount() < total) {
            index++;
            getQaList();
        }
    }

    private void onLoad() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    private void setResult(List<MsgBox> newThing) {
        if (newThing != null && newThing.size() > 0) {
            // Only page 1 clears the adapter; later pages are handed to setData on top of the rows
            // already shown.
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
            // Reverses the hidden state left by clearData or setResultData whenever rows arrive.
            if (msgEmptyView != null) {
                msgEmptyView.setVisibility(View.GONE);
            }
            if (listView != null) {
                listView.setVisibility(View.VISIBLE);
                if (adapter.getCount() >= total) {
                    listView.setPullLoadEnable(false);
                } else {
                    listView.setPullLoadEnable(true);
                }
            }
        }
        // Here the activity is cast to ReceiveQAListActivity, so this fragment must be hosted by
        // that activity or the cast throws ClassCastException.
        if (getActivity() != null) {
            ((ReceiveQAListActivity) getActivity()).dismissLoadingDialog();
        }
        onLoad();
    }

    private void getQaList() {
        db.getMsgBoxType6Page(index, size, new MessageStore.DataCallback<List<MsgBox>>() {
            @Override
            public void callBack(List<MsgBox> datas) {
                setResult(datas);
            }
        });
    }

    @Override
    public void onResponeStart(String apiName) {

    }

    @Override
    public void onLoading(String apiName, long count, long current) {

    }

    @Override
    public void onSuccess(String apiName, Object response) {
        // Only the updateQaMsgBox response is handled here.
        if ("/msg/updateQaMsgBox".equals(apiName)) {
            if (response instanceof UpdateQaMsgBoxResponse) {
                UpdateQaMsgBoxResponse responseData = (UpdateQaMsgBoxResponse) response;
                ArrayList<MsgBox> listMsgBox = responseData.getListMsgBox();
                if (listMsgBox != null && listMsgBox.size() > 0) {
                    // 保存数据到数据库
                    db.saveMessageBoxesAsync(listMsgBox, true, new MessageStore.SaveCallback() {
                        @Override
                        public void onSaveOk() {
                            onRefresh();
                            if (mActivity != null) {
                                mActivity.dismissLoadingDialog();
                            }
                        }
                    });
                } else if (mActivity != null) {
                    // Paths without a save close the dialog directly, so the dialog opened in
                    // initView is dismissed either way.
                    mActivity.dismissLoadingDialog();
                }
            } else if (mActivity != null) {
                mActivity.dismissLoadingDialog();
            }
        }
    }

    @Override
    public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
        // A failure of any API shows the error text and closes the loading dialog.
        ToastUtil.showToast(strMsg);
        if (mActivity != null) {
            mActivity.dismissLoadingDialog();
        }
    }
}
