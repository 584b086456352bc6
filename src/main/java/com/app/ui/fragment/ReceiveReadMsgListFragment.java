/*
 * Shows the read messages kept in the local MessageStore as a paged list of 20 rows per page.
 * Building the view asks the store for the total count and the first page, and every page result
 * goes through setResult. setResult replaces rows on page 1 and appends them on later pages, posts
 * the unread count, and turns load-more on only while fewer rows than the total are shown. onStop,
 * onRefresh and a RefreshMsgBoxEvent reload from page 1, and onLoadMore moves on to the next page.
 * Tapping a row opens MessageContentActivity with that row's user and message box.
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

import com.app.AppResourceIds;
import com.app.db.MessageStore;
import com.app.event.RefreshMsgBoxEvent;
import com.app.event.UpdateMsgCountEvent;
import com.app.model.MsgBox;
import com.app.model.UserBase;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.MessageContentActivity;
import com.app.ui.adapter.ReceiveNewThingListAdapter;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.wbtech.ums.UmsAgent;
import com.yy.util.Logger;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.util.List;

/**
 * 接收的消息-已读消息列表
 * 
 */
@SuppressLint("ValidFragment")
public class ReceiveReadMsgListFragment extends Fragment
		implements PullRefreshListView.OnRefreshListener {

	private View rootView;
	private PullRefreshListView listView;
	/**
	 * 1-based page number passed to getReadMsgBoxPage: onRefresh resets it to 1 and onLoadMore
	 * raises it.
	 */
	private int index = 1;
	private int size = 20;
	/**
	 * Filled by the getReadOtherCount callback and compared with the adapter's row count to decide
	 * whether more pages remain.
	 */
	private int total = 0;

	private LinearLayout msgEmptyViewLayout; // 无消息

	private ReceiveNewThingListAdapter adapter;
	private MessageStore db;
	private YYBaseActivity mActivity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBusHelper.getInstance().register(this);
		mActivity = (YYBaseActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated once and reused when the fragment's view is created again.
		if (rootView == null) {
			rootView = inflater.inflate(AppResourceIds.Layout.receive_say_hello_list_layout, container, false);
		}
		// A reused rootView may still be attached to its earlier container, and Android refuses to
		// add a view that already has a parent, so it is detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if(parent != null) {
			parent.removeView(rootView);
		}
		initView();
		return rootView;
	}

	private void initView() {
		// 空消息提醒
		msgEmptyViewLayout = (LinearLayout) rootView.findViewById(AppResourceIds.Id.msg_empty_layout);
		listView = (PullRefreshListView) rootView.findViewById(AppResourceIds.Id.list_view);
		// Both pull gestures start off; setResult turns load-more on once a page leaves rows
		// unshown.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		listView.setDivider(null);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				UmsAgent.onEvent(getActivity(), "listItemClick");
				// Rows are read through the parent's adapter, and items that are not MsgBox are
				// ignored.
				Object obj = parent.getAdapter().getItem(position);
				if (obj instanceof MsgBox) {
					MsgBox msgBox = (MsgBox) obj;
					UserBase userBase = msgBox.getUserBase();
					
					if(userBase != null) {
						// With isPerfect == 2 and no VIP membership, the user is marked locked before being
						// handed to MessageContentActivity.
						if(msgBox.getIsPerfect() == 2 && !ToastUtil.isVip()) {
							userBase.setIsLock(1);// 设置锁定
						}
						
						Intent intent = new Intent();
						intent.putExtra("userBase", userBase);
						intent.setClass(getActivity(), MessageContentActivity.class);
						intent.putExtra("msgBox", msgBox);
						startActivity(intent);
					}
				}
			}
		});

		// The adapter is kept across view recreation, so rows already loaded survive.
		if (adapter == null) {
			adapter = new ReceiveNewThingListAdapter(getActivity());
		}
		listView.setAdapter(adapter);
		db = MessageStore.getInstance();
		
		db.getReadOtherCount(new MessageStore.DataCallback<Integer>() {
			
			@Override
			public void callBack(Integer t) {
				total = t;
				if (Logger.debug) {
					Logger.log("setResultData callBack getCount "+adapter.getCount()+", total " + total);
				}
				
				// showEmptyView only acts while the adapter has no rows, so a zero count never
				// hides rows that are already shown.
				if(total == 0) {
					showEmptyView();
				}
				
			}
		});
		
		// Loads the first page (index 1), whose result replaces any existing rows in setResult.
		db.getReadMsgBoxPage(index, size, new MessageStore.DataCallback<List<MsgBox>>() {

			@Override
			public void callBack(List<MsgBox> list) {
				if(mActivity != null) {
					mActivity.showLoadingDialog("正在加载...");
				}
				
				setResult(list);
			}
		});
	}

	public void onEventMainThread(RefreshMsgBoxEvent event) {
		if(event != null) {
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
		onRefresh();
	}

	@Override
	public void onRefresh() {
		// Back to page 1 so that setResult clears the adapter before adding the new page.
		this.index = 1;
		getNewThing();
	}

	@Override
	public void onLoadMore() {
		if (!ToastUtil.isBusy()) {
			// For example, with total 45: after pages 1 and 2 there are 40 rows, which is fewer
			// than 45, so page 3 is requested; after it there are 45 rows and nothing more loads.
			if (adapter != null && adapter.getCount() < total) {
				index++;
				getNewThing();
			}
		}
	}

	private void setResult(List<MsgBox> list) {
		// A null or empty page leaves the rows untouched, but the dialog is still dismissed and
		// the list indicators are still stopped below.
		if (list != null && list.size() > 0) {
			if (index == 1) {
				adapter.clearData();
			}

			adapter.setData(list);
			adapter.notifyDataSetChanged();

			if(Logger.debug) {
				Logger.log("setResultData getCount "+adapter.getCount()+", total " + total);
			}
			
			// 获取未读消息总数
			MessageStore.getInstance().getUnreadMsgCountByMode(new MessageStore.DataCallback<Integer>() {
				
				@Override
				public void callBack(Integer t) {
					EventBusHelper.getInstance().post(new UpdateMsgCountEvent(t));
				}
			});
			
			if (listView != null) {
				// Hides load-more once every counted message is on screen.
				if (adapter.getCount() >= total) {
					listView.setPullLoadEnable(false);
				} else {
					listView.setPullLoadEnable(true);
				}
			}
		} 
		
		if(mActivity != null) {
			mActivity.dismissLoadingDialog();
		}
		// Stops both the refresh and load-more indicators, whichever one started the load.
		onLoad();
	}

	private void getNewThing() {
		db.getReadMsgBoxPage(index, size, new MessageStore.DataCallback<List<MsgBox>>() {

			@Override
			public void callBack(List<MsgBox> list) {
				setResult(list);
			}
		});
	}

	private void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	private void showEmptyView() {
		if (adapter.getCount() < 1) {
			// The shared layout's icon and button are hidden, leaving only the text, and the list
			// is hidden in place of the empty view.
			msgEmptyViewLayout.setVisibility(View.VISIBLE);
			
			ImageView img = (ImageView) rootView.findViewById(AppResourceIds.Id.msg_empty_icon);
			img.setVisibility(View.GONE);
			
			Button  btn = (Button) rootView.findViewById(AppResourceIds.Id.btn_perfect_msg);
			btn.setVisibility(View.GONE);
			
			TextView tv_msg_empty = (TextView) rootView.findViewById(AppResourceIds.Id.msg_empty);
			tv_msg_empty.setText("暂无已读消息");
			
			listView.setVisibility(View.GONE);
		} 
	}

}
