/*
 * Shows the signed-in user's published tweets in a pull-to-refresh list and lets the user delete
 * one. requestData asks the server for page pageNum. onSuccess stores the returned tweets in
 * MessageStore, and getDbData then reads the same page back from the local store and passes it
 * into onSuccess again as a list, which fills the adapter. A delete starts at a confirmation
 * dialog, which records deletePostion and tweetId before the request. On success the row comes out
 * of the adapter and the store, and a DeleteItemNotifyEvent is posted.
 */
package com.app.ui.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.db.MessageStore;
import com.app.event.DeleteItemNotifyEvent;
import com.app.event.EventDeleteItem;
import com.app.event.EventSendTweet;
import com.app.model.Tweet;
import com.app.model.User;
import com.app.model.db.DBMyTweet;
import com.app.model.request.DelTweetRequest;
import com.app.model.request.ReleaseTweetListRequest;
import com.app.model.response.DelTweetResponse;
import com.app.model.response.ReleaseTweetListResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.MyPublishAdapter;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.dialog.CommentDeteleDialog;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.widget.pullrefresh.TowHeadRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the response listener for both the list and delete requests, telling them apart by
 * URL, and as the refresh listener of its own list.
 */
public class MyPublishedFragment extends MyFragment implements ResponseListener, TowHeadRefreshListView.RefreshListener {
	private YYBaseActivity mActivity;
	private View rootView;
	private TextView mEmptyView;

	private TowHeadRefreshListView mListView;
	private MyPublishAdapter mAdapter;
	/**
	 * Last page requested: it starts at 0 and requestData increments it before each call, so the
	 * first request asks for page 1.
	 */
	private int pageNum;
	private int pageSize = 20;
	/**
	 * Larger of the server's total and the local store's count; it is compared with the adapter's
	 * row count to decide whether more pages remain.
	 */
	private int totalCount;
	private int netTotalCount;
	/**
	 * Row to remove once a delete succeeds; -1 means no delete is pending.
	 */
	private int deletePostion = -1;
	private String tweetId;
	private View emptyfooterView;
	/**
	 * Ensures the "no more" footer is added only once; onRefresh clears it when it removes the
	 * footer.
	 */
	private boolean isAddPaddingBottomVie = false;
	/**
	 * Set when the server returns no tweets, so getDbData shows the empty state only after a
	 * server answer rather than on any empty local page.
	 */
	private boolean isInitData = false;

