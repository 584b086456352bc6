/*
 * Lists the locally stored message boxes whose sender nickname contains a search string passed in
 * the intent. The "from" extra chooses which store page is read: read messages or the "perfect"
 * boxes. One page of up to 200 boxes is loaded and filtered by setData, which passes the matches
 * to setResult for the adapter. If nothing matches and the list is empty, the activity shows a
 * toast and closes. Tapping a row opens MessageContentActivity with that box and its user.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.app.AppResourceIds;
import com.app.db.MessageStore;
import com.app.event.RefreshMsgBoxEvent;
import com.app.event.UpdateMsgCountEvent;
import com.app.model.MsgBox;
import com.app.model.UserBase;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.ReceiveNewThingListAdapter;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.Logger;
import com.yy.util.text.StringUtils;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果成功后的列表
 */
public class SearchResultActivity extends YYBaseActivity implements PullRefreshListView.OnRefreshListener {

	private PullRefreshListView listView;
	
	private ReceiveNewThingListAdapter adapter;
	
	/**
	 * index is the 1-based page number and size is the page length. total counts the filtered
	 * matches, and load-more applies only while the adapter holds fewer rows than that.
	 */
	private int index = 1;
	private int size = 200;
	private int total = 0;
	
	private MessageStore db;
	
	/**
	 * fromTag chooses the data source, and content is the nickname substring to search for.
	 */
	private String fromTag;
	private String content;
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(AppResourceIds.Layout.search_result_layout);
		initView();
		initEvents();
		initData();
	}

	private void initView() {
		ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
				.findFragmentById(AppResourceIds.Id.transcribevoice_action_bar_fragment);
		actionBarFragment.setLeftButton(
				AppResourceIds.Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {
					@Override
					public void onClick(View v) {
						UmsAgent.onEvent(mContext, "btnBack");
						SearchResultActivity.this.finish();
					}
				});
		listView = (PullRefreshListView) this.findViewById(AppResourceIds.Id.list_view);
		
	}
	
	private void initData() {
		 fromTag = getIntent().getStringExtra("from");
		 content = getIntent().getStringExtra("key_nickname_content");
		 if(adapter == null){
        	adapter= new ReceiveNewThingListAdapter(this);
		 }
		 listView.setAdapter(adapter);
		 db = MessageStore.getInstance(); 
		// Empty search text goes straight to showEmptyView, which closes the activity because the
		// adapter is still empty.
		if(!StringUtils.isEmpty(content)){
			 if("readMsg".equals(fromTag)){
				 db.getReadMsgBoxPage(index,size,new MessageStore.DataCallback<List<MsgBox>>() {
					
					@Override
					public void callBack(List<MsgBox> data) {
						// The loading dialog is shown inside the callback and is dismissed later
						// in setResult.
						showLoadingDialog("正在加载...");
						if(data != null){
							setData(data);
						}else{
							showEmptyView();
						}
					}
				});
			 }else if("ReceivePrefectMsg".equals(fromTag)){
				 db.getPerfectMsgBoxPage(index,size,new MessageStore.DataCallback<List<MsgBox>>() {
					
					@Override
					public void callBack(List<MsgBox> data) {
						showLoadingDialog("正在加载...");
						if (data != null) {
							setData(data);
						}else{
							showEmptyView();
						}
					}
				});
			 }
		}else{
			total = 0;
			showEmptyView();
		}
	
	}
	
	/**
	 * Keeps only boxes whose user nickname contains content, using a case-sensitive indexOf. For
	 * example, "an" matches "Anan" but not "AN". Boxes without a user or nickname are dropped.
	 */
	private void setData(List<MsgBox> data){
		List<MsgBox> tempData = new ArrayList<MsgBox>();
		for(MsgBox msgbox : data){
			if(msgbox.getUserBase() != null){
				String nickname = msgbox.getUserBase().getNickName();
				if(!StringUtils.isEmpty(nickname)){
					if(nickname.indexOf(content) != -1){
						tempData.add(msgbox);
					}
				}
			}
		}
		
		if(tempData.size() > 0){
			setResult(tempData);
			total = tempData.size();
		}else{
			showEmptyView();
		}
	}
	
	private void initEvents() {
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		listView.setDivider(null);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, 
					int position, long id) {
			    UmsAgent.onEvent(SearchResultActivity.this,"listItemClick");
				Object item = parent.getAdapter().getItem(position);
					if(item instanceof MsgBox){
						MsgBox msgBox = (MsgBox) item;
						UserBase userBase = msgBox.getUserBase();
						if(userBase != null){
							// Perfect-type boxes (isPerfect 2) mark the user as locked unless
							// unlocking is allowed.
							if(msgBox.getIsPerfect() == 2){
								if (!ToastUtil.isUnlockAllowed())
									userBase.setIsLock(1);
							}
							Intent intent = new Intent();
							intent.putExtra("userBase", userBase);
							intent.setClass(SearchResultActivity.this, MessageContentActivity.class);
							intent.putExtra("msgBox", msgBox);
							startActivity(intent);
							// The results screen closes after opening the conversation.
							finish();
						}
					}
			}
		});
	}

	/**
	 * 更新列表
	 * @param msgBoxEvent
	 */
	public void onEventMainThread(RefreshMsgBoxEvent msgBoxEvent){
		// Any refresh event reloads from the first page.
		if(msgBoxEvent != null){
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
		// 退出该页面更新最新数据
		onRefresh();
	}

	@Override
	public void onRefresh() {
		// Resets to page 1, so setResult clears the adapter before filling it.
		index = 1;
		if ("readMsg".equals(fromTag)) {
			getNewThing();
		} else if ("ReceivePrefectMsg".equals(fromTag)) {
			getUnlockPeople();
		}
	}

	@Override
	public void onLoadMore() {
		// Advances a page only when loading is not blocked and fewer rows are shown than total.
		if(!ToastUtil.isLoadBlocked() && (adapter != null) && (adapter.getCount() < total)){
			index++;
			if ("readMsg".equals(fromTag)) {
				getNewThing();
			} else if ("ReceivePrefectMsg".equals(fromTag)) {
				getUnlockPeople();
			}
		}
	}
	
	/** 设置结果数据哦 */
	private void setResult(List<MsgBox> data){
		// On page 1 the adapter is cleared before the data is set. Next, the unread count is read
		// asynchronously and posted as an UpdateMsgCountEvent. Pull-to-load is enabled only while
		// the row count is below total. The dialog and the list indicators are stopped even when
		// data is null or empty.
		if (data != null && data.size() > 0) {
			if(index == 1){
				adapter.clearData();
			}
			adapter.setData(data);
			adapter.notifyDataSetChanged();
			
			if(Logger.DEBUG){
				Logger.debug("setResultData getCount "+adapter.getCount()+", total "+total);
			}
			
			// 获取未读数并更新tab
			MessageStore.getInstance().getUnreadMsgCountByMode(new MessageStore.DataCallback<Integer>() {
				@Override
				public void callBack(Integer count) {
					EventBusHelper.getInstance().post(
							new UpdateMsgCountEvent(count));
				}
			});
			
			if(listView != null){
				if(adapter.getCount() >= total){
					listView.setPullLoadEnable(false);
				}else{
					listView.setPullLoadEnable(true);
				}
			}
		}
		dismissLoadingDialog();
		onLoad();
	}
	
	/** 读取最新消息, index 从 1 开始 */
	private void getNewThing() {
		db.getReadMsgBoxPage(index,size,new MessageStore.DataCallback<List<MsgBox>>() {
			
			@Override
			public void callBack(List<MsgBox> data) {
				if (data != null) {
					setData(data);
				} else {
					// A null page goes to setResult, which then only stops the dialog and the
					// indicators.
					setResult(data);
				}
			}
		});
	}
	
	/** 解密的用户 */
	private void getUnlockPeople() {
		db.getPerfectMsgBoxPage(index,size,new MessageStore.DataCallback<List<MsgBox>>() {
			
			@Override
			public void callBack(List<MsgBox> data) {
				if (data != null) {
					setData(data);
				} else {
					setResult(data);
				}
			}
		});
	}
	
	private void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	
	private void showEmptyView(){
		// Closes only when the adapter has no rows, so an empty later page keeps earlier results
		// visible.
		if(adapter.getCount() < 1){
			ToastUtil.showToast("抱歉，没有搜索到该男用户");
			SearchResultActivity.this.finish();
		}
	}
}
