/*
 * Shows a paged, pull-to-refresh list of the tweets that the commentTweetList API returns for one
 * user, and opens a detail screen when a row is tapped. When the fragment becomes visible,
 * onVisible builds the list and asks for a page through getTweetLists, and the ApiClient then
 * calls onSuccess or onFailure on this fragment. tweetListAssignin merges each page into the
 * adapter and reports progress as what-codes through sendHandlerMsg; the handler turns those codes
 * into view changes through updatePageState. The page counter and the dataLoading flag are shared
 * by every path, and dataLoading keeps a refresh or load-more from starting while a request is
 * pending.
 */
package com.app.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.SayHelloEvent;
import com.app.model.Tweet;
import com.app.model.request.CommentTweetListRequest;
import com.app.model.response.CommentTweetListResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.DynamicDetailActivity;
import com.app.ui.adapter.HerParticipateReleaseAdapter;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.NetworkUtil;
import com.yy.util.http.ResponseListener;
import com.yy.widget.LoadingDialog;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class HerParticipateFragment extends MyFragment implements
		ResponseListener, PullRefreshListView.OnRefreshListener {
	private YYBaseActivity mActivity;
	private View view;
	private LayoutInflater inflater = null;
	private TextView net_error;
	private PullRefreshListView lv_her_par_list;
	private ArrayList<Tweet> tweets;
	private HerParticipateReleaseAdapter participateListAdapter;
	/**
	 * Set true when a request is sent or a load-more is scheduled, and cleared by UPDATE_ADAPTER,
	 * LOAD_ERROR or onFailure.
	 */
	private boolean dataLoading = false;
	private static final int LOAD_TIME = 1000;
	private static final int PAGE_SIZE = 10;
	/**
	 * Next page to ask for, starting at 1; requesFristPageTweetData resets it to 1, and it rises
	 * after each non-empty page.
	 */
	private int page = 1;
	private static final int BACK_TOP = 1;
	private static final int REMOVE_FOOTER_VIEW = 2;
	private String userId;
	private boolean isFirst = true;
	private static final int LOADING = 4;
	private static final int LOAD_FINISH = 5;
	private static final int LOAD_ERROR = 6;
	private static final int UPDATE_ADAPTER = 7;
	private View emptyfooterView;
	/**
	 * True while the "no more" footer is attached, so it is added at most once; pull-down refresh
	 * removes it.
	 */
	private boolean isAddPaddingBottomVie = false;
	private int totalCount;

	/**
	 * The user id is kept in the arguments and read back in onVisible, so it is there again when
	 * the system recreates the fragment.
	 */
	public static HerParticipateFragment newInstance(String userId) {
		HerParticipateFragment fragment = new HerParticipateFragment();
		Bundle bundle = new Bundle();
		bundle.putString("userId", userId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = (YYBaseActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = (YYBaseActivity) getActivity();
		EventBusHelper.getInstance().register(this);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		// The inflated view is kept across onCreateView calls and is taken off any parent it still
		// has before it is returned, since a view can have only one parent.
		if (view == null) {
			view = inflater.inflate(
					AppResourceIds.Layout.her_participate_duplicate_layout,
					container, false);
		}
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	@Override
	protected void onVisible(boolean isvisible) {
		if (isvisible) {
			userId = getArguments().getString("userId");
			if (!StringUtils.isEmpty(userId)) {
				// getTweetLists only queues handler messages, so initActionBarView, called next,
				// has found the views before those messages touch them.
				getTweetLists(true, page);
				initActionBarView();
			}
		}
	}

	private void initActionBarView() {
		net_error = (TextView) view
				.findViewById(AppResourceIds.Id.tv_her_par_net_error);
		net_error.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requesFristPageTweetData(true);
			}
		});
		lv_her_par_list = (PullRefreshListView) view
				.findViewById(AppResourceIds.Id.lv_her_par_list);
		tweets = new ArrayList<>();
		participateListAdapter = new HerParticipateReleaseAdapter(
				getActivity(), tweets);
		lv_her_par_list.setAdapter(participateListAdapter);
		// Load-more stays off until a page shows that the server has more rows than the adapter
		// holds.
		lv_her_par_list.setPullLoadEnable(false);
		lv_her_par_list.setPullRefreshEnable(true);
		lv_her_par_list.setXListViewListener(this);
		lv_her_par_list.setRefreshTime(DateUtils
				.formatCurrentTime("yyyy-MM-dd HH:mm"));
		// Tapping a row opens DynamicDetailActivity with that tweet and the "gone" extra set to
		// true.
		lv_her_par_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Tweet tweet = (Tweet) parent.getItemAtPosition(position);
				if (tweet != null) {
					Intent intent = new Intent(getActivity(),
							DynamicDetailActivity.class);
					intent.putExtra("tweet", tweet);
					intent.putExtra("gone", true);
					startActivity(intent);
				}
			}
		});
	}

	@Override
	public void onSuccess(String apiName, Object object) {
		if (mActivity != null)
			mActivity.dismissLoadingDialog();
		if ("/ugcTweet2/commentTweetList".equals(apiName)) {
			if (object instanceof CommentTweetListResponse) {
				tweetListAssignin((CommentTweetListResponse) object);
			} else {
				Logger.d("Test", "object no instanceof CommentTweetListResponse");
				sendHandlerMsg(LOAD_ERROR);
			}
		}

	}

	private void tweetListAssignin(CommentTweetListResponse tweetListResponse) {
		if (null != tweetListResponse) {
			ArrayList<Tweet> tweetLists = tweetListResponse.getTweetList();
			totalCount = tweetListResponse.getTotalCount();
			// An empty or missing page is handled like a failed load: the error view is shown and
			// dataLoading is cleared.
			if (tweetLists != null && tweetLists.size() != 0) {
				Logger.d("Test", "tweetLists.size():" + tweetLists.size());
				sendHandlerMsg(LOAD_FINISH);
				// Any page-1 load, from the first load, pull-down refresh or the retry tap,
				// replaces the list. Otherwise the rows are appended.
				if (page == 1) {
					participateListAdapter.clearHerParticipates();
					sendHandlerMsg(BACK_TOP);
				}
				participateListAdapter.addHerParticipatess(tweetLists);
				sendHandlerMsg(UPDATE_ADAPTER);
				// Paging example with totalCount 23: pages 1 and 2 bring 10 rows each, page rises
				// to 3, and load-more stays on since 20 < 23. Page 3 brings 3 rows, so load-more
				// is turned off, and because 23 >= 23 and 23 > 5 the "no more" footer is added.
				if (tweetLists.size() < PAGE_SIZE) {
					sendHandlerMsg(REMOVE_FOOTER_VIEW);
				}
				page++;
				// Whether more pages exist is decided by comparing totalCount with the adapter's
				// row count, not with the page number.
				if (totalCount <= participateListAdapter.getCount()) {
					lv_her_par_list.setPullLoadEnable(false);
					lv_her_par_list.setPullLoadFooterView(false);
					if (!isAddPaddingBottomVie && totalCount > 5) {
						if (emptyfooterView == null) {
							emptyfooterView = LayoutInflater.from(
									YYApplication.getInstance()).inflate(
									AppResourceIds.Layout.new_thing_not_more_footer_layout,
									null);
						}
						emptyfooterView
								.findViewById(AppResourceIds.Id.text_view)
								.setBackgroundColor(
										getResources()
												.getColor(
														AppResourceIds.ColorIds.white));
						lv_her_par_list.addFooterView(emptyfooterView);
						isAddPaddingBottomVie = true;
					}
				} else {
					lv_her_par_list.setPullLoadEnable(true);
				}
			} else {
				Logger.d("Test", "tweetLists.size() == 0");
				sendHandlerMsg(LOAD_ERROR);
			}
		} else {
			sendHandlerMsg(LOAD_ERROR);
		}
	}

	@Override
	public void onRefresh() {
		onPullDownRefresh();
	}

	@Override
	public void onLoadMore() {
		doMoreUpdate();
	}

	/**
	 * dataLoading is set before the one-second delay, so further load-more calls in that second
	 * are ignored; the request then asks for the current page value.
	 */
	private void doMoreUpdate() {
		if (!dataLoading) {
			dataLoading = true;
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					getTweetLists(false, page);
				}
			}, LOAD_TIME);
		}
	}

	public void onPullDownRefresh() {
		// 移除：（没有更多了）
		if (null != emptyfooterView && null != lv_her_par_list) {
			lv_her_par_list.removeFooterView(emptyfooterView);
			isAddPaddingBottomVie = false;
		}
		// After one second the first page is requested without the loading dialog; the pull-down
		// header stays until LOAD_FINISH or onFailure stops it.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				requesFristPageTweetData(false);
			}
		}, LOAD_TIME);
	}

	private void requesFristPageTweetData(boolean isShowLoadingDialog) {
		if (!dataLoading) {
			// Skipped while a request is pending; otherwise page is reset so that the response
			// replaces the list.
			page = 1;
			getTweetLists(isShowLoadingDialog, page);
		}
	}

	public void getTweetLists(boolean showLoadingDialog, int gopage) {
		// Without a network no request is made, and the error view is shown; tapping it retries
		// page 1.
		if (!NetworkUtil.isNetworkAvailable(getActivity())) {
			sendHandlerMsg(LOAD_ERROR);
		} else {
			if (showLoadingDialog) {
				sendHandlerMsg(LOADING);
			}
			// Whether the loading dialog was shown is stored as isFirst.
			isFirst = showLoadingDialog;
			page = gopage;
			dataLoading = true;
			CommentTweetListRequest request = new CommentTweetListRequest(
					userId, page, PAGE_SIZE);
			ApiClient.getInstance().getCommentTweetList(request,
					CommentTweetListResponse.class, this);
		}
	}

	/**
	 * Applies the what-codes from sendHandlerMsg in the order they were sent, on the thread the
	 * fragment was created on.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case BACK_TOP:
				lv_her_par_list.setSelection(0);
				break;
			case REMOVE_FOOTER_VIEW:
				lv_her_par_list.setPullLoadEnable(false);
				break;
			case LOADING:
				updatePageState(LOADING);
				break;
			case LOAD_FINISH:
				updatePageState(LOAD_FINISH);
				break;
			case LOAD_ERROR:
				dataLoading = false;
				updatePageState(LOAD_ERROR);
				break;
			case UPDATE_ADAPTER:
				participateListAdapter.notifyDataSetChanged();
				// dataLoading is cleared only after the adapter has been told about the new rows,
				// so a load-more cannot start from a list that has not yet been redrawn.
				dataLoading = false;
				break;
			default:
				break;
			}
		}
	};

	private void sendHandlerMsg(int what) {
		Message msg = new Message();
		msg.what = what;
		handler.sendMessage(msg);
	}

	/**
	 * LOADING hides both the list and the error view behind the loading dialog; LOAD_FINISH stops
	 * the refresh and load-more indicators and shows the list; LOAD_ERROR shows only the error
	 * view.
	 */
	public void updatePageState(int state) {
		switch (state) {
		case LOADING:
			mActivity.showLoadingDialog("获取信息中...");
			lv_her_par_list.setVisibility(View.GONE);
			net_error.setVisibility(View.GONE);
			break;
		case LOAD_FINISH:
			onLoadFinish();
			mActivity.dismissLoadingDialog();
			lv_her_par_list.setVisibility(View.VISIBLE);
			net_error.setVisibility(View.GONE);
			break;
		case LOAD_ERROR:
			mActivity.dismissLoadingDialog();
			lv_her_par_list.setVisibility(View.GONE);
			net_error.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
	}

	private void onLoadFinish() {
		lv_her_par_list.stopRefresh();
		lv_her_par_list.stopLoadMore();
		lv_her_par_list.setRefreshTime(DateUtils
				.formatCurrentTime("yyyy-MM-dd HH:mm"));
	}

	@Override
	public void onResponeStart(final String apiName) {
		// Pressing back on the activity's loading dialog cancels this fragment's pending
		// commentTweetList request.
		LoadingDialog loadingDialog = mActivity.getLoadingDialog();
		if (loadingDialog != null) {
			loadingDialog
					.setOnBackCancelListener(new LoadingDialog.OnBackCancelListener() {
						@Override
						public void onBackCancel(DialogInterface dialog) {
							if ("/ugcTweet2/commentTweetList"
									.equals(apiName)) {
								ApiClient.getInstance().forceCancelTask(
										HerParticipateFragment.this, apiName);
							}
						}
					});
		}
	}

	@Override
	public void onLoading(String apiName, long amountLoaded,
			long amountTotal) {

	}

	public void onEventMainThread(SayHelloEvent sayHello) {
	}

	@Override
	public void onFailure(String apiName, Throwable arg1, int errorNo,
			String strMsg) {
		Logger.d("Test", "onFailure--apiName:" + apiName + " strMsg:" + strMsg);
		if (!StringUtils.isEmpty(strMsg)) {
			ToastUtil.showToast(strMsg);
		}
		// The failed task is cancelled and dataLoading is cleared, so the next refresh or retry
		// can send a new request; the list and error views are left as they were.
		ApiClient.getInstance().forceCancelTask(this, apiName);
		mActivity.dismissLoadingDialog();
		dataLoading = false;
		lv_her_par_list.stopRefresh();
		lv_her_par_list.stopLoadMore();
	}

	@Override
	public void onDestroy() {
		ApiClient.getInstance().cancelCallbackTasks(this);
		// Pending delayed refreshes, load-mores and what-codes are dropped, so none of them runs
		// against the views after destroy.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
		EventBusHelper.getInstance().unregister(this);
	}
}
