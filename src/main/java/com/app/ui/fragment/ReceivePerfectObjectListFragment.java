/*
 * Shows the message boxes returned by getPerfectMsgBoxPage in pages of 20 and lets the user delete
 * a contact by long-pressing a row. On view creation the total count and page 1 are requested
 * separately; setResult merges each page into the adapter and manages load-more and the loading
 * dialog, while showEmptyView shows an empty state whose button finishes the host activity and
 * posts a search event. A delete goes from the confirmation dialog to ApiClient, and this
 * fragment's ResponseListener callbacks remove the row remembered in delPostion, show the outcome
 * and close the loading dialog. Bus registration spans onCreate to onDestroy, so
 * RefreshMsgBoxEvent reloads page 1, as does onStop.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.db.MessageStore;
import com.app.event.RefreshMsgBoxEvent;
import com.app.event.StartSearchYuanFenEvent;
import com.app.model.MsgBox;
import com.app.model.UserBase;
import com.app.model.request.DelContactsRequest;
import com.app.model.response.DelContactsResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.MessageContentActivity;
import com.app.ui.adapter.ReceivePerfectObjectAdapter;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.dialog.CommentDeteleDialog;
import com.wbtech.ums.UmsAgent;
import com.yy.util.http.ResponseListener;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.util.List;

@SuppressLint("ValidFragment")
public class ReceivePerfectObjectListFragment extends Fragment implements ResponseListener, PullRefreshListView.OnRefreshListener {
    private int index = 1;//页码
    private int size = 20;//分页大小
    private int total = 0;//总记录数
    /**
     * Adapter index of the row chosen for deletion, or -1 before any has been chosen; set by the
     * long-click listener and read in onSuccess.
     */
    private int delPostion = -1;
    private ReceivePerfectObjectAdapter adapter;
    private PullRefreshListView listView;
    private View rootView;
    private MessageStore db;
    private LinearLayout msgEmptyViewLayout;
    /**
     * Cast in onCreate, so this fragment must be attached to a YYBaseActivity or the cast throws
     * ClassCastException.
     */
    private YYBaseActivity mActivity;

    public ReceivePerfectObjectListFragment() {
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
        msgEmptyViewLayout = (LinearLayout) rootView.findViewById(R.id.msg_empty_layout);
        listView = (PullRefreshListView) rootView.findViewById(R.id.list_view);
        listView.setPullRefreshEnable(false);//设置是否启用下拉刷新
        listView.setPullLoadEnable(false);//设置是否启用上拉刷新
        listView.setXListViewListener(this);//添加对ListView刷新事件(上拉下拉)的监听
        listView.setDivider(null);
        // 设置ListView item单击监听事件
        listView.setOnItemClickListener(onItemClickListener);
        // A long press opens the delete confirmation for the pressed row.
        listView.setOnItemLongClickListener(setOnItemLongClickListener);
        if (adapter == null) {
            adapter = new ReceivePerfectObjectAdapter(getActivity());
        }
        listView.setAdapter(adapter);
        db = MessageStore.getInstance();
        // The count and the first page are requested independently, so nothing here orders their
        // callbacks; if the page arrives first, its load-more check compares against total 0 and
        // disables loading more.
        db.getPerfectCount(new MessageStore.DataCallback<Integer>() {
            @Override
            public void callBack(Integer perfectCount) {
                total = perfectCount;
                // The empty state appears only when the store reports zero rows and showEmptyView
                // also finds the adapter empty.
                if (total == 0) {
                    showEmptyView();
                }
            }
        });
        db.getPerfectMsgBoxPage(index, size, new MessageStore.DataCallback<List<MsgBox>>() {
            @Override
            public void callBack(List<MsgBox> datas) {
                // The loading dialog opened here is closed again at the end of setResult.
                if (mActivity != null) {
                    mActivity.showLoadingDialog("\u6b63\u5728\u52a0\u8f7d...");
                }
                setResult(datas);
            }
        });
    }

    private AdapterView.OnItemLongClickListener setOnItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getAdapter().getItem(position);
            if (object != null && object instanceof MsgBox) {
                // The pressed position minus one is the index later given to adapter.removeData; a
                // long press at position 3 marks adapter row 2.
                delPostion = position - 1;
                MsgBox msgBox = (MsgBox) object;
                showHintFrame(msgBox);
            }
            // Returning true consumes the long press, so the list does not also handle it as a
            // click.
            return true;
        }
    };

    private void showHintFrame(final MsgBox msgBox) {
        CommentDeteleDialog dialog = CommentDeteleDialog.newInstance("删除", "确定删除此联系人？");
        dialog.setCommentDeleteCallBack(new CommentDeteleDialog.CommentDeleteCallBack() {
            @Override
            public void sure() {
                // If the message box has no UserBase nothing is sent and confirming has no effect.
                UserBase userBase = msgBox.getUserBase();
                if (userBase != null) {
                    String userId = userBase.getId();
                    DelContactsRequest request = new DelContactsRequest(userId);
                    // The fragment itself is the response listener, so the outcome arrives in
                    // onResponeStart, onSuccess or onFailure below.
                    ApiClient.getInstance()
                            .delContacts(request, DelContactsResponse.class, ReceivePerfectObjectListFragment.this);
                }
            }
        });
        dialog.show(getChildFragmentManager(), "dialog");
    }

    private void showEmptyView() {
        // Does nothing while the adapter still has rows, so it can be called after every deletion
        // and only takes effect once the last row is gone.
        if (adapter.getCount() < 1) {
            msgEmptyViewLayout.setVisibility(View.VISIBLE);
            ImageView msgEmptyIcon = (ImageView) rootView.findViewById(R.id.msg_empty_icon);
            msgEmptyIcon.setImageResource(R.drawable.perfect_msg_empty_icon);
            msgEmptyIcon.setVisibility(View.VISIBLE);
            Button publishBtn = (Button) rootView.findViewById(R.id.btn_perfect_msg);
            publishBtn.setVisibility(View.VISIBLE);
            publishBtn.setBackgroundResource(R.drawable.praise_submit_select);
            publishBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActivity != null) {
                        mActivity.finish();
                    }
                    //发起缘分搜索
                    EventBusHelper.getInstance().post(new StartSearchYuanFenEvent());
                }
            });
            TextView msgEmptyView = (TextView) rootView.findViewById(R.id.msg_empty);
            msgEmptyView.setText(R.string.str_no_receive_perfect_object);
            // Only the list is hidden; the empty layout's icon, button and text take its place.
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
                UserBase user = msgBox.getUserBase();
                // Rows without a UserBase are ignored; otherwise the user, the message box and the
                // from marker PrefectChatMsg go to MessageContentActivity.
                if (user == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("userBase", user);
                intent.setClass(getActivity(), MessageContentActivity.class);
                intent.putExtra("from", "PrefectChatMsg");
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
        // Also called by the event handler and onStop, since pull-down refresh is switched off in
        // initView.
        index = 1;
        getNewThing();
    }

    private void getNewThing() {
        db.getPerfectMsgBoxPage(index, size, new MessageStore.DataCallback<List<MsgBox>>() {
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
        // Skips repeated triggers and stops once the adapter holds total rows; for total 45, pages
        // 2 and 3 bring the count to 40 and then 45.
        if (!ToastUtil.isFastDoubleClick() && adapter != null && adapter.getCount() < total) {
            index++;
            getNewThing();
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
            if (listView != null) {
                if (adapter.getCount() >= total) {
                    listView.setPullLoadEnable(false);
                } else {
                    listView.setPullLoadEnable(true);
                }
            }
        }
        // The dialog is closed whatever the page holds, including null or empty results.
        if (mActivity != null) {
            mActivity.dismissLoadingDialog();
        }
        onLoad();
    }

    @Override
    public void onResponeStart(String apiName) {
        // Responses are told apart by API path; only /msg/delContacts shows a loading dialog.
        if ("/msg/delContacts".equals(apiName)) {
            if (mActivity != null) {
                mActivity.showLoadingDialog("正在删除联系人");
            }
        }
    }

    @Override
    public void onLoading(String apiName, long count, long current) {

    }

    @Override
    public void onSuccess(String apiName, Object response) {
        if ("/msg/delContacts".equals(apiName) && response instanceof DelContactsResponse) {
            DelContactsResponse response1 = (DelContactsResponse) response;
            // getIsSucceed() equal to 1 counts as success; any other value shows the server's
            // message and leaves the list unchanged.
            if (response1.getIsSucceed() == 1) {
                // A row is removed only when one was chosen; showEmptyView then switches to the
                // empty state if that was the last row.
                if (adapter != null && delPostion != -1) {
                    adapter.removeData(delPostion);
                }
                ToastUtil.showToast("删除成功");
                showEmptyView();
            } else {
                ToastUtil.showToast(response1.getMsg());
            }
        }
        // Dismissed for every success callback, including those for other APIs.
        if (mActivity != null) {
            mActivity.dismissLoadingDialog();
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
