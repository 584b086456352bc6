/*
 * Shows the user's recent contacts, loaded from the server through ApiClient with this fragment as
 * the response listener. Loading starts when onVisible reports the fragment visible. Each request
 * first increments pageIndex, so a reset to 0 fetches page 1, and onSuccess replaces rows for page
 * 1 and appends them for later pages. The unread count the application stores from each response
 * decides which endpoint the next request uses. onFailure stops loading, shows a toast, and for
 * error number 10002 with no rows shows a tap-to-retry text.
 */
package com.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.UpdateMsgStateEvent;
import com.app.model.Contact;
import com.app.model.UserBase;
import com.app.model.request.GetFriendMsgRequest;
import com.app.model.request.GetRecentContactRequest;
import com.app.model.response.GetRecentContactResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.adapter.RecentlyContactAdapter;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.util.ArrayList;

public class RecentlyContactFragment extends MyFragment implements ResponseListener, PullRefreshListView.OnRefreshListener {
	private View rootView;
	private PullRefreshListView listView;
	private RecentlyContactAdapter adapter;
	private YYBaseActivity mContext;
	private TextView msgEmptyView;
	private int pageSize = 20;
	/**
	 * Last page requested: 0 means none yet, and getRecentContact increments it before each
	 * request.
	 */
	private int pageIndex = 0;
	/**
	 * Taken from each successful response and compared with the adapter's row count to enable
	 * load-more.
	 */
	private int totalCount = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = (YYBaseActivity) getActivity();
		EventBusHelper.getInstance().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(AppResourceIds.Layout.notification_layout, container, false);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if(parent != null) {
			parent.removeView(rootView);
		}
		initView();
		return rootView;
	}

	private void initView() {
		// The list view is looked up once and reused when the view is recreated.
		if(listView == null) {
			listView = (PullRefreshListView) rootView.findViewById(AppResourceIds.Id.list_view);
		}
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		listView.setDivider(null);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				UmsAgent.onEvent(mContext, "listItemClick");
				Object obj = parent.getItemAtPosition(position);
				if (obj instanceof Contact) {
					UserBase userBase = ((Contact)obj).getUserBase();
					Intent intent = new Intent(mContext, MemberSpaceActivity.class);
					intent.putExtra("userBase", userBase);
					intent.putExtra("from", UmsAgent.getPageId());
					startActivity(intent);
				}
			}
		});
		msgEmptyView = (TextView) rootView.findViewById(AppResourceIds.Id.msg_empty);
	}

	@Override
	protected void onVisible(boolean isMenuVisible) {
		// Becoming visible creates the adapter and loads with a dialog; becoming hidden reloads
		// page 1 without a dialog.
		if(isMenuVisible) {
			initData();
		}else {
			onRefresh(false);
		}
	}
	
	private void initData() {
		if(adapter == null) {
			adapter = new RecentlyContactAdapter(mContext);
		}
		listView.setAdapter(adapter);
		
		// The dialog is dismissed in onSuccess or onFailure.
		mContext.showLoadingDialog("获取联系人中...");
		getRecentContact();
	}

	private void getRecentContact() {
		pageIndex++;
		// A stored count of -1 selects getRecentContact, and any other value selects getFriendMsg;
		// both replies parse as GetRecentContactResponse, and onSuccess stores the new count.
		if ( YYApplication.getInstance().getLinkmanMsgCount() == -1) {
			ApiClient.getInstance().getRecentContact(new GetRecentContactRequest(pageIndex, pageSize), GetRecentContactResponse.class, this);
		}else {
			ApiClient.getInstance().getFriendMsg(new GetFriendMsgRequest(pageIndex, pageSize), GetRecentContactResponse.class, this);
		}
	}
	
	/**
	 * 从第一页重新加载数据
	 */
	public void onRefresh(boolean isNeedShowDialog) {
		// When isFastClick reports a repeat within 1000 ms, nothing is requested and only the
		// refresh indicator is stopped.
		if (!ToastUtil.isFastClick(1000L)) {
			if (isNeedShowDialog && mContext != null) {
				mContext.showLoadingDialog("正在获取最近联系人");
			}
			// Reset so that the increment in getRecentContact asks for page 1, which onSuccess
			// then treats as a full replacement.
			pageIndex = 0;
			getRecentContact();
		} else if (listView != null) {
			listView.stopRefresh();
		}
	}

	@Override
	public void onRefresh() {
		onRefresh(false);
	}

	@Override
	public void onLoadMore() {
		// For example, with totalCount 30 and 20 rows, page 2 is requested unless the last request
		// was under 500 ms ago; with 30 or more rows the indicators are simply stopped.
		if (totalCount > adapter.getCount()) {
			if (!ToastUtil.isFastClick(500L)) {
				getRecentContact();
			}
		}else {
			onLoadComplete();
		}
	}

	/**
	 * 加载完成
	 */
	private void onLoadComplete() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtils.format("yyyy-MM-dd HH:mm"));
	}
	
	@Override
	public void onResponeStart(String url) {
	}

	@Override
	public void onLoading(String url, long count, long current) {
	}

	@Override
	public void onSuccess(String url, Object obj) {
		// Responses that arrive after the activity starts finishing are ignored.
		if(mContext != null && !mContext.isFinishing()) {
			if (obj instanceof GetRecentContactResponse) {
				GetRecentContactResponse response = (GetRecentContactResponse)obj;
				totalCount = response.getTotalCount();
				ArrayList<Contact> list = response.getListContact();
				if(adapter != null && list != null) {
					// Page 1 replaces the rows through onRefreshUpData; any other page is appended
					// through setData.
					if(pageIndex == 1) {
						adapter.onRefreshUpData(list);
					}else {
						adapter.setData(list);
					}
					adapter.notifyDataSetChanged();
				}
				YYApplication.getInstance().setLinkmanMsgCount(response.getFriendMsgUnreadNum());
			}
			
			if (totalCount < 1) {
				listView.setPullLoadEnable(false);
				listView.setVisibility(View.GONE);
				if (msgEmptyView != null && mContext != null) {
					msgEmptyView.setText(mContext.getResources().getString(AppResourceIds.StringResourceIds.str_no_recent_contact));
					// Clears any retry listener that onFailure may have set, so the empty text is
					// not clickable.
					msgEmptyView.setOnClickListener(null);
					msgEmptyView.setVisibility(View.VISIBLE);
				}
			}else {
				listView.setVisibility(View.VISIBLE);

				if(msgEmptyView != null) {
					msgEmptyView.setVisibility(View.GONE);
				}
				
				if (adapter != null && listView != null) {
					// Load-more stays on only while the server reports more contacts than are
					// shown.
					if(totalCount <= adapter.getCount()){
						listView.setPullLoadEnable(false);
					}else{
						listView.setPullLoadEnable(true);
					}
				}
			}
			
			onLoadComplete();
			if(mContext != null) {
				mContext.dismissLoadingDialog();
			}
		}
	}

	@Override
	public void onFailure(String url, Throwable error, int errorNo, String strMsg) {
		if(mContext != null && !mContext.isFinishing() && listView != null) {
			// Stops whichever loading indicator is active before the error is reported.
			listView.stopLoading();
			
			// A message from the server is shown as it is; otherwise a fixed failure text is used.
			if(!StringUtils.isEmpty(strMsg)) {
				ToastUtil.showToast(strMsg);
			}else {
				ToastUtil.showToast("获取最近联系人数据失败！"+ (Logger.debug ? "：" + strMsg : ""));
			}
			listView.setPullLoadEnable(false);
			
			if(mContext != null) {
				mContext.dismissLoadingDialog();
			}
			
			// Only for error number 10002 and an empty list is the list replaced with text that
			// retries onRefresh when tapped.
			if (errorNo == 10002 && adapter != null && adapter.getCount() < 1) {
				listView.setPullLoadEnable(false);
				listView.setVisibility(View.GONE);
				if (msgEmptyView != null && mContext != null) {
					msgEmptyView.setText(mContext.getResources().getString(AppResourceIds.StringResourceIds.net_error_click));
					msgEmptyView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							onRefresh();
						}
					});
					msgEmptyView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	public void listTopAction() {
		if (listView != null) {
			// Scrolls back to the first row; this does nothing until the view has been created.
			listView.setSelection(0);
		}
	}
	
	public void onEventMainThread(UpdateMsgStateEvent event){
		// Refreshes only when the event's flag is true and initData has already created the
		// adapter.
		if(event != null && event.getTemp() && adapter != null) {
			onRefresh();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusHelper.getInstance().unregister(this);
	}
	
}
