/*
 * Shows one official topic as a header with its text and participant count above a pull-to-refresh
 * list of tweets, and lets the user praise, follow, greet and comment on them. onCreate wires the
 * views and requests the list. Every network reply comes back through onSuccess or onFailure,
 * which branch on the request path and update the adapter, the header or a dialog. Praise and
 * comment actions arrive as event-bus events from list items. The praise event stores the target
 * position and count in fields that the praise reply reads later, so a reply is applied to the
 * position of the latest praise request.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.constants.Constants;
import com.app.event.AttentionNumberEvent;
import com.app.event.AttentionStatus;
import com.app.event.EventPraise;
import com.app.event.EventSendTweet;
import com.app.event.NewThingItemEvent;
import com.app.model.Topic;
import com.app.model.Tweet;
import com.app.model.UGCCfg;
import com.app.model.request.CommentTweetRequest;
import com.app.model.request.GetTweetListRequest;
import com.app.model.request.PraiseTweetRequest;
import com.app.model.request.SayHelloRequest;
import com.app.model.response.CommentTweetResponse;
import com.app.model.response.FollowResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetTweetListResponse;
import com.app.model.response.PraiseTweetResponse;
import com.app.model.response.SayHelloResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.OfficialTopicListAdapter;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.dialog.CommonDiaLog;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.util.ArrayList;

/**
 * Acts as its own ResponseListener for every ApiClient call it makes, and as the refresh listener
 * of the list, so all request outcomes are routed by URL inside onSuccess, onFailure and
 * onResponeStart.
 */
