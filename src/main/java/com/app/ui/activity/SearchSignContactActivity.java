/*
 * Shows the message boxes whose user nickname matches the string passed in the launching intent
 * under "key_nickname_content", in a pull-to-refresh list. onCreate builds the views and then
 * starts the first search. getData sends a paged request built from pageNum and pageSize, and this
 * activity receives the reply as its own ResponseListener. onSuccess fills the shared list that
 * the adapter shows, replacing it on page 1 and appending otherwise, and closes the screen when
 * nothing is found. onRefresh and onLoadMore only adjust pageNum before calling getData again, and
 * tapping a row opens MessageContentActivity for that box's user.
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
import com.app.model.request.SearchSignMsgBoxListRequest;
import com.app.model.response.GetMsgBoxListResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.CollectionContactAdapter;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.http.ResponseListener;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 *	用户搜索界面
 */
public class SearchSignContactActivity extends YYBaseActivity  implements ResponseListener,
PullRefreshListView.OnRefreshListener{

	/**
	 * Empty-state container; setEmtyView shows it in place of the list when a search fails with no
	 * rows.
	 */
	private LinearLayout msgEmptyViewLayout;
	private PullRefreshListView listView;
	/**
	 * The same list instance is handed to adapter.setData, so onSuccess changes the adapter's rows
	 * by clearing and appending to this list.
	 */
	private List<MsgBox> list;
	private CollectionContactAdapter adapter;//适配器
	private Context mContext;
	/**
	 * Sent with every request, so one page can hold up to 200 boxes.
	 */
	public static final int pageSize = 200;//每页留言条数
	/**
	 * 1-based page index: onRefresh and a null page set it to 1, and onLoadMore adds 1.
	 */
	private int pageNum = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResourceIds.Layout.collection_contact_layout);
		mContext = this;
		initView();
		// Must follow initView, because the response path writes to list and adapter, which
		// initView creates.
		getData();
	}

	/** 初始化视图*/
	private void initView() {
		msgEmptyViewLayout = (LinearLayout) findViewById(AppResourceIds.Id.msg_empty_layout);//显示空消息视图
		listView = (PullRefreshListView) findViewById(AppResourceIds.Id.list_view);
		listView.setXListViewListener(this);
		listView.setDivider(null);
		listView.setPullLoadEnable(true);

		adapter = new CollectionContactAdapter(mContext);
		listView.setAdapter(adapter);
		list = new ArrayList<MsgBox>();
		adapter.setData(list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				UmsAgent.onEvent(SearchSignContactActivity.this,"listItemClick");
				Object object = parent.getAdapter().getItem(position);
				if (object instanceof MsgBox) {
					MsgBox msgBox = (MsgBox) object;
					UserBase user = msgBox.getUserBase();
					if (user != null) {
						// When isPerfect is 2 and the viewer is not VIP, the UserBase is marked
						// locked (isLock 1) before it is passed on; this changes the object held
						// by the list row itself.
						if(msgBox.getIsPerfect() == 2 && !ToastUtil.isVip()){
							user.setIsLock(1);
						}
						Intent intent = new Intent(YYApplication.getInstance(),MessageContentActivity.class);
						intent.putExtra("from", UmsAgent.getPageId());
						intent.putExtra("userBase", user);
						intent.putExtra("msgBox", msgBox);
						intent.putExtra("isShowMsgGuide", msgBox.getIsShowMsgGuide());
						startActivity(intent);
					}
				}
			}
		});

		ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(AppResourceIds.Id.transcribevoice_action_bar_fragment);
		actionBarFragment.setTitle("搜索结果");
		actionBarFragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector, 
				new ActionBarFragment.LeftClickListener() {
			@Override
			public void onClick(View v) {
				UmsAgent.onEvent(mContext,"btnBack");
				finish();
			}
		});
	}

	/**
	 * 
	 * @Description: 获取昵称搜索用户集合
	 */
	private void getData(){
		String nickName = getIntent().getStringExtra("key_nickname_content");
		// A null extra shows a toast and closes the screen, and that also happens on refresh or
		// load-more; an empty string is not null and is still sent.
		if(nickName!=null){
			ApiClient.getInstance().searchBoxListLikeNickname(new SearchSignMsgBoxListRequest(pageNum, pageSize, nickName)
			, GetMsgBoxListResponse.class, this);
		}else{
			ToastUtil.showToast("昵称不能为空");
			finish();
		}
	}


	/**
	 * Ends both pull indicators and hides the dialog shown by onResponeStart; it is shared by the
	 * success and failure paths.
	 */
	private void onLoadEnd() {
		if (listView != null) {
			listView.stopRefresh();
			listView.stopLoadMore();
		}
		dismissLoadingDialog();
	}

	/**
	 * 
	 * @Description: 判断list中是否有内容，如果没有，显示空视图
	 */
	private void setEmtyView(){
		if(list.size() == 0){
			msgEmptyViewLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}else{
			msgEmptyViewLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void onLoadMore() {
		// A load-more that isFastClick(1500) rejects is ignored, leaving pageNum unchanged.
		if(!ToastUtil.isFastClick(1500)){
			pageNum++;
			getData();
		}
	}

	@Override
	public void onRefresh() {
		// When rejected, stopRefresh still ends the pull animation so the header does not stay
		// open.
		if(!ToastUtil.isFastClick(1000)){
			pageNum = 1;
			getData();
		} else {
			listView.stopRefresh();
		}
	}

	@Override
	public void onResponeStart(String uri) {
		showLoadingDialog("正在加载中");//显示加载框
	}

	@Override
	public void onLoading(String uri, long total, long current) {	
	}

	@Override
	public void onSuccess(String uri, Object object) {
		if ("/msg/searchBoxListLikeNickname".equals(uri)) {
			if (object instanceof GetMsgBoxListResponse) {
				GetMsgBoxListResponse response = (GetMsgBoxListResponse) object;
				//成功获取到签约箱集合
				AppPreferences appPreferences = AppPreferences.getInstance();
				// Stores the reply's last time and last box id in preferences on every successful
				// search.
				appPreferences.setMessageTime(response.getLastTime());
				appPreferences.setMessageBoxId(response.getLastMsgBoxId());
				// Page 1 replaces earlier results: after pages 1 and 2 (up to 400 rows), a refresh
				// clears the list before adding the new page 1.
				if(pageNum == 1)
					list.clear();
				if(response.getListMsgBox() != null){//有新数据
					list.addAll(response.getListMsgBox());
					adapter.setData(list);
					adapter.notifyDataSetChanged();
				}else{ //无新数据
					// A null page list resets pageNum to 1, so the next load-more asks for page 2
					// again.
					pageNum = 1;
				}
				// An empty result after this reply closes the screen; the return skips onLoadEnd.
				if(list.size()==0){//昵称搜索不到该用户，退出页面
					ToastUtil.showToast("抱歉，没有搜索到该用户");
					finish();
					return;
				}
			}
		}
		onLoadEnd();
	}

	@Override
	public void onFailure(String uri, Throwable error, int errorNo,
			String errorMsg) {
		ToastUtil.showToast(errorMsg);
		onLoadEnd();
		// The task for this uri is cancelled on every failure; only the search uri updates the
		// empty view.
		ApiClient.getInstance().forceCancelTask(this, uri);
		if ("/msg/searchBoxListLikeNickname".equals(uri)) {
			setEmtyView();
		}
	}

}