	private User mUser;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a YYBaseActivity, or this cast throws; its loading dialog is used
		// throughout.
		mActivity = (YYBaseActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUser = YYApplication.getInstance().getUser();
		// Registers for the bus events handled by the onEventMainThread methods; onDestroy
		// unregisters.
		EventBusHelper.getInstance().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		try {
			// Reuses the inflated view when the view is recreated, so the list and its state
			// survive.
			if (rootView == null && inflater != null) {
				rootView = inflater.inflate(AppResourceIds.Layout.my_publish_new_thing_layout, container, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			rootView = inflater.inflate(AppResourceIds.Layout.my_publish_new_thing_layout, container, false);

		}
		// A view can have only one parent, so the reused root is detached before it is returned.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	protected void onVisible(boolean isFirstVisible) {
		// Views are set up and the first request sent only when the fragment first becomes
		// visible.
		if (isFirstVisible) {
			initView();
		}
	}

	private void initView() {
		mListView = (TowHeadRefreshListView) rootView.findViewById(AppResourceIds.Id.my_publish_listview);
		mListView.setHeaderDividersEnabled(false);
		mListView.setFooterDividersEnabled(false);
		mListView.setPullRefreshEnable(true);
		// Load-more stays off until onSuccess finds that more rows exist than are shown.
		mListView.setPullLoadEnable(false);
		mListView.setXListViewListener(this);
		mEmptyView = (TextView) rootView.findViewById(AppResourceIds.Id.empty);
		if (mAdapter == null) {
			mAdapter = new MyPublishAdapter(getActivity().getApplicationContext());
		}
		mListView.setAdapter(mAdapter);
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});

		mAdapter.setOnTweetLongClickListebter(new MyPublishAdapter.OnTweetLongClickListebter() {
			@Override
			public void OnTweetLongClick(DBMyTweet tweet, int position) {
				if (tweet != null) {
					showHintFrame(tweet, position);
				}
			}
		});

		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				Object object = parent.getAdapter().getItem(position);
				if (object instanceof DBMyTweet) {
					DBMyTweet dbMyTweet = (DBMyTweet) object;
					// adjust for the list's header rows
					showHintFrame(dbMyTweet, position - 2);
				}

				return false;
			}
		});
		requestData();
	}

	private void showHintFrame(final DBMyTweet dbMyTweet, final int position) {
		CommentDeteleDialog dialog = CommentDeteleDialog.newInstance("删除", "要删除所选的内容？");
		dialog.setCommentDeleteCallBack(new CommentDeteleDialog.CommentDeleteCallBack() {

			@Override
			public void sure() {
				// Saved in fields because the delete response carries neither the row nor the
				// tweet id.
				deletePostion = position;
				tweetId = dbMyTweet.getId();
				String userId = dbMyTweet.getUserBase().getId();
				DelTweetRequest request = new DelTweetRequest(userId, dbMyTweet.getId());
				ApiClient.getInstance().delTweet(request, DelTweetResponse.class, MyPublishedFragment.this);
			}

		});
		dialog.show(getChildFragmentManager(), "dialog");
	}

	@Override
	public void onResponeStart(String url) {
		// The same URL strings are matched in onSuccess and onFailure to pick the handling.
		if ("/ugcTweet2/releaseTweetListNew".equals(url)) {
			mActivity.showLoadingDialog("正在加载中...");
		} else if ("/ugcTweet2/delete".equals(url)) {
			mActivity.showLoadingDialog("正在删除...");
		}

	}

	@Override
	public void onLoading(String url, long count, long current) {

	}

	@Override
	public void onSuccess(String url, Object result) {
		if ("/ugcTweet2/releaseTweetListNew".equals(url)) {
			if (result instanceof ReleaseTweetListResponse) {
				ReleaseTweetListResponse response = (ReleaseTweetListResponse) result;
				netTotalCount = response.getTotalCount();
				ArrayList<Tweet> tweetBeans = null;
				tweetBeans = response.getTweetList();
				// With no server rows the local page is still read, and isInitData lets an empty
				// result show the empty state.
				if (tweetBeans == null || !(tweetBeans.size() > 0)) {
					isInitData = true;
					getDbData();
				} else {
					// The page is read back only after the asynchronous save reports completion,
					// so the read sees the new rows.
					MessageStore.getInstance().saveMyTweetsAsync(tweetBeans, new MessageStore.SaveCallback() {
						@Override
						public void onSaveOk() {
							getDbData();
						}
					});
				}
			} else if (result instanceof ArrayList) {
				ArrayList list = (ArrayList) result;
				if (mAdapter != null) {
					if (pageNum == 1) {
						mAdapter.addAll(list);
					} else {
						mAdapter.setData(list);
					}
					mAdapter.notifyDataSetChanged();
				}
				if (mListView != null) {
					mListView.setVisibility(View.VISIBLE);
				}
				if (mEmptyView != null) {
					mEmptyView.setVisibility(View.GONE);
				}

				// Example: the server reports 45 and the store holds 20, so totalCount becomes 45;
				// with 20 rows in the adapter, load-more is enabled.
				if (netTotalCount > totalCount) {
					totalCount = netTotalCount;
				}

				if (mAdapter == null || totalCount > mAdapter.getCount()) {
					if (mListView != null) {
						mListView.setPullLoadEnable(true);
						mListView.setPullLoadFooterView(true);
					}
				} else {
					if (mListView != null) {
						mListView.setPullLoadEnable(false);
						mListView.setPullLoadFooterView(false);
						// The "no more" footer appears once all known rows are shown.
						if (!isAddPaddingBottomVie) {
							if (emptyfooterView == null) {
								emptyfooterView = LayoutInflater.from(YYApplication.getInstance()).inflate(
										AppResourceIds.Layout.new_thing_not_more_footer_layout, null);
							}
							mListView.addFooterView(emptyfooterView);
							isAddPaddingBottomVie = true;
						}
					}
				}
				if (mActivity != null) {
					mActivity.dismissLoadingDialog();
				}
			}
		} else if ("/ugcTweet2/delete".equals(url)) {
			if (result instanceof DelTweetResponse) {
				DelTweetResponse response = (DelTweetResponse) result;
				if (response.getIsSucceed() == 1) {
					if (mAdapter != null) {
						// Nothing is removed unless a confirmed delete set the position.
						if (deletePostion > -1) {
							mAdapter.deleteItem(deletePostion);
							deletePostion = -1;
							ToastUtil.show(response.getMsg());
							if (!StringUtils.isEmpty(tweetId)) {
								// The event is posted and tweetId cleared only after the local
								// delete finishes, so listeners see the store already updated.
								MessageStore.getInstance().deleteMyTweet(tweetId, new MessageStore.SaveCallback() {
									@Override
									public void onSaveOk() {
										EventBusHelper.getInstance().post(new DeleteItemNotifyEvent(tweetId));
										tweetId = null;
										if (mAdapter != null && mAdapter.getCount() == 0) {
											mListView.setVisibility(View.GONE);
											mEmptyView.setVisibility(View.VISIBLE);
											mEmptyView.setText("暂无动态");
										}
									}
								});

							}

						}
					}
				}
				// Runs whether or not the delete succeeded, so the "deleting" dialog always
				// closes.
				mActivity.dismissLoadingDialog();
				ToastUtil.show(response.getMsg());
			}
		}
		// Runs after both request kinds and after the local re-entry from getDbData, ending any
		// refresh or load-more spinner.
		if (mListView != null) {
			mListView.stopRefresh();
			mListView.stopLoadMore();
		}
	}

	@Override
	public void onFailure(String url, Throwable error, int errCode, String msg) {
		// Hides the dialog, shows the message, ends any spinner and steps pageNum back so the
		// same page is asked for again.
		if ("/ugcTweet2/releaseTweetListNew".equals(url)) {
			pageNum--;
		}
		if (mListView != null) {
			mListView.stopRefresh();
			mListView.stopLoadMore();
		}
		mActivity.dismissLoadingDialog();
		ToastUtil.show(msg);
	}

	@Override
	public void onRefresh() {
		// A refresh may bring back more rows, so the end-of-list footer is removed and may be
		// added again later.
		if (emptyfooterView != null && mListView != null) {
			mListView.removeFooterView(emptyfooterView);
			isAddPaddingBottomVie = false;
		}
		// Reset to 0 because requestData increments first, so the refresh fetches page 1.
		pageNum = 0;
		requestData();
	}

	@Override
	public void onLoadMore() {
		requestData();
	}

	private void requestData() {
		if (mUser != null) {
			pageNum++;
			ReleaseTweetListRequest request = new ReleaseTweetListRequest(mUser.getId(), pageNum, pageSize);
			ApiClient.getInstance().getReleaseTweetList(request, ReleaseTweetListResponse.class, this);
		}
	}

	private void getDbData() {
		MessageStore.getInstance().getMyTweetPage(pageNum, pageSize,
				new MessageStore.DataCallback<List<DBMyTweet>>() {
					@Override
					public void callBack(List<DBMyTweet> dbMyTweets) {
						// The stored count is read on every callback so that onSuccess compares
						// against current data.
						totalCount = MessageStore.getInstance().getMyTweetCount();
						if (dbMyTweets != null && dbMyTweets.size() > 0) {
							onSuccess("/ugcTweet2/releaseTweetListNew", dbMyTweets);
						} else if (isInitData) {
							if (mAdapter != null && mAdapter.getCount() == 0) {
								mListView.setVisibility(View.GONE);
								mEmptyView.setVisibility(View.VISIBLE);
								mEmptyView.setText("暂无动态");
								if (mActivity != null) {
									mActivity.dismissLoadingDialog();
								}
							}
							isInitData = false;
						}
					}
				});
	}

	/**
	 * Same confirmation and delete request as showHintFrame, but the row and position come from an
	 * event raised elsewhere.
	 */
	public void onEventMainThread(final EventDeleteItem event) {
		try {
			if (event != null && event.isDelete()) {
				CommentDeteleDialog dialog = CommentDeteleDialog.newInstance("删除", "要删除所选的内容？");
				dialog.setCommentDeleteCallBack(new CommentDeteleDialog.CommentDeleteCallBack() {

					@Override
					public void sure() {
						if (event.getTweet() != null) {
							deletePostion = event.getPosition();
							tweetId = event.getTweet().getId();
							String userId = event.getTweet().getUserBase().getId();
							DelTweetRequest request = new DelTweetRequest(userId, event.getTweet().getId());
							ApiClient.getInstance().delTweet(request, DelTweetResponse.class, MyPublishedFragment.this);
						}
					}

				});
				dialog.show(getChildFragmentManager(), "dialog");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onEventMainThread(EventSendTweet event) {
		if (event != null) {
			try {
				// A newly sent tweet is already in the local store, so page 1 is reloaded from it
				// without a server call.
				pageNum = 1;
				getDbData();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering prevents events from reaching this fragment after it is destroyed.
		EventBusHelper.getInstance().unregister(this);
	}
}
