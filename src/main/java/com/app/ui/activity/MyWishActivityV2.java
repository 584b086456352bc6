/*
 * Shows the signed-in user's wishes in a plain ListView, appending each page from the listWish
 * endpoint to one data list. initData builds the adapter, attaches the scroll listener and
 * requests page 1. When the last row comes into view and no request is pending, the listener adds
 * a footer and requests the next page after a wait. onSuccess and onFailure both remove the footer
 * and reopen the gate; a non-empty page is appended and advances pageNum, and an empty first page
 * shows emptyView.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.MyWish;
import com.app.model.request.ListWishRequest;
import com.app.model.response.ListWishResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives listWish results through ResponseListener; paging is driven by its own ScrollListener.
 */
public class MyWishActivityV2 extends YYBaseActivity implements ResponseListener {
	private Button btnReleaseMyWish;
	private LinearLayout emptyView;
	private MyWishListAdapter adapter;
	/**
	 * All wishes received so far in page order; the adapter reads it directly.
	 */
	private List<MyWish> data = new ArrayList<MyWish>();
	private ListView listView;
	/**
	 * Attached only while a page request is pending.
	 */
	private View footer;
	/**
	 * True when no request is pending; onScroll starts a new one only while it is set.
	 */
	private boolean loadFinishFlag;

	private Bitmap defaultBitmap;
	private Bitmap loadingBitmap;
	
