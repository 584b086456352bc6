/*
 * Shows one user's released tweets in a pull-to-refresh list and lets the viewer praise or comment
 * on them. Paging runs through requestData, and onSuccess builds or refreshes the adapter and
 * decides whether more pages can load. Every request this fragment sends reports back to it as the
 * ResponseListener, and onResponeStart, onSuccess and onFailure tell the results apart by URL
 * path. Praise and comment actions arrive as EventBus events. The praise event saves the item
 * position and count in fields that the later praise response reads. The comment event opens the
 * comment bar, scrolls the tapped item above it, and tags the send button with the tweet to send.
 */
package com.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.app.event.EventTweetChange;
import com.app.event.TaJoinNewthingCommentEvent;
import com.app.event.TaJoinNewthingPraisEvent;
import com.app.model.Tweet;
import com.app.model.UGCCfg;
import com.app.model.UserBase;
import com.app.model.request.CommentTweetRequest;
import com.app.model.request.PraiseTweetRequest;
import com.app.model.request.ReleaseTweetListRequest;
import com.app.model.response.CommentTweetResponse;
import com.app.model.response.FollowResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.PraiseTweetResponse;
import com.app.model.response.ReleaseTweetListResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.DynamicDetailActivity;
import com.app.ui.activity.CompleteInfoActivity;
import com.app.ui.adapter.TaJoinDuplicateAdapter;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.dialog.CommonDiaLog;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.Logger;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.widget.pullrefresh.TowHeadRefreshListView;

import java.util.ArrayList;

public class TaJoinNewthingFragment extends MyFragment implements ResponseListener, TowHeadRefreshListView.RefreshListener
{

    private YYBaseActivity mActivity;
    private View rootView;
    private UserBase mUserBase;
    private TowHeadRefreshListView mListView;
    private TextView net_error;
    private TaJoinDuplicateAdapter mAdapter;

    /**
     * Page number of the last request. requestData adds one before sending, onSuccess replaces it
     * with the server's page, onFailure steps it back, and 0 means no page has loaded yet.
     */
    private int pageNum;
    /**
     * Sent with each list request and then replaced by the page size the server returns.
     */
    private int pageSize = 20;
    /**
     * Server's total tweet count, compared with the adapter's count to decide whether loading more
     * is possible.
     */
    private int totalCount;
    /**
     * "No more" footer, inflated once and reused across refreshes.
     */
    private View emptyfooterView;
    /**
     * True while the footer is attached, so a second end-of-list response does not add it again.
     * onRefresh clears it after removing the footer.
     */
    private boolean isAddPaddingBottomVie = false;
    private Button mSendBtn;
    private EditText mEditText;
    private LinearLayout mCommentBar;
    /**
     * Becomes true only after the delayed scroll has run. Until then the layout listener leaves
     * the comment bar open even if it finds the keyboard hidden.
     */
    private boolean isShowEdit = false;
    /**
     * List index from the latest praise event. The praise response uses it to find the tweet to
     * update.
     */
    private int position;
    /**
     * Praise count captured when the praise request was sent. The success branch stores it plus
     * one on the tweet.
     */
    private long praiseNum;

    /**
     * Raised by each comment event and reset to 0 when the layout listener finds the keyboard
     * hidden. It chooses which scroll formula the delayed runnable uses.
     */
    private int isOpen = 0;
    private LayoutInflater inflater = null;

    /**
     * Inflated root, kept across onCreateView calls so the same hierarchy is reused.
     */
    private View view;

    /**
     * Puts the user into the arguments under "mUserBase", the key onCreate reads back, so it
     * survives fragment recreation.
     */
    public static TaJoinNewthingFragment getInstance(UserBase userBase) {
        TaJoinNewthingFragment fragment = new TaJoinNewthingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mUserBase", userBase);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the host to be a YYBaseActivity, which supplies the loading dialog and the web
        // view screen.
        mActivity = (YYBaseActivity) getActivity();
        // Registered here and unregistered in onDestroy, so the onEventMainThread handlers receive
        // events for the whole fragment lifetime.
        EventBusHelper.getInstance().register(this);
        mUserBase=(UserBase) getArguments().getSerializable("mUserBase");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Inflates only on the first call. Later calls return the same view instance.
        if (view == null) {
            view = inflater.inflate(R.layout.ta_join_new_thing_layout, container, false);
        }
        rootView = view;


        // A reused view may still be attached to its old container, and Android refuses to add a
        // child that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        return view;
    }

