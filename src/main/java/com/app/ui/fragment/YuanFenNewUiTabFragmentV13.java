/*
 * Shows a pull-to-refresh feed of Dynamic items with an advert carousel, an inline comment bar,
 * local likes, say-hello requests and voice playback. Pages come from the network through
 * ApiClient, with this fragment as the listener. Page 1 replaces the feed store in YYApplication
 * and later pages append to it. A page read back from that store by index is routed through
 * onSuccess under API_YUANFEN_LOCAL and appended to YFMemberAdapter. Two counters run side by
 * side: loadPageNum is the next server page and index is the next store page. EventBus events open
 * the comment bar, toggle voice playback, update reply counts and scroll the list to the top.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.listener.ConditionShowTagHost;
import com.app.event.EventChangeNumber;
import com.app.event.EventScrollTop;
import com.app.event.NearbyMenuClose;
import com.app.event.NewThingItemEvent;
import com.app.event.RefreshYuanFenAdvertEvent;
import com.app.event.SayHelloEvent;
import com.app.event.YuanFenVoiceEvent;
import com.app.model.Area;
import com.app.model.Banner;
import com.app.model.Dynamic;
import com.app.model.Image;
import com.app.model.RecommendImg;
import com.app.model.Topic;
import com.app.model.Tweet;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.CommentDynamicRequest;
import com.app.model.request.GetYuanfenRequest;
import com.app.model.request.SayHelloRequest;
import com.app.model.request.UploadImgRequest;
import com.app.model.response.CommentDynamicResponse;
import com.app.model.response.GetAdvertResponse;
import com.app.model.response.GetYuanfenResponse;
import com.app.model.response.SayHelloResponse;
import com.app.model.response.UploadImgResponse;
import com.app.model.response.UploadMyInfoResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.CompleteInfoActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.ImagePreviewActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.OfficialTopicListActivity;
import com.app.ui.activity.ReleaseThemeActivity;
import com.app.ui.adapter.YuanFenV13RecyclerViewAdapter;
import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.util.prefs.MessageFile;
import com.app.widget.BubbleView;
import com.app.widget.dialog.CustomDialog;
import com.app.widget.expandabletextview.ExpandableTextView;
import com.wbtech.ums.UmsAgent;
import com.yy.net.MediaPlayerListener;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.device.FileUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;
import com.yy.widget.InsertPictureDialog;
import com.yy.widget.LoadingDialog;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页缘分
 *
 */