	private final int pageSize = 10;
	private int pageNum = 1;
	/**
	 * The signed-in user's picture, read when the activity object is built and used for every row.
	 */
	final Image image = YYApplication.getInstance().getUser().getImage();
	private int imageW, imageH;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResourceIds.Layout.activity_my_wish);
		initTitle();
		// Must come before initData, which uses the list view and footer found here.
		initView();
		initData();
		initEvents();
	}

	private void initTitle() {
		ActionBarFragment actionBarFragment = (ActionBarFragment) this.getSupportFragmentManager().findFragmentById(AppResourceIds.Id.action_bar_fragment);
		actionBarFragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {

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
		listView = (ListView) findViewById(AppResourceIds.Id.my_wish_list_view);
		footer = getLayoutInflater().inflate(AppResourceIds.Layout.footer, null);
	}

	private void initData() {
		defaultBitmap = BitmapUtils.decodeResource(YYApplication.getInstance(), AppResourceIds.Drawable2.woman_user_round_icon_default);
		loadingBitmap = BitmapUtils.decodeResource(YYApplication.getInstance(), AppResourceIds.Drawable2.loading_user_icon_default);
		float imageWidth = getResources().getDimension(AppResourceIds.Dimen.image_smail_width);

		// The dimension is truncated to whole pixels, and the height equals it, giving a square
		// thumbnail.
		imageW = (int) imageWidth;

		imageH = imageW;

		loadFinishFlag = true;
		adapter = new MyWishListAdapter();
		listView.setAdapter(adapter);
		listView.addFooterView(footer);
		listView.setOnScrollListener(new ScrollListener());
		// The footer is detached before any data arrives; onScroll attaches it while a page loads.
		listView.removeFooterView(footer);
		getData();
	}

	private void initEvents() {
		btnReleaseMyWish.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Logs a view event before opening the release screen, which replaces this one.
				UmsAgent.onViewEvent(MyWishActivityV2.this, "YYwoman_FirstWishClick");
				Intent intent = new Intent(MyWishActivityV2.this, ReleaseWishActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}

	/**
	 * Requests whatever page pageNum holds; it advances only after a non-empty reply.
	 */
	private void getData() {
		ApiClient.getInstance().listWish(new ListWishRequest(pageNum, pageSize), ListWishResponse.class, this);
	}

	@Override
	public void onResponeStart(String key) {
		
	}

	@Override
	public void onLoading(String key, long count, long current) {
		
	}

	@Override
	public void onSuccess(String key, Object response) {
		// Done for every key, so the next scroll to the bottom can request again.
		listView.removeFooterView(footer);
		loadFinishFlag = true;
		if ("/msg/listWish".equals(key) && response instanceof ListWishResponse) {
			// Example: pageNum 1 returning 10 wishes leaves data at 10 rows and pageNum at 2.
			if (response != null && ((ListWishResponse) response).getWishList().size() > 0) {
				emptyView.setVisibility(View.GONE);
				data.addAll(((ListWishResponse) response).getWishList());
				adapter.notifyDataSetChanged();
				pageNum++;
			}else {
				// An empty page shows emptyView only when nothing is loaded; pageNum does not
				// move, so the next bottom scroll asks for the same page.
				if (data.size() == 0) {
					emptyView.setVisibility(View.VISIBLE);	
				}
			}
		}
		
	}

	@Override
	public void onFailure(String key, Throwable error, int errorEvent, String errorInfo) {
		listView.removeFooterView(footer);
		loadFinishFlag = true;
		// A toast appears only when the error text is not empty.
		if (!StringUtils.isEmpty(errorInfo)) {
			Toast.makeText(MyWishActivityV2.this, errorInfo, Toast.LENGTH_SHORT).show();
		}
	}

	private class MyWishViewHolder {
		public ImageView ivIcon;
		public TextView tvTime;
		public TextView tvContent;

	}

	/**
	 * Rows come from data; each icon shows the user's picture, not one tied to the wish.
	 */
	public class MyWishListAdapter extends BaseAdapter {
		private MyWish myWish;

		@Override
		public int getCount() {
			return data == null ? 0 : data.size();
		}

		@Override
		public Object getItem(int position) {
			return data == null ? null : data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MyWish item = (MyWish) getItem(position);
			MyWishViewHolder holder;
			if (convertView == null) {
				holder = new MyWishViewHolder();
				convertView = View.inflate(mContext, AppResourceIds.Layout.item_layout_my_wish_list, null);
				holder.ivIcon = (ImageView) convertView.findViewById(AppResourceIds.Id.iv_my_wish_icon);
				holder.tvTime = (TextView) convertView.findViewById(AppResourceIds.Id.tv_my_wish_time);
				holder.tvContent = (TextView) convertView.findViewById(AppResourceIds.Id.tv_my_wish_content);
				convertView.setTag(holder);
			} else {
				holder = (MyWishViewHolder) convertView.getTag();
			}

			// Falls back to defaultBitmap when the user has no image URL or no thumbnail URL;
			// otherwise the thumbnail loads at imageW by imageH, with defaultBitmap passed for
			// both listener bitmaps.
			if (image != null && ! StringUtils.isEmpty(image.getImageUrl())) {
				String thumnailUrl = image.getThumbnailUrl();
				if (!StringUtils.isEmpty(thumnailUrl)) {
					YYApplication.getInstance().getMemoryImageLoader().loadImage(thumnailUrl,ImageListeners.createImageListener(holder.ivIcon, defaultBitmap, defaultBitmap), imageW, imageH, true);
				}else {
					holder.ivIcon.setImageBitmap(defaultBitmap);	
				}	
			}else {
				holder.ivIcon.setImageBitmap(defaultBitmap);
			}

			// A null item leaves the recycled row's texts unchanged.
			if (item != null) {
				holder.tvTime.setText(item.getAdd_time());
				holder.tvContent.setText(item.getContent());
			}

			return convertView;
		}
	}
	
	/**
	 * Only onScroll acts; the state callback ignores every state.
	 */
	public final class ScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:

				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:

				break;

			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:

				break;

			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Last item reached: show the footer and request the next page after a short delay
			if (listView.getLastVisiblePosition() + 1 == totalItemCount && loadFinishFlag) {
				// Example: 10 rows and no footer give totalItemCount 10, so last visible position
				// 9 matches; clearing the flag first stops later scroll callbacks from starting
				// more threads.
				loadFinishFlag = false;
				listView.addFooterView(footer);
				// The 3 s wait runs on a background thread, so getData is also called from there.
				// onFailure also resets loadFinishFlag, so paging can continue after a failed
				// request.
				new Thread() {
					@Override
					public void run() {
						super.run();
						try {
							Thread.sleep(3000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// getData runs even when the sleep is interrupted.
						getData();
					}
				}.start();
			}
		}
	}

}