    @Override
    public boolean isSaveState() {
        return false;
    }

    @Override
    protected void onVisible(boolean isVisible) {
        // Runs initView on every switch to visible. That rebinds the listeners and calls
        // requestData again, which asks for the page after the current pageNum.
        if (isVisible) {
            initView();
        }
    }


    private void initView() {
        mListView = (TowHeadRefreshListView) view.findViewById(R.id.my_publish_listview);
        mListView.setHeaderDividersEnabled(true);
        mListView.setFooterDividersEnabled(false);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);

        net_error = (TextView) view.findViewById(R.id.tv_her_par_net_error);
        net_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            }
        });

        // Any touch on the list closes the comment bar and keyboard. Returning false leaves
        // scrolling and item clicks working.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeSoft();
                return false;
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Tweet tweet = (Tweet) parent.getItemAtPosition(position);
                if (tweet != null) {
                    Intent intent = new Intent(TaJoinNewthingFragment.this.getActivity(), DynamicDetailActivity.class);
                    intent.putExtra("tweet", tweet);
                    // List positions include header views. The detail screen gets the position
                    // minus 2, so list position 2 is passed on as 0.
                    intent.putExtra("position", position - 2);
                    intent.putExtra("gone", false);
                    startActivity(intent);
                }
            }
        });

        mCommentBar = (LinearLayout) view.findViewById(R.id.comment_bar);
        mEditText = (EditText) mCommentBar.findViewById(R.id.edit_text);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even only spaces, enables sending. commentTweet trims the
                // text and rejects it if nothing remains.
                if (s.length() > 0) {
                    mSendBtn.setEnabled(true);
                } else {
                    mSendBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mSendBtn = (Button) mCommentBar.findViewById(R.id.new_send_btn);
        // Starts disabled because the edit box is empty until the watcher sees text.
        mSendBtn.setEnabled(false);
        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the tweet set by the comment event and is cleared after sending, so a
                // click with no tagged tweet does nothing.
                Object tweetObj = v.getTag();
                if (tweetObj instanceof Tweet) {
                    Tweet tweet = (Tweet) tweetObj;
                    commentTweet(tweet);
                }
            }
        });

        requestData();
        Log.v("Tag", "initView");
    }

    private void requestData() {
        if(mUserBase!=null){
            // Sends nothing when no user was passed in. Otherwise it asks for the page after
            // pageNum, for example page 1 after a refresh set pageNum to 0.
            pageNum = pageNum + 1;
            ReleaseTweetListRequest request=new ReleaseTweetListRequest(mUserBase.getId(),pageNum,pageSize);
            ApiClient.getInstance().getReleaseTweetList(request, ReleaseTweetListResponse.class, this);
        }
    }


    @Override
    public void onRefresh() {
        // Takes the end footer off so it can be added again once the reload finds the end, then
        // resets pageNum so requestData asks for page 1.
        if (emptyfooterView != null && mListView != null) {
            mListView.removeFooterView(emptyfooterView);
            isAddPaddingBottomVie = false;
        }
        pageNum = 0;
        requestData();
    }

    @Override
    public void onLoadMore() {
        requestData();
    }

    @Override
    public void onResponeStart(String url) {

        // Shows a loading dialog for list, praise and follow requests only. Comment requests show
        // none, though onSuccess still dismisses the dialog for every response.
        if ("/ugcTweet2/releaseTweetListNew".equals(url)) {
            mActivity.showLoadingDialog("正在加载中...");
        } else if ("/ugcTweet2/praise".equals(url)) {
            mActivity.showLoadingDialog("正在赞...");
        } else if ("/space/follow".equals(url)) {
            mActivity.showLoadingDialog("关注中...");
        }
    }

    @Override
    public void onLoading(String url, long count, long current) {

    }

    @Override
    public void onSuccess(String url, Object obj) {
        mActivity.dismissLoadingDialog();

        if ("/ugcTweet2/releaseTweetListNew".equals(url)) {
            if (obj instanceof ReleaseTweetListResponse) {
                ReleaseTweetListResponse response = (ReleaseTweetListResponse) obj;
                // Page fields come from the server, so the next requestData asks for the server's
                // page plus one.
                pageNum = response.getPageNum();
                pageSize = response.getPageSize();
                totalCount = response.getTotalCount();
                ArrayList<Tweet> list = response.getTweetList();
                if (list != null && list.size() > 0) {
                    // The first non-empty response creates and attaches the adapter. After that,
                    // page 1 goes to addAll and any other page goes to setData.
                    if (mAdapter == null) {
                        mAdapter = new TaJoinDuplicateAdapter(getActivity(), list);
                        mListView.setAdapter(mAdapter);
                    } else {
                        if (pageNum == 1) {
                            mAdapter.addAll(list);
                        } else {
                            mAdapter.setData(list);

                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    mAdapter.notifyDataSetChanged();
                    mListView.setVisibility(View.VISIBLE);
                    // The end is reached once the adapter holds at least totalCount items. For
                    // example, with a total of 25 and 25 items, load-more is switched off and the
                    // footer is added.
                    if (totalCount <= mAdapter.getCount()) {
                        mListView.setPullLoadEnable(false);
                        mListView.setPullLoadFooterView(false);
                        if (!isAddPaddingBottomVie) {
                            if (emptyfooterView == null) {
                                emptyfooterView = LayoutInflater.from(YYApplication.getInstance()).inflate(R.layout.new_thing_not_more_footer_layout, null);
                            }
                            // With four items or fewer, the footer text is emptied and its height
                            // set to 10 pixels, so only a small gap shows.
                            if (mAdapter.getCount() <= 4) {
                                TextView textView = (TextView) emptyfooterView.findViewById(R.id.text_view);
                                ViewGroup.LayoutParams params = textView.getLayoutParams();
                                params.height = 10;
                                textView.setText("");
                            }
                            mListView.addFooterView(emptyfooterView);
                            isAddPaddingBottomVie = true;
                        }
                    } else {
                        mListView.setPullLoadEnable(true);
                        mListView.setPullLoadFooterView(true);
                        mListView.resetFooter();
                    }

                } else {
                    // pageNum has just come from the response, so an empty result shows the error
                    // view only when the server reports page 0 or less. An empty later page keeps
                    // the items already shown.
                    if (pageNum <= 0) {
                        net_error.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Both indicators stop after any list response, whatever its body held.
            mListView.stopRefresh();
            mListView.stopLoadMore();
        } else if ("/ugc2/comment".equals(url)) {
            if (obj instanceof CommentTweetResponse) {
                CommentTweetResponse response = (CommentTweetResponse) obj;
                // An isSucceed of 1 means success. On success the bar closes and the shared
                // config's hasCard flag is cleared from 1 to 0.
                if (response != null && 1 == response.getIsSucceed()) {
                    closeSoft();
                    ToastUtil.showToast("评论信发送成功，请等待回复");
                    GetConfigInfoResponse configInfoResponse = YYApplication.getInstance().getConfigInfo();
                    if (configInfoResponse != null) {
                        UGCCfg ugcCfg = configInfoResponse.getUgcCfg();
                        if (ugcCfg != null && ugcCfg.getHasCard() == 1) {
                            ugcCfg.setHasCard(0);
                        }
                    }
                } else {
                    // Failure is routed by errType. Types 9 and 50 open the two real-name dialogs,
                    // 15 sends a broadcast, and 11 opens CompleteInfoActivity. Any other type
                    // shows a pay dialog when a pay URL is present, and the message otherwise.
                    String msg = response.getMsg();
                    int errType = response.getErrType();
                    if (errType == 9) {
                        realNnamePhone(msg);
                    } else if (errType == 15) {
                        Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
                        intent.putExtra("errorCode", -21);
                        intent.putExtra("errorMsg", msg);
                        YYApplication.getInstance().sendBroadcast(intent);
                    } else if (errType == 11) {
                        Intent intent = new Intent(YYApplication.getInstance(), CompleteInfoActivity.class);
                        intent.putExtra("userBase", YYApplication.getInstance().getUser());
                        startActivity(intent);
                    } else if(errType == 50){//实名认证
                        realNameIdentification(msg);
                    }else {
                        String payUrl = response.getPayUrl();
                        if (!StringUtils.isEmpty(payUrl)) {
                            showPayUrl(payUrl);
                        } else {
                            ToastUtil.showToast(msg);
                        }
                    }
                }
            }
        } else if ("/ugcTweet2/praise".equals(url)) {
            // Updates the tweet at the index saved by the praise event. It marks the tweet praised
            // and sets its count to the saved count plus one, for example 7 becomes 8.
            if (obj != null && obj instanceof PraiseTweetResponse) {
                PraiseTweetResponse response = (PraiseTweetResponse) obj;
                if (response != null && 1 == response.getIsSucceed()) {
                    ToastUtil.showToast("点赞成功");
                    if (mAdapter != null) {
                        Object object = mAdapter.getItem(position);
                        if (object != null && object instanceof Tweet) {
                            Tweet tweet = (Tweet) object;
                            tweet.setIsPraise(1);
                            long count = praiseNum;
                            tweet.setPraiseNum(++count);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Shows the server's message, or a fixed text when the message is empty.
                    String msg = response.getMsg();
                    if (!StringUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg);
                    } else {
                        ToastUtil.showToast("点赞失败");
                    }
                }
            }
        } else if ("/space/follow".equals(url)) {
            mActivity.dismissLoadingDialog();
            if (obj instanceof FollowResponse) {
                FollowResponse result = (FollowResponse) obj;
                // On success it posts a +1 follow-count event, marks every tweet in the adapter as
                // followed, and posts one AttentionStatus event with the first tweet's user id.
                if (1 == result.getIsSucceed()) {

                    //通知型广播：TA个性中心的关注人数加一
                    EventBusHelper.getInstance().post(new AttentionNumberEvent(1));

                    if (mAdapter != null) {
                        for (int i = 0; i < mAdapter.getCount(); i++) {
                            Object object = mAdapter.getItem(i);
                            if (object instanceof Tweet) {
                                Tweet tweet = (Tweet) object;
                                tweet.setIsFollow(1);
                                if (i == 0) {
                                    //关注状态广播
                                    EventBusHelper.getInstance().post(new
                                            AttentionStatus(tweet.getUserBase().getId(), true));
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }

                // The server message is shown whether or not the follow succeeded.
                ToastUtil.showToast(result.getMsg());

            }

        }

    }

    /**
     * 实名认证
     */
    private void realNameIdentification(final String msg) {
        // Shows nothing at all when ToastUtil refuses dialogs. Confirming the dialog broadcasts
        // error code -6 with the server message.
        if(ToastUtil.canShowDialog()){
            CommonDiaLog dialog = CommonDiaLog.newInstance(Constants.FLAG_REAL_NAME_IDENTIFICATION,
                    new String[]{getResources().getString(R.string.real_name_identification_title_2),
                            getResources().getString(R.string.real_name_identification_hint_1)},
                    new CommonDiaLog.OnDialogClickListener() {
                        @Override
                        public void onClickOk() {
                            Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
                            intent.putExtra("errorCode", -6);
                            intent.putExtra("errorMsg", msg);
                            YYApplication.getInstance().sendBroadcast(intent);
                        }

                        @Override
                        public void onClickCancal() {

                        }
                    });
            dialog.show(getChildFragmentManager());
        }

    }

    @Override
    public void onFailure(String url, Throwable error, int statusCode, String msg) {
        // Any failed request closes the loading dialog and shows the message. A failed list
        // request also stops the refresh indicators and steps the page counter back.
        mActivity.dismissLoadingDialog();
        if ("/ugcTweet2/releaseTweetListNew".equals(url)) {
            if (pageNum > 0) {
                pageNum--;
            }
            if (mListView != null) {
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Image caches are cleared both on pause and on destroy.
        YYApplication.getInstance().clearImageCaches();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        YYApplication.getInstance().clearImageCaches();
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * 点赞变化：更新列表中对应动态的点赞数和点赞状态
     */
    public void onEventMainThread(EventTweetChange event) {
        // The event position is used directly as an index into the adapter's list, with no header
        // offset. Negative or out-of-range positions are ignored, and a valid one raises that
        // tweet's count by one and marks it praised.
        if (event != null && mAdapter != null && event.getPosition() >= 0) {
            ArrayList<Tweet> list = mAdapter.getList();
            int index = event.getPosition();
            if (list != null && index < list.size()) {
                Tweet mTweet = list.get(index);
                if (mTweet != null) {
                    mTweet.setPraiseNum(mTweet.getPraiseNum() + 1);
                    mTweet.setIsPraise(1);
                    mAdapter.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }

            }

        }
    }


    /**
     * 接收事件：TA参加的新事点赞
     */
    public void onEventMainThread(TaJoinNewthingPraisEvent event) {
        if (event != null) {
            // Saves the position and the current count for the praise response to use. A second
            // praise event sent before the first response arrives overwrites both.
            position = event.getPosition();
            praiseNum = event.getTweet().getPraiseNum();
            PraiseTweetRequest request = new PraiseTweetRequest(event.getTweet().getUserBase().getId(), event.getTweet().getId());
            ApiClient.getInstance().praiseTweet(request, PraiseTweetResponse.class, this);
        }

    }

    /**
     * 接收事件：TA参加的新事点评论
     */

    public void onEventMainThread(final TaJoinNewthingCommentEvent event) {
        // Events with isShow false are ignored. Each shown event opens the bar and keyboard and
        // raises isOpen.
        if (event.isShow()) {
            openSoft();
            this.isOpen++;
            final View convertView = event.getView();
            int view_locationY[] = new int[2];
            convertView.getLocationOnScreen(view_locationY);
            Logger.d("onEventMainThread", "the convertview's locationY in the fragment = " + view_locationY[1]);
            // Compares the window root height with this fragment's height. A gap above a third of
            // the screen is taken as the keyboard showing, for example more than 640 on a
            // 1920-pixel screen. Otherwise isOpen resets, and the bar closes if the scroll has
            // already run.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();

                    if (heightDiff > AppPreferences.getInstance().getScreenHeight() / 3) { // more than a third of the screen: the keyboard is shown
                        Logger.d("onEventMainThread", "the input box is show !!");
                    } else {

                        Logger.d("onEventMainThread", "the input box is hidden !!=" + isShowEdit);
                        isOpen = 0;
                        if (mCommentBar != null && mCommentBar.getVisibility() == View.VISIBLE && isShowEdit) {
                            closeSoft();
                        }
                    }
                }
            });


            // Waits 500 ms so the bar and keyboard are laid out before positions are measured.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    int locationY_en[] = new int[2];
                    mCommentBar.getLocationOnScreen(locationY_en);
                    int ediLocationY = locationY_en[1];
                    Logger.d("onEventMainThread", "the input box loactionY = " + ediLocationY);

                    final View convert_view_en = event.getView();
                    int view_locationY_en[] = new int[2];
                    convert_view_en.getLocationOnScreen(view_locationY_en);
                    int view_Y = view_locationY_en[1];
                    Logger.d("onEventMainThread", "the convertview's locationY after inputbox shown = " + view_locationY_en[1]);

                    int scrollY = 0;

                    // While isOpen is above 0, the item's bottom is scrolled up to the bar's top.
                    // For example, an item at 1000 with height 300 and a bar at 1100 gives a
                    // scroll of 200.
                    if (isOpen > 0) {
                        int bottom_size = convert_view_en.getHeight();
                        scrollY = view_Y - ediLocationY + bottom_size;
                    } else {

                        // Otherwise the event's recorded y replaces the item's current top,
                        // because scrollY_diff plus view_Y equals event_y. The result is event_y
                        // minus the bar top plus the item height.
                        int event_y = event.getY();
                        int scrollY_diff = event_y - view_Y;
                        Logger.d("onEventMainThread", "the scrollY diff ::" + scrollY_diff);
                        int bottom_size = convert_view_en.getHeight();
                        scrollY = scrollY_diff + view_Y - ediLocationY + bottom_size;
                    }
                    Logger.d("onEventMainThread", "the scrollY is ::" + scrollY);
                    Logger.d("onEventMainThread", "the item view height  ::" + convert_view_en.getHeight());

                    mListView.smoothScrollBy(scrollY, 200);

                    // From here on, the layout listener may close the bar when it sees the
                    // keyboard hidden.
                    isShowEdit = true;
                }

            }, 500);
            // The send button carries this tweet until commentTweet sends it and clears the tag.
            if (event.getTweet() != null) {
                mSendBtn.setTag(event.getTweet());
            }

        }

    }

    /**
     * Needs a tweet with a user. An empty trimmed text shows a hint and returns, keeping the edit
     * box as it is.
     */
    private void commentTweet(Tweet tweet) {
        if (tweet != null && tweet.getUserBase() != null) {
            String com_str = mEditText.getText().toString().trim();
            if (StringUtils.isEmpty(com_str)) {
                com.yy.util.ToastUtil.showToast("您没有输入评论内容哦");
                return;
            }
            // Both the sender and receiver ids are taken from the tweet's own user.
            String senderId = tweet.getUserBase().getId();
            String receiverId = tweet.getUserBase().getId();
            CommentTweetRequest request = new CommentTweetRequest(senderId, tweet.getId(), com_str, receiverId);
            ApiClient.getInstance().commentTweet(request, CommentTweetResponse.class, this);
            // Clearing the text disables the send button through the watcher, and clearing the tag
            // makes further clicks do nothing until the next comment event.
            mEditText.setText("");
            mSendBtn.setTag(null);

            closeSoft();

        }
    }

    /**
     * 实名认证
     */
    private void realNnamePhone(final String msg) {
        //实名认证
        if(ToastUtil.canShowDialog()){
            // Uses the second hint string. If no dialog may be shown, it sends the same -6
            // broadcast straight away instead.
            CommonDiaLog dialog = CommonDiaLog.newInstance(Constants.FLAG_REAL_NAME_IDENTIFICATION,
                    new String[]{getResources().getString(R.string.real_name_identification_title_2),
                            getResources().getString(R.string.real_name_identification_hint_2)},
                    new CommonDiaLog.OnDialogClickListener() {
                        @Override
                        public void onClickOk() {
                            Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
                            intent.putExtra("errorCode", -6);
                            intent.putExtra("errorMsg", msg);
                            YYApplication.getInstance().sendBroadcast(intent);
                        }

                        @Override
                        public void onClickCancal() {
                        }
                    });
            dialog.show(getChildFragmentManager());
        }else{
            Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
            intent.putExtra("errorCode", -6);
            intent.putExtra("errorMsg", msg);
            YYApplication.getInstance().sendBroadcast(intent);
        }
    }


    /**
     * Offers purchase through a confirm dialog. Confirming opens payUrl in the activity's web
     * view, and cancelling does nothing.
     */
    private void showPayUrl(final String payUrl) {
        if (!StringUtils.isEmpty(payUrl)) {
            CommonDiaLog dialog = CommonDiaLog.newInstance(5, new String[]{"提示",
                            "购买服务才能无限沟通！", "", "立即购买", "取消"},
                    new CommonDiaLog.OnDialogClickListener() {
                        @Override
                        public void onClickOk() {
                            mActivity.showWebViewActivity(payUrl, "购买服务");
                        }

                        @Override
                        public void onClickCancal() {

                        }
                    });
            dialog.show(getChildFragmentManager(), "dialog");
        }
    }

    /**
     * Closes both the bar and the keyboard and resets isShowEdit. It is called on list touches,
     * after sending, on comment success, and from the layout listener.
     */
    public void closeSoft() {
        isShowEdit = false;
        if (mCommentBar != null && mCommentBar.getVisibility() == View.VISIBLE) {
            mCommentBar.setVisibility(View.GONE);
        }
        ToastUtil.hideSoftInput(mEditText);
    }

    /**
     * Makes the edit box focusable and focused and shows the bar before asking for the keyboard.
     * It does nothing until initView has found both views.
     */
    private void openSoft() {
        if (mCommentBar != null && mEditText != null) {
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();
            mCommentBar.setVisibility(View.VISIBLE);
            ToastUtil.showSoftInput(mEditText);
        }
    }


}
