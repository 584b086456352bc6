/*
 * Shows the signed-in user's list of tweets they joined in a pull-to-refresh list, and lets the
 * user say hello, praise, comment on and delete entries. Every network call goes through ApiClient
 * with this fragment as the listener, so onResponeStart, onSuccess and onFailure branch on the URL
 * path to show a loading dialog and apply each result to the adapter. Event bus messages from list
 * rows start praise and comment actions, and say-hello and follow events update matching rows. The
 * fields position, deletePostion and tweetId carry the row a request was started for until its
 * response arrives, and a later request of the same kind overwrites them.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.constants.Constants;
import com.app.event.AttentionNumberEvent;
import com.app.event.AttentionStatus;
import com.app.event.DeleteItemNotifyEvent;
import com.app.event.MyJoinNewthingCommentEvent;
import com.app.event.MyJoinNewthingPraisEvent;
import com.app.event.NewThingItemPrais;
import com.app.event.SayHelloEvent;
import com.app.model.Tweet;
import com.app.model.UGCCfg;
import com.app.model.User;
import com.app.model.request.CommentTweetListRequest;
import com.app.model.request.CommentTweetRequest;
import com.app.model.request.DelTeweetRequest;
import com.app.model.request.PraiseTweetRequest;
import com.app.model.request.SayHelloRequest;
import com.app.model.response.CommentTweetListResponse;
import com.app.model.response.CommentTweetResponse;
import com.app.model.response.DelTeweetResponse;
import com.app.model.response.FollowResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.PraiseTweetResponse;
import com.app.model.response.SayHelloResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.MyTweetActivity;
import com.app.ui.activity.CompleteInfoActivity;
import com.app.ui.adapter.MyJoinTweetAdapter;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.dialog.CommentDeteleDialog;
import com.app.widget.dialog.CommonDiaLog;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.Logger;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.widget.pullrefresh.TowHeadRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我参与的动态
 */
public class MyJoinTweetFragment extends MyFragment implements ResponseListener, TowHeadRefreshListView.RefreshListener {

	/**
	 * Host activity, cast in onAttach. Its loading dialogs, web view launcher and resources are
	 * used throughout, so the host must be a YYBaseActivity or the cast throws.
	 */
	private YYBaseActivity mActivity;

	private TowHeadRefreshListView mListView;
	private MyJoinTweetAdapter mjAdapter;
	private View rootView;
	private User mUser;
	private TextView mEmptyView;

	private int totalCount;
	/**
	 * Last page number requested. requestData increments it before each call, onRefresh resets it
	 * to 0 so the next call asks for page 1, and onFailure undoes the increment for the list
	 * request.
	 */
	private int pageNum;
	/**
	 * Starts at 20 and is replaced by the page size the server reports in each list response.
	 */
	private int pageSize = 20;
	/**
	 * Id of the tweet whose deletion was confirmed; cleared after the delete success posts
	 * DeleteItemNotifyEvent.
	 */
	private String tweetId;

	/**
	 * True while the no-more footer is attached, so onSuccess adds it only once and onRefresh can
	 * remove it before reloading.
	 */
	private boolean isAddPaddingBottomVie = false;
	private View emptyfooterView;
	private LinearLayout mCommentBar;// 底部留言入口

	private EditText mEditText;
	private Button mSendBtn;
	/**
	 * Set true once the delayed scroll for an opened comment bar has run. The layout listener
	 * closes the bar on keyboard hide only while this is true.
	 */
	private boolean isShowEdit = false;

	/**
	 * Counts comment-bar openings since the keyboard was last seen hidden. The layout listener
	 * resets it to 0, and the delayed scroll picks its formula by whether it is above 0.
	 */
	private int isOpen = 0;

	/**
	 * Adapter index of the row the last say-hello or praise request was started for; the matching
	 * success handler reads it back.
	 */
	private int position;

