/*
 * Shows the signed-in user's wishes in a pull-to-refresh list that is filled page by page from the
 * listWish endpoint. Each response lands in onSuccess, which appends the page to listSearch and
 * hands off to setData2List. setData2List either requests another server page or calls laodData,
 * which copies the next slice of listSearch into adapterList, the list the adapter draws.
 * Pull-to-refresh resets pageNum and sets isRefresh so the next response clears both lists, while
 * load-more reruns setData2List. A scroll listener shows emptyView as a bar above the list after a
 * drag down the list and hides it near the top.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.data.DataPool;
import com.app.model.Image;
import com.app.model.MatcherInfo;
import com.app.model.MyWish;
import com.app.model.User;
import com.app.model.request.ListWishRequest;
import com.app.model.response.ListWishResponse;
import com.app.model.response.SearchUserResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.ToastUtil;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.date.DateUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.ImageListeners;
import com.yy.util.image.BitmapUtils;
import com.yy.widget.pullrefresh.TowHeadRefreshListView;

import java.util.ArrayList;

/**
 * Receives listWish results through ResponseListener, and pull and load-more gestures from the
 * list through RefreshListener.
 */
public class MyWishActivity extends YYBaseActivity implements ResponseListener, TowHeadRefreshListView.RefreshListener {

	private HomeActivity mContext;
	private User user;
	private Button btnReleaseMyWish;
	private TowHeadRefreshListView listView;
	private LinearLayout emptyView;
	private TextView net_error;
	/**
	 * Used in setData2List, where a further server page is requested only when the total count
	 * exceeds this times the server's page number, e.g. more than 100 wishes while on page 1.
	 */
	private int firstDataSize = 100;
	/**
	 * First visible position, recorded each time scrolling goes idle; -1 until then.
	 */
	private int scrollPos = -1;
	/**
	 * Threshold for getScrollY() in the scroll listener; it keeps its default 0 here, so showing
	 * needs getScrollY() >= 0 and hiding needs getScrollY() < 10.
	 */
	private int height1;
	private MyWishListAdapter adapter;
	private DataPool yyDataPool;
	/**
	 * Serves both as the page sent to the server and as the index of the next local slice of
	 * listSearch in laodData; refresh resets it to 1.
	 */
	private int pageNum = 1;
	private boolean isFirstLoad = true;
	/**
	 * Pixels the first row's top must move within one row before the bar above the list is
	 * toggled.
	 */
	private static int OFFESTY = 20;

