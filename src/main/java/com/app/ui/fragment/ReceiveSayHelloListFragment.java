/*
 * Lists received greeting messages fetched from MessageStore through getMsgBoxType2Page, 20 per
 * page. The first page goes through setResultData. Refreshes and later pages go through setResult,
 * which posts the unread count and toggles load-more against the total from getType2Count. onStop,
 * onRefresh and a RefreshMsgBoxEvent reload from page 1. Tapping a row opens MemberSpaceActivity
 * for that row's user and then marks that user's message box read.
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

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.db.MessageStore;
import com.app.event.RefreshMsgBoxEvent;
import com.app.event.UpdateMsgCountEvent;
import com.app.model.MsgBox;
import com.app.model.UserBase;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.ReceiveSayHelloListActivity;
import com.app.ui.adapter.ReceiveSayHelloListAdapter;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.wbtech.ums.UmsAgent;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.util.List;

/**
 * 接收的消息-收到的问候消息列表
 * 
 */
@SuppressLint("ValidFragment")
public class ReceiveSayHelloListFragment extends Fragment implements PullRefreshListView.OnRefreshListener {

	private View rootView;
	private PullRefreshListView listView;
	/**
	 * 1-based page number: onRefresh resets it to 1 and onLoadMore raises it.
	 */
	private int index = 1;
	private int size = 20;
	/**
	 * Set by the getType2Count callback; stays 0 until that callback runs.
	 */
	private int total = 0;
	private TextView msgEmptyView;
	private ReceiveSayHelloListAdapter adapter;
	private MessageStore db;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBusHelper.getInstance().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(AppResourceIds.Layout.receive_say_hello_list_layout, container, false);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		initView();
		return rootView;
	}

	private void initView() {
		msgEmptyView = (TextView) rootView.findViewById(AppResourceIds.Id.msg_empty);
		listView = (PullRefreshListView) rootView.findViewById(AppResourceIds.Id.list_view);
		listView.setPullRefreshEnable(false);
		// Load-more starts enabled and is switched off once the loaded rows reach the total.
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setDivider(null);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				UmsAgent.onEvent(getActivity(), "listItemClick");
				Object obj = parent.getAdapter().getItem(position);
				if (obj instanceof MsgBox) {
					MsgBox msgBox = (MsgBox) obj;
					UserBase userBase = msgBox.getUserBase();
					// The intent is built on the application context; the user and message box
					// travel as extras together with two flags for the member page.
					Intent intent = new Intent(YYApplication.getInstance(), MemberSpaceActivity.class);
					intent.putExtra("userBase", userBase);
					intent.putExtra("msgBox", msgBox);
					intent.putExtra("ShowSpacePraiseButton", false);
					intent.putExtra("from", "messageChat");
					startActivity(intent);
					
					// 将数据改为已读
					if (userBase != null) {
						// Runs after the activity is started and only when the row has a user,
						// keyed by that user's id.
						MessageStore.getInstance().markMsgBoxReadById(userBase.getId());
					}
				}
			}
		});

		if (adapter == null) {
			// The cast requires the hosting activity to be a ReceiveSayHelloListActivity; any
			// other host throws ClassCastException here.
			adapter = new ReceiveSayHelloListAdapter((ReceiveSayHelloListActivity) getActivity());
		}
		listView.setAdapter(adapter);
		db = MessageStore.getInstance();
		db.getType2Count(new MessageStore.DataCallback<Integer>() {

			@Override
			public void callBack(Integer t) {
				total = t;
			}
		});

		db.getMsgBoxType2Page(index, size, new MessageStore.DataCallback<List<MsgBox>>() {

			@Override
			public void callBack(List<MsgBox> list) {
				setResultData(list);
			}
		});
	}

	/**
	 * The first page goes through here, replacing any rows with no unread-count update; later loads use
	 * setResult.
	 */
	private void setResultData(List<MsgBox> list) {
		if (list != null && list.size() > 0) {
			adapter.clearData();
			adapter.setData(list);
			adapter.notifyDataSetChanged();
			if (listView != null) {
				if (adapter.getCount() >= total) {// 如果显示数量不小于总数量
					listView.setPullLoadEnable(false);
				}
			}
		} 
		
		// With no rows after the first page, the list is swapped for the no-greeting text.
		if (adapter.getCount() < 1) {
			msgEmptyView.setText(AppResourceIds.StringResourceIds.str_no_receive_say_hell);
			msgEmptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}

	/**
	 * 刷新列表
	 */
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
		// Each stop reloads page 1, so the list is current when the fragment comes back.
		onRefresh();
	}

	@Override
	public void onRefresh() {
		this.index = 1;
		getSayHelloMsgList();
	}

	@Override
	public void onLoadMore() {
		if (!ToastUtil.isBusy()) {
			// For example, with total 50 and 40 rows shown, page 3 is requested; once 50 rows are
			// shown, further pulls do nothing.
			if (adapter != null && adapter.getCount() < total) {
				index++;
				getSayHelloMsgList();
			}
		}
	}

	private void getSayHelloMsgList() {
		db.getMsgBoxType2Page(index, size, new MessageStore.DataCallback<List<MsgBox>>() {

			@Override
			public void callBack(List<MsgBox> list) {
				setResult(list);
			}
		});
	}

	private void setResult(List<MsgBox> list) {
		if (list != null && list.size() > 0) {
			// Only page 1 clears the adapter; other pages are appended after the rows already
			// shown.
			if (index == 1) {
				adapter.clearData();
			}

			adapter.setData(list);
			adapter.notifyDataSetChanged();

			// 获取未读消息总数
			MessageStore.getInstance().getUnreadMsgCountByMode(new MessageStore.DataCallback<Integer>() {
				
				@Override
				public void callBack(Integer t) {
					EventBusHelper.getInstance().post(new UpdateMsgCountEvent(t));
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
		// Runs even for an empty page, so the refresh and load-more indicators always stop.
		onLoad();
	}

	private void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

}