	/**
	 * Adapter index to remove when a delete succeeds; -1 means no delete is pending.
	 */
	private int deletePostion = -1;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = (YYBaseActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUser = YYApplication.getInstance().getUser();
		EventBusHelper.getInstance().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		try {
			if (null == rootView && null != inflater) {
				rootView = inflater.inflate(R.layout.my_join_new_thing_layout, container, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			rootView = inflater.inflate(R.layout.my_join_new_thing_layout, container, false);
		}

		// The inflated root is kept across view re-creation, so it is detached from any previous
		// parent first, because a view can only have one parent.
		ViewGroup p = (ViewGroup) rootView.getParent();
		if (p != null) {
			p.removeView(rootView);
		}

		return rootView;
	}

	/**
	 * Runs initView every time the fragment becomes visible, so listeners are set again and
	 * requestData asks for the next page each time.
	 */
	@Override
	protected void onVisible(boolean isVisible) {
		if (isVisible) {
			initView();
		}
	}

	private void initView() {

		// 实例化底部编辑栏
		mCommentBar = (LinearLayout) rootView.findViewById(R.id.comment_bar);
		// The comment bar is wired only when hosted by MyTweetActivity; elsewhere mEditText and
		// mSendBtn stay null.
		if (null != mActivity && mActivity instanceof MyTweetActivity && mCommentBar != null) {
			mEditText = (EditText) mCommentBar.findViewById(R.id.edit_text);
			mEditText.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Keeps the send button enabled exactly while the box has text. mSendBtn is
					// looked up below, but the watcher only fires on later edits.
					if (s.length() > 0) {
						mSendBtn.setEnabled(true);
					} else {
						mSendBtn.setEnabled(false);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				}

				@Override
				public void afterTextChanged(Editable arg0) {
				}
			});

			mSendBtn = (Button) mCommentBar.findViewById(R.id.new_send_btn);
			mSendBtn.setEnabled(false);
			mSendBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The tweet to comment on travels as the button's tag. It is set when a row
					// opens the comment bar and cleared by commentTweet.
					Object tag = v.getTag();
					if (tag instanceof Tweet) {
						Tweet tweet = (Tweet) tag;
						commentTweet(tweet);
					}

				}
			});
		}

		if (null == mListView) {
			mListView = (TowHeadRefreshListView) rootView.findViewById(R.id.my_publish_listview);
		}
		mListView.setHeaderDividersEnabled(false);
		mListView.setFooterDividersEnabled(false);
		mListView.setPullRefreshEnable(true);
		mListView.setPullLoadEnable(false);
		mListView.setXListViewListener(this);
		mEmptyView = (TextView) rootView.findViewById(R.id.empty);

		if (null == mjAdapter) {
			mjAdapter = new MyJoinTweetAdapter(getActivity().getApplicationContext());
		}
		mListView.setAdapter(mjAdapter);
		mListView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any touch on the list hides the comment bar and keyboard; returning false lets
				// the list still scroll and handle clicks.
				closeSoft();
				return false;
			}
		});
		mjAdapter.setCallBack(new MyJoinTweetAdapter.AttentionClickCallBack() {

			@Override
			public void clickEvent(Tweet tweet, int position) {
				// Remembers the row so sayHelloSuccess can mark it, and only sends a greeting when
				// the tweet's isSayHello flag is 0.
				if (position >= 0) {

					Logger.debug("position ==== " + position);
					MyJoinTweetFragment.this.position = position;
					if (tweet.getIsSayHello() == 0) {
						requestSayHello(tweet.getUserBase().getId());
					}

				}

			}
		});
		mjAdapter.setOnJoinTweetLongClickListebter(new MyJoinTweetAdapter.OnJoinTweetLongClickListebter() {
			@Override
			public void OnJoinTweetLongClick(Tweet tweet, int position) {
				if (tweet == null)
					return;
				showHintFrame(tweet, position);
			}
		});
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				Object adapterItem = parent.getAdapter().getItem(position);
				if (adapterItem instanceof Tweet) {
					Tweet tweet = (Tweet) adapterItem;
					// The index passed on is two less than the row position the list reports, and
					// the delete handler later passes it to deleteItem on the adapter.
					showHintFrame(tweet, position - 2);
				}
				return false;
			}
		});
		requestData();
	}

	/**
	 * Asks for confirmation. Only on sure are deletePostion and tweetId recorded and the delete
	 * request sent with the tweet author's id.
	 */
	private void showHintFrame(final Tweet tweet, final int position) {
		CommentDeteleDialog deleteDialog = CommentDeteleDialog.newInstance("删除", "要删除所选的内容？");
		deleteDialog.setCommentDeleteCallBack(new CommentDeteleDialog.CommentDeleteCallBack() {
			@Override
			public void sure() {
				deletePostion = position;
				tweetId = tweet.getId();
				String UID = tweet.getUserBase().getId();
				DelTeweetRequest delTeweetRequest = new DelTeweetRequest(tweetId, UID);
				ApiClient.getInstance().delTeweet(delTeweetRequest, DelTeweetResponse.class, MyJoinTweetFragment.this);
			}
		});
		deleteDialog.show(getChildFragmentManager(), "dialog");
	}

	/** 打招呼 */
	private void requestSayHello(String userId) {
		SayHelloRequest sayHelloRequest = new SayHelloRequest(userId, 20);
		ApiClient.getInstance().sayHello(sayHelloRequest, SayHelloResponse.class, this);
	}

	@Override
	public void onResponeStart(String urlPath) {
		if ("/ugcTweet2/commentTweetList".equals(urlPath)) {
			mActivity.showLoadingDialog("正在加载中...");
		} else if ("/ugcTweet2/praise".equals(urlPath)) {
			mActivity.showLoadingDialog("点赞中...");
		} else if ("/space/follow".equals(urlPath)) {
			mActivity.showLoadingDialog("关注中...");
		} else if ("/msg/sayHello".equals(urlPath)) {
			mActivity.showLoadingDialog("正在打招呼");
		} else if ("/ugcTweet2/delTweet".equals(urlPath)) {
			mActivity.showLoadingDialog("正在删除...");
		}
	}

	@Override
	public void onLoading(String urlPath, long current, long total) {

	}

	@Override
	public void onSuccess(String urlPath, Object response) {
		// Dismissed first for every path, so each branch below only has to apply its result.
		mActivity.dismissLoadingDialog();
		if ("/ugcTweet2/commentTweetList".equals(urlPath)) {
			if (response instanceof CommentTweetListResponse) {
				CommentTweetListResponse tweetListResponse = (CommentTweetListResponse) response;
				pageNum = tweetListResponse.getPageNum();
				pageSize = tweetListResponse.getPageSize();
				totalCount = tweetListResponse.getTotalCount();
				// An empty first page switches to the empty text and returns before the footer and
				// stopRefresh calls below.
				if (pageNum == 1 && totalCount == 0) {
					mListView.setVisibility(View.GONE);
					mEmptyView.setVisibility(View.VISIBLE);
					mEmptyView.setText("暂无动态");
					return;
				}
				ArrayList<Tweet> tweetList = tweetListResponse.getTweetList();
				if (tweetList != null && tweetList.size() > 0) {
					// Page 1 goes through addAll and later pages through setData.
					if (pageNum == 1) {
						mjAdapter.addAll(tweetList);
					} else {
						mjAdapter.setData(tweetList);
					}
					mjAdapter.notifyDataSetChanged();
				}
				mListView.setVisibility(View.VISIBLE);
				mEmptyView.setVisibility(View.GONE);
				// Paging by pull is turned off after every load, and a no-more footer is added
				// once, inflated lazily and reused after refreshes.
				mListView.setPullLoadEnable(false);
				mListView.setPullLoadFooterView(false);
				if (!isAddPaddingBottomVie) {
					if (null == emptyfooterView) {
						emptyfooterView = LayoutInflater.from(YYApplication.getInstance()).inflate(R.layout.new_thing_not_more_footer_layout, null);
					}
					mListView.addFooterView(emptyfooterView);
					isAddPaddingBottomVie = true;
				}
			}
			// Both indicators are stopped whether or not the response had the expected type.
			mListView.stopRefresh();
			mListView.stopLoadMore();
		} else if ("/msg/sayHello".equals(urlPath)) {
			// 打招呼
			SayHelloResponse sayHelloResponse = (SayHelloResponse) response;
			if (sayHelloResponse != null) {
				sayHelloSuccess(sayHelloResponse);
			}
		} else if ("/ugc2/comment".equals(urlPath)) {
			// 评论
			if (response instanceof CommentTweetResponse) {
				CommentTweetResponse commentTweetResponse = (CommentTweetResponse) response;
				// Success clears the cached UGC config's hasCard flag when it is 1, so later
				// checks on that shared config see no card left.
				if (commentTweetResponse.getIsSucceed() == 1) {
					ToastUtil.showToast("评论信发送成功，请等待回复");
					// 评论完成后清理评论卡标记
					GetConfigInfoResponse configInfoResponse = YYApplication.getInstance().getConfigInfo();
					if (configInfoResponse != null) {
						UGCCfg cfg = configInfoResponse.getUgcCfg();
						if (cfg != null) {
							if (cfg.getHasCard() == 1) {
								cfg.setHasCard(0);
							}
						}
					}
				} else {
					String msg = commentTweetResponse.getMsg();
					int errType = commentTweetResponse.getErrType();
					// Failure types pick the follow-up. Type 9 guides to real name and phone. Type
					// 15 broadcasts errorCode -21 with the message. Type 11 opens
					// CompleteInfoActivity with the current user. Type 50 guides to real-name
					// identification. Any other type shows a purchase dialog when a payUrl is
					// present, or else shows the message.
					if (errType == 9) {
						realNnamePhone(msg);
					} else if (errType == 15) {
						Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
						intent.putExtra("errorCode", -21);
						intent.putExtra("errorMsg", msg);
						YYApplication.getInstance().sendBroadcast(intent);
					} else if (errType == 11) {
						// 跳转到完善资料界面
						Intent intent = new Intent(YYApplication.getInstance(), CompleteInfoActivity.class);
						intent.putExtra("userBase", YYApplication.getInstance().getUser());
						startActivity(intent);
					} else if(errType == 50){
						realNameIdentification(msg);
					} else {
						// 消息弹框
						String payUrl = commentTweetResponse.getPayUrl();// 购买消息的url
						if (!StringUtils.isEmpty(payUrl)) {
							// 弹出购买框
							showPayUrl(payUrl);
						} else {
							ToastUtil.showToast(msg);
						}
					}
				}
			}
		} else if ("/ugcTweet2/praise".equals(urlPath)) {// 点赞返回
			if (null != response && response instanceof PraiseTweetResponse) {
				PraiseTweetResponse result = (PraiseTweetResponse) response;
				if (null != result && result.getIsSucceed() == 1) {
					ToastUtil.showToast("点赞成功");

					if (null != mjAdapter) {
						// Uses the position set by the praise event. The row is marked praised and
						// its count raised by one, for example 4 becomes 5, before
						// NewThingItemPrais is posted with -1.
						Tweet tweet = mjAdapter.getItem(position);
						if (null != tweet) {
							tweet.setIsPraise(1);
							long praiseNum = tweet.getPraiseNum();
							tweet.setPraiseNum(++praiseNum);
							mjAdapter.notifyDataSetChanged();
							// 发送点赞成功事件
							NewThingItemPrais newThingItemPrais = new NewThingItemPrais(tweet, -1);
							EventBusHelper.getInstance().post(newThingItemPrais);
						}
					}

				} else {
					String msg = result.getMsg();
					if (!StringUtils.isEmpty(msg)) {
						ToastUtil.showToast(msg);
					} else {
						ToastUtil.showToast("点赞失败");
					}
				}
			}
		} else if ("/space/follow".equals(urlPath)) {// 关注返回

			mActivity.dismissLoadingDialog();

			if (response instanceof FollowResponse) {
				FollowResponse followResponse = (FollowResponse) response;
				// On success, the follow count event is posted with 1, and the row at position is
				// marked followed and announced through AttentionStatus. The server message is
				// shown either way.
				if (followResponse.getIsSucceed() == 1) {
					// 关注成功后发送事件通知，添加关注数量
					EventBusHelper.getInstance().post(new AttentionNumberEvent(1));
					if (mjAdapter != null) {
						Object item = mjAdapter.getItem(position);
						if (item instanceof Tweet) {
							Tweet tweet = (Tweet) item;
							tweet.setIsFollow(1);
							mjAdapter.notifyDataSetChanged();
							EventBusHelper.getInstance().post(new AttentionStatus(tweet.getUserBase().getId(), true));
						}
					}
				}
				ToastUtil.showToast(followResponse.getMsg());
			}
		} else if ("/ugcTweet2/delTweet".equals(urlPath)) {// 删除
			if (response instanceof DelTeweetResponse) {
				DelTeweetResponse del = (DelTeweetResponse) response;
				// A confirmed delete removes the row at deletePostion and resets it to -1. It then
				// tells other screens the tweet id and shows the empty text if no rows are left.
				if (del.getIsSucceed() == 1) {
					if (mjAdapter != null && deletePostion > -1) {
						mjAdapter.deleteItem(deletePostion);
						deletePostion = -1;
						ToastUtil.showToast(del.getMsg());
						if (!StringUtils.isEmpty(tweetId)) {
							EventBusHelper.getInstance().post(new DeleteItemNotifyEvent(tweetId));
							tweetId = null;
							if (mjAdapter != null && mjAdapter.getCount() == 0) {
								mListView.setVisibility(View.GONE);
								mEmptyView.setVisibility(View.VISIBLE);
								mEmptyView.setText("暂无动态");
							}
						}
					}
				}
				// The message is shown here for every delete response, in addition to the toast
				// inside the success branch.
				mActivity.dismissLoadingDialog();
				ToastUtil.showToast(del.getMsg());
			}
		}
	}

	/**
	 * 打招呼
	 */
	private void sayHelloSuccess(SayHelloResponse response) {
		// On success the icon dialog replaces the loading dialog, and the row at position gets
		// both its user and tweet say-hello flags set.
		int isSucceed = response.getIsSucceed();
		String msg = response.getMsg();
		mActivity.dismissLoadingDialog();

		if (isSucceed == 1) {
			mActivity.onCompleteLoadingDialog(mActivity.getResources().getString(R.string.str_sayed_hello_message), mActivity.getResources().getDrawable(R.drawable.say_hello_completed_icon));

			if (mjAdapter != null) {
				mjAdapter.getItem(position).getUserBase().setSayHello(true);
				mjAdapter.getItem(position).setIsSayHello(1);
				mjAdapter.notifyDataSetChanged();
			}

		} else {
			ToastUtil.showToast(msg);
		}
	}

	/**
	 * 引导实名认证
	 */
	private void realNameIdentification(final String msg) {
		// The dialog shows only when ToastUtil allows it. OK broadcasts errorCode -6 with the
		// server message for a receiver to handle.
		if (ToastUtil.shouldShowRealNameDialog()) {
			CommonDiaLog.newInstance(
					Constants.FLAG_REAL_NAME_IDENTIFICATION,
					new String[] { getResources().getString(R.string.real_name_identification_title_2), getResources().getString(R.string.real_name_identification_hint_1) },
					new CommonDiaLog.OnDialogClickListener() {

						@Override
						public void onClickOk() {
							// 弹出实名认证
							Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -6);
							intent.putExtra("errorMsg", msg);
							YYApplication.getInstance().sendBroadcast(intent);
						}

						@Override
						public void onClickCancal() {

						}
					}).show(getChildFragmentManager());
		}
	}
	
	
	@Override
	public void onFailure(String urlPath, Throwable error, int statusCode, String errorMsg) {
		// For the list request the page counter is stepped back, so the next requestData asks for
		// the same page again: from 1 it returns to 0, and the retry sends page 1.
		mActivity.dismissLoadingDialog();
		ToastUtil.showToast(errorMsg);
		if ("/ugcTweet2/commentTweetList".equals(urlPath)) {
			pageNum--;
		}
	}

	@Override
	public void onRefresh() {
		// Removes the footer and clears its flag so the reload can add it back, then sets pageNum
		// to 0 so requestData sends page 1. The adapter's rows are not cleared here; the page-1
		// response adds to them through addAll.
		if (null != emptyfooterView) {
			if (null != mListView) {
				mListView.removeFooterView(emptyfooterView);
				isAddPaddingBottomVie = false;
			}
		}
		pageNum = 0;
		requestData();
	}

	@Override
	public void onLoadMore() {
		requestData();
	}

	private void requestData() {
		// Nothing is sent without a signed-in user. pageNum is incremented before the request, so
		// callers set it one below the page they want.
		if (null != mUser) {
			pageNum++;
			CommentTweetListRequest request = new CommentTweetListRequest(mUser.getId(), pageNum, pageSize);
			ApiClient.getInstance().getCommentTweetList(request, CommentTweetListResponse.class, this);
		}

	}

	public void closeSoft() {
		// Clears isShowEdit first so the layout listener does not close the bar again, then hides
		// the bar if shown and hides the keyboard.
		isShowEdit = false;
		if (mCommentBar != null) {
			if (mCommentBar.getVisibility() == View.VISIBLE) {
				mCommentBar.setVisibility(View.GONE);
			}
		}
		ToastUtil.hideKeyboard(mEditText);
	}

	private void openSoft() {
		// Needs both views from initView. Focus is forced before the bar is shown so the keyboard
		// attaches to the edit box.
		if (mCommentBar != null && mEditText != null) {
			mEditText.setFocusable(true);
			mEditText.setFocusableInTouchMode(true);
			mEditText.requestFocus();
			mCommentBar.setVisibility(View.VISIBLE);
			ToastUtil.showKeyboard(mEditText);
		}
	}

	// 列表中有关点赞的事件
	public void onEventMainThread(MyJoinNewthingPraisEvent event) {
		// A praise tapped in a row arrives here. Its index is stored in position for the praise
		// response, and the request carries the author id and tweet id.
		if (event != null) {
			position = event.getPosition();
			PraiseTweetRequest praiseTweetRequest = new PraiseTweetRequest(event.getTweet().getUserBase().getId(), event.getTweet().getId());
			ApiClient.getInstance().praiseTweet(praiseTweetRequest, PraiseTweetResponse.class, this);
		}
	}

	public void onEventMainThread(final MyJoinNewthingCommentEvent event) {
		// Only show events act: the bar is opened, the row's screen Y is logged, a layout listener
		// watches for the keyboard, and after 500 ms the list is scrolled so the row sits just
		// above the bar.
		if (event.isShow()) {
			openSoft();

			isOpen++;
			/**
			 * 要做两件事： 1/将convertview的locationY + conertview的height
			 * 与输入框的locationY对比，看是否位于输入框的下方，如果是在输入框的下方的话，就滚动一个locationY的diff
			 * 2/直接将convertview的locationY与输入框的locationY对比，看差多少,将其差值进行滚动
			 */

			View convertView = event.getView();
			int locationXY[] = new int[2];
			convertView.getLocationOnScreen(locationXY);
			int convertViewY = locationXY[1];
			Logger.info("onEventMainThread", "the convertview's locationY in the fragment = " + convertViewY);

			rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// The keyboard is taken as shown when the window is taller than this root by
					// more than a third of the screen; on a 1920-pixel screen the difference must
					// exceed 640. When hidden, isOpen is reset and the bar is closed if the scroll
					// already ran.
					int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
					boolean isShow = heightDiff > AppPreferences.getInstance().getScreenHeight() / 3; // 如果高度差超过屏幕1/3，我们就认为是键盘被弹出了。
					if (!isShow) {
						// 键盘隐藏掉
						Logger.info("onEventMainThread", "the input box is hidden !!=" + isShowEdit);
						isOpen = 0;
						if (mCommentBar != null && mCommentBar.getVisibility() == View.VISIBLE) {
							if (isShowEdit) {
								closeSoft();
							}
						}
					} else {
						Logger.info("onEventMainThread", "the input box is show !!");
					}

				}
			});
			// The 500 ms delay gives the keyboard and bar time to lay out before their positions
			// are read.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {

					int[] inputBoxLoacation = new int[2];
					mCommentBar.getLocationOnScreen(inputBoxLoacation);
					int inputBoxLoacationY = inputBoxLoacation[1];
					Logger.info("onEventMainThread", "the input box loactionY = " + inputBoxLoacationY);
					// 计算convertview的locationY与inputboxloacationY差值进行滚动
					View convertView = event.getView();
					int[] convertViewLoation = new int[2];
					convertView.getLocationOnScreen(convertViewLoation);
					int convertViewLoactionY = convertViewLoation[1];
					Logger.info("onEventMainThread", "the convertview's locationY after inputbox shown = " + convertViewLoation[1]);
					int scroll = 0;

					// With isOpen above 0, the scroll is the row's bottom minus the bar's top: a
					// row at Y 1200 with height 300 and a bar at Y 1000 scrolls by 500. The else
					// branch reduces to event.getY() minus the bar's Y plus the row height, since
					// the row Y cancels out.
					if (isOpen > 0) {
						int scrollY = convertViewLoactionY - inputBoxLoacationY + convertView.getHeight();
						scroll = scrollY;

					} else {
						int diff = event.getY() - convertViewLoactionY;
						Logger.info("onEventMainThread", "the scrollY diff ::" + diff);
						int scrollY = diff + convertViewLoactionY - inputBoxLoacationY + convertView.getHeight();
						scroll = scrollY;
					}
					Logger.info("onEventMainThread", "the scrollY is ::" + scroll);
					Logger.info("onEventMainThread", "the item view height  ::" + convertView.getHeight());
					mListView.smoothScrollBy(scroll, 200);
					isShowEdit = true;

				}
			}, 500);
			// 获取评论对象
			if (event.getTweet() != null) {
				// Stored on the send button so its click handler knows which tweet to comment on.
				mSendBtn.setTag(event.getTweet());
			}
		}
	}

	private void commentTweet(Tweet selectTweet) {
		// Needs a tweet with an author and non-blank trimmed text, and the author id fills both
		// user arguments of the request. The box, tag and bar are cleared right after sending,
		// before the response arrives.
		if (null == selectTweet || null == selectTweet.getUserBase()) {
			return;
		}
		String content = mEditText.getText().toString().trim();
		if (StringUtils.isEmpty(content)) {
			ToastUtil.showToast("您没有输入评论内容哦");
			return;
		}
		String UID = selectTweet.getUserBase().getId();
		CommentTweetRequest commentTweetRequest = new CommentTweetRequest(UID, selectTweet.getId(), content, UID);
		ApiClient.getInstance().commentTweet(commentTweetRequest, CommentTweetResponse.class, this);
		// 清空输入框
		mEditText.setText("");
		mSendBtn.setTag(null);
		// 收起键盘
		closeSoft();

	}

	/**
	 * 引导实名认证和填写电话
	 * 
	 * @param msg
	 *            服务器返回的提示信息
	 */
	private void realNnamePhone(final String msg) {
		// Unlike realNameIdentification, when the dialog is not allowed the -6 broadcast is sent
		// at once.
		if (ToastUtil.shouldShowRealNameDialog()) {
			CommonDiaLog.newInstance(
					Constants.FLAG_REAL_NAME_IDENTIFICATION,
					new String[] { getActivity().getResources().getString(R.string.real_name_identification_title_2), getActivity().getResources().getString(R.string.real_name_identification_hint_2) },
					new CommonDiaLog.OnDialogClickListener() {

						@Override
						public void onClickOk() {
							// 弹出实名认证
							Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -6);
							intent.putExtra("errorMsg", msg);
							YYApplication.getInstance().sendBroadcast(intent);
						}

						@Override
						public void onClickCancal() {

						}
					}).show(getChildFragmentManager());
		} else {
			Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
			intent.putExtra("errorCode", -6);
			intent.putExtra("errorMsg", msg);
			YYApplication.getInstance().sendBroadcast(intent);
		}

	}

	private void showPayUrl(final String payUrl) {
		// Does nothing without a URL or host; OK opens the purchase page in the host's web view.
		if (StringUtils.isEmpty(payUrl) || mActivity == null) {
			return;
		}
		CommonDiaLog.newInstance(5, new String[] { "提示", "购买服务才能无限沟通！", "", "立即购买", "取消" }, new CommonDiaLog.OnDialogClickListener() {

			@Override
			public void onClickOk() {
				// 跳转到购买页面
				mActivity.showWebViewActivity(payUrl, "购买服务");
			}

			@Override
			public void onClickCancal() {

			}
		}).show(getChildFragmentManager(), "dialog");
	}

	@Override
	public void onPause() {
		super.onPause();
		// Image caches are cleared whenever the fragment pauses and again when it is destroyed.
		YYApplication.getInstance().clearImageCaches();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		YYApplication.getInstance().clearImageCaches();
		// Pairs with the register in onCreate, so events stop arriving after destruction.
		EventBusHelper.getInstance().unregister(this);
	}

	public void onEventMainThread(SayHelloEvent sayHelloevent) {
		if (sayHelloevent != null) {
			// Updates the row at the event's index when it is below the adapter list size, setting
			// both say-hello flags.
			int position = sayHelloevent.getPosition();
			List<Tweet> list = mjAdapter.getList();
			if (list != null && list.size() > 0) {
				if (position < list.size()) {
					list.get(position).setIsSayHello(1);
					list.get(position).getUserBase().setSayHello(true);
					mjAdapter.notifyDataSetChanged();
				}

			}
		}
	}

	public void onEventMainThread(AttentionStatus status) {
		if (status != null && !StringUtils.isEmpty(status.getUserID())) {
			List<Tweet> list = mjAdapter.getList();
			if (list != null && list.size() > 0) {
				// Only the first row whose author matches the event's user id is updated, then the
				// loop stops; other rows by that author keep their follow flag.
				for (Tweet tweet : list) {
					if (status.getUserID().equals(tweet.getUserBase().getId())) {
						if (!status.isStatus()) {
							tweet.setIsFollow(0);
						} else {
							tweet.setIsFollow(1);
						}
						mjAdapter.notifyDataSetChanged();
						break;
					}
				}
			}
		}
	}
}