	/**
	 * Rows per server request and per slice copied by laodData.
	 */
	public static final int pageSize = 10;
	/**
	 * Latest successful response; setData2List reads its total count and page number, and while it
	 * is null that method ends in its catch block.
	 */
	private ListWishResponse response;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResourceIds.Layout.activity_my_wish);
		initTitle();
		// Must run before initEvents, which sets a listener on the button found here.
		initView();
		initEvents();
	}
	
	private void initTitle(){
		ActionBarFragment actionBarFragment=(ActionBarFragment)this.getSupportFragmentManager().findFragmentById(AppResourceIds.Id.action_bar_fragment);
		actionBarFragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector,new ActionBarFragment.LeftClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		actionBarFragment.setTitle(AppResourceIds.StringResourceIds.str_my_wish_title);
		
	}

	private void initView() {
		btnReleaseMyWish = (Button) findViewById(AppResourceIds.Id.btn_release_my_wish);
		emptyView = (LinearLayout) findViewById(AppResourceIds.Id.msg_empty_layout);
		if (listView == null) {
			listView = (TowHeadRefreshListView) findViewById(AppResourceIds.Id.list_view);
		}
		// Requests page 1 with isRefresh still false, so the first response is appended without
		// clearing anything.
		ApiClient.getInstance().listWish(new ListWishRequest(pageNum, pageSize),ListWishResponse.class, this);
		adapter = new MyWishListAdapter();
		listView.setAdapter(adapter);
		initListview();

	}

	private void initListview() {
		listView.setPullRefreshEnable(true);
		listView.setAdapter(adapter);
		// Load-more stays off until laodData finds rows left to show.
		listView.setPullLoadEnable(false);
		listView.setPullLoadFooterView(false);
		// The platform version is read directly, since mContext is never assigned in this class.
		int version = Build.VERSION.SDK_INT;
		// Only API levels above 16 get this listener, so on older levels the bar is never toggled
		// by scrolling.
		if (version > 16) {
			listView.setOnScrollListener(new AbsListView.OnScrollListener() {
				// startItem is the first visible position at the previous callback; startScroll
				// and endScroll are the absolute tops of the first row at the start of the current
				// drag and now.
				private int startItem;
				private int scrollTop;
				private int startScroll = 0;
				private int endScroll = 0;

				@Override
				public void onScrollStateChanged(AbsListView view,
						int scrollState) {

					switch (scrollState) {
					case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
						// At rest with row 0 flush at the top, the bar is hidden and pull-refresh,
						// which onScroll turned off when showing it, is enabled again.
						scrollPos = listView.getFirstVisiblePosition();
						if (adapter != null && adapter.getCount() > 0) {
							View vie = listView.getChildAt(0);
							// With an empty adapter, scrollTop keeps its earlier value.
							scrollTop = vie == null ? 0 : vie.getTop();
						}
						if (scrollPos == 0 && scrollTop == 0) {
							emptyView.setVisibility(View.GONE);
							listView.setPullRefreshEnable(true);
						}
						// Clearing both marks makes the next drag measure from its own starting
						// point.
						startScroll = 0;
						endScroll = 0;
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
							
						break;
					}
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {

					// Tops of different rows cannot be compared, so a change of first row restarts
					// the measurement.
					if (startItem != firstVisibleItem) {
						startScroll = 0;
						endScroll = 0;
					}
					if (view.getChildAt(0) != null) {
						// Zero marks "not yet set", so a row sitting exactly at top 0 is replaced
						// as start on the next call.
						if (startScroll == 0) {
							startScroll = Math
									.abs(view.getChildAt(0).getTop());
						}
						endScroll = Math.abs(view.getChildAt(0).getTop());
						
						// Show the top bar when scrolled far enough, hide it again near the top
						if (endScroll - startScroll > OFFESTY
								&& emptyView.getVisibility() == View.GONE
								&& getScrollY() >= height1) {
							// Example: within one row the top goes from -5 to -30, so startScroll
							// 5, endScroll 30, difference 25 > 20; the bar appears and
							// pull-refresh stays off until the idle state finds the list at the
							// very top.
							emptyView.setVisibility(View.VISIBLE);
							listView.setPullRefreshEnable(false);
							if (mContext != null) {
								mContext.setHeadMenuTopViewLinear(emptyView);
							}
							// Returning skips the startItem update below.
							return;
						} else if (endScroll - startScroll < -OFFESTY
								&& emptyView.getVisibility() == View.VISIBLE
								&& (firstVisibleItem <= 1 && getScrollY() < height1 + 10)) {
							// Reached when the drag goes back more than 20 px while row 0 or 1 is
							// first and the estimated offset is under height1 + 10.
							emptyView.setVisibility(View.GONE);
							return;
						}
					}
					startItem = firstVisibleItem;
				}
			});
		}
		// Routes onRefresh and onLoadMore from the list to this activity.
		listView.setXListViewListener(this);
	}

	/**
	 * Estimates the pixel offset as if every row were as tall as the first visible one: position
	 * 3, height 120, top -40 gives 3 * 120 + 40 = 400; 0 when the list has no children.
	 */
	public int getScrollY() {
		int temp = 0;
		View vie = listView.getChildAt(0);
		if (vie != null) {
			int firstVisiblePosition = listView.getFirstVisiblePosition();
			int top = -vie.getTop();
			int height = vie.getHeight();
			temp = firstVisiblePosition * height + top;
		}
		return temp;
	}

	private void initEvents() {
		btnReleaseMyWish.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This screen finishes after opening the release screen, so going back from there
				// does not return here.
				Intent intent = new Intent(MyWishActivity.this,ReleaseWishActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}

	/**
	 * Copies the next part of listSearch into adapterList. Example with 25 wishes held: pageNum 1
	 * copies [0,10) and moves to 2, then [10,20) and moves to 3; as 25 is not above 30, the else
	 * branch takes the rest.
	 */
	private void laodData() {
		if (listSearch != null && listSearch.size() > 0) {

			if (listSearch.size() > pageNum * pageSize) {
				adapterList.addAll(listSearch.subList((pageNum - 1) * pageSize, pageNum* pageSize));
				listView.setPullLoadEnable(true);
				listView.setPullLoadFooterView(true);
				pageNum++;
			} else {
				int start = listSearch.size() - adapterList.size();
				if( adapterList.size() >= pageSize ){
					if( listSearch.size() - adapterList.size() < 0) return;
					if( listSearch.size() - adapterList.size() > 0) {
						// When listSearch holds more than adapterList, start works out to
						// adapterList.size(), e.g. 25 - (25 - 20) = 20, so [20,25) is appended.
						start = listSearch.size() - (listSearch.size() - adapterList.size());
					}
					adapterList.addAll(listSearch.subList(start, listSearch.size()));
				}else{
					// With fewer than pageSize rows shown, only the items not yet copied are
					// appended.
					adapterList.addAll(listSearch.subList(adapterList.size(), listSearch.size()));
				}
				
				
				// Once the adapter shows as many rows as the server's total, load-more is turned
				// off and the "no more" footer is attached; the flag keeps it from being added
				// twice and the inflated view is reused.
				if (response != null && adapter.getCount() >= response.getTotalCount()) {
					listView.setPullLoadEnable(false);
					listView.setPullLoadFooterView(false);
					if (!isAddPaddingBottomVie) {
						if (null == emptyfooterView) {
							emptyfooterView = LayoutInflater.from(YYApplication.getInstance()).inflate(AppResourceIds.Layout.new_thing_not_more_footer_layout, null);
						}
						listView.addFooterView(emptyfooterView);
						isAddPaddingBottomVie = true;
					}
				} else {
					listView.setPullLoadEnable(true);
					listView.setPullLoadFooterView(true);
				}
			}
			// Runs after either branch so the list redraws from adapterList.
			adapter.notifyDataSetChanged();
		}
	}

	private void loadDataFromServer() {
		ApiClient.getInstance().listWish(new ListWishRequest(pageNum, pageSize), ListWishResponse.class, this);
	}

	/**
	 * Detaches the "no more" footer, then reloads page 1 with isRefresh set so the response
	 * replaces the lists.
	 */
	private void getWishList() {
		if (emptyView != null && listView != null) {
			listView.removeFooterView(emptyfooterView);
			isAddPaddingBottomVie = false;
		}
		pageNum = 1;
		isRefresh = true;
		loadDataFromServer();
	}

	private boolean isOpenSearchMatcher = false;
	private MatcherInfo matcher = new MatcherInfo();
	private boolean isSearchNoData = false;
	/**
	 * Every wish received since the last refresh, in arrival order.
	 */
	private ArrayList<MyWish> listSearch = new ArrayList<MyWish>();
	/**
	 * The part of listSearch currently shown; the adapter reads only this list.
	 */
	private ArrayList<MyWish> adapterList = new ArrayList<MyWish>();

	private boolean isHaveData() {
		return adapter != null && adapter.getCount() != 0;
	}

	@Override
	public void onResponeStart(String key) {
	}

	@Override
	public void onLoading(String key, long count, long current) {
	}

	@Override
	public void onSuccess(String key, Object result) {
		// Runs for every key, before the key is checked.
		dismissLoadingDialog();
		// The null branch below cannot run, because instanceof is false for null.
		if ("/msg/listWish".equals(key) && result instanceof ListWishResponse) {
			if (null == result) {
				if (isHaveData()) {
					ToastUtil.showToast("加载失败");
				} else {
					listView.setVisibility(View.GONE);
					net_error.setVisibility(View.VISIBLE);
				}
			} 
			else if (result instanceof ListWishResponse) {
				response = (ListWishResponse) result;
				listView.setVisibility(View.VISIBLE);
				if (net_error != null) {
					net_error.setVisibility(View.GONE);
				}
				// Kept because isRefresh is cleared just below but is still needed for the
				// page-size check.
				boolean firstPage = isRefresh;
				if (isRefresh) {
					listSearch.clear();
					adapterList.clear();
					isRefresh = false;
					// Tells the list the rows are gone before the new page is added.
					adapter.notifyDataSetChanged();
				}
				ArrayList<MyWish> list = response.getWishList();
				// A refreshed page of 10 or fewer items drops everything gathered before it, so
				// only that page stays.
				if( firstPage && list != null && list.size() <= 10 ){
					listSearch.clear();
					adapterList.clear();
					
				}
				// A null page leaves listSearch unchanged, but setData2List still runs.
				if (null != list) {
					listSearch.addAll(list);
				}
				setData2List();
			}
			// Ends the header and footer animations and stamps the refresh time.
			onLoadFinish();

		}
		// Checked for every key: with no rows shown, load-more is turned off.
		if (adapter == null || adapter.getCount() < 1) {
			listView.setPullLoadEnable(false);
			listView.setPullLoadFooterView(false);
		}

	}

	private void onLoadFinish() {
		listView.stopRefresh();
		listView.stopLoadMore();
		// Refresh time to the minute in the list header.
		String result = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm");
		listView.setRefreshTime(result);
	}

	@Override
	public void onFailure(String key, Throwable error, int errorEvent,
			String errorInfo) {
		// Ends both animations and the dialog; the lists keep their contents.
		onLoad();
		ToastUtil.showToast("加载失败");

	}

	@Override
	public void onRefresh() {
		// A repeat within ToastUtil.isFastClick(1000) ends the pull at once without a request.
		if (ToastUtil.isFastClick(1000)) {
			listView.stopRefresh();
			return;
		} else {
			// Posting with a 1 ms delay runs the reload after this callback returns.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					refreshSearchData();
				}
			}, 1);
		}
	}

	/**
	 * Set by refresh, cleared by the next onSuccess, which then empties both lists.
	 */
	private boolean isRefresh = false;
	private View emptyfooterView;
	/**
	 * True while emptyfooterView is attached to the list.
	 */
	private boolean isAddPaddingBottomVie = false;

	private void refreshSearchData() {
		
		// The "no more" footer comes off before reloading so laodData can attach it again once the
		// total is reached.
		if( emptyfooterView != null && listView != null ){
			listView.removeFooterView(emptyfooterView);
			isAddPaddingBottomVie = false;
		}
		pageNum = 1;
		isRefresh = true;
		loadDataFromServer();
	}

	@Override
	public void onLoadMore() {
		if (ToastUtil.isFastClick(1000)) {
			return;
		} else {
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					// Load-more first serves rows already in listSearch; setData2List goes to the
					// server only when needed.
					setData2List();
				}
			}, 1);
		}
	}

	/**
	 * The local pageSize shadows the constant and holds the server's page number. Example: total
	 * 150 on page 1 is above 100, so once all of listSearch is shown page 2 is requested and
	 * load-more turned off until the reply; with total 40 it only calls laodData. Any exception is
	 * printed and dropped.
	 */
	private void setData2List() {
		try {
			int totalCount = response.getTotalCount();
			int currentPage = response.getPageNum();
			int pageSize = currentPage;
			if (totalCount > firstDataSize * pageSize) {
				if (adapterList.size() >= listSearch.size()) {
					// Uses the server's page number plus one, not the pageNum field, with a fixed
					// size of 10.
					ApiClient.getInstance().listWish(new ListWishRequest((pageSize + 1), 10),ListWishResponse.class, this);
					listView.setPullLoadEnable(false);
					listView.setPullLoadFooterView(false);
				} else {
					laodData();
				}
			} else {
				laodData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Failure path: ends both animations and the loading dialog.
	 */
	private void onLoad() {
		if (listView != null) {
			listView.stopRefresh();
			listView.stopLoadMore();
		}
		dismissLoadingDialog();
	}

	private class MyWishViewHolder {
		public ImageView ivIcon;
		public TextView tvTime;
		public TextView tvContent;

	}

	/**
	 * Rows come from adapterList; every row's icon is the signed-in user's picture, not one tied
	 * to the wish.
	 */
	public class MyWishListAdapter extends BaseAdapter {
		private Bitmap defaultBitmap = BitmapUtils.decodeResource(YYApplication.getInstance(),
				AppResourceIds.Drawable2.woman_user_round_icon_default);
		private Bitmap loadingBitmap = BitmapUtils.decodeResource(YYApplication.getInstance(),
				AppResourceIds.Drawable2.loading_user_icon_default);
		private MyWish myWish;
		/**
		 * Read once when the adapter is built; a null user here throws.
		 */
		final Image image = YYApplication.getInstance().getUser().getImage();

		@Override
		public int getCount() {
			return adapterList != null ? adapterList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return adapterList != null ? adapterList.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			boolean isSetImage = false;
			myWish = (MyWish) getItem(position);
			
			// An item or its user base that is missing gets an empty row.
			if( myWish == null ){
				return new View(MyWishActivity.this);
			}
			
			if( myWish.getUserBase() == null ){
				return new View(MyWishActivity.this);
			}
			
			MyWishViewHolder holder;

			// The tag check keeps blank rows from being reused as full rows.
			if (convertView == null || !(convertView.getTag() instanceof MyWishViewHolder)) {
				
				holder = new MyWishViewHolder();
				convertView = View.inflate(MyWishActivity.this,
						AppResourceIds.Layout.item_layout_my_wish_list,
						null);
				holder.ivIcon = (ImageView) convertView
						.findViewById(AppResourceIds.Id.iv_my_wish_icon);
				holder.tvTime = (TextView) convertView
						.findViewById(AppResourceIds.Id.tv_my_wish_time);
				holder.tvContent = (TextView) convertView
						.findViewById(AppResourceIds.Id.tv_my_wish_content);
				convertView.setTag(holder);
			} else {
				holder = (MyWishViewHolder) convertView.getTag();
			}

			if (image != null) {
				String ur = image.getThumbnailUrl();
				holder.ivIcon.setTag(ur);
				if (ToastUtil.isNotEmpty(ur)) {
					// The loading bitmap shows until the loader delivers the 60 x 60 thumbnail.
					holder.ivIcon.setImageBitmap(loadingBitmap);
					YYApplication.getInstance().getMemoryImageLoader()
							.loadImage(ur,ImageListeners.createImageListener(holder.ivIcon, loadingBitmap, loadingBitmap),60, 60, true);
					isSetImage = true;
				}

			}
			// Set when the user has no image or its thumbnail URL is empty, so a recycled row does
			// not keep an old picture.
			if (!isSetImage) {
				holder.ivIcon.setImageBitmap(defaultBitmap);
			}

			holder.tvTime.setText(myWish.getAdd_time());
			holder.tvContent.setText(myWish.getContent());

			return convertView;
		}
	}
}