public class YuanFenNewUiTabFragmentV13 extends MyFragment implements ResponseListener, PullRefreshListView.OnRefreshListener {
    /**
     * Page size for every feed request; loadYuanFenData is always called with this value.
     */
    public static final int initSize = 90;
    /**
     * Cast from getActivity() in onCreate, so this fragment only works inside HomeActivity; most
     * paths use it for the loading dialog and the bottom tabs.
     */
    private HomeActivity mContext;
	private YFMemberAdapter adapter; // 会员适配器
    private PullRefreshListView mListView; // 缘分交友列表对象
	/**
	 * One-based page number read from the in-memory feed store; onLoadMore raises it, a failed
	 * load-more lowers it again, and a refresh or cache load resets it to 1.
	 */
	private int index = 1;
	/**
	 * When isRefresh is true, the next local bind clears the adapter before appending, so a
	 * refresh replaces the list instead of extending it.
	 */
	private boolean isRefresh = false, isInit = false;
	private View rootView, mAdverTiseIv;
	/**
	 * Last server page requested; loadYuanFenData increments it before sending, so after a refresh
	 * sets it to 0 the request asks for page 1.
	 */
	private int loadPageNum = 0; // 当前加载的分页页码
	/**
	 * False while a page is in flight; onLoadMore ignores calls until a success or failure sets it
	 * back to true.
	 */
	private boolean isLoadNetDataCompleted = true; // 是否缘分列表加载完成
	private boolean isOnDestroy = false; // 标求Activity对象是否已经调用onDestroy方法
	/**
	 * Set when an auto refresh is scheduled over local cached data, so onResume can continue that
	 * refresh once.
	 */
	private boolean isStartAutoRefresh = false; // YuanFenFragment页面是否自动刷新
	private TextView net_error;
	/**
	 * The dynamic whose member space was opened last; a later SayHelloEvent for the same user id
	 * marks it as greeted.
	 */
	private Dynamic onClickDynamic = null;
	private TextView newSendBtn; // 发送按钮
	private EditText mEditText;
	private LinearLayout commentBar; // 底部评论输入栏
	private ConditionShowTagHost showTag;
	/**
	 * Carousel position; starting at -1 makes the first tick show item 0.
	 */
	private int mIndex = -1;
	/**
	 * Seconds between carousel ticks, taken from the advert response and multiplied by 1000 when
	 * posted.
	 */
	private long mAdverInterval; // 广告轮播时间间隔
	private boolean isRefreshTop = false;
	private Handler mHandler;
	private Runnable mRunnable;
	private ArrayList<RecommendImg> mListAdv; // 广告对象
	private RecommendImg advert;
	private User user;
	/**
	 * Decides whether an uploaded image also becomes the user's main image when the upload
	 * succeeds.
	 */
	private boolean isUploadHead; // 是否上传头像
	/**
	 * Set after the comment bar's scroll adjustment; the keyboard-hidden check only closes the bar
	 * while this is true.
	 */
	private boolean isShowEdit = false; // 是否显示编辑框
	/**
	 * Number of comment-bar opens since the keyboard was last seen hidden; a positive value
	 * selects the first-open scroll formula.
	 */
	private int isOpen = 0; // 是否点击打开输入框

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept in a field because event handlers and list callbacks use the activity after this
		// point.
		mContext = (HomeActivity) this.getActivity();
	}

	@Override
	public void setInitialSavedState(Fragment.SavedState state) {
		super.setInitialSavedState(state);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept across view recreation, so list state and adapter survive tab
		// switches.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.yuanfen_layout_v13, container, false);
		}
		// A view can have only one parent, so the cached root is detached from its previous
		// container before it is returned for reattachment.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
            parent.removeView(rootView);
        }
		return rootView;
	}
	
	// 关闭发布状态菜单
	public void onEventMainThread(NearbyMenuClose menuClose) {
		// Closes the home header menu when the event carries the close flag.
		if (menuClose != null && menuClose.isClose()) {
			mContext.closeHeadMenuHome();
		}
	}
	
	// 修改评论数
	public void onEventMainThread(EventChangeNumber mChangeNumber) {
		// Applies a new reply count to the topic banner at the event's position, ignoring negative
		// positions and positions past the adapter's end.
		if (mChangeNumber != null && mChangeNumber.getPosition() >= 0) {
			int pos = mChangeNumber.getPosition();
			if (adapter.getCount() > pos) {
				Dynamic dynamic = (Dynamic) adapter.getItem(pos);
				if (dynamic != null && dynamic.getBanner() != null) {
					Banner banner = dynamic.getBanner();
					if (banner != null) {
						Topic mTopic = banner.getTopic();
						if (mTopic != null) {
							mTopic.setReplyNum(mChangeNumber.getIsNumber());
						}
						// Rebinds even when the banner has no topic, so the list still reflects
						// the current data.
						adapter.notifyDataSetChanged();
					}
				}
			}
		}
	}
	
	@Override
	public boolean isSaveState() {
		return false;
	}

	@Override
	protected void onVisible(boolean isVisibleToUser) {
		// Becoming visible rebuilds views and listeners through onInitCreated and refreshes the
		// cached user used by the banner actions.
		if (isVisibleToUser) {
			onInitCreated();
			user = YYApplication.getInstance().getUser();
		} else {
			loadAdvertise();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Leaving the user's view stops the advert carousel so it does not keep posting ticks in
		// the background.
		if (isVisibleToUser == false) {
			stopAdver();
		}
	}

	public void onInitCreated() {
		// The dialog opened here is dismissed by the success or failure path of whichever load
		// follows.
		mContext.showLoadingDialog("正在加载中...");
        YYApplication app = YYApplication.getInstance();
		// init must run before any load, because the callbacks below touch mListView, net_error
		// and the adapter that init sets up.
		init();
        GetYuanfenResponse apiGetYuanfen = app.getYuanfenResponse();
        if (Logger.DEBUG) {
			Logger.info("onSuccess bind data apiGetYuanfen " + apiGetYuanfen);
		}
		// With no feed response held by the application, page 1 is fetched from the network;
		// otherwise the held response is shown first.
		if (apiGetYuanfen == null) {
			loadYuanFenData(initSize);
			loadAdvertise();
			if (Logger.DEBUG) {
				Logger.debug("onActivityCreated callBack ==initSize===>" + initSize);
			}
		} else {
			loadYuanfenCache();
		}
		// Registration follows the loads so the event handlers can rely on the views that init
		// created.
		EventBusHelper.getInstance().register(this);
	}
	
	// 加载广告信息
	private void loadAdvertise() {
		
	}
	
	// 数据库缓存数据显示
	private void loadYuanfenCache() {
        YYApplication app = YYApplication.getInstance();
        // Final so the page callback below can test whether the held response came from local
        // storage.
        final GetYuanfenResponse apiGetYuanfen = app.getYuanfenResponse();
		if (apiGetYuanfen != null) {
			// The held data is shown from its first page, so the page counter restarts at 1.
			index = 1;
			// Pushes the held dynamics into the application store; the page read below is served
			// from that store.
			app.appendDynamics(apiGetYuanfen.getListDynamic()); // 缓存到内存中
			// 再从内存中获取加载到列表当中显示
			app.loadDynamicPage(index, new YYApplication.ResultCallback<ArrayList<Dynamic>>() {
				@Override
				public void onResult(ArrayList<Dynamic> list) {
					if (Logger.DEBUG) {
						Logger.info("loadYuanfenCache loadYuanfenCache===>" + list + ", apiGetYuanfen.isLocalData() " + apiGetYuanfen.isLocalData() + ", isOnDestroy " + isOnDestroy);
					}
					if (list != null && list.size() > 0) {
						// Local data is shown at once and then refreshed automatically after 1.5
						// seconds, using the stored refresh time, unless the fragment has been
						// destroyed by then.
						if (apiGetYuanfen.isLocalData() && mListView != null) {
							new Handler().postDelayed(new Runnable() {
								
								@Override
								public void run() {
									if (!isOnDestroy) {
										isStartAutoRefresh = true;
                                        mListView.startAutoRefresh(MessageFile.getRefreshTime(mContext));
									}
								}
							}, 1500);
						} else {
							loadAdvertise();
							// Non-local data replaces whatever the adapter holds, because the next
							// local bind clears first when isRefresh is set.
							isRefresh = true;
						}
						// The page is bound through the same local-result path that network pages
						// use.
						onSuccess(YFAPI.API_YUANFEN_LOCAL, list);
					} else {
						// An empty first page from the store falls back to a network request.
						loadYuanFenData(initSize);
                        loadAdvertise();
					}
				}
			});
		}
	}
	
	// 请求云端缘分数据
	private void loadYuanFenData(int size) {
		if (Logger.DEBUG) {
            // In debug builds the trace tag names the calling method taken from the stack.
            StackTraceElement[] es = new Throwable().getStackTrace();
            String format = "[%s] %s";
            String tag = String.format(format, es[1].getFileName() + "->" + es[1].getMethodName() + "->" + es[1].getLineNumber() + ":", "loadYuanFenData:" + loadPageNum);
			Logger.trace(tag);
		}
		// Marks a load as in flight before the request so onLoadMore cannot start a second one.
		isLoadNetDataCompleted = false;
        loadPageNum++;
        // The page number is raised first, so after a refresh (loadPageNum 0) this requests page 1
        // with 90 items.
        GetYuanfenRequest mGetYuanfenRequest = new GetYuanfenRequest(null, loadPageNum, size); // 缘分
        // The result comes back through this fragment's onResponeStart, onSuccess and onFailure
        // under API_YUANFEN.
        ApiClient.getInstance().getDynamic(mGetYuanfenRequest, GetYuanfenResponse.class, this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Continues the scheduled auto refresh only once; clearing the flag keeps later resumes
		// from repeating it.
		if (isStartAutoRefresh && mListView != null) {
            mListView.continueAutoRefresh();
			isStartAutoRefresh = false;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStart() {
		super.onStart();
		// 开启轮播图
		if (mRunnable == null) {
			startAdver();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		ToastUtil.stopVoice(ToastUtil.currentVoiceView, ToastUtil.getVoiceAnimation());
		// 停止轮播
		stopAdver();
	}

	// 开启轮播效果
	private void startAdver() {
		if (mRunnable == null) {
			// Each tick advances mIndex cyclically: with three adverts and mIndex at -1 the ticks
			// show 0, 1, 2, 0.
			mRunnable = new Runnable() {
				@Override
				public void run() {
					// Before an advert response arrives mListAdv is null, so a tick does nothing
					// and schedules no further tick.
					if (mListAdv != null) {
						int size = mListAdv.size();
						if (mIndex < size - 1) {
                            mIndex++;
                        } else {
                            mIndex = 0;
                        }
						if (Logger.DEBUG) {
						    Logger.debug("listAdv:" + mIndex);
                        }
						// With an empty list mIndex wraps to 0 and fails this check, so nothing is
						// shown or rescheduled.
						if (mIndex < size) {
                            advert = mListAdv.get(mIndex);
                            // An advert with autoOpen 1 is passed with the whole list to
                            // RecommendImg.Tool and then removed, so it is handled only once;
                            // other adverts are bound into the header view.
                            if (advert.getAutoOpen() == 1) { // 自动打开
                                RecommendImg.Tool.bindAdView(mListAdv, null, (int) mContext.getResources().getDimension(R.dimen.yf_advertise_img_height), mContext);
                                try {
                                    // Removal errors are swallowed so a tick cannot crash the
                                    // carousel.
                                    mListAdv.remove(mIndex);
                                } catch (Exception e) {
                                }
                            } else { // 手动点击打开
                                RecommendImg.Tool.bindAdView(advert, mAdverTiseIv, (int) mContext.getResources().getDimension(R.dimen.yf_advertise_img_height));
                            }
							// size was read before any removal, so a list of two that loses its
							// auto-open advert still schedules one more tick.
							if (size > 1) {
                                mHandler.postDelayed(mRunnable, mAdverInterval * 1000);
                            }
						}
					}
				}
			};
		}
		// mHandler is only created in init, so calls made before init build the runnable without
		// posting it.
		if (mHandler != null) {
            mHandler.post(mRunnable);
        }
    }

	private void stopAdver() {
		if (Logger.DEBUG) {
            Logger.debug("listAdv:停止轮播");
        }
		// Removing the callback and dropping the runnable lets the next startAdver build a fresh
		// one; mIndex is kept, so the carousel resumes after the last advert shown.
		if (mRunnable != null && mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Checked by the delayed runnables in loadYuanfenCache and onRefresh so they skip work
		// once the fragment is gone.
		isOnDestroy = true;
		// Stops ApiClient from delivering pending responses to this listener after destruction.
		ApiClient.getInstance().cancelCallbackTasks(this);
		EventBusHelper.getInstance().unregister(this);
		ToastUtil.releaseVoice();
	}

	private void init() {
		// Created on the calling thread; the carousel and onRefresh post through this handler.
		mHandler = new Handler();
		mListView = (PullRefreshListView) rootView.findViewById(R.id.yuanfen_list_view);
		ActionBarFragment titleHeader = (ActionBarFragment) getChildFragmentManager().findFragmentById(R.id.yuanfen_action_bar_fragment);
		titleHeader.setTitle("动态");
		// The pen icon opens ReleaseThemeActivity with an "age" extra of "YuanFen".
		titleHeader.setRightIcon(R.drawable.pen_icon, new ActionBarFragment.RightClickListener() {
			
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getActivity(), ReleaseThemeActivity.class);
				intent.putExtra("age", "YuanFen");
				getActivity().startActivity(intent);
			}
		});
		mAdverTiseIv = rootView.findViewById(R.id.yuanfen_advertise_iv);
        // Load-more stays off until the first local bind turns it on, so an empty list cannot
        // trigger paging.
        mListView.setPullRefreshEnable(true); // can refresh
        mListView.setPullLoadEnable(false); // can load more
        mListView.setXListViewListener(this);
        mListView.setRefreshTime(DateUtils.formatNow("yyyy-MM-dd HH:mm")); // 刷新时间
        // Tapping a dynamic opens the author's member space and remembers the dynamic for a later
        // say-hello update.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Object object = parent.getAdapter().getItem(position);
				if (object instanceof Dynamic) {
                    final Dynamic dynamic = (Dynamic) object;
                    Intent intent = new Intent(mContext, MemberSpaceActivity.class);
                    intent.putExtra("from", UmsAgent.getPageId());
                    intent.putExtra("userBase", dynamic.getUserBase());
                    startActivity(intent);
                    onClickDynamic = dynamic;
                }
			}
		});
		// The adapter is created once and reused, so repeated init calls from onVisible keep the
		// loaded items.
		if (adapter == null) {
			adapter = new YFMemberAdapter();
		}
		mListView.setAdapter(adapter);
		// Tapping the header runs whatever advert the carousel showed last.
		mAdverTiseIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                UmsAgent.onEvent(getActivity(), "advertisementIconClick");
                RecommendImg.Tool.execAdvert(advert, view, (HomeActivity) getActivity());
            }
		});
		// 网络连接异常时候回调
		net_error = (TextView) rootView.findViewById(R.id.search_fragment_net_error_tv);
		// The network error text retries with a full refresh from page 1.
		net_error.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mContext.showLoadingDialog("正在加载中...");
				refreshYuanFenData();
			}
		});
		// The comment bar is wired only when the host is a HomeActivity; otherwise mEditText and
		// newSendBtn stay null.
		if (mContext != null && mContext instanceof HomeActivity) {
			if (mContext != null) {
				commentBar = (LinearLayout) rootView.findViewById(R.id.comment_bar);
			}
			if (commentBar != null) {
				mEditText = (EditText) commentBar.findViewById(R.id.edit_text);
				// The send button is enabled only while the input holds at least one character.
				mEditText.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						if (s.length() > 0) {
                            newSendBtn.setEnabled(true);
                        } else {
                            newSendBtn.setEnabled(false);
                        }
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
					}
				});
				newSendBtn = (TextView) commentBar.findViewById(R.id.new_send_btn);
				newSendBtn.setEnabled(false);
				// The send button carries the target dynamic as its tag; NewThingItemEvent sets
				// that tag.
				newSendBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Object obj = v.getTag();
						if (obj instanceof Dynamic) {
                            Dynamic dynamic = (Dynamic) obj;
                            commentDynamic(dynamic);
                        }
					}
				});
			}
		}
		// Any touch on the list closes the comment bar and keyboard; returning false lets the list
		// still scroll and click.
		mListView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				closeSoft();
				return false;
			}
		});
	}

	@Override
	public void onAttach(Activity activity) {
		// The host must implement ConditionShowTagHost, or this cast throws ClassCastException
		// while attaching.
		showTag = (ConditionShowTagHost) activity;
		super.onAttach(activity);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		closeSoft();
	}
	
	// 关闭软键盘
	private void closeSoft() {
		// Clearing isShowEdit first keeps the keyboard layout listener from closing the bar a
		// second time.
		isShowEdit = false;
		if (showTag != null) {
            showTag.setConditionShowTag(null);
        }
		ToastUtil.hideSoftInput(mEditText);
		// Bottom tabs are restored only when the bar was visible, which mirrors the way openSoft
		// hides them.
		if (commentBar != null && commentBar.getVisibility() == View.VISIBLE) {
			if (mContext != null) {
                mContext.setBottomTabLayoutVisible(true, false);
            }
			commentBar.setVisibility(View.GONE);
		}
	}

	private void openSoft() {
		// Hides the bottom tabs before showing the bar so the bar sits at the bottom of the
		// screen.
		if (commentBar != null) {
			if (mContext != null) {
                mContext.setBottomTabLayoutVisible(false, false);
            }
			commentBar.setVisibility(View.VISIBLE);
			ToastUtil.showSoftInput(mEditText);
		}
	}
	
	// 评论
	private void commentDynamic(Dynamic d) {
		// A dynamic without an author is ignored, because the author id is the comment's target.
		if (null == d || null == d.getUserBase()) {
            return;
        }
		String text = mEditText.getText().toString().trim();
        if (StringUtils.isEmpty(text)) {
            ToastUtil.showToast("您没有输入评论内容哦");
            return;
        }
        CommentDynamicRequest mCommentDynamicRequest;
        String userId = d.getUserBase().getId();
        int dType = d.getType();
        int type = 0;
        // Maps the dynamic type to the request type: 4 becomes 1 and its text is replaced; 5 or 7
        // becomes 2; 2 becomes 0 with replacement text; any other type stays 0.
        if (dType == 4) {
            d.setText("上传了语音签名");
            type = 1;
        } else if (dType == 5 || dType == 7) {
            type = 2;
        } else if (dType == 2) {
            d.setText("更新了头像");
            type = 0;
        }
        ArrayList<Image> mListImage = d.getListImage();
        String imageUrl = null;
        // Only the first image's thumbnail goes with the comment, and none when the dynamic has no
        // images.
        if (mListImage != null && mListImage.size() > 0) {
            Image mImage = mListImage.get(0);
            if (mImage != null) {
                imageUrl = mImage.getThumbnailUrl();
            }
        }
        String audioUrl = null;
        if (!StringUtils.isEmpty(d.getAudioUrl())) {
            audioUrl = d.getAudioUrl();
        }
        ArrayList<String> listLabel = d.getListLabel();
        // Labels are sent as the dynamic holds them; getItemViewType fills them for labelled
        // dynamics.
        mCommentDynamicRequest = new CommentDynamicRequest(type, d.getText(), imageUrl, audioUrl, listLabel, userId, text);
        ApiClient.getInstance().commentDynamic(mCommentDynamicRequest, CommentDynamicResponse.class, this);
        // The input is cleared and the bar closed right after sending, without waiting for the
        // response.
        mEditText.setText("");
        mEditText.setTag(null);
        closeSoft();
	}

	public void onEventMainThread(NewThingItemEvent item) {
		// A null event is ignored; only events with the show flag act.
		if (null == item) {
            return;
        }
		final NewThingItemEvent event = item;
		if (event.isShow()) {
			mEditText.setFocusable(true);
			mEditText.setFocusableInTouchMode(true);
			mEditText.requestFocus();
			openSoft();
			// Counts this open, so the delayed scroll uses the first-open formula until the
			// keyboard is seen hidden.
			isOpen++;
			View convertview = event.getView();
			int[] location = new int[2];
			convertview.getLocationOnScreen(location);
			Logger.log("onEventMainThread", "the convertview's locationY in the fragment = " + location[1]);
			// Treats the keyboard as shown when the window root is more than a third of the screen
			// height taller than this fragment's root; when hidden it resets isOpen and closes a
			// bar that is still open.
			rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
					// For example, on a 1920-pixel screen a difference above 640 pixels counts as
					// keyboard shown.
					boolean isShow = heightDiff > AppPreferences.getInstance().getScreenHeight() / 3; // if more than 1/3 of screen, tell it is 
					if (isShow) { // 输入框弹出
						Logger.log("onEventMainThread", "the input box is show !!");
					} else { // 输入框隐藏
						Logger.log("onEventMainThread", "the input box is hidden !!=" + isShowEdit); // hide by BACK key
						isOpen = 0;
						if (commentBar != null && commentBar.getVisibility() == View.VISIBLE) {
							if (isShowEdit) {
								closeSoft();
							}
						}
					}
				}
			});
			// Waits 500 ms for the keyboard and bar to lay out before measuring their positions.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					int []location1 = new int[2];
					commentBar.getLocationOnScreen(location1); // inputbox's locationY
					int inputbox_location_y = location1[1];
					Logger.log("onEventMainThread", "the input box loactionY = " + inputbox_location_y);
					View convertview1 = event.getView();
					int []location2 = new int[2];
					// the item view's locationY after the inputbox shown
					convertview1.getLocationOnScreen(location2);
					int itemview_location_y = location2[1];
					Logger.log("onEventMainThread", "the convertview's locationY after inputbox shown = " + location2[1]);
					int diff;
					if (isOpen > 0) { // 第一次点打开
						// Scrolls so the item's bottom meets the bar's top: an item at y 900 and
						// 200 high with the bar at 1000 gives 900 - 1000 + 200 = 100 pixels.
						diff = itemview_location_y - inputbox_location_y + convertview1.getHeight();
					} else { // 加多轨迹滚动差
						int y = event.getY(); 
						diff = y - itemview_location_y;
						Logger.log("onEventMainThread", "the scrollY diff ::" + diff);
						// This reduces to event Y - bar Y + item height, using the position
						// recorded at the tap: 1200 - 1000 + 200 = 400 pixels.
						diff = itemview_location_y + diff - inputbox_location_y + convertview1.getHeight();
					}
					Logger.log("onEventMainThread", "the scrollY is ::" + diff);
					Logger.log("onEventMainThread", "the item view height  ::" + convertview1.getHeight());
					// Animates the list scroll over 200 ms.
					mListView.smoothScrollBy(diff,200);
					isShowEdit = true; // the edittext is show !!
				}
			}, 500);
			// Tags the send button with the dynamic so the send click knows which author to
			// comment on.
			if (event.getDynamic() != null) {
                newSendBtn.setTag(event.getDynamic());
            }
		}
	}

	@Override
	public void onResponeStart(String apiName) {
		// Callbacks for a fragment that is not attached are ignored.
		if (isAdded()) {
			if (YFAPI.API_YUANFEN.equals(apiName)) {
                if (isInit) {
                    mContext.showLoadingDialog("正在加载中...");
                }
                // Only feed loads get a back-key cancel hook on the loading dialog.
                setOnBackCancelListener(apiName);
            } else if (YFAPI.API_UPLOAD_IMG.equals(apiName)) {
                mContext.showLoadingDialog("正在上传...");
            } else if (YFAPI.API_COMMENT_DYNAMIC.equals(apiName)) {
                mContext.showLoadingDialog("正在发送...");
            }
		}
	}
	
	private void setOnBackCancelListener(final String apiName) {
        LoadingDialog loadingDialog = mContext.getLoadingDialog();
		if (loadingDialog != null) {
			// Back on the dialog force-cancels only feed and say-hello tasks; it ignores other
			// APIs.
			loadingDialog.setOnBackCancelListener(new LoadingDialog.OnBackCancelListener() {
				@Override
				public void onBackCancel(DialogInterface dialog) {
					if (YFAPI.API_YUANFEN.equals(apiName) || YFAPI.API_SAY_HELLO.equals(apiName)) {
						if (YFAPI.API_YUANFEN.equals(apiName) && isInit) {
                            isInit = false;
                        }
                        ApiClient.getInstance().forceCancelTask(YuanFenNewUiTabFragmentV13.this, apiName); // 强制终止任务
                    }
				}
			});
		}
	}

	// 加载进度条
	@Override
	public void onLoading(String apiName, long count, long current) {
	}

	/**
	 * 如果是缘分id，则获取缓存对象，更新页面ui数据
	 */
	@Override
	public void onSuccess(String apiName, Object obj) {
		// Dispatches on apiName; API_YUANFEN_LOCAL is also called directly with a list read from
		// the application store.
		if (Logger.DEBUG) {
			Logger.info("onSuccess bind data apiName " + apiName + ", object " + obj);
			Logger.debug("缘分页面加载 apiName ====  " + apiName + ", isRefresh " + isRefresh);
		}
		if (YFAPI.API_YUANFEN.equals(apiName)) { // 获取缘分列表数据
			YYApplication app = YYApplication.getInstance();
			// A null feed result is handled like a failure: the list stays with a toast when it
			// has items; otherwise it is replaced by the network error view.
			if (obj == null) {
				onLoad();
				mContext.dismissLoadingDialog();
				isLoadNetDataCompleted = true;
				if (isHaveData()) { // 存在会员数据
					ToastUtil.showToast("获取缘分数据失败！");
				} else { // 无会员数据，显示网络异常提示
					mListView.setVisibility(View.GONE);
					net_error.setVisibility(View.VISIBLE);
				}
			} else if (obj instanceof GetYuanfenResponse) {
				mListView.setVisibility(View.VISIBLE);
				net_error.setVisibility(View.GONE);
				if (isInit) {
                    isInit = false;
                }
                GetYuanfenResponse apiGetYuanfen = (GetYuanfenResponse) obj;
                // Page 1 replaces the application's stored feed and later pages append to it; the
                // page at index is then read back and bound through the local path.
                if (loadPageNum == 1) {
                    app.clearDynamicResponse();
                    app.setDynamicResponse(apiGetYuanfen);
                } else {
                    app.appendDynamics(apiGetYuanfen.getListDynamic());
                }
                // 再从内存中获取加载到列表当中显示
                app.loadDynamicPage(index, new YYApplication.ResultCallback<ArrayList<Dynamic>>() {
                    @Override
                    public void onResult(ArrayList<Dynamic> list) {
                        onSuccess(YFAPI.API_YUANFEN_LOCAL, list);
                    }
                });
            }
		} else if (YFAPI.API_YUANFEN_LOCAL.equals(apiName)) {
			if (obj instanceof ArrayList<?>) {
				// The first successful bind turns load-more on.
				mListView.setPullLoadEnable(true);
				if (Logger.DEBUG) {
					Logger.info("onSuccess bind data adapter " + adapter);
				}
				if (adapter != null) {
					// A pending refresh clears the adapter just before the new items are appended,
					// so the list never goes blank while the request is in flight.
					if (isRefresh) {
						adapter.clearData();
						isRefresh = false;
					}
					@SuppressWarnings({ "unchecked", "rawtypes" })
					ArrayList<Dynamic> list = (ArrayList) obj;
					// Empty pages leave the adapter as it is, but the code below still ends the
					// refresh.
					if (list != null && list.size() > 0) {
						adapter.setData(list);
						adapter.notifyDataSetChanged();
						if (isRefreshTop) { // 更新缘分页面
                            setListViewTop();
                            isRefreshTop = false;
                        }
                    }
				}
			}
			// Runs for every local result, even a non-list, so the refresh header, load-more
			// footer and dialog never stay stuck.
			onLoad(); // 刷新加载结果
			mContext.dismissLoadingDialog();
			isLoadNetDataCompleted = true;
		} else if (YFAPI.API_MEMBER_ADVERT.equals(apiName)) {
			if (mAdverTiseIv != null) {
				if (obj instanceof GetAdvertResponse) { // 成功返回数据响应对象
					GetAdvertResponse response = (GetAdvertResponse) obj;
					// A new advert list restarts the carousel from the current mIndex; an empty or
					// missing list hides the header.
					mListAdv = response.getListAdv();
					mAdverInterval = response.getInterval();
					stopAdver();
					if (mListAdv != null) {
						int count = mListAdv.size();
						if (count > 0) {
							startAdver(); // 开启轮播
						} else {
						    mAdverTiseIv.setVisibility(View.GONE);
                        }
					} else {
					    mAdverTiseIv.setVisibility(View.GONE);
                    }
				} else {
				    mAdverTiseIv.setVisibility(View.GONE);
                }
			}
		} else if (YFAPI.API_UPLOAD_MY_INFO.equals(apiName)) {
			if (obj instanceof UploadMyInfoResponse) {
				Logger.debug("上传资料成功");
				UploadMyInfoResponse response = (UploadMyInfoResponse) obj;
				// Only a failed upload (isSucceed 0) shows the server message.
				if (response.getIsSucceed() == 0) {
				    ToastUtil.showToast(response.getMsg());
                }
				mContext.dismissLoadingDialog();
			}
		}  else if (YFAPI.API_UPLOAD_IMG.equals(apiName)) { // 上传头像返回数据
			mContext.dismissLoadingDialog();
			if (obj instanceof UploadImgResponse) {
				UploadImgResponse response = (UploadImgResponse) obj;
				if (response != null) {
					Image image = response.getImage();
					if (image != null) {
						// The image replaces the main picture only when the upload was started
						// with isUploadHead set.
						if (isUploadHead) {
                            user.setImage(image); // 设置头像
                        }
						List<Image> listImage = user.getListImage();
						if (listImage == null) {
                            listImage = new ArrayList<Image>(); // 创建一个数组
                        }
						// The new image goes to the front of the user's image list, and its
						// thumbnail is saved as the stored image URL.
						listImage.add(0, image);
						AppPreferences appPreferences = AppPreferences.getInstance();
						appPreferences.setImageUrl(image.getThumbnailUrl());
						ToastUtil.showToast("上传成功");
						if (user != null) {
                            user.setListImage(listImage);
                            try {
                                YYApplication.getInstance().getUser().setListImage(listImage);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
				}
			}
		} else if (YFAPI.API_COMMENT_DYNAMIC.equals(apiName)) {
			if (obj instanceof CommentDynamicResponse) {
				CommentDynamicResponse response = (CommentDynamicResponse) obj;
				// isSucceed 1 means the comment was sent; otherwise a payment URL, when present,
				// opens a CustomDialog, and without one the server message is shown.
				if (response.getIsSucceed() == 1) {
					closeSoft();
					ToastUtil.showToast("评论信发送成功，请等待回复");
				} else {
					String msg = response.getMsg();
					String payUrl = response.getPayUrl();
					if (!StringUtils.isEmpty(payUrl)) {
						if (mContext != null) {
							CustomDialog.obtainWithValue(23, payUrl).showIfNotAdded(mContext.getSupportFragmentManager());
						}
					} else {
						ToastUtil.showToast(msg);
					}
				}
			}
			if (mContext != null) {
				mContext.dismissLoadingDialog();
			}
		}
	}

	@Override
	public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
		// Undoes the state set for a feed load so the same page can be asked for again.
		if (YFAPI.API_YUANFEN.equals(apiName)) { // 获取缘分数据失败
			// Outside the initial load, the list's footer shows the load failure.
			if (isInit) {
                isInit = false;
            } else {
                mListView.notifyLoadFailed();
            }
			// For page 1 the refresh header stops; for later pages index is lowered so the next
			// load-more reads the same page again.
			if (index == 1) {
                mListView.stopRefresh();
            } else {
                index--;
            }
			if (isHaveData()) {
				if (!StringUtils.isEmpty(strMsg)) {
                    ToastUtil.showToast(strMsg);
                } else {
                    ToastUtil.showToast("获取缘分数据失败！" + (Logger.DEBUG ? "：" + strMsg : ""));
                }
            } else {
                mListView.setVisibility(View.GONE);
                net_error.setVisibility(View.VISIBLE);
            }
			// Undoes the increment made in loadYuanFenData: after a failed page 2, loadPageNum
			// returns to 1 and the next request asks for page 2 again.
			loadPageNum--;
			isLoadNetDataCompleted = true;
			mContext.dismissLoadingDialog();
		}
		// 获取广告信息失败
		else if (YFAPI.API_MEMBER_ADVERT.equals(apiName)) {
			if (mAdverTiseIv != null) {
                mAdverTiseIv.setVisibility(View.GONE);
            }
		}
		// 上传资料失败返回
		else if (YFAPI.API_UPLOAD_MY_INFO.equals(apiName)) {
            mContext.dismissLoadingDialog();
        }
		// 上传头像失败返回
		else if (YFAPI.API_UPLOAD_IMG.equals(apiName)) {
			mContext.dismissLoadingDialog();
			ToastUtil.showToast(strMsg);
		} else if (YFAPI.API_COMMENT_DYNAMIC.equals(apiName)) {
			mContext.dismissLoadingDialog();
			ToastUtil.showToast(strMsg);
		}
	}

	// 是否存在缘分会员数据
	private boolean isHaveData() {
		// True only when an adapter exists and holds at least one item.
		return adapter != null && adapter.getCount() != 0;
	}

	// 刷新接口完成
	private void onLoad() {
        // Closes both the refresh header and the load-more footer and stamps the refresh time.
        mListView.stopRefresh();
        mListView.stopLoadMore();
        mListView.setRefreshTime(DateUtils.formatNow("yyyy-MM-dd HH:mm")); // 刷新时间
	}

	// 当前方法是主线程，可操作ui线程，需要判断是否onDestroy
	@Override
	public void onRefresh() {
		// A repeat within one second of the last call, as judged by ToastUtil.isFastClick, only
		// stops the refresh header.
		if (!ToastUtil.isFastClick(1000L)) {
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// The 1 ms post defers the refresh to a later message, and the check skips it
					// if the fragment was destroyed meanwhile.
					if (!isOnDestroy) {
						refreshYuanFenData(); // 刷新缘分数据
					}
				}
			}, 1);
        } else {
			mListView.stopRefresh();
		}
	}

	@SuppressWarnings("deprecation")
	public void onEventMainThread(Object obj) {
		// Receives every posted event object and acts on four types.
		if (obj instanceof SayHelloEvent) {
			SayHelloEvent event = (SayHelloEvent) obj;
			// Marks the greeting only when the event's user id matches the author of the last
			// opened dynamic.
			if (onClickDynamic != null && onClickDynamic.getUserBase().getId().equals(event.getUserId())) {
				onClickDynamic.getUserBase().setSayHello(true);
				onClickDynamic.setIsSayHello(1);
				if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
			}
		} else if (obj instanceof RefreshYuanFenAdvertEvent) {
			loadAdvertise();
		} else if (obj instanceof EventScrollTop) {
			EventScrollTop scrollTop = (EventScrollTop) obj;
			if (scrollTop.getType() == 1) {
				setListViewTop();
			}
		} else if (obj instanceof YuanFenVoiceEvent) {
			final YuanFenVoiceEvent voiceEvent = (YuanFenVoiceEvent) obj;
			// A different URL from the one in progress stops the old view's animation and plays
			// the new one; an empty current URL falls through to the checks below.
			if (!StringUtils.isEmpty(ToastUtil.currentVoiceUrl) && !voiceEvent.getVoiceUrl().equals(ToastUtil.currentVoiceUrl)) { // 和上次播放的语音不一样
				ToastUtil.stopVoice(ToastUtil.currentVoiceView, ToastUtil.getVoiceAnimation());
				voiceEvent.getImageView().setImageDrawable(ToastUtil.getVoiceAnimation());
				ToastUtil.getVoiceAnimation().start();
				ToastUtil.playVoice(voiceEvent.getVoiceUrl());
			} else if (ToastUtil.isVoicePlaying()) { // 正在播放
				ToastUtil.stopVoice(voiceEvent.getImageView(), ToastUtil.getVoiceAnimation());
			} else {
				voiceEvent.getImageView().setImageDrawable(ToastUtil.getVoiceAnimation());
				ToastUtil.getVoiceAnimation().start();
				ToastUtil.playVoice(voiceEvent.getVoiceUrl());
			}
			// Playback state is shared through ToastUtil static fields, so the list and the
			// refresh path can stop the right view later.
			ToastUtil.playingPosition = voiceEvent.getParentPosition();
			ToastUtil.currentVoiceView = voiceEvent.getImageView();
			ToastUtil.currentVoiceUrl = voiceEvent.getVoiceUrl();
			// Completion or error resets the playing position to -1 and stops the animation on the
			// current voice view.
			MediaPlayerListener met = new MediaPlayerListener() {

				@Override
				public void rebackDefaultStatus() {
					
				}
				
				public boolean onInfo(MediaPlayer mp, int what, int extra) {
					return false;
				}

				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					ToastUtil.playingPosition = -1;
					ToastUtil.stopVoice(ToastUtil.currentVoiceView, ToastUtil.getVoiceAnimation());
					return false;
				}

				@Override
				public void onCompletion(MediaPlayer mp) {
					ToastUtil.playingPosition = -1;
					ToastUtil.stopVoice(ToastUtil.currentVoiceView, ToastUtil.getVoiceAnimation());
				}

				public void onBufferingUpdate(MediaPlayer mp, int percent) {
						
				}
			};
			ToastUtil.getVoicePlayer().setPlayerListener(met);
		}
	}
	
	private void refreshYuanFenData() {
		// Restarts both counters: store page 1, and loadPageNum 0 so the request asks for server
		// page 1, which replaces the stored feed on success.
		index = 1;
		// The adapter is cleared only when the new page arrives, so the old items stay visible
		// until then.
		isRefresh = true;
		loadPageNum = 0; // 索引初始值为0
		loadYuanFenData(initSize);
		loadAdvertise();
		// Stops any voice and clears its state, since the rows holding the voice views are about
		// to be replaced.
		ToastUtil.playingPosition = -1;
		ToastUtil.stopVoice(ToastUtil.currentVoiceView, ToastUtil.getVoiceAnimation());
		ToastUtil.currentVoiceUrl = null;
		ToastUtil.currentVoiceView = null;
	}

	@Override
    public void onLoadMore() {
        // Calls within 500 ms are dropped, and so are calls while a load is in flight.
        if (!ToastUtil.isFastClick(500L)) {
            if (isLoadNetDataCompleted) {
                // Reads the next page from the application store first; isLoadNetDataCompleted is
                // set back to true by the local success path.
                index++;
                isLoadNetDataCompleted = false;
                YYApplication app = YYApplication.getInstance();
                app.loadDynamicPage(index, new YYApplication.ResultCallback<ArrayList<Dynamic>>() {
                    @Override
                    public void onResult(ArrayList<Dynamic> list) { // 必须是主线程
                        if (list != null && list.size() > 0) {
                            onSuccess(YFAPI.API_YUANFEN_LOCAL, list);
                        } else {
                            // When the store has no items for this page, the next server page is
                            // fetched; its success appends to the store and rereads the same
                            // index.
                            loadYuanFenData(initSize);
                        }
                    }
                });
            }
        }
    }

	/**
	 * Opens the author's member space, remembers the dynamic for SayHelloEvent matching and
	 * reports the yfToUserInfo event through UmsAgent.
	 */
	class UserIconClick implements View.OnClickListener {
		private Dynamic mDynamic;

		public UserIconClick(Dynamic d) {
			mDynamic = d;
		}

		@Override
		public void onClick(View view) {
			if (mDynamic != null) {
				Intent intent = new Intent(mContext, MemberSpaceActivity.class);
				intent.putExtra("from", UmsAgent.getPageId());
				intent.putExtra("userBase", mDynamic.getUserBase());
				startActivity(intent);
				onClickDynamic = mDynamic;
				UmsAgent.onEvent(YYApplication.getInstance(), "yfToUserInfo");
			}
		}
	}
	
	// 打招呼
	class SayHelloClick implements View.OnClickListener {
		/**
		 * Sends a greeting to the dynamic's author through its own response listener; the position
		 * argument is not kept.
		 */
		private Dynamic mDynamic;

		public SayHelloClick(int position, Dynamic d) {
			mDynamic = d;
		}

		@Override
		public void onClick(View view) {
			if (mDynamic != null) {
				final UserBase member = mDynamic.getUserBase();
				// An author already greeted gets a toast and no request.
				if (!member.isSayHello()) {
                    String oppsiteUid = member.getId();
                    // The inline listener handles only API_SAY_HELLO results and updates both the
                    // dynamic and its author flag.
                    ApiClient.getInstance().sayHello(new SayHelloRequest(oppsiteUid, 1), SayHelloResponse.class, new ResponseListener() {
                        @Override
                        public void onSuccess(String apiName, Object object) {
                            if (YFAPI.API_SAY_HELLO.equals(apiName)) {
                                if (object instanceof SayHelloResponse) {
                                    SayHelloResponse response = (SayHelloResponse) object;
                                    if (Logger.DEBUG) Logger.info("打招呼是否成功：" + response.getIsSucceed());
                                    // On success both flags are set and a completion dialog is
                                    // shown; on refusal the author flag is reset and the message
                                    // is shown.
                                    if (response.getIsSucceed() == 1) {
                                        mDynamic.setIsSayHello(1);
                                        member.setSayHello(true);
                                        mContext.onCompleteLoadingDialog(mContext.getResources().getString(R.string.str_sayed_hello_message), mContext.getResources().getDrawable(R.drawable.say_hello_completed_icon));
                                    } else {
                                        member.setSayHello(false);
                                        ToastUtil.showToast(response.getMsg());
                                        mContext.dismissLoadingDialog();
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onLoading(String apiName, long count, long current) {

                        }

                        @Override
                        public void onResponeStart(String apiName) {
                            if (isAdded()) {
                                if (YFAPI.API_SAY_HELLO.equals(apiName)) {
                                    mContext.showLoadingDialog("打招呼中...");
                                }
                                setOnBackCancelListener(apiName);
                            }
                        }

                        @Override
                        public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
                            if (YFAPI.API_SAY_HELLO.equals(apiName)) {
                                // A failure resets the author flag and rebinds, so the button
                                // returns to its ungreeted state.
                                member.setSayHello(false);
                                adapter.notifyDataSetChanged();
                                mContext.dismissLoadingDialog();
                                if (!StringUtils.isEmpty(strMsg)) {
                                    ToastUtil.showToast(strMsg);
                                }
                            }
                        }
                    });
                } else {
                    ToastUtil.showToast("已打招呼");
                }
			}
		}
	}

	// 重置列表listView
	private void setListViewTop() {
		if (mListView != null) {
            // Jumps to the first row without animation.
            mListView.setSelection(0);
        }
	}

	/**
	 * API names used as keys in the listener callbacks; each path string matches the apiName that
	 * ApiClient reports for that request.
	 */
	static interface YFAPI {
		// 请求获取列表数据数据
	    final public static String API_YUANFEN = "/search/getDynamic"; // 缘分数据
	    /**
	     * Not a server path: marks results read from the application store so onSuccess can bind
	     * them.
	     */
	    final public static String API_YUANFEN_LOCAL = "localYuanfen"; // 缘分数据
	    // 请求获取广告小信息
	    final public static String API_MEMBER_ADVERT = "/search/getAdvert";
		// 上传用户资料
		final public static String API_UPLOAD_MY_INFO = "/setting/uploadMyInfo";
		// 上传头像
		final public static String API_UPLOAD_IMG = "/photo/uploadImg";
		// 打招呼
		final public static String API_SAY_HELLO = "/msg/sayHello";
		// 评论缘分
		final public static String API_COMMENT_DYNAMIC = "/msg/commentDynamic";
	}
	
	/**
	 * Opens the topic list for a tapped span, using the span title as the topic id.
	 */
	class TextSpanClicklistener implements ExpandableTextView.OnSpanClickListener {
		private Tweet mTweet;

		public TextSpanClicklistener(Tweet tweet) {
			mTweet = tweet;
		}

		@Override
		public void onClick(String mTopictitle, boolean isNotspan) {
			Intent intent = new Intent(YYApplication.getInstance(), OfficialTopicListActivity.class);
			Topic mOfficialTopic = new Topic();
			mOfficialTopic.setId(mTopictitle);
			intent.putExtra("officialTopic", mOfficialTopic);
			// Started from the application context, which Android allows only with
			// FLAG_ACTIVITY_NEW_TASK.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			YYApplication.getInstance().startActivity(intent);
		}
	}
	
	/**
	 * Opens the comment bar for a dynamic by posting a NewThingItemEvent.
	 */
	class CommentNumTvClick implements View.OnClickListener {
		private Dynamic tweet;
		private int position;

		public CommentNumTvClick(Dynamic dynamic, int position) {
			super();
			this.tweet = dynamic;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			int[] location = new int[2];
			View convertview = (View) v.getParent();
			// The Y recorded here becomes event.getY() in the repeat-open scroll formula.
			convertview.getLocationOnScreen(location); // get the current item view locationY
			Logger.log("CommentNumTvClick", "CommentNumTvClick iitem locationY =" + location[1]);
			EventBusHelper.getInstance().post(new NewThingItemEvent(true, (View) v.getParent(), tweet, position, location[1]));
		}
	}

	// 缘分会员数据显示
	private BubbleView mBubbleView;
	/**
	 * Binds Dynamic items into two layouts: banners for type 6 and the user item layout for every
	 * other type.
	 */
	private class YFMemberAdapter extends BaseAdapter {
        // 布局位置类型
        private final int VIEW_TYPE_COUNT = 9,
            TYPE_ITEM_0 = 0, // 文章、视频、语音
            TYPE_ITEM_1 = 1, // 视频方式
            TYPE_ITEM_2 = 2, // 大型图片
            TYPE_ITEM_3 = 3, // 小型图片
            TYPE_ITEM_4 = 4, // 语音签名
            TYPE_ITEM_5 = 5, // 标签
            TYPE_ITEM_6 = 6, // 活动公告，缘分团，置顶，推广，广告，话题
            TYPE_ITEM_8 = 8; // 赠豆或写信道具
        // 广告对象
        private final int BANNER_TYPE_1 = 1, // 话题
                BANNER_TYPE_2 = 2, // 缘分团
                BANNER_TYPE_3 = 3, // 提示完善资料
                BANNER_TYPE_4 = 4, // 上传头像
                BANNER_TYPE_5 = 5; // 其他角标
		private ArrayList<Dynamic> listMembers = new ArrayList<Dynamic>(); // 会员数据
		private Drawable dynamicCmmentIconDraw, btnDynamicPraiseDraw, btnDynamicPraiseFocDraw , dynamicBtnCloseDraw, dynamicBtnOkDraw, dynamicTopicIconDraw;
		private Bitmap defaultBitmap;
		private int mGender = AppPreferences.getInstance().getGender(), executeCount = 0;
		private Handler mHandler = null;
		/**
		 * Expanded or collapsed state per list position, passed to ExpandableTextView so recycled
		 * rows keep each item's state.
		 */
		private SparseBooleanArray mCollapsedStatus = new SparseBooleanArray(); // 签名展开状态

		public YFMemberAdapter() {
			super();
            int gender = AppPreferences.getInstance().getGender();
            // Gender 1 selects the male default avatar; any other value selects the female one.
            if (gender == 1) {
                defaultBitmap = BitmapFactory.decodeResource(YYApplication.getInstance().getResources(), R.drawable.man_user_round_icon_default);
            } else {
                defaultBitmap = BitmapFactory.decodeResource(YYApplication.getInstance().getResources(), R.drawable.woman_user_round_icon_default);
            }
            // 打赏评论
			dynamicCmmentIconDraw = YYApplication.getInstance().getResources().getDrawable(R.drawable.dynamic_comment_icon);
			// 打招呼
			btnDynamicPraiseDraw = YYApplication.getInstance().getResources().getDrawable(R.drawable.btn_dynamic_praise_selector);
			btnDynamicPraiseFocDraw = YYApplication.getInstance().getResources().getDrawable(R.drawable.dynamic_praise_foc_icon);
			dynamicBtnCloseDraw = YYApplication.getInstance().getResources().getDrawable(R.drawable.dynamic_banner_close_icon);
			dynamicBtnOkDraw = YYApplication.getInstance().getResources().getDrawable(R.drawable.dynamic_banner_btn_bg);
			dynamicTopicIconDraw = BitmapUtils.loadDrawable(YYApplication.getInstance(), R.drawable.dynamic_banner_topic_icon);
		}

		/**
		 * Appends only; callers clear first when replacing the list.
		 */
		private void setData(ArrayList<Dynamic> members) {
			listMembers.addAll(members);
		}

		private void clearData() {
			listMembers.clear();
		}

		/**
		 * The dynamic's type is returned as the view type, so it must lie between 0 and 8 to match
		 * getViewTypeCount; an empty list or null item falls back to the BaseAdapter default.
		 */
		@Override
		public int getItemViewType(int position) {
			int dType = 0;
			if (listMembers == null || listMembers.size() < 1) {
                return super.getItemViewType(position);
            } else {
				// 获取动态的数据列表的类型
				Dynamic dynamic = listMembers.get(position);
				if (dynamic != null) {
					dType = dynamic.getType();
					// Types 0 and 7 whose text parses into labels are turned into type 5 on the
					// dynamic itself, with a copy of the labels, so later binds and commentDynamic
					// see type 5.
					if (dType == 0 || dType == 7) {
						String text = dynamic.getText();
						if (!StringUtils.isEmpty(text)) {
                            ArrayList<String> listLabel = StringUtils.parseLabels(text);
                            if (listLabel != null && listLabel.size() > 0) {
                                dType = 5; // 贴标签的类型
                                dynamic.setType(dType);
                                ArrayList<String> label = new ArrayList<String>();
                                label.addAll(listLabel);
                                dynamic.setListLabel(label);
                            }
                        }
                    }
				} else {
				    return super.getItemViewType(position);
                }
                return dType;
			}
		}

		@Override
		public int getViewTypeCount() {
			// Nine types keep recycled rows of one type from being reused for another, so a holder
			// always matches its layout.
			return VIEW_TYPE_COUNT;
		}

		@Override
		public int getCount() {
			return listMembers != null ? listMembers.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			// Out-of-range positions return null instead of throwing.
			return (listMembers != null && position < getCount()) ? listMembers.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			int listType = getItemViewType(position);
			// The layout and the holder fields are chosen once at inflation; a banner holder has
			// only banner views and an item holder only item views.
			if (convertView == null) {
				holder = new ViewHolder();
				switch (listType) {
					case TYPE_ITEM_6:
						convertView = View.inflate(mContext, R.layout.yuanfen_layout_v13_list_anner_item, null);
						holder.rootView = (RelativeLayout) convertView.findViewById(R.id.root_view);
						holder.advertIconView = (ImageView) convertView.findViewById(R.id.advert_icon); // 广告图标
						holder.advertTitleView = (TextView) convertView.findViewById(R.id.advert_title); // 广告标题
						holder.advertDescView = (TextView) convertView.findViewById(R.id.advert_desc); // 广告描述
						holder.topicTitle = (TextView) convertView.findViewById(R.id.topic_title); // 话题标题
						holder.topicJionNumber = (TextView) convertView.findViewById(R.id.topic_jion_number); // 话题参与人数
						holder.btnClose = (ImageView) convertView.findViewById(R.id.btn_close); // 关闭按钮
						holder.btnOk = (TextView) convertView.findViewById(R.id.btn_ok); // 去完善按钮
						break;
					default:
						convertView = View.inflate(mContext, R.layout.yuanfen_layout_v13_list_item, null);
						holder.userPhotoView = (ImageView) convertView.findViewById(R.id.user_photo); // 用户头像
						holder.userNameView = (TextView) convertView.findViewById(R.id.user_name); // 用户昵称
						holder.userAgeView = (TextView) convertView.findViewById(R.id.user_age); // 用户年龄地区
						holder.dynamicTimeView = (TextView) convertView.findViewById(R.id.dynamic_time); // 动态发布时间
						holder.moreView = (ExpandableTextView) convertView.findViewById(R.id.more_view); // 更多
						holder.recyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view); // 图片
						holder.sayHelloView = (TextView) convertView.findViewById(R.id.chat_view); // 打招呼按钮
						holder.bubbleView = (BubbleView) convertView.findViewById(R.id.floating_heart_view);
						holder.lineView = convertView.findViewById(R.id.line_2);
						break;
				}
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			Object obj = getItem(position);
			if (obj != null && obj instanceof Dynamic) {
				Dynamic dynamic = (Dynamic) obj;
				// Type 6 binds a banner and every other type binds the user item views.
				switch (listType) { 
					case TYPE_ITEM_6:
						Banner banner = dynamic.getBanner();
						if (banner != null) {
							int type = banner.getType();
							// Banner type 1 is a topic: advert parts are hidden, the title and
							// reply count are shown, and tapping opens the topic list.
							if (type == BANNER_TYPE_1) {
								holder.advertTitleView.setVisibility(View.GONE);
								holder.advertDescView.setVisibility(View.GONE);
								holder.btnOk.setVisibility(View.GONE);
								holder.btnClose.setVisibility(View.GONE);
								holder.advertIconView.setImageDrawable(dynamicTopicIconDraw);
								holder.topicTitle.setText(String.format(getResources().getString(R.string.str_topic_title_format), banner.getTitle()));
								holder.topicTitle.setVisibility(View.VISIBLE);
								Topic mTopic = banner.getTopic();
								if (mTopic != null) {
                                    holder.topicJionNumber.setText(String.format(getResources().getString(R.string.str_topic_jion_num_format), mTopic.getReplyNum()));
                                    holder.topicJionNumber.setVisibility(View.VISIBLE);
                                }
								// The banner is read back from the tag at click time, so the
								// listener acts on what the recycled row currently shows.
								holder.rootView.setTag(R.id.tag_obj, banner); // 添加对象
								holder.rootView.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										Object tag = view.getTag(R.id.tag_obj);
										if (tag instanceof Banner) {
											Banner mBanner = (Banner) tag;
											switch (mBanner.getType()) {
												case BANNER_TYPE_1:
													Intent intent = new Intent(mContext, OfficialTopicListActivity.class);
													Topic topic = mBanner.getTopic();
													if (topic != null) {
														intent.putExtra("officialTopic", topic); // 跳转话题列表页面
														mContext.startActivity(intent);
													}
													break;
												default:
													break;
											}
										}
									}
								});
							} else {
								// Other banner types are bound only when they carry an image URL;
								// the topic parts and the row click are cleared for reuse.
								if (!StringUtils.isEmpty(banner.getImg())) {
									holder.topicTitle.setVisibility(View.GONE);
									holder.topicJionNumber.setVisibility(View.GONE);
									holder.rootView.setTag(R.id.tag_obj, null); // 添加对象
									holder.rootView.setOnClickListener(null);
									holder.advertIconView.setImageDrawable(null);
									holder.advertIconView.setTag(banner.getImg());
									YYApplication.getInstance().getMemoryImageLoader().loadImage(banner.getImg(), ImageListeners.createImageListener(holder.advertIconView),
											holder.advertIconView.getWidth(), holder.advertIconView.getHeight());
									holder.advertTitleView.setText(banner.getTitle());
									holder.advertTitleView.setVisibility(View.VISIBLE);
									holder.advertDescView.setText(banner.getDesc());
									holder.advertDescView.setVisibility(View.VISIBLE);
									String btnText = banner.getBtnText();
									if (!StringUtils.isEmpty(btnText)) {
                                        holder.btnOk.setText(btnText);
                                    }
                                    holder.btnOk.setBackgroundDrawable(dynamicBtnOkDraw);
									holder.btnOk.setTag(banner);
									holder.btnOk.setVisibility(View.VISIBLE);
									holder.btnOk.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Object tag = v.getTag();
											if (tag instanceof Banner) {
												Banner mBanner = (Banner) tag;
												// The button action depends on banner type: 3 opens
												// profile completion, 4 picks and uploads an image,
												// 5 opens the banner URL in a web view.
												switch (mBanner.getType()) {
													case BANNER_TYPE_3: // 完善资料
														Intent intent = new Intent(getActivity(), CompleteInfoActivity.class);
														intent.putExtra("userBase", user);
														getActivity().startActivity(intent);
														break;
													case BANNER_TYPE_4: // 背景头像
														mContext.showInsertSinglePictureDialog(new InsertPictureDialog.OnAddImageListener() {
															@Override
															public void onAddImageFinish(String imagePath, Bitmap bitmap) {
																UmsAgent.onEvent(mContext, "userImageClick");
																if (!StringUtils.isEmpty(imagePath) && user != null) {
																	String suffix = FileUtils.getFileSuffix(imagePath);
																	// The image becomes the main picture only when the
																	// user has no images yet and has a head URL whose
																	// image reports getIsMain() other than 10.
																	isUploadHead = false;
																	try {
                                                                        User user = YYApplication.getInstance().getUser();
                                                                        String headUrl = null;
                                                                        if (user != null) {
                                                                            Image mImage = user.getImage();
                                                                            if (mImage != null && mImage.getIsMain() != 10) {
                                                                                headUrl = mImage.getThumbnailUrl(); // 当前头像是否已经存在，而且不是虚拟头像
                                                                            }
                                                                        }
                                                                        List<Image> listImage = user.getListImage();
														                if ((listImage == null || listImage.size() == 0) && !ToastUtil.isBlank(headUrl)) {
														                    isUploadHead = true;
                                                                        }
														                File file = new File(imagePath);
														                FileInputStream inputStream = new FileInputStream(file);
														                // The file stream is handed to the upload request;
														                // the result returns to this fragment under
														                // API_UPLOAD_IMG.
														                UploadImgRequest request = new UploadImgRequest(2, inputStream, suffix);
														                ApiClient.getInstance().uploadImg(request, UploadImgResponse.class, YuanFenNewUiTabFragmentV13.this);
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            }
                                                        });
                                                        break;
                                                    case BANNER_TYPE_5:
                                                        mContext.showWebViewActivity(mBanner.getUrl(), null);
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                    });
                                    // Only banner type 5 gets a close button; it removes the item
                                    // it was bound to.
                                    if (type == BANNER_TYPE_5) {
										holder.btnClose.setVisibility(View.VISIBLE);
										holder.btnClose.setImageDrawable(dynamicBtnCloseDraw);
										holder.btnClose.setTag(R.id.tag_position, position);
										holder.btnClose.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View view) {
												// The position is read from the tag set at bind time
												// and removed only while still in range.
												int position = (Integer) view.getTag(R.id.tag_position);
												if (position < listMembers.size()) {
                                                    listMembers.remove(position);
                                                    notifyDataSetChanged(); // 重置列表
                                                }
                                            }
                                        });
									} else {
									    holder.btnClose.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                        break;
                    default:
                        // User items bind photo, name, time, age, text, images and the like
                        // button; each setter handles its own null input.
                        UserBase userBase = dynamic.getUserBase();
                        setUserPhoto(holder.userPhotoView, dynamic); // 用户头像
                        setUserName(holder.userNameView, userBase); // 用户昵称
                        setTime(holder.dynamicTimeView, dynamic); // 动态发布时间
                        setAge(holder.userAgeView, userBase); // 用户年龄地区
                        setCommentText(holder.moreView, holder.lineView, dynamic, position, listType); // 个性签名
                        setRecyclerView(holder.recyclerView, dynamic, position); // 图片显示
                        setSayHello(holder.sayHelloView, holder.bubbleView, dynamic, position); // 打招呼
                        break;
                }
			}
			return convertView;
		}

		// 用户头像
		private void setUserPhoto(ImageView userPhotoView, final Dynamic mDynamic) {
			// Uses the thumbnail URL, falling back to the full image URL; the default avatar shows
			// while loading and on error, and tapping opens the member space.
			if (mDynamic != null && mDynamic.getUserBase() != null) {
				Image mImage = mDynamic.getUserBase().getImage();
				if (mImage != null) {
					String imgUrl = mImage.getThumbnailUrl();
					if (StringUtils.isEmpty(imgUrl)) {
                        imgUrl = mImage.getImageUrl();
                    }
					userPhotoView.setTag(imgUrl);
					YYApplication.getInstance().getMemoryImageLoader().loadImageWithOption(imgUrl, ImageListeners.createImageListenerWithDefaults(userPhotoView, defaultBitmap, defaultBitmap), userPhotoView.getWidth(), userPhotoView.getHeight(), true);
                }
				userPhotoView.setOnClickListener(new UserIconClick(mDynamic));
			}
		}

		// 用户昵称
		private void setUserName(TextView userNameView, UserBase userBase) {
			if (userBase != null) {
				userNameView.setText(userBase.getNickName());
			}
		}

		// 动态发布时间
		private void setTime(TextView dynamicTimeView, Dynamic dynamic) {
			if (dynamic != null) {
				String date = dynamic.getTime();
				if (!StringUtils.isEmpty(date)) {
                    dynamicTimeView.setText(DateUtils.formatTime(date));
                }
			}
		}

		// 用户年龄地区
		private void setAge(TextView userAgeView, UserBase userBase) {
			// Age is shown only when positive and the province only when present; age 25 with no
			// area gives "25岁  ".
			if (userBase != null) {
				StringBuffer buffer = new StringBuffer();
				if (userBase.getAge() > 0) {
                    buffer.append(userBase.getAge() + "岁  ");
                }
				String province = "";
				Area area = userBase.getArea();
				if (area != null) {
                    province = area.getProvinceName();
                }
				if (!StringUtils.isEmpty(province)) {
                    buffer.append(province + "  ");
                }
				userAgeView.setText(buffer);
			}
		}

		// 推荐理由
		private void setRecommendCause(TextView causeView, Dynamic dynamic) {
			if (dynamic != null) {
                String recommend = dynamic.getRecommend(); // 推荐理由
                causeView.setText("推荐理由：" + recommend);
            }
		}

		// 个人签名
		private void setCommentText(ExpandableTextView moreView, View lineEvent, Dynamic dynamic, int position, int type) {
			if (dynamic != null) {
				// Reset first because the view is recycled; type 4 stays hidden and type 5 shows a
				// fixed label sentence.
				moreView.setText(""); // text change, reset
				moreView.setVisibility(View.GONE);
				switch (type) {
					case TYPE_ITEM_4: // 语音签名不显示个人签名
						moreView.setVisibility(View.GONE);
						break;
					case TYPE_ITEM_5:
						moreView.setText("我给自己贴上了以上标签。");
						moreView.setVisibility(View.VISIBLE);
						break;
					default:
						if (!StringUtils.isEmpty(dynamic.getText())) {
                            moreView.setClickable(true);
                            moreView.setSpanClicklistener(new TextSpanClicklistener(null));
                            moreView.setText(dynamic.getText(), mCollapsedStatus, position); // 重新设置内容
                            moreView.setVisibility(View.VISIBLE);
                            if (lineEvent != null) lineEvent.setVisibility(View.VISIBLE);
						} else {
                            if (lineEvent != null) lineEvent.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }

		// 配置图片显示
		private void setRecyclerView(RecyclerView recyclerView, Dynamic dynamic, int position) {
			// Hidden first so a recycled row without images shows none.
			if (recyclerView != null && dynamic != null) {
				recyclerView.setVisibility(View.GONE);
				ArrayList<Image> listImage = dynamic.getListImage();
				// Works on a copy, so the placeholder images added below never change the
				// dynamic's own list.
				listImage = listImage == null ? new ArrayList<Image>() : new ArrayList<Image>(listImage);
				int type = dynamic.getType();
				// Voice dynamics add one image carrying the audio URL, and label dynamics add one
				// carrying the labels, for the horizontal adapter to render.
				switch (type) {
					case TYPE_ITEM_4:
						Image mImage = new Image();
						mImage.setThumbnailUrl(dynamic.getAudioUrl());
						mImage.setText("我上传了语音签名,你听过了吗?");
						listImage.add(mImage);
						break;
					case TYPE_ITEM_5:
						Image image = new Image();
						image.setListTag(dynamic.getListLabel());
						listImage.add(image);
						break;
				}
				if (listImage != null && listImage.size() > 0) {
					recyclerView.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(YYApplication.getInstance());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setHasFixedSize(true);

                    // using a list adapter
                    final YuanFenV13RecyclerViewAdapter adapter = new YuanFenV13RecyclerViewAdapter(type, listImage);
                    adapter.setParentPosition(position); // 设置父类Item的下标
                    recyclerView.setAdapter(adapter);
                    // Voice, label and banner rows get no image tap; other rows open the preview
                    // with the tapped image's index.
                    if (type == TYPE_ITEM_4 || type == TYPE_ITEM_5 || type == TYPE_ITEM_6) { // 语音签名、标签、广告
                    } else {
						adapter.setOnItemListener(new ItemListener() {
							@Override
							public void onItemClick(View view, int position) {
								showBigImagePreview(position, (ArrayList) adapter.getList(), view.getWidth(), view.getHeight());
                            }
                        });
                    }
                }
            }
        }

        // 打招呼或者评论
		private void setSayHello(TextView helloView, BubbleView bubbleView, Dynamic dynamic, int position) {
			// A liked dynamic shows the pressed icon and a disabled button; otherwise the button
			// gets a click handler for this dynamic.
			if (dynamic != null) {
				if (dynamic.getIsSayHello() == 1) {
					helloView.setCompoundDrawablesWithIntrinsicBounds(btnDynamicPraiseFocDraw, null, null, null);
					helloView.setText("已点赞");
					helloView.setEnabled(false);
				} else {
					helloView.setCompoundDrawablesWithIntrinsicBounds(btnDynamicPraiseDraw, null, null, null);
					helloView.setText("点个赞");
					helloView.setEnabled(true);
					helloView.setTag(dynamic);
					helloView.setOnClickListener(new PraiseClick(helloView, bubbleView, dynamic));
                }
			}
        }

        // 显示标签布局
        @SuppressWarnings("deprecation")
		private void setTagLayout(LinearLayout tagLayout, Dynamic dynamic) {
            if (tagLayout != null && dynamic != null) {
	            int padding = (int) BitmapUtils.dpToPx(mContext, 1, 10.0F);
                tagLayout.removeAllViews(); // 首先清除所有的子视图
                for (int index = 0; index < dynamic.getListLabel().size(); index++) {
                    String tagName = dynamic.getListLabel().get(index);
                    View view = View.inflate(YYApplication.getInstance().getApplicationContext(), R.layout.nearby_release_theme_tag_item, null);
                    TextView tagView = (TextView) view;
                    tagView.setText(tagName);
		            tagView.setGravity(Gravity.CENTER);
		            tagView.setTextColor(getResources().getColor(R.color.color_cf9a8f));

                    tagView.setText(tagName);
					if (index != 0) tagView.setPadding(padding, 0, 0, 0);
					tagLayout.addView(tagView);
				}
			}
		}
        // 发出小心心
        private class PraiseClick implements View.OnClickListener {
            /**
             * Likes a dynamic locally: no request is sent, and the flag it sets is the same
             * isSayHello flag that say-hello uses.
             */
            private TextView textView;
            private BubbleView bubbleView;
            private Dynamic dynamic;

            public PraiseClick(TextView tv, BubbleView bv, Dynamic dynamic) {
                this.textView = tv;
                this.bubbleView = bv;
                this.dynamic = dynamic;
            }

            /**
             * Sets the flag and rebinds, which disables the button, then plays the heart bubble
             * for one second with up to five 38 dp hearts.
             */
            @Override
            public void onClick(View v) {
                ToastUtil.showToast("点赞成功");
                dynamic.setIsSayHello(1);
                notifyDataSetChanged();
                if (bubbleView != null) {
                    mBubbleView = bubbleView;
                    bubbleView.setVisibility(View.VISIBLE);
                    bubbleView.reset();
                    bubbleView.setDuration(1000);
                    bubbleView.setHeartSize(ToastUtil.dpToPx(38.0F));
                    bubbleView.setMaxHeartNum(5);
                    bubbleView.startAnimation(bubbleView.getWidth(), bubbleView.getHeight());
                }
            }}

		/**
		 * Holder for both layouts; the fields of the layout that was not inflated stay null.
		 */
		public final class ViewHolder {
			RelativeLayout rootView;
			ImageView advertIconView, userPhotoView, btnClose;
			TextView advertTitleView,
                    advertDescView,
                    topicJionNumber,
                    btnOk,
                    sayHelloView,
                    userNameView,
                    userAgeView,
                    dynamicTimeView;
			ExpandableTextView moreView;
			RecyclerView recyclerView;
			BubbleView bubbleView;
			View lineView;
			TextView topicTitle;
		}
	}
	
	/**
	 * Opens the image preview from the application context with zoom animations, the start index,
	 * the tapped view's size and the full image list.
	 */
	private void showBigImagePreview(int parentPosition, ArrayList<Image> listImage, final int width, final int height) {
		Intent intent = new Intent(YYApplication.getInstance(), ImagePreviewActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("extra_open_anim_in", R.anim.zoom_enter);
		intent.putExtra("extra_close_anim_out", R.anim.zoom_exit);
		intent.putExtra("imagePosition", parentPosition);
		intent.putExtra("imageWidth", width);
		intent.putExtra("imageHeight", height);
		intent.putExtra("userTweetDetailsActivity", true);
		intent.putExtra("listImage", listImage);
		YYApplication.getInstance().startActivity(intent);
	}
}
