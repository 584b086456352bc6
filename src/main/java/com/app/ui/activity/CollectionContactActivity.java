/*
 * Shows a paged list of message boxes fetched from the searchSignUser endpoint, with
 * pull-to-refresh and load-more. onCreate builds the views and then requests page 1. A refresh
 * resets pageNum to 1 and a load-more raises it by one. onSuccess then either replaces or extends
 * the shared list that the adapter displays. Tapping a row opens MessageContentActivity for that
 * row's user, and the action bar offers back and a search dialog.
 */
package com.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.MsgBox;
import com.app.model.UserBase;
import com.app.model.request.GetMsgBoxListRequest;
import com.app.model.response.GetMsgBoxListResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.CollectionContactAdapter;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.dialog.SearchDialogCollection;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.http.ResponseListener;
import com.yy.widget.pullrefresh.PullRefreshListView;
import com.yy.widget.pullrefresh.PullRefreshListView.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**特别关注
 */
public class CollectionContactActivity extends YYBaseActivity implements ResponseListener, OnRefreshListener {
	/**
	 * Number of items requested per page; it is sent with every request together with pageNum.
	 */
	public static final int pageSize=200;
	private PullRefreshListView listView;
	private CollectionContactAdapter adapter;
	/**
	 * 1-based page index. It is changed before a request is made and rolled back when a later page
	 * comes back empty.
	 */
	private int pageNum = 1;
	private Context mContext;
	/**
	 * The adapter holds this same list instance, so clear or addAll followed by
	 * notifyDataSetChanged is enough to update the rows.
	 */
	private List<MsgBox> list;
	private LinearLayout msgEmptyViewLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResourceIds.Layout.collection_contact_layout);
		mContext = this;
		initView();
		getData();
	}

	private void initView() {
		msgEmptyViewLayout = (LinearLayout) findViewById(AppResourceIds.Id.msg_empty_layout);
		listView = (PullRefreshListView) this.findViewById(AppResourceIds.Id.list_view);

		listView.setXListViewListener(this);
		listView.setDivider(null);
		listView.setPullLoadEnable(true);
		adapter = new CollectionContactAdapter(mContext);
		listView.setAdapter(adapter);
		list = new ArrayList<>();
		adapter.setData(list);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				UmsAgent.onEvent(CollectionContactActivity.this, "listItemClick");
				Object o = parent.getAdapter().getItem(position);
				if (o instanceof MsgBox) {
					MsgBox msgBox = (MsgBox) o;
					UserBase user = msgBox.getUserBase();
					if (user != null) {
						// When isPerfect is 2 and messages are not unlocked, the user object put
						// into the intent is marked locked, so the chat screen receives the locked
						// flag.
						if (msgBox.getIsPerfect() == 2) {
							if (!ToastUtil.isMessageUnlocked()) {
								user.setIsLock(1);
							}
						}

						Intent intent = new Intent(YYApplication.getInstance(), MessageContentActivity.class);
						intent.putExtra("from", UmsAgent.getPageId());
						intent.putExtra("userBase", user);
						intent.putExtra("msgBox", msgBox);
						intent.putExtra("isShowMsgGuide", msgBox.getIsShowMsgGuide());
						startActivity(intent);
					}
				}
			}
		});

		ActionBarFragment actionBar = (ActionBarFragment) getSupportFragmentManager().findFragmentById(
				AppResourceIds.Id.transcribevoice_action_bar_fragment);
		actionBar.setTitle("特别关注");
		actionBar.setLeftButton(AppResourceIds.Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {
			@Override
			public void onClick(View v) {
				UmsAgent.onEvent(mContext, "btnBack");
				finish();
			}
		});
		actionBar.setRightIcon(AppResourceIds.Drawable2.search_btn_bg, new ActionBarFragment.RightClickListener() {

			@Override
			public void onClick(View v) {
				SearchDialogCollection searchDialog = SearchDialogCollection.newInstance("res");
				searchDialog.show(getSupportFragmentManager(), "SearchDialog");

			}
		});

	}

	private void getData() {
		GetMsgBoxListRequest getSearchSignUserRequest = new GetMsgBoxListRequest(pageNum,pageSize);

		ApiClient.getInstance().searchSignUser(getSearchSignUserRequest, GetMsgBoxListResponse.class, this);

	}

	private void onLoadEnd() {
		if (listView != null) {
			listView.stopRefresh();
			listView.stopLoadMore();
		}
		dismissLoadingDialog();
	}

	private void setEmtyView() {
		if (list.size() == 0) {
			msgEmptyViewLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			msgEmptyViewLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onLoadMore() {
		// A tap within 1500 ms of the last one is ignored, and pageNum stays unchanged.
		if (ToastUtil.isFastClick(1500L)) {
			return;
		}

		pageNum++;
		getData();
	}

	@Override
	public void onRefresh() {
		// Stops the refresh indicator so the spinner does not stay up when the request is skipped.
		if (ToastUtil.isFastClick(1000L)) { // 防止重复网络请求
			listView.stopRefresh();
			return;
		}
		pageNum = 1;
		getData();
	}

	@Override
	public void onFailure(String tag, Throwable error, int errorNo, String strMsg) {
		ToastUtil.showToast(strMsg);
		onLoadEnd();
		// Cancels the task for this tag. The empty view is updated only for the searchSignUser
		// request.
		ApiClient.getInstance().forceCancelTask(this, tag);
		if ("/msg/searchSignUser".equals(tag)) {
			setEmtyView();
		}
	}

	@Override
	public void onLoading(String tag, long count, long current) {
	}

	@Override
	public void onResponeStart(String tag) {
		showLoadingDialog("正在加载中");
	}

	@Override
	public void onSuccess(String tag, Object object) {
		if ("/msg/searchSignUser".equals(tag) && object instanceof GetMsgBoxListResponse) {
			GetMsgBoxListResponse response = (GetMsgBoxListResponse) object;
			AppPreferences appPreferences = AppPreferences.getInstance();
			// Every successful list reply stores its last time and last message box id in
			// preferences, whichever page it was for.
			appPreferences.setMessageTime(response.getLastTime());
			appPreferences.setMessageBoxId(response.getLastMsgBoxId());

			// An empty reply ends paging. On a later page the increment is undone: if page 3 comes
			// back empty, pageNum returns to 2, so the next load-more asks for page 3 again. On
			// page 1 the list is cleared.
			if (response.getListMsgBox() == null || response.getListMsgBox().size() == 0) {
				if (pageNum != 1) {
					pageNum--;
				} else {
					list.clear();
					adapter.notifyDataSetChanged();
				}
				onLoadEnd();
				setEmtyView();
				return;
			}
			// Page 1 replaces the current rows, and any later page is appended after them.
			if (pageNum == 1) {
				list.clear();
			}
			list.addAll(response.getListMsgBox());
			adapter.setData(list);
			adapter.notifyDataSetChanged();
		}
		// Runs for every tag, so the loading dialog and the list indicators are closed after each
		// success.
		onLoadEnd();
	}

}