public class OfficialTopicListActivity extends YYBaseActivity implements
        View.OnClickListener, ResponseListener, PullRefreshListView.OnRefreshListener {

    private View rootView;
    private LinearLayout mCommentBar;
    private EditText mEditText;
    private Button mSendBtn;
    private PullRefreshListView mListView;
    private LayoutInflater mLayoutInflater;
    private OfficialTopicListAdapter mAdapter;
    private Button mPublishTv;
    /**
     * Adapter index that the follow and say-hello replies look up and mark; it starts at 0.
     */
    private int position;
    /**
     * Praise count captured when a praise request is sent; the success reply writes praiseNum + 1
     * to the tweet, so a captured 7 becomes 8.
     */
    private long praiseNum;
    private Topic mTopic;
    private View headView;
    private TextView replyNumTv;
    private View headViewDivider;
    /**
     * Counts how often the comment bar was opened while the keyboard stayed up; the layout
     * listener resets it to 0 when the keyboard hides, and the delayed scroll picks its formula
     * from it.
     */
    private int isOpen = 0;
    private View emptyfooterView;
    /**
     * Adapter index taken from the last praise event, used when the praise reply arrives.
     */
    private int praisePosition;
    /**
     * True while the "no more" footer is attached; it keeps the list reply from adding the footer
     * twice, and onRefresh clears it after removing the footer.
     */
    private boolean isAddPaddingBottomVie = false;
    /**
     * First visible position and its top offset, saved each time scrolling stops; both stay -1
     * until the first idle state.
     */
    private int mScrollPos = -1;
    private int mScrollTop = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.official_tweet_list_layout);
        mLayoutInflater = LayoutInflater.from(mContext);
        // The topic passed in under "officialTopic" drives the title, header and request id; a
        // later list reply may replace it with the server's copy.
        mTopic = (Topic) getIntent().getSerializableExtra("officialTopic");
        // Registered before any item can post events, and unregistered in onDestroy.
        EventBusHelper.getInstance().register(this);
        headView = mLayoutInflater.inflate(R.layout.official_tweet_expand_layout, null);
        initActionBar();
        initView();
        // The header is added before the adapter is set, because older ListView versions reject
        // addHeaderView after setAdapter.
        mListView.addHeaderView(headView);
        if (mAdapter != null) {
            mListView.setAdapter(mAdapter);
        }
        // Binds the header from the intent topic first, so it shows content before the list
        // request returns.
        bindHeaderView();
        getOfficialTweetList();
    }

    private void initActionBar() {
        ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(R.id.official_tweet_action_bar_fragment);
        // The back button logs an analytics event and then leaves the screen through
        // onBackPressed.
        actionBarFragment.setLeftButton(R.drawable.btn_back_selector, new ActionBarFragment.LeftClickListener() {
            @Override
            public void onClick(View v) {
                com.wbtech.ums.UmsAgent.onEvent(mContext, "btnBack");
                onBackPressed();
                com.wbtech.ums.UmsAgent.onEvent(mContext, "btnBack");
            }
        });
        // Falls back to a fixed title string when no topic was passed in.
        if(mTopic != null) {
            actionBarFragment.setTitle(mTopic.getName());
        } else {
            actionBarFragment.setTitle(R.string.official_topic_title);
        }

    }

    private void initView() {
        rootView = findViewById(R.id.root_view);
        mCommentBar = (LinearLayout)findViewById(R.id.comment_bar);
        mEditText = (EditText)findViewById(R.id.edit_text);
        // Enables send only while the field holds text; commentTweet still trims, so input made
        // only of spaces is rejected there.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0) {
                    mSendBtn.setEnabled(true);
                } else {
                    mSendBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mSendBtn = (Button) findViewById(R.id.new_send_btn);
        mSendBtn.setEnabled(false);
        // The target tweet travels in the button's tag, set by the item event and cleared by
        // closeSoft, so a tap after the bar closes sends nothing.
        mSendBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if(tag instanceof Tweet) {
                    Tweet tweet = (Tweet) tag;
                    commentTweet(tweet);
                }
            }
        });
        mListView = (PullRefreshListView) findViewById(R.id.official_tweet_listview);
        mListView.setXListViewListener(this);
        mListView.setPullLoadEnable(false);
        mListView.setPullLoadFooterView(false);
        mListView.setFooterDividersEnabled(false);
        mListView.setHeaderDividersEnabled(false);
        // Any touch on the list closes the comment bar and keyboard; returning false leaves the
        // touch to the list so it still scrolls.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeSoft();
                return false;
            }
        });
        // Created here so onCreate can attach it right after the header.
        if (mAdapter == null) {
            mAdapter = new OfficialTopicListAdapter();
        }
        mPublishTv = (Button) findViewById(R.id.new_thing_publish_iv);
        // Opens the composer with type 2 and the topic's id, tag and image flag; the
        // EventSendTweet handler below reacts to type 2 by refreshing.
        mPublishTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReleaseThemeActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("topicId",mTopic.getId());
                intent.putExtra("tag",mTopic.getTag());
                intent.putExtra("source","OfficialTopic");
                intent.putExtra("topic_image",mTopic.getIsUploadImg());
                startActivity(intent);
            }
        });
        // Fades the floating publish button as the top item scrolls away, hides it when fully
        // transparent, and restores it whenever scrolling stops.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int startItem;
            private int scrollTop;
            private int startScroll;
            private int endScroll;
            private boolean isIDLE = false;
            private int currentAlf = 0;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // State 0 is SCROLL_STATE_IDLE: the button returns to full opacity and the current
                // scroll position is saved.
                if (scrollState == 0) {
                    mScrollPos = mListView.getFirstVisiblePosition();
                    mPublishTv.setVisibility(View.VISIBLE);
                    mPublishTv.getBackground().setAlpha(255);
                    isIDLE = true;
                    currentAlf = 0;
                    if (mAdapter != null && mAdapter.getCount() > 0) {
                        View v = mListView.getChildAt(0);
                        scrollTop = (v == null) ? 0 : v.getTop();
                        mScrollTop = scrollTop;
                    }
                    startScroll = 0;
                    endScroll = 0;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int alf = 0;
                // Offsets of different first items can't be compared, so the baseline restarts
                // when the first visible item changes.
                if (startItem != firstVisibleItem) {
                    startScroll =0;
                    endScroll =0;
                }
                if (view.getChildAt(0) != null) {
                    if (startScroll ==0) {
                        startScroll =Math.abs(view.getChildAt(0).getTop());
                    }
                    endScroll =Math.abs(view.getChildAt(0).getTop());
                }
                // Any movement since the baseline leaves the idle state, which lets the fade below
                // run.
                if(endScroll - startScroll != 0) {
                    isIDLE = false;
                }
                if (mPublishTv != null && !isIDLE) {
                    // Alpha falls with the first item's offset: an offset of 300 px gives alf 120
                    // and alpha 135, and 638 px or more gives 255, which hides the button.
                    alf = (int) (endScroll / 2.5);
                    if (endScroll > 0) {
                        alf = alf > 255 ? 255 : alf;
                    } else {
                        alf = 0;
                    }

                    // currentAlf only grows within one gesture, so the button never brightens
                    // again until scrolling stops and it is reset.
                    if(alf > currentAlf) {
                        currentAlf = alf;
                    } else {
                        alf = currentAlf;
                    }
                    if (255 - alf <= 0 && mPublishTv.getVisibility() == View.VISIBLE) {
                        mPublishTv.setVisibility(View.GONE);
                    } else if (mPublishTv.getVisibility() == View.VISIBLE) {
                        mPublishTv.getBackground().setAlpha(255-alf);
                    }
                }
                startItem = firstVisibleItem;
            }
        });
    }

    /**
     * 打招呼
     */
    private void requestSayHello(String toIuid) {
        SayHelloRequest request = new SayHelloRequest(toIuid, 18);
        ApiClient.getInstance().sayHello(request, SayHelloResponse.class, this);
    }

    /**
     * The count text is set only when it is positive, so a count of 0 leaves the layout's text;
     * the list reply calls this again when the server returns a topic.
     */
    private void bindHeaderView() {
        if (mTopic != null) {
            replyNumTv = (TextView) headView.findViewById(R.id.official_tweet_reply_num_tv);
            int replyNum = mTopic.getReplyNum();
            if(replyNum > 0) {
                replyNumTv.setText(String.valueOf(replyNum) + "人参与");
            }
            TextView textTv = (TextView) headView.findViewById(R.id.official_tweet_text_tv);
            textTv.setText(mTopic.getText());
        }
    }

    private void getOfficialTweetList() {
        // Asks for the first page, with "0" as the minimum id, for the current topic.
        getTweetList(4, 1, "0", mTopic.getId());
    }

    //获取主题列表
    private void getTweetList(int type, int tab, String minRid, String topicId) {
        // The request's tag type is the inverse of the stored tag gender: 0 sends 1, any other
        // value sends 0.
        int tageType;
        if(AppPreferences.getInstance().getTagGender() == 0) {
            tageType = 1;
        } else {
            tageType = 0;
        }
        GetTweetListRequest request = new GetTweetListRequest(tageType, minRid, topicId, 0);
        ApiClient.getInstance().getTweetList(request, GetTweetListResponse.class, this);
    }

    /**
     * Shows a loading dialog only for the list, praise and follow requests; comment and greeting
     * requests run without one.
     */
    @Override
    public void onResponeStart(String url) {
        if ("/ugcTweet2/tweetListNew".equals(url)) { // 获取官方主题
            showLoadingDialog("加载中...");
        } else if ("/ugcTweet2/praise".equals(url)) {  // 点赞
            showLoadingDialog("点赞中...");
        } else if ("/space/follow".equals(url)) { // 关注
            showLoadingDialog("关注中...");
        }
    }

    @Override
    public void onLoading(String url, long total, long current) {

    }

    @Override
    public void onSuccess(String url, Object response) {
        // Handles the list reply; an empty or missing list leaves the adapter's current data and
        // the footer as they were.
        if ("/ugcTweet2/tweetListNew".equals(url)) { // 获取官方主题
            if(response instanceof GetTweetListResponse) {
                GetTweetListResponse listResponse = (GetTweetListResponse) response;
                ArrayList<Tweet> tweetList = listResponse.getTweetList();
                if(listResponse.getTopic() != null) {
                    mTopic = listResponse.getTopic();
                    bindHeaderView();
                }
                if(tweetList != null && tweetList.size() > 0) {
                    ArrayList<Tweet> topList = listResponse.getTopList();
                    // Pinned items are flagged and placed in front: 2 pinned and 10 normal give 12
                    // rows with the pinned ones at indexes 0 and 1.
                    if (topList != null && topList.size() > 0) {
                        for (int i = 0; i < topList.size(); i++) {
                            topList.get(i).setTweetGoods(true);
                        }
                        tweetList.addAll(0, topList);
                    }

                    if(headViewDivider != null && headViewDivider.getVisibility() != View.VISIBLE) {
                        headViewDivider.setVisibility(View.VISIBLE);
                    }
                    if (mAdapter != null) {
                        mAdapter.setData(tweetList);
                        mAdapter.notifyDataSetChanged();
                    }

                    // Adds the end-of-list footer once per load; onRefresh removes it so the next
                    // reply can add it again.
                    if(!isAddPaddingBottomVie) {
                        //添加底部 到此完成
                        if (emptyfooterView == null) {
                            emptyfooterView = LayoutInflater.from(YYApplication
                                    .getInstance()).inflate(
                                    R.layout.new_thing_not_more_footer_layout, null);
                        }
                        mListView.addFooterView(emptyfooterView);
                        isAddPaddingBottomVie = true;
                    }
                }

            }
            // Runs for every list reply, whatever its content, to stop the refresh animation,
            // close the dialog and drop the task.
            onLoadFinish();
            dismissLoadingDialog();
            ApiClient.getInstance().forceCancelTask(this,url);
        } else if ("/msg/sayHello".equals(url)) {
            // Greeting replies go to sayHelloSuccess, which closes the dialog and marks the item.
            SayHelloResponse sayHelloResponse = (SayHelloResponse) response;
            if (sayHelloResponse != null) {
                sayHelloSuccess(sayHelloResponse);
            }
        } else if ("/ugcTweet2/praise".equals(url)) { // 点赞
            dismissLoadingDialog();
            if(response != null && response instanceof PraiseTweetResponse) {
                PraiseTweetResponse praiseTweetResponse = (PraiseTweetResponse)response;
                if(praiseTweetResponse != null && praiseTweetResponse.getIsSucceed() == 1){
                    ToastUtil.showToast("点赞成功");
                    if (mAdapter != null) {
                        // praisePosition is used directly as the adapter index, and the count is
                        // set from the value captured when the request was sent.
                        Object itemData = mAdapter.getItem(praisePosition);
                        if(itemData != null && itemData instanceof Tweet) {
                            Tweet tweet = (Tweet) itemData;
                            tweet.setIsPraise(1);
                            tweet.setPraiseNum(praiseNum + 1);
                            if (mAdapter != null) {
                                mAdapter.updateTweet(tweet);
                            }
                            mAdapter.notifyDataSetChanged();
                            // The event is posted as already succeeded, so this activity's own
                            // praise handler, which only acts on pending events, ignores it.
                            EventBusHelper.getInstance().post(new EventPraise((int)(praiseNum + 1),true,tweet));
                        }
                    }
                } else {
                    // A failed praise shows the server message, or a fixed text when that message
                    // is empty.
                    String msg = praiseTweetResponse.getMsg();
                    if (!StringUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg);
                    } else {
                        ToastUtil.showToast("点赞失败");
                    }
                }
            }
        } else if("/ugc2/comment".equals(url)) {//评论
            if (response instanceof CommentTweetResponse) {
                CommentTweetResponse commentResponse = (CommentTweetResponse) response;
                // After a successful comment the bar closes and the shared config's hasCard flag
                // is cleared if it was 1.
                if (commentResponse.getIsSucceed() == 1) {
                    closeSoft();
                    ToastUtil.showToast("评论信发送成功，请等待回复");
                    GetConfigInfoResponse configResponse = YYApplication.getInstance().getConfigInfo();
                    if (configResponse != null) {
                        UGCCfg ugcCfg = configResponse.getUgcCfg();
                        if (ugcCfg != null) {
                            int hasCard = ugcCfg.getHasCard();
                            if (hasCard == 1) {
                                ugcCfg.setHasCard(0);
                            }
                        }
                    }
                } else {
                    String msg = commentResponse.getMsg();
                    int errType = commentResponse.getErrType();
                    // Each error type chooses its own follow-up: a real-name dialog, a broadcast,
                    // the profile-completion screen or a second real-name dialog; any other type
                    // shows the payment dialog when a pay URL is given, else the message.
                    if (errType == 9) {
                        realNnamePhone(msg);
                    } else if (errType == 15) {
                        Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR"); // 发送广播
                        intent.putExtra("errorCode", -21);
                        intent.putExtra("errorMsg", msg);
                        YYApplication.getInstance().sendBroadcast(intent);
                    } else if (errType == 11) {//个人资料不全
                        Intent intent = new Intent(YYApplication.getInstance(), CompleteInfoActivity.class);
                        intent.putExtra("userBase", YYApplication.getInstance().getUser());
                        startActivity(intent);
                    } else if (errType == 50) {
                        realNameIdentification(msg);
                    } else {//支付
                        String payUrl = commentResponse.getPayUrl();
                        if (!StringUtils.isEmpty(payUrl)) {
                            showPayUrl(payUrl);
                        } else {
                            ToastUtil.showToast(msg);
                        }
                    }
                }
            }
        } else if("/space/follow".equals(url)) {//关注
            // Follow success marks the tweet at position and posts events for the follow count and
            // the followed user's status.
            dismissLoadingDialog();
            if (response instanceof FollowResponse) {
                FollowResponse followResponse = (FollowResponse)response;
                if(followResponse.getIsSucceed() == 1) {
                    EventBusHelper.getInstance().post(new AttentionNumberEvent(1));
                    if (mAdapter != null) {
                        Object item = mAdapter.getItem(position);
                        if(item instanceof Tweet) {
                            Tweet tweet = (Tweet) item;
                            tweet.setIsFollow(1);
                            mAdapter.notifyDataSetChanged();
                            EventBusHelper.getInstance().post(new AttentionStatus(tweet.getUserBase().getId(),true));
                        }
                    }
                }
                // The server message is shown whether or not the follow succeeded.
                ToastUtil.showToast(followResponse.getMsg());
            }
        }
    }

    /**
     * On success both the tweet's user and the tweet are marked as greeted; otherwise only the
     * message is shown.
     */
    private void sayHelloSuccess(SayHelloResponse response) {
        int isSucceed = response.getIsSucceed();
        String msg = response.getMsg();
        dismissLoadingDialog();
        if (isSucceed == 1) {
            onCompleteLoadingDialog(getResources().getString(R.string.str_sayed_hello_message),
                    getResources().getDrawable(R.drawable.say_hello_completed_icon));
            if (mAdapter != null && (mAdapter.getItem(position) instanceof Tweet)) {
                ((Tweet) mAdapter.getItem(position)).getUserBase().setSayHello(true);
                ((Tweet) mAdapter.getItem(position)).setIsSayHello(1);
                mAdapter.notifyDataSetChanged();
            }
        } else {
                ToastUtil.showToast(msg);
        }
    }

    /**
     * Shows the real-name dialog only when ToastUtil allows a dialog; OK broadcasts the error with
     * code -6, and nothing happens when no dialog may be shown.
     */
    private void realNameIdentification(final String msg) {
        if (ToastUtil.canShowDialog()) {
            CommonDiaLog.newInstance(Constants.FLAG_REAL_NAME_IDENTIFICATION, new String[]{getResources().getString(R.string.real_name_identification_title_2), getResources().getString(R.string.real_name_identification_hint_1)}, new CommonDiaLog.OnDialogClickListener() {
                @Override
                public void onClickOk() {
                    Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR"); // 发送广播
                    intent.putExtra("errorCode", -6);
                    intent.putExtra("errorMsg", msg);
                    YYApplication.getInstance().sendBroadcast(intent);
                }

                @Override
                public void onClickCancal() {

                }
            }).show(getSupportFragmentManager());
        }
    }

    /**
     * Serves every request, so even a failed praise or comment stops the list refresh and closes
     * any loading dialog.
     */
    @Override
    public void onFailure(String url, Throwable error, int errorNo,
                          String strMsg) {
        ToastUtil.showToast(strMsg);
        onLoadFinish();
        dismissLoadingDialog();
        ApiClient.getInstance().forceCancelTask(this,url);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Ends both the refresh and load-more animations and stamps the refresh time with the current
     * minute.
     */
    private void onLoadFinish() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        mListView.setRefreshTime(DateUtils.getCurrentDate(
                "yyyy-MM-dd HH:mm"));
    }

    @Override
    public void onRefresh() {
        // Refreshes that follow within 500 ms are dropped; stopRefresh keeps the pull header from
        // hanging.
        if (ToastUtil.isFastClick(500)) {
            mListView.stopRefresh();
            return;
        }

        // The footer is removed so the reply can add it again after the new data.
        if (emptyfooterView != null && mListView != null) {
            mListView.removeFooterView(emptyfooterView);
            isAddPaddingBottomVie = false;
        }
        getOfficialTweetList();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Image caches are cleared on every pause and again on destroy.
        YYApplication.getInstance().clearImageCaches();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YYApplication.getInstance().clearImageCaches();
        EventBusHelper.getInstance().unregister(this);
    }


    /**
     * 点赞
     */
    public void onEventMainThread(EventPraise event) {
        // Only pending praise events start a request; the count and position are stored for the
        // reply, which posts a succeeded event that this check skips.
        if(event != null && event.getTweet() != null && !event.isOnSussess()){
            praiseNum = event.getTweet().getPraiseNum();
            praisePosition = event.getPosition();
            Logger.debug("praisePosition ==== " + praisePosition);
            PraiseTweetRequest request = new PraiseTweetRequest(event.getTweet()
                    .getUserBase().getId(), event.getTweet().getId());
            ApiClient.getInstance().praiseTweet(request,
                    PraiseTweetResponse.class, this);
        }
    }

    //发布主题返回接收
    public void onEventMainThread(EventSendTweet event) {
        // A post to this topic (type 2) bumps the local count right away, then refreshes; the
        // refresh reply rebinds the header when the server sends a topic.
        if (event != null && event.getType() == 2) {
            if(replyNumTv != null && mTopic != null) {
                int replyNum = mTopic.getReplyNum() + 1;
                mTopic.setReplyNum(replyNum);
                replyNumTv.setText(String.valueOf(replyNum));
            }
            onRefresh();
        }
    }

    public void onEventMainThread(final NewThingItemEvent event) {
        // An item asks to open the comment bar by posting an event with isShow false.
        if (event != null && !event.isShow()) {
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();
            openSoft();
            isOpen++;
            final View convertView = event.getView();
            final int[] pos = new int[2];
            convertView.getLocationOnScreen(pos);
            Logger.info("onEventMainThread", "the convertview's locationY in the fragment = " + pos[1]);
            // Treats the keyboard as shown when the window is taller than the root view by more
            // than a third of the screen: on a 1920 px screen the threshold is 640 px; when
            // hidden, isOpen resets to 0.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int heightDiff = rootView.getRootView().getHeight()  - rootView.getHeight();
                    boolean isInputMethodShown = heightDiff > AppPreferences.getInstance().getScreenHeight() / 3; //1/3屏幕

                    if(isInputMethodShown) {
                        Logger.info("onEventMainThread", "the input box is show !!");
                    } else {
                        Logger.info("onEventMainThread", "the input box is hidden !!=");
                        isOpen = 0;
                    }

                }
            });

            Handler mHandler = new Handler();
            // Waits 500 ms so the keyboard and bar can settle, then scrolls the item so its bottom
            // meets the bar's top: an item at y 900 and 200 px tall, with the bar at y 1000,
            // scrolls by 100.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int[] commentPos = new int[2];
                    mCommentBar.getLocationOnScreen(commentPos);
                    int inputBoxY = commentPos[1];
                    Logger.info("onEventMainThread","the input box loactionY = "+ inputBoxY);
                    final View convertViewTmp = event.getView();
                    int[] posTmp = new int[2];
                    convertViewTmp.getLocationOnScreen(posTmp);

                    int tmpY = posTmp[1];
                    Logger.info("onEventMainThread", "the convertview's locationY after inputbox shown = " + posTmp[1]);
                    int scrollY;
                    if (isOpen > 0) {
                        scrollY = tmpY - inputBoxY + convertViewTmp.getHeight();
                    } else {
                        // When isOpen is 0 this uses the event's y in place of the item's current
                        // y, since diffY + tmpY equals event.getY().
                        int diffY = event.getY() - tmpY;
                        Logger.info("onEventMainThread", "the scrollY diff ::" + diffY);
                        scrollY = diffY+ tmpY- inputBoxY + convertViewTmp.getHeight();
                    }
                    Logger.info("onEventMainThread", "the scrollY is ::" + scrollY);
                    Logger.info("onEventMainThread", "the item view height  ::" + convertViewTmp.getHeight());
                    mListView.smoothScrollBy(scrollY, 200);
                }
            }, 500);
            // The target tweet is attached to the send button for commentTweet to read.
            if (event.getTweet() != null) {
                mSendBtn.setTag(event.getTweet());
            }
        }
    }

    /**
     * Hides the publish button so it doesn't cover the bar, then shows the bar and keyboard.
     */
    private void openSoft() {
        if (mCommentBar != null) {
            if (mPublishTv != null) {
                mPublishTv.setVisibility(View.GONE);
            }
            mCommentBar.setVisibility(View.VISIBLE);
            ToastUtil.showSoftInput(mEditText);
        }
    }

    /**
     * Also clears the send tag, so a stale target can't receive the next comment.
     */
    private void closeSoft() {
        if (mCommentBar != null && mCommentBar.getVisibility() == View.VISIBLE) {
            mCommentBar.setVisibility(View.GONE);
        }
        if (mSendBtn != null) {
            mSendBtn.setTag(null);
        }
        if (mPublishTv != null) {
            mPublishTv.setVisibility(View.VISIBLE);
        }
        ToastUtil.hideSoftInput(mEditText);
    }

    private void commentTweet(Tweet tweet) {
        if (tweet != null && tweet.getUserBase() != null) {
            // The trimmed text is sent; the tweet owner's id fills both user fields of the
            // request.
            String commentStr = mEditText.getText().toString().trim();
            if (StringUtils.isEmpty(commentStr)) {
                ToastUtil.showToast("您没有输入评论内容哦");
            } else {
                String toUid = tweet.getUserBase().getId();
                //将要评论的Id
                CommentTweetRequest commentTweetRequest = new CommentTweetRequest(toUid, tweet.getId(), commentStr, toUid);
                ApiClient.getInstance().commentTweet(commentTweetRequest, CommentTweetResponse.class, this);
                // The field is cleared and the bar closed right after sending, before the reply
                // arrives.
                mEditText.setText("");
                mPublishTv.setVisibility(View.VISIBLE);
                closeSoft();
            }
        }
    }

    /**
     * With a dialog allowed, the error broadcast waits for OK; otherwise it is sent at once.
     */
    private void realNnamePhone(final String msg) {
        if (ToastUtil.canShowDialog()) {
            CommonDiaLog.newInstance(Constants.FLAG_REAL_NAME_IDENTIFICATION, new String[]{getResources().getString(R.string.real_name_identification_title_2), getResources().getString(R.string.real_name_identification_hint_2)}, new CommonDiaLog.OnDialogClickListener() {
                @Override
                public void onClickOk() {
                    Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR"); // 发送广播
                    intent.putExtra("errorCode", -6);
                    intent.putExtra("errorMsg", msg);
                    YYApplication.getInstance().sendBroadcast(intent);

                }

                @Override
                public void onClickCancal() {
                }
            }).show(getSupportFragmentManager());
        } else {
            Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR"); // 发送广播
            intent.putExtra("errorCode", -6);
            intent.putExtra("errorMsg", msg);
            YYApplication.getInstance().sendBroadcast(intent);
        }
    }

    /**
     * 弹出支付弹框
     */
    private void showPayUrl(final String payUrl) {
        if(!StringUtils.isEmpty(payUrl)) {
            CommonDiaLog.newInstance(5, new String[]{"提示", "购买服务才能无限沟通！","", "立即购买", "取消"}, new CommonDiaLog.OnDialogClickListener() {
                @Override
                public void onClickOk() {
                    showWebViewActivity(payUrl, "购买服务");
                }

                @Override
                public void onClickCancal() {
                }
            }).show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open comment bar, and the key still goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && mCommentBar != null && mCommentBar.getVisibility() == View.VISIBLE) {
            closeSoft();
        }
        return super.onKeyDown(keyCode, event);
    }
}
