/*
 * Shows a pull-to-refresh feed of tweets. Tweets are fetched from the server, stored in
 * MessageStore, and then read back from that store page by page for display. A network fetch goes
 * getTweetList, then ApiClient, then onSuccess with a GetTweetListResponse, then saveTweetsAsync,
 * then getDbData, then onSuccess again with an ArrayList, and finally the adapter. Paging state is
 * shared by getDbData, onLoadMore and the scroll listener, which restore the old row count and
 * scroll position after an automatic refresh: index, lastLoadCount, lastLoadPageNum,
 * isAutoRefresh, mScrollPos and mScrollTop. Praise counts for locally read pages are refreshed one
 * page at a time through a queue keyed by page number. EventBus events, registered in onCreate and
 * unregistered in onDestroy, drive reloads, comments, praises, greetings and follows.
 */
package com.app.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.constants.Constants;
import com.app.listener.ConditionShowTagHost;
import com.app.db.MessageStore;
import com.app.event.AttentionClickEvent;
import com.app.event.AttentionNumberEvent;
import com.app.event.AttentionStatus;
import com.app.event.ChangeMatcherEvent;
import com.app.event.EventDeteltComment;
import com.app.event.EventPraise;
import com.app.event.EventSendTweet;
import com.app.event.EventUnlock;
import com.app.event.EventUpdateDBTweet;
import com.app.event.NewThingItemEvent;
import com.app.event.NewThingItemPrais;
import com.app.event.SayHelloEvent;
import com.app.event.UpdateNewThingRedDotEvent;
import com.app.model.Area;
import com.app.model.Image;
import com.app.model.MatcherInfo;
import com.app.model.PraiseState;
import com.app.model.Topic;
import com.app.model.Tweet;
import com.app.model.UGCCfg;
import com.app.model.User;
import com.app.model.request.CommentTweetRequest;
import com.app.model.request.GetTweetListRequest;
import com.app.model.request.PraiseTweetRequest;
import com.app.model.request.SayHelloRequest;
import com.app.model.request.UpdatePraiseNumRequest;
import com.app.model.response.CommentTweetResponse;
import com.app.model.response.FollowResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetTweetListResponse;
import com.app.model.response.PraiseTweetResponse;
import com.app.model.response.SayHelloResponse;
import com.app.model.response.UpdatePraiseNumResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.OfficialTopicListActivity;
import com.app.ui.activity.CompleteInfoActivity;
import com.app.ui.activity.QAAskActivity;
import com.app.ui.activity.ReleaseThemeActivity;
import com.app.ui.activity.TweetSquareActivity;
import com.app.ui.adapter.NewThingItemAdapter;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.dialog.CommonDiaLog;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.ImageListeners;
import com.yy.util.text.StringUtils;
import com.yy.widget.TextViewEllipseEndFixed;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for clicks, for network callbacks (onResponeStart, onSuccess,
 * onFailure, each branching on the request's URL path) and for the list's pull-refresh and
 * load-more gestures.
 */
public class NewThingFragment extends MyFragment implements View.OnClickListener, ResponseListener, PullRefreshListView.OnRefreshListener {
    private static int OFFESTY = 20;

    private YYBaseActivity mActivity;

    private View rootView;

    private PullRefreshListView mListView;
    private ConditionShowTagHost showTag;

	/**
	 * One-based page number of the local store's tweet pages. getDbData resets it to 1, onLoadMore
	 * increments it, and an automatic refresh sets it back to lastLoadPageNum.
	 */
	private int index = 1;
	/**
	 * Page size used for local reads unless an automatic refresh asks for lastLoadCount rows
	 * instead.
	 */
	private final int size = 20;

	/**
	 * Number of stored tweets for the current screening type. onSuccess compares it with the
	 * adapter count to decide whether load-more stays enabled.
	 */
	private int totalCount;
    private NewThingItemAdapter mAdapter;
    private View emptyfooterView;
    private RelativeLayout layout;
    private TextView personNetError;
    private TextView mPublishTv;
    
    private LinearLayout commentBar;
    private EditText mEditText;
    
    /**
     * Screening type of the most recent network request. On success it is saved as the screening
     * condition and used as the type under which the tweets are stored.
     */
    private int mSelectType;
    private int mPageCount = 0;
    private int LOOP_PLAY_TIME = 5000;
    
    private TextView newSendBtn;
    
    /**
     * The application context, used for analytics events, so it does not depend on the hosting
     * activity.
     */
    private Context mContext;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// EventBus delivers events to the onEventMainThread overloads below; the matching
		// unregister is in onDestroy.
		EventBusHelper.getInstance().register(this);
		// The cast assumes the host activity is a YYBaseActivity; any other host throws
		// ClassCastException here.
		mActivity = (YYBaseActivity) getActivity();
		mContext = YYApplication.getInstance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The root view is inflated once and reused when the fragment's view is recreated.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.new_thing_tab_layout, container, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            rootView = inflater.inflate(R.layout.new_thing_tab_layout, container, false);
        }
        // A reused root view can still be attached to its old container, and adding a view that
        // has a parent throws IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
		// The praise-count queues are created here, and not only in onCreate, because onDestroy
		// sets them to null.
		if (mLinkedHashMap == null) {
			mLinkedHashMap = new LinkedHashMap<Integer, List<String>>();//要执行的任务
		}
		if(mLinkedHashMapUid == null){
		    mLinkedHashMapUid = new LinkedHashMap<Integer, List<String>>();//要执行的任务
		}

		// Runs on every view creation, even with a reused root view, so listeners and the adapter
		// are bound again each time.
		initView();
		
		return rootView;
	}

    private void initView() {
    	
    	final ActionBarFragment fragment = (ActionBarFragment) getChildFragmentManager().findFragmentById(R.id.new_thing_action_bar_fragment);
        // A boolean resource chooses between the two title texts.
        if(getResources().getBoolean(R.bool.yyw_lasq_version)){
        	fragment.setTitle("新鲜事");
        } else{
			fragment.setTitle("附近");
		}
    	// When the host is TweetSquareActivity, the host supplies its own title, so the fragment's
    	// action bar is hidden.
    	if (getActivity() instanceof TweetSquareActivity) {
    		View title = rootView.findViewById(R.id.new_thing_action_bar_layout);
    		title.setVisibility(View.GONE);
		}
    	
        // Copies the province of the user's matcher area into preferences; getTweetList later
        // reads it back for its request.
        User user = YYApplication.getInstance().getUser();
        if(user!=null){
            MatcherInfo matcherInfo = user.getMatcherInfo();
            if(matcherInfo != null){
                Area area = matcherInfo.getArea();
                if(area != null){
                    AppPreferences.getInstance().setProvinceId(area.getProvinceId());
                }
            }
        }
        
        layout = (RelativeLayout)rootView.findViewById(R.id.layout);
        
        personNetError = (TextView) rootView.findViewById(R.id.tv_person_net_error);
        personNetError.setOnClickListener(this);

        mListView = (PullRefreshListView) rootView.findViewById(R.id.new_thing_listview);
        mListView.setHeaderDividersEnabled(true);
        mListView.setFooterDividersEnabled(false);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(false);
        mListView.setPullLoadFooterView(false);
        mListView.setXListViewListener(this);
        // Records where the user stopped scrolling so that an automatic refresh can restore that
        // spot.
        mListView.setOnScrollListener(
 new AbsListView.OnScrollListener() {
                    private int startItem;
                    private boolean isIDLE = false;
                    private int currentAlf = 0;
                    private int startScroll;
                    private int endScroll;
                    private int scrollTop;
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        // Only the idle state is handled. For example, stopping with page 3 loaded
                        // and item 45 at the top, 12px above the list edge, stores mScrollPos=45,
                        // mScrollTop=-12 and lastLoadPageNum=3.
                        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                            // 记录停止滚动时的位置
                            mScrollPos = mListView.getFirstVisiblePosition();
                            if(mAdapter != null){
                                lastLoadPageNum = index;
                                int count = mAdapter.getCount();
                                if (count> 0) {
                                    // Child 0 is the first visible row, and its top offset is what
                                    // setSelectionFromTop needs to place the row back exactly.
                                    View v = mListView.getChildAt(0);
                                    scrollTop = (v == null) ? 0 : v.getTop();
                                    mScrollTop = scrollTop;
                                }
                            }
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view,
                                         int firstVisibleItem,
                                         int visibleItemCount,
                                         int totalItemCount) {
                    }
                });
        // The adapter is created once and outlives view recreation, so loaded rows stay in place.
        if (mAdapter == null) {
        	mAdapter = new NewThingItemAdapter();
		}
        mListView.setAdapter(mAdapter);

        mPublishTv = (TextView)rootView.findViewById(R.id.new_thing_publish_iv);
        mPublishTv.setOnClickListener(this);

        // Only HomeActivity supplies the comment bar. With any other host, commentBar and
        // mEditText stay null and the NewThingItemEvent handler does nothing.
        if (null != mActivity && mActivity instanceof HomeActivity) {
        	HomeActivity homeActivity = (HomeActivity) mActivity;
        	if (homeActivity != null) {
        		commentBar = homeActivity.getEditextLauoyt();
        		if (commentBar != null) {
        			mEditText = (EditText) commentBar.findViewById(R.id.edit_text);
        			// Enables the send button only while the field holds text. newSendBtn is
        			// assigned just below, before any text can be typed.
        			mEditText.addTextChangedListener(new TextWatcher() {
        				@Override
        				public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        					if (charSequence.length() > 0) {
        						newSendBtn.setEnabled(true);
        					} else {
        						newSendBtn.setEnabled(false);
        					}
        				}

        				@Override
        				public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        				}

        				@Override
        				public void afterTextChanged(Editable editable) {

        				}
        			});
        			newSendBtn = (TextView) commentBar.findViewById(R.id.new_send_btn);
        			newSendBtn.setEnabled(false);
        			// The button's tag holds the Tweet set by the NewThingItemEvent handler. If no
        			// Tweet is tagged, a click sends nothing.
        			newSendBtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Object obj = arg0.getTag();
							if(obj instanceof Tweet){
								Tweet tweet = (Tweet)obj;
								commentTweet(tweet);
							}
						}
					});
        		}
        	}
        }
        // Any touch on the list hides the comment bar and keyboard. Returning false lets the list
        // still handle the touch and scroll.
        mListView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				closeSoft();
				return false;
			}
		});
    }
    /**
     * Reloads page 1 from the local store, after first counting the stored tweets for the current
     * screening type. During an automatic refresh, the page size is lastLoadCount, so every
     * previously shown row comes back in one read: after three pages of 20, page 1 is read with 60
     * rows and index is then set back to 3. If the store is empty and isGetTweetList is true, it
     * falls back to a network fetch.
     */
    private void getDbData(boolean isGetTweetList){
        final int type =  AppPreferences.getInstance().getScreeningLimit();
        index = 1;
        // Restarts the praise-count queue at page 1 because the pages are about to be numbered
        // again from 1.
        handlerCount = 1;
        MessageStore.getInstance().getTweetCountByType(type, new MessageStore.DataCallback<Integer>() {
            
            @Override
            public void callBack(Integer count) {
                totalCount = count.intValue();
                if (Logger.enabled) Logger.trace("tweetObjToJson getDbData" + totalCount + ", index " + index + ", lastLoadCount " + lastLoadCount + ", size " + size + ", isAutoRefresh " + isAutoRefresh);
                MessageStore.getInstance().getTweetPageByType(
                        index, isAutoRefresh ? lastLoadCount : size,type,  new MessageStore.DataCallback<List<Tweet>>() {
                            
                            @Override
                            public void callBack(List<Tweet> result) {
                                if (Logger.enabled) Logger.trace("tweetObjToJson UpdateNewThingRedDotEvent getAllTweetList:" + result + ", totalCount " + totalCount);
                                if (null != result && result.size() > 0) {
                                    // Local results reuse the network success path; the ArrayList
                                    // result type selects the display branch there.
                                    onSuccess("/ugcTweet2/tweetListNew", result);
                                    // Runs after onSuccess has replaced the rows, so the saved
                                    // position is applied to the refreshed list.
                                    if(isAutoRefresh){
                                        //刷新后恢复到刷新前位置
                                        if(mScrollPos != -1 && mScrollTop != -1){
                                            if(mListView != null){
                                                mListView.setSelectionFromTop(mScrollPos, mScrollTop);
                                            }
                                        }
                                        // Puts the page counter back where it was before the
                                        // refresh, so the next load-more continues after the last
                                        // page the user had loaded.
                                        index = lastLoadPageNum;
                                        isAutoRefresh = false;
                                    }
                                    // Clears the application-wide loading flag once local data is
                                    // on screen.
                                    YYApplication.getInstance().setLoading(false);
                                } else if (isGetTweetList) {
                                    getTweetList(type, 1, "0");
                                }
                            }
                        });
            }
        });
    }
    private void getOfficialTweet(){
    }
    /**
     * Asks the server for the tweet list. isNetData marks the next local reload as following a
     * network fetch, so that reload does not queue a praise-count refresh.
     */
    private void getTweetList(int selectType, int pageNum, String mark){
    	mSelectType = selectType;
        isNetData = true;
        // Flips the stored gender preference: 0 becomes 1, and any other value becomes 0.
        final int sexType = AppPreferences.getInstance().getGenderType()==0?1:0;
        int provinceId = AppPreferences.getInstance().getProvinceId();
        GetTweetListRequest g = new GetTweetListRequest(sexType,mark,"0",provinceId);
        ApiClient.getInstance().getTweetList(g, GetTweetListResponse.class, this);
    }
    /**
     * When the user's matcher settings change, copies the new province into preferences before
     * refreshing, so the request uses it.
     */
    public void onEventMainThread(ChangeMatcherEvent event){
        final YYApplication app = YYApplication.getInstance();
        if (event != null && event.getIsChange()) {
            User user = app.getUser();
            if(user!=null){
                MatcherInfo matcherInfo = user.getMatcherInfo();
                if(matcherInfo != null){
                    Area area = matcherInfo.getArea();
                    if(area != null){
                        AppPreferences.getInstance().setProvinceId(area.getProvinceId());
                    }
                }
            }
            onRefresh();
        }
    }
    /**
     * Tweets were changed in the local store elsewhere, so the page is reread with the
     * automatic-refresh row count, keeping the scroll position. No network fallback is used.
     */
    public void onEventMainThread(EventUpdateDBTweet tweet){
        isAutoRefresh = true;
        getDbData(false);
    }
    @Override
    protected void onVisible(boolean isVisibleToUser) {
        isShowLoading = false;
        autoUpdateTweet();
    }

    public void initData() {
        boolean b = false;
        onVisible(b);
    }

    /**
     * Any earlier load (lastLoadCount > 0) turns on automatic-refresh mode, so the reload keeps
     * the user's rows and position. If the application is not loading, it reads from the store,
     * with network fallback; otherwise it only starts the list's refresh state.
     */
    public void autoUpdateTweet() {
        // 检查更新数据
        // 检测到新鲜事有更新，则刷新，否则从数据库加载
        if (Logger.enabled) Logger.trace("autoUpdateTweet isNewTweet=" + YYApplication.getInstance().isLoading() + ", mListView " + mListView + ", lastLoadCount " + lastLoadCount);
        if(lastLoadCount > 0){
            isAutoRefresh = true;
        }
        getOfficialTweet();
        if (!YYApplication.getInstance().isLoading()) {
            getDbData(true);
        } else if (mListView != null) {
            mListView.startRefresh("");
        }
    }
	@Override
	public void onResponeStart(String url) {
		if (null != mActivity && !mActivity.isFinishing()) {
			if ("/ugc2/topicList".equals(url)) {
				if(isShowLoading){
					mActivity.showLoadingDialog("加载中...");
				}
			} else if ("/ugcTweet2/tweetListNew".equals(url)) {
				if (!YYApplication.getInstance().isLoading()) {
					// isOnRefresh is a one-shot flag set by onRefresh. It suppresses the dialog
					// for a pull-to-refresh, which already shows its own indicator, and is
					// consumed here.
					if (!isOnRefresh) {
						mActivity.showLoadingDialog("加载中...");
					} else {
						isOnRefresh = false;
					}
				}else{
					isOnRefresh = false;
				}
			}else if("/ugcTweet2/praise".equals(url)){
			    mActivity.showLoadingDialog("点赞中...");
			} else if ("/space/follow".equals(url)) {
				mActivity.showLoadingDialog("关注中...");
			}

			layout.setVisibility(View.VISIBLE);
			personNetError.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoading(String url, long count, long current) {
	}
	/**是否清空已有数据*/
	private boolean isClearData = true;
	private boolean isOnRefresh = false;
	/**是否添加了footer视图*/
	private boolean isAddPaddingBottomVie = false;
	
	/**是否是网络获取的数据*/
	private boolean isNetData = false;
	/**
	 * Page key of the praise-count queue currently being processed. Each finished or failed
	 * request advances it by one.
	 */
	private int handlerCount = 1;
    /**
     * Set by EventSendTweet of type 2 and reset by onVisible; it controls the topic-list loading
     * dialog.
     */
    private boolean isShowLoading = false;
	@Override
	public void onSuccess(String url, Object result) {
		if (null != mActivity && !mActivity.isFinishing()) {
			if ("/msg/sayHello".equals(url)) {
				SayHelloResponse response = (SayHelloResponse) result;
				if (response != null) {
					ToastUtil.show("招呼已经发送");
					sayHelloSuccess(response);
				}
			} else if ("/ugcTweet2/tweetListNew".equals(url)) {
				if (result instanceof GetTweetListResponse) {
					// Network tweets are not shown directly. They are saved to the store, and the
					// save callback reloads page 1 from there, so the screen always reflects
					// stored data.
					AppPreferences.getInstance().saveScreeningCondition(mSelectType);
					isClearData = true;
					GetTweetListResponse response = (GetTweetListResponse) result;
					
					String lastTweetId = response.getLastTweetId();
					// Records the newest tweet id only when it is non-empty and not "0".
					if (!StringUtils.isEmpty(lastTweetId) && !"0".equals(lastTweetId)) {
						AppPreferences.getInstance().setNewestThingId(lastTweetId);
					}
					ArrayList<Tweet> tweetList = response.getTweetList();
					if(null != tweetList && tweetList.size() > 0){
						MessageStore.getInstance().saveTweetsAsync(tweetList, mSelectType, new MessageStore.SaveCallback() {

							@Override
							public void onSaveOk() {
								getDbData(false);
							}
						});
					} else {
						onLoadFinish();
						mActivity.dismissLoadingDialog();
					}
				} else if (result instanceof ArrayList) {
					ArrayList<Tweet> tweets = (ArrayList<Tweet>) result;
					if (mAdapter != null) {
						// Posts the red-dot update while the application-wide loading flag is set.
						if(YYApplication.getInstance().isLoading()){
						    EventBusHelper.getInstance().post(new UpdateNewThingRedDotEvent());
						}
						
						if (null != tweets && tweets.size() > 0) {
						    // Page 1 or an automatic refresh replaces the rows. lastLoadCount then
						    // counts rows shown since that replacement: 20 after page 1, 40 after
						    // one load-more of 20.
						    if(index == 1 || isAutoRefresh){
						        lastLoadCount = 0;
								mAdapter.clearData();
							}
						    lastLoadCount += tweets.size();
							mAdapter.setData(tweets, isClearData);
							mAdapter.notifyDataSetChanged();
							if (!isClearData) {
								isClearData = true;
							}
							Logger.debug("isNetData ====updatePraiseNum==== "+isNetData+ "  result.size() == "+tweets.size() +"  ==index=="+index);
							// Praise counts are refreshed only for pages read purely from the
							// store. Each page's tweet and author ids are queued under its page
							// number, and the request for page handlerCount is sent.
							if(!isNetData){//仅从本地取出数据的时候
							    ArrayList<String> tweetIdList = new ArrayList<String>();
							    ArrayList<String> userIdList = new ArrayList<String>();
							    for (Tweet tw : tweets) {
							        tweetIdList.add(tw.getId());
							        if(tw.getUserBase()!=null){
							            userIdList.add(tw.getUserBase().getId());
							        }
							    }
							    mLinkedHashMap.put(index, tweetIdList);//添加到map中，后续有需要再执行
							    mLinkedHashMapUid.put(index, userIdList);//添加到map中，后续有需要再执行
							    handlerPraiseNum();
							}
						}
						
						int adapterCount = mAdapter.getCount();
						if (Logger.enabled) Logger.trace("adapterCount " + adapterCount + ", totalCount " + totalCount);
						// Load-more stays on while the store holds more than is shown. With
						// totalCount 45, 40 shown keeps it on; 45 shown turns it off and adds the
						// "no more" footer once.
						if(totalCount > adapterCount){
							mListView.setPullLoadEnable(true);
							mListView.setPullLoadFooterView(true);
						} else {
							mListView.setPullLoadEnable(false);
							mListView.setPullLoadFooterView(false);
							if(!isAddPaddingBottomVie){
								if (emptyfooterView == null) {
									// Inflated lazily with no parent and kept, so later refreshes
									// reuse the same footer.
									emptyfooterView = LayoutInflater.from(YYApplication.getInstance()).inflate(R.layout.new_thing_not_more_footer_layout, null);
								}
								mListView.addFooterView(emptyfooterView);
								isAddPaddingBottomVie = true;
							}
						}
						
						onLoadFinish();
						
						mActivity.dismissLoadingDialog();
						
						// An empty adapter swaps the list for the error text, which retries when
						// tapped.
						if (adapterCount <= 0 ) {
							layout.setVisibility(View.GONE);
							personNetError.setVisibility(View.VISIBLE);
						} else {
							layout.setVisibility(View.VISIBLE);
							personNetError.setVisibility(View.GONE);
						}
						
						// Ends the network-origin marking, so later local reads queue praise
						// refreshes again.
						isNetData=false;
					}
				} else {
					onLoadFinish();
					mActivity.dismissLoadingDialog();
				}
			} else if ("/ugc2/comment".equals(url)) {
				// On success, closes the bar and clears the config's hasCard flag. On failure, the
				// branch depends on the error type: a dialog or a broadcast with a fixed code, the
				// profile completion screen, a payment dialog when a pay URL is present, or the
				// server's message.
				if (result instanceof CommentTweetResponse) {
					CommentTweetResponse rsp = (CommentTweetResponse) result;
					if (rsp.getIsSucceed() == 1) {
						closeSoft();
						ToastUtil.show("评论信发送成功，请等待回复");
						GetConfigInfoResponse response = YYApplication.getInstance().getConfigInfo();
						if (response != null) {
							UGCCfg config = response.getUgcCfg();
							if (config != null && config.getHasCard() == 1) {
								config.setHasCard(0);
							}
						}
					} else {
						String errorMsg = rsp.getMsg();
						int errorType = rsp.getErrType();
						if (errorType == 9) {
							realNnamePhone(errorMsg);
						} else if (errorType == 15) {
							Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -21);
							intent.putExtra("errorMsg", errorMsg);
							YYApplication.getInstance().sendBroadcast(intent);
						} else if (errorType == 11) {
							Intent intent = new Intent(YYApplication.getInstance(), CompleteInfoActivity.class);
							// Passes the current user to the completion screen under the
							// "userBase" key.
							intent.putExtra("userBase", YYApplication.getInstance().getUser());
							mActivity.startActivity(intent);
						} else if (errorType == 50) {
							realNameIdentification(errorMsg);
						} else {
							String payUrl = rsp.getPayUrl();
							if (!StringUtils.isEmpty(payUrl)) {
								showPayUrl(payUrl);
							} else {
								ToastUtil.show(errorMsg);
							}
						}
					}
				}
			} else if("/ugcTweet2/praise".equals(url)){
			    // The response is applied to the item at position, which the NewThingItemPrais
			    // handler set when the request was sent. The new count is the count captured at
			    // that moment plus one, and the tweet is saved back to the store.
			    mActivity.dismissLoadingDialog();
			    if(result != null && (result instanceof PraiseTweetResponse)){
			        PraiseTweetResponse response = (PraiseTweetResponse) result;
                    if(response != null && response.getIsSucceed() == 1){
			            ToastUtil.show("点赞成功");
              			if (mAdapter != null) {
              				Object obj = mAdapter.getItem(position);
              				if (obj != null && obj instanceof Tweet) {
              					Tweet tw = (Tweet) obj;
              					tw.setIsPraise(1);
              					tw.setPraiseNum(praiseNum + 1L);
              					mAdapter.notifyDataSetChanged();
              					MessageStore.getInstance().saveNewTweet(tw);
							}
						}
			        } else {
			            String msg = response.getMsg();
                        if (!StringUtils.isEmpty(msg)) {
                            ToastUtil.show(msg);
                        } else {
                            ToastUtil.show("点赞失败");
                        }
			        }
                
			    }
			}  else if("/ugcTweet2/updatePraiseNum".equals(url)){
			    // The updated praise states are written to the store first. The callback then
			    // updates the rows, removes the finished page from both queues, and sends the next
			    // page. For example, with pages 1 and 2 queued, page 1 finishes and handlerCount
			    // becomes 2, page 2 finishes and it becomes 3, and the empty lookup for 3 ends the
			    // chain.
			    if(result instanceof UpdatePraiseNumResponse){
			        UpdatePraiseNumResponse resp = (UpdatePraiseNumResponse) result;
			        final ArrayList<PraiseState> praiseStates = resp.getListState();
			        if(praiseStates != null && praiseStates.size() > 0){
			            Logger.debug("更新点赞数量===========>>>>>>praiseStates.size()>>> "+praiseStates.size());
			            MessageStore.getInstance().updatePraiseStates(praiseStates, new MessageStore.SaveCallback() {
			                
			                @Override
			                public void onSaveOk() {
			                    if(mLinkedHashMap!=null){
			                        final  ArrayList<String> tweetIdList = (ArrayList<String>) mLinkedHashMap.get(handlerCount);
			                        if(tweetIdList != null && tweetIdList.size() > 0){
			                            if(mAdapter != null){
			                                // Each returned state is applied to the adapter only
			                                // if the page being processed still has queued tweet
			                                // ids.
			                                for(PraiseState item:praiseStates){
			                                    mAdapter.updateTweet(item);
			                                }
          			                mAdapter.notifyDataSetChanged();
                    
			                            }
			                        }
			                        mLinkedHashMapUid.remove(handlerCount);//处理完毕，删除
			                        // The praise list is emptied after use because it is the same
			                        // list the response returned.
			                        praiseStates.clear();
			                        mLinkedHashMap.remove(handlerCount);//处理完毕，删除
			                        handlerCount++;
			                        handlerPraiseNum();
			                    }
          
			                }
			            });
          
			        }
			    }
			} else if("/space/follow".equals(url)){
			    // A successful follow adds one to the follow count via an event and marks the item
			    // at position as followed. The server's message is shown whether the follow
			    // succeeded or not.
			    mActivity.dismissLoadingDialog();
			    if(result != null && result instanceof FollowResponse){
			        FollowResponse resp = (FollowResponse) result;
			        if(resp.getIsSucceed() == 1){
			            EventBusHelper.getInstance().post(new AttentionNumberEvent(1));
			        	if(mAdapter != null){
			        		Object item = mAdapter.getItem(position);
			        		if (item instanceof Tweet) {
								Tweet tweet = (Tweet) item;
			        			tweet.setIsFollow(1);
								mAdapter.notifyDataSetChanged();
			        			MessageStore.getInstance().saveNewTweet(tweet);
							}
			        	}
			        }
			        ToastUtil.show(resp.getMsg());
			    }
			}
		}
	}

	/**
	 * Shows the real-name dialog only when ToastUtil permits a dialog. Confirming broadcasts the
	 * error with code -6 and the server's message.
	 */
	private void realNameIdentification(final String errorMsg) {
	    if (ToastUtil.shouldShowDialog()) {
            CommonDiaLog.newInstance(Constants.FLAG_REAL_NAME_IDENTIFICATION, new String[] {  
            		getActivity().getResources().getString(R.string.real_name_identification_title_2), 
            		getActivity().getResources().getString(R.string.real_name_identification_hint_1)
                }, new CommonDiaLog.OnDialogClickListener() {
                    @Override
                    public void onClickOk() {
                        Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
                        intent.putExtra("errorCode", -6);
                        intent.putExtra("errorMsg", errorMsg);
                        YYApplication.getInstance().sendBroadcast(intent);
                    }
    
                    @Override
                    public void onClickCancal() {
                    }
                }).show(getChildFragmentManager());
        }
    }

    @Override
	public void onFailure(String url, Throwable error, int errorCode, String errorMsg) {
		if (!StringUtils.isEmpty(errorMsg)) {
			ToastUtil.show(errorMsg);
		} else {
			if ("/ugc2/topicList".equals(url)) {
				ToastUtil.show("获取官方话题列表失败！");
				if(isShowLoading){
				    isShowLoading = false;
				}
			} else if ("/ugcTweet2/tweetListNew".equals(url)) {
				ToastUtil.show("获取新鲜事列表失败！");
				isNetData=false;
			} else if ("/ugc2/comment".equals(url)) {
				ToastUtil.show("发送评论失败");
			}else if ("/ugcTweet2/praise".equals(url)) {
			    ToastUtil.show("点赞失败");
			}else if("/ugcTweet2/updatePraiseNum".equals(url)){
			    // A failed praise-count page is dropped from both queues, and the next page is
			    // tried, so one failure does not stall the rest.
			    Logger.debug("更新点赞数量===========>>>>>>失败>>> "+handlerCount);
			    if(mLinkedHashMapUid!=null){
                mLinkedHashMapUid.remove(handlerCount);//处理完毕，删除
			    }
              if(mLinkedHashMap!=null){
                mLinkedHashMap.remove(handlerCount);//处理完毕，删除
              }
			    handlerCount++;
			    handlerPraiseNum();
			}
		}
		// These steps run for every failure: dismiss the dialog, stop both list indicators, and
		// show either the list or the error text depending on whether any rows exist.
		if (null != mActivity) {
			mActivity.dismissLoadingDialog();
		}
		
		onLoadFinish();
		
		if (mAdapter != null && mAdapter.getCount() <= 0) {
		    if(layout!=null){
		        layout.setVisibility(View.GONE);
		    }
		    if(personNetError!=null){
		        personNetError.setVisibility(View.VISIBLE);
		    }
		}else{
		    if(layout!=null){
		        layout.setVisibility(View.VISIBLE);
		    }
		    if(personNetError!=null){
		        personNetError.setVisibility(View.GONE);
		    }
		}
	}

	/**
	 * Like realNameIdentification but with a different hint. When no dialog is permitted, it
	 * broadcasts the same error at once in place of asking.
	 */
	private void realNnamePhone(final String errorMsg) {
		if (ToastUtil.shouldShowDialog()) {
			CommonDiaLog.newInstance(Constants.FLAG_REAL_NAME_IDENTIFICATION, new String[] {  
					getActivity().getResources().getString(R.string.real_name_identification_title_2), 
					getActivity().getResources().getString(R.string.real_name_identification_hint_2)
				}, new CommonDiaLog.OnDialogClickListener() {
					@Override
					public void onClickOk() {
						Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
						intent.putExtra("errorCode", -6);
						intent.putExtra("errorMsg", errorMsg);
						YYApplication.getInstance().sendBroadcast(intent);
					}

					@Override
					public void onClickCancal() {
					}
				}).show(getChildFragmentManager());
		} else {
			Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
			intent.putExtra("errorCode", -6);
			intent.putExtra("errorMsg", errorMsg);
			YYApplication.getInstance().sendBroadcast(intent);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		// Keeps the host only if it implements ConditionShowTagHost; closeSoft clears its tag when
		// the comment bar closes.
		if (activity instanceof ConditionShowTagHost) {
			showTag = (ConditionShowTagHost) activity;
		}

		super.onAttach(activity);
	}

    /**
     * Pager adapter that builds one card per topic. The placeholder bitmap is decoded once per
     * adapter instance, which uses the fragment's resources, so the fragment must be attached when
     * the adapter is created.
     */
    class OfficialTopicPagerAdapter extends PagerAdapter {
        private ArrayList<Topic> listTopics;
        final Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.new_thing_official_topic_bg);
        
        public ArrayList<Topic> getListTopics() {
            return listTopics;
        }

        /**
         * Copies the given topics into the adapter's own list, so later changes to the caller's
         * list do not reach the pager. A null argument makes addAll throw.
         */
        public void setData(ArrayList<Topic> listTopics) {
            if(this.listTopics==null){
                this.listTopics = new ArrayList<Topic>();
            }
            this.listTopics.clear();
            this.listTopics.addAll(listTopics);
        }
        // 返回ViewPage的项数
        @Override
        public int getCount() {
            return listTopics != null ? listTopics.size() : 0;
        }

        // 判断当前视图是不是我们想要的对象
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        // 初始化item项
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = View.inflate(mActivity,R.layout.new_thing_official_item_layout,null);
            // The card for a position is built from the topic at the same index, and the click
            // target carries the topic in a keyed tag.
            final Topic topic = listTopics.get(position);
            ImageView imageView = (ImageView) view.findViewById(R.id.new_thing_official_item_image_id);
            final String fullImgUrl = topic.getImgUrl();

            imageView.setImageBitmap(defaultBitmap);
            imageView.setTag(R.id.tab_mode_obj, topic);
            imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					// A link URL opens in a web view. Otherwise a "qa" topic opens the ask screen
					// and any other type opens the topic list screen, each with its own analytics
					// event.
					Object tag = view.getTag(R.id.tab_mode_obj);
					if (tag instanceof Topic) {
						Topic topic = (Topic)tag;
						if(!StringUtils.isEmpty(topic.getLinkUrl())){
							mActivity.showWebViewActivity(topic.getLinkUrl(), "");
						}else{
						    if(topic.getType().equals("qa")){
						        UmsAgent.onEvent(mContext, "bannerQaAsk");
								Intent intent = new Intent(mActivity,QAAskActivity.class);
								intent.putExtra("topic", topic);
								intent.putExtra("clas", QaAskLifeHabitFragment.class);
								intent.putExtra("from", "topicQA");
								mActivity.startActivity(intent);
                			}else {
                			    UmsAgent.onEvent(mContext, "bannerTopic");
                			    Intent intent = new Intent(mActivity,OfficialTopicListActivity.class);
                			    intent.putExtra("officialTopic", topic);
                			    mActivity.startActivity(intent);
							}
						}
					}
				}
			});
            if (!StringUtils.isEmpty(fullImgUrl)) {
                // The unkeyed tag holds the image URL, and the keyed tab_mode_obj tag holds the
                // Topic; they are separate slots, so setting one does not overwrite the other.
                imageView.setTag(fullImgUrl);
                YYApplication.getInstance().getDiskImageLoader().displayImage(fullImgUrl, ImageListeners.createImageListener(imageView));
            }
            TextView name = (TextView) view.findViewById(R.id.new_thing_official_item_name);
            name.setText(topic.getName());
            TextView commentNum = (TextView) view.findViewById(R.id.new_thing_official_item_comment_num);
            if (topic.getType().equals("qa")) {
            	commentNum.setVisibility(View.INVISIBLE);
            }else {
            	int replyNum = topic.getReplyNum();
            	// A negative reply count is shown as 0, so -3 appears as "0人参与".
            	commentNum.setText((replyNum > 0 ? replyNum : 0) + "人参与");
            	commentNum.setVisibility(View.VISIBLE);
			}
            TextViewEllipseEndFixed text = (TextViewEllipseEndFixed) view.findViewById(R.id.new_thing_official_item_text);
            final String textStr = topic.getText();
            // Clears any earlier ellipsis state before new text is set.
            text.resetEllipsis();
            if (!StringUtils.isEmpty(textStr)) {
                text.setMaxLines(1);
                text.setText(textStr);
            }
            container.addView(view);
            return view;
        }

        // 销毁Item
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public void clearImageCache(){
        YYApplication.getInstance().clearImageCaches();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Clears the application's image caches each time the fragment pauses.
        clearImageCache();
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }

	@Override
	public void onRefresh() {
		// Removes the "no more" footer so the coming load can decide again whether to add it.
		if (emptyfooterView != null && mListView != null) {
			mListView.removeFooterView(emptyfooterView);
			isAddPaddingBottomVie = false;
		}
		// While the application is loading, the refresh only rereads the store. Otherwise
		// isOnRefresh suppresses the loading dialog and page 1 is fetched from the network.
		if (YYApplication.getInstance().isLoading()) {
		    getDbData(false);
		} else{
		    isOnRefresh = true;
		    getOfficialTweet();
		    getTweetList(AppPreferences.getInstance().getScreeningLimit(), 1, "0");
		}
	}

    /**
     * Page count at the last scroll stop, restored into index after an automatic refresh.
     */
    private int lastLoadPageNum = 0;
    /**
     * When true, local reads fetch lastLoadCount rows from page 1 and then restore the saved
     * scroll position. It is cleared after the first successful read.
     */
    private boolean isAutoRefresh = false;
    /**
     * Rows shown since the list was last replaced; used as the page size for an automatic refresh.
     */
    private int lastLoadCount = 0;
    @Override
	public void onLoadMore() {
		if (!ToastUtil.isFastClick(500L)) {
			index ++;
			final int type =  AppPreferences.getInstance().getScreeningLimit();
			if (Logger.enabled) Logger.trace("getDbData onLoadMore " + totalCount + ", index " + index + ", lastLoadCount " + lastLoadCount + ", size " + size + ", isAutoRefresh " + isAutoRefresh);
			MessageStore.getInstance().getTweetPageByType(
			        index, isAutoRefresh ? lastLoadCount : size, type, new MessageStore.DataCallback<List<Tweet>>() {
			            
			            @Override
			            public void callBack(List<Tweet> result) {
			                if (null != result && result.size() > 0) {
			                    isClearData = false;
			                    onSuccess("/ugcTweet2/tweetListNew", result);
			                    if(isAutoRefresh){
			                        //刷新后恢复到刷新前位置
			                        if(mScrollPos != -1 && mScrollTop != -1){
			                            if(mListView != null){
			                                mListView.setSelectionFromTop(mScrollPos, mScrollTop);
			                            }
			                        }
			                        index = lastLoadPageNum;
			                        isAutoRefresh = false;
			                    }
			                }
			            }
			        });
		}
	}

    @SuppressLint("NewApi")
    private void setIconBackground(int drawable, View view) {
        if (view != null && mActivity != null) {
            // setBackground exists only from API 16 (JELLY_BEAN), so older versions use the older
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackgroundDrawable(mActivity.getResources().getDrawable(drawable));
            } else {
                view.setBackground(mActivity.getResources().getDrawable(drawable));
            }
        }
    }
    /**滚动位置*/
    private int mScrollPos = -1;
    private int mScrollTop = -1;
    
    @Override
    public void onClick(View view) {
    	// The publish button opens the post editor tagged with source "NewThing". The error text
    	// refetches page 1 from the network, with the same 500 ms throttle as load-more.
    	int id = view.getId();
    	if (id == R.id.new_thing_publish_iv) {
            Intent intent = new Intent(getActivity(), ReleaseThemeActivity.class);
            intent.putExtra("source", "NewThing");
            mActivity.startActivity(intent);
        } else if (id == R.id.tv_person_net_error) {
			if (!ToastUtil.isFastClick(500L)) {
                getOfficialTweet();
				getTweetList(AppPreferences.getInstance().getScreeningLimit(), 1, "0");
			}
		}
    }
    
    private void saveCondition() {
        int type = mSelectType;
        getTweetList(type,1,"0");
    }
    
    @Override
    public void onBackPressed() {
    	super.onBackPressed();

    	Logger.debug("onBackPressed");
    	
    	closeSoft();
    }

	private void onLoadFinish() {
		// Stops both indicators and stamps the refresh time. It dereferences mListView, so it
		// assumes the view has been created.
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime(DateUtils.format("yyyy-MM-dd HH:mm"));
	}

    @Override
    public void onDestroy() {
    	super.onDestroy();
    	
    	// Setting the queues to null makes praise-count callbacks that arrive later find no queue
    	// and do no further work.
    	if (mLinkedHashMap != null) {
    		mLinkedHashMap.clear();
    		mLinkedHashMap = null;
		}
    	if (mLinkedHashMapUid != null) {
            mLinkedHashMapUid.clear();
            mLinkedHashMapUid = null;
        }
    	EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Type 2 marks the topic list to show its loading dialog. Every other type refetches the tweet
     * list from the network.
     */
    public void onEventMainThread(EventSendTweet eventsendtweet){
        if (eventsendtweet != null) {
            if (eventsendtweet.getType() == 2) {
                isShowLoading = true;
                getOfficialTweet();
            } else {
                getTweetList(AppPreferences.getInstance().getScreeningLimit(), 1, "0");
            }
        }
    }
    public void onEventMainThread(EventPraise event){
    	// Only a successful praise event updates the adapter's copy of the tweet.
    	if(event != null && event.isOnSussess()){
    		if(mAdapter != null){
    			mAdapter.updateTweet(event.getTweet());
    		}
    	}
    }
    public void onEventMainThread(EventUnlock event){
        if(event != null){
            // After the save, the network refetch reaches getDbData, where isAutoRefresh makes it
            // reload the same number of rows and restore the scroll spot.
            isAutoRefresh = true;
            getTweetList(AppPreferences.getInstance().getScreeningLimit(), 1, "0");
        }
    }
    public void onEventMainThread(EventDeteltComment event){
		if (event != null) {
			// Deletes the tweet from the store, then reloads page 1 from the store.
			MessageStore.getInstance().deleteTweet(event.getTweetId(), new MessageStore.SaveCallback() {

				@Override
				public void onSaveOk() {
					getDbData(false);
				}
			});
		}
    }
    /**
     * Page number to tweet ids, and page number to author ids, for pages waiting for a
     * praise-count refresh. LinkedHashMap keeps pages in the order they were queued.
     */
    private Map<Integer,List<String>> mLinkedHashMap;
    private Map<Integer,List<String>> mLinkedHashMapUid;
    /**
     * Adapter index of the item last praised, greeted or followed. Each of those responses applies
     * to whatever index this holds when it arrives.
     */
    private int position;
	public void onEventMainThread(final NewThingItemEvent event) {
		// Opens the comment bar and keyboard for a tapped item, then, after a delay, scrolls the
		// list so the item's comment area sits just above the bar.
		if(event != null &&event.isShow() && commentBar != null && mEditText != null){
			mEditText.setFocusable(true);
			mEditText.setFocusableInTouchMode(true);
			mEditText.requestFocus();
			openSoft();
			// Counts openings. The layout listener resets it to 0 whenever it measures the
			// keyboard as hidden.
			isOpen ++;
			final View v = event.getView();//当前被点击的条目
			int[] locations = new int [2];
			v.getLocationOnScreen(locations);
			Logger.debug("onEventMainThread", "the convertview's locationY in the fragment = " + locations[1]);
			// Detects the keyboard by how much shorter the fragment is than its window.
			rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				
				@Override
				public void onGlobalLayout() {
					int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
					// With a stored screen height of 1920, the threshold is 640. A difference of
					// 800 means the keyboard is shown, and 100 means it is hidden.
					boolean isShow = heightDiff > AppPreferences.getInstance().getScreenHeight() / 3;
					if(isShow){
						Logger.debug("onEventMainThread","the input box is show !!");
					}else{
						Logger.debug("onEventMainThread","the input box is hidden !!="+isShowEdit);
						isOpen = 0;
						// Once the scroll has run (isShowEdit is true), hiding the keyboard also
						// closes the comment bar.
						if (commentBar != null && commentBar.getVisibility() == View.VISIBLE && isShowEdit) {
							closeSoft();
						}
					}
				}
			});
			// The 500 ms delay gives the bar and keyboard time to take their place before
			// positions are measured.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					int[] location = new int[2];
					commentBar.getLocationOnScreen(location);
					int inputbox_top = location[1];//input框上沿y坐标值
					Logger.debug("onEventMainThread","the input box loactionY = "+inputbox_top);
					View convertView = event.getView();//当前被点击的条目低下的评论栏
					int[] locations = new int [2];
					convertView.getLocationOnScreen(locations);
					int convertY = locations[1];
					Logger.debug("onEventMainThread","the convertview's locationY after inputbox shown = "+locations[1]);
					int scrollY;
					if (isOpen > 0) {//when the inputbox is already showing
						// Scrolls by how far the item's bottom lies below the bar's top. An item
						// at y=1000 and 200px tall, with the bar's top at 1100, scrolls by 100.
						scrollY = convertY - inputbox_top + convertView.getHeight();
					} else {//when the inputbox is not showing
						int yDiff = event.getY() - convertY;//被点击条目的y坐标和基不点击条目的低下的编辑框的下侧的差值
						Logger.debug("onEventMainThread","the scrollY diff ::"+yDiff);
                        // Here convertY cancels out, so the result is the tap's y from the event
                        // minus the bar's top plus the item height.
                        scrollY = convertY + yDiff - inputbox_top + convertView.getHeight();
					}
					Logger.debug("onEventMainThread","the scrollY is ::"+scrollY);
					Logger.debug("onEventMainThread","the item view height  ::"+convertView.getHeight());
					mListView.smoothScrollBy(scrollY, 200);
					isShowEdit = true;
				}
			}, 500L);
            if (event.getTweet() != null) {
                // Hands the tweet to the send button, whose click listener reads it back from the
                // tag.
                newSendBtn.setTag(event.getTweet());
            }
		}
	}
	private void commentTweet(Tweet tweet){
    	// Needs the tweet's author, whose id fills both the uid and toUid fields of the request.
    	if (tweet == null || tweet.getUserBase() == null) {
    		return;
		}
        String commentText = mEditText.getText().toString().trim();
        if (StringUtils.isEmpty(commentText)) {
            com.yy.util.ToastUtil.show("您没有输入评论内容哦");
        } else {
        	String uid = tweet.getUserBase().getId();
        	String toUid = uid;
	        CommentTweetRequest clRequest = new CommentTweetRequest(uid, tweet.getId(), commentText,toUid);
	        ApiClient.getInstance().commentTweet(clRequest, CommentTweetResponse.class, this);
	        // The text is cleared and the bar closed as soon as the request is sent; success or
	        // failure is reported later in onSuccess or onFailure.
	        mEditText.setText("");
	        mEditText.setTag(null);
	        closeSoft();
        }
    }
    private int isOpen = 0;
    /**
     * The index check reads position before it is replaced by the event's position, so it tests
     * the previous value, which starts at 0. The tweet's current count is kept so the success
     * branch can add one.
     */
    public void onEventMainThread(NewThingItemPrais prais){
		if (prais != null && prais.getTweet() != null) {
			if (position >= 0) {
				praiseNum = prais.getTweet().getPraiseNum();
				position = prais.getPosition();
				Logger.debug("position ==== " + position);
				PraiseTweetRequest pRequest = new PraiseTweetRequest(prais.getTweet().getUserBase().getId(), prais.getTweet().getId());
				ApiClient.getInstance().praiseTweet(pRequest, PraiseTweetResponse.class, this);
			} else if (mAdapter != null) {
				// Reached only when position is negative: the adapter is updated from the event's
				// tweet without a request.
				mAdapter.updateTweet(prais.getTweet());
			}
		}
        
    }
    /**是否打开评论栏*/
	private boolean isShowEdit = false;
    private long praiseNum;
    
    /**
     * On success, marks both the author and the tweet as greeted and saves the tweet under the
     * current screening type before redrawing.
     */
    private void sayHelloSuccess(SayHelloResponse response){
        int isSucceed = response.getIsSucceed();
        String msg = response.getMsg();
        mActivity.dismissLoadingDialog();
        if(isSucceed == 1){
            mActivity.onCompleteLoadingDialog(mActivity.getResources().getString(R.string.str_sayed_hello_message), mActivity.getResources().getDrawable(R.drawable.say_hello_completed_icon));
            Object obj = mAdapter.getItem(position);
            if (mAdapter != null && obj instanceof Tweet) {
            	Tweet t = (Tweet) obj;
                t.getUserBase().setSayHello(true);
                t.setIsSayHello(1);
                int type =  AppPreferences.getInstance().getScreeningLimit();
                MessageStore.getInstance().saveTweetWithType(t,type);
                mAdapter.notifyDataSetChanged();
		    }
        }else{
            ToastUtil.show(msg);
        }
    }
    private void requestSayHello(String userID){
        // Sends the greeting for the given user id with the fixed value 21.
        SayHelloRequest sayRequest = new SayHelloRequest(userID, 21);
        ApiClient.getInstance().sayHello(sayRequest, SayHelloResponse.class, this);
    }
    /**
     * Greets only authors not yet greeted. The analytics event name depends on whether the tweet
     * has images.
     */
    public void onEventMainThread(AttentionClickEvent e){
    	if (e != null) {
    		Tweet tweet = e.getTweet();
    		if (tweet != null && e.getPosition() >= 0 ){
    			position = e.getPosition();
    			if (tweet.getIsSayHello() == 0) {
    				requestSayHello(tweet.getUserBase().getId());
    				ArrayList<Image> image = tweet.getListImage();
    				if(image != null && image.size() >0){
    					UmsAgent.onEvent(mContext, "imgUgcSayHello");
    				}else{
    					UmsAgent.onEvent(mContext, "ugcSayHello");
    				}
    			}
    		}
    	}
    }
    public void onEventMainThread(AttentionStatus at){
    	if (at != null && !StringUtils.isEmpty(at.getUserID())) {
			// After the store callback, refetches page 1 with isOnRefresh false, so the loading
			// dialog is shown.
			MessageStore.getInstance().checkNearbyTweetExists(at.getUserID(), new MessageStore.SaveCallback() {
				
				@Override
				public void onSaveOk() {
					isOnRefresh = false;
        			getTweetList(AppPreferences.getInstance().getScreeningLimit(), 1, "0");
				}
			});
		}
    }
    public void onEventMainThread(SayHelloEvent sayHellEvent){
        if(sayHellEvent != null){
            if(mAdapter != null){
                ArrayList<Tweet> listTweets = mAdapter.getData();
                if(listTweets != null){
                    // Marks only the first tweet whose author matches and returns; later tweets by
                    // the same author keep their old flag.
                    for(int i = 0; i<listTweets.size(); i++){
                        Tweet tw = listTweets.get(i);
                        if(tw.getUserBase().getId().equals(sayHellEvent.getUserId())){
                            tw.setIsSayHello(1);
                            return;
                        }
                    }
                }
            }
            
        }
    }
    private void showPayUrl(final String payUrl) {
    	if (!StringUtils.isEmpty(payUrl) && null != mActivity) {
			// The dialog's buy button opens the payment page in a web view; cancel does nothing.
			CommonDiaLog.newInstance(5, new String[] { "提示", "购买服务才能无限沟通！", "", "立即购买", "取消" }, new CommonDiaLog.OnDialogClickListener() {
					@Override
					public void onClickOk() {
						mActivity.showWebViewActivity(payUrl, "购买服务");
					}

					@Override
					public void onClickCancal() {
					}
				}).show(getChildFragmentManager(), "dialog");
		}
    }
    
    private void updatePraiseNum(ArrayList<String>  tweetIdList,ArrayList<String> userIdList){
        // Sends a request only when both id lists are non-empty. A missing page therefore sends
        // nothing and ends the praise-count chain.
        if (tweetIdList != null && tweetIdList.size() > 0 && userIdList != null && userIdList.size() > 0) {
            UpdatePraiseNumRequest updt = new UpdatePraiseNumRequest(tweetIdList,userIdList);
            ApiClient.getInstance().updatePraiseNum(updt, UpdatePraiseNumResponse.class, this);
        }
    }
    /**
     * 处理更新集合中的 数据
     */
    private synchronized void handlerPraiseNum(){
        if(mLinkedHashMap != null && mLinkedHashMapUid!= null){
        	ArrayList<String> listUid = (ArrayList<String>) mLinkedHashMapUid.get(handlerCount);
        	ArrayList<String> listTweetid = (ArrayList<String>) mLinkedHashMap.get(handlerCount);
            updatePraiseNum(listTweetid,listUid);
        }
    }
    private void closeSoft(){
    	// Resets isShowEdit so the layout listener stops closing the bar, clears the host's tag,
    	// and hides the bar and keyboard.
    	isShowEdit = false;
		if (showTag != null) {
    		showTag.setConditionShowTag(null);
		}
    	if (commentBar != null && commentBar.getVisibility() == View.VISIBLE) {
    		commentBar.setVisibility(View.GONE);
		}
   		ToastUtil.hideSoftInput(mEditText);
    }
    private void openSoft(){
    	// Shows the bar before asking for the keyboard, so the edit text is visible when it takes
    	// input.
    	if (commentBar != null) {
    		commentBar.setVisibility(View.VISIBLE);
    		ToastUtil.showSoftInput(mEditText);
    	}
    }
    public void listTopAction(){
    	if (mListView != null) {
    		// Jumps the list to its first row.
    		mListView.setSelection(0);
		}
    }
	public void setNewThingFragment(LinearLayout feedTimeline, View actionBar, ViewPager viewPager, int currentItem) {
	}
}
