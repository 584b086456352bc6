/*
 * Shows the signed-in user's own published tweets as a paged list, and lets the user delete one or
 * start a new one. Each page is fetched from the server, saved to the local MessageStore, then
 * read back from that store and given to the adapter, so the rows on screen always come from local
 * storage. onSuccess handles the server response and is also re-entered from getDbData with the
 * local page. pageNum, totalCount and the pending-delete fields are shared across these
 * asynchronous callbacks. A delete runs in order: confirm dialog, server delete, adapter removal,
 * local delete, then an event broadcast.
 */
package com.app.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.DeleteItemNotifyEvent;
import com.app.event.EventDeleteItem;
import com.app.event.EventSendTweet;
import com.app.db.MessageStore;
import com.app.model.Tweet;
import com.app.model.User;
import com.app.model.db.DBMyTweet;
import com.app.model.request.DelTweetRequest;
import com.app.model.request.ReleaseTweetListRequest;
import com.app.model.response.DelTweetResponse;
import com.app.model.response.ReleaseTweetListResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.ReleaseThemeActivity;
import com.app.ui.adapter.PublishTweetAdapter;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.HotFixRecyclerView;
import com.app.widget.dialog.CommentDeteleDialog;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.widget.InsertPictureDialog;

import java.util.ArrayList;
import java.util.List;

public class MyTweetFragment extends MyFragment implements ResponseListener {

    private YYBaseActivity mActivity;
    private Button mMyTweetPublishBt;
    private HotFixRecyclerView mMyTweetPublishDynamic;
    private RelativeLayout empty, myTweet;
    private PublishTweetAdapter publishDynamicAdapter;
    private User mUser;
    /**
     * Adapter position waiting for the server to confirm a delete; -1 means none is pending, and
     * onSuccess only removes a row when the value is above -1.
     */
    private int deletePostion = -1;
    /**
     * pageNum is the last page requested, 1-based once requestData has incremented it. totalCount
     * holds the local store's tweet count, raised to the server's netTotalCount when that is
     * larger, and it gates scroll paging. pageSize is used for both the server query and the local
     * page query.
     */
    private int pageNum, totalCount, netTotalCount, pageSize = 20;
    /**
     * Id of the tweet being deleted, kept so its local record can be removed and announced after
     * the server confirms; it is cleared once that is done.
     */
    private String tweetId;
    /**
     * Set when the server returns an empty page, so that the next local read, if it is also empty,
     * switches to the empty layout; getDbData clears it again.
     */
    private boolean isInitData = false;

    @Override
    protected void onVisible(boolean isVisible) {
        // Reset before requestData, which increments it first, so every visibility change reloads
        // from page 1.
        pageNum = 0;
        requestData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout params are not resolved against
        // a container.
        return inflater.inflate(AppResourceIds.Layout.my_tweet_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = (YYBaseActivity) getActivity();
        // Registered here and unregistered in onDestroyView, so the event handlers below only fire
        // while the view exists.
        EventBusHelper.getInstance().register(this);
        initView(getView());
        initTitle();
    }

    private void initTitle() {
        ActionBarFragment actionBarFragment = (ActionBarFragment) getChildFragmentManager().findFragmentById(AppResourceIds.Id.action_bar_fragment);
        // The "from" extra chooses between the standalone screen and the embedded tab; with no
        // activity attached, the tab title is used.
        String where = mActivity != null ? mActivity.getIntent().getStringExtra("from") : "";
        if ("myTweetActivity".equals(where)) {
            actionBarFragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {
                @Override
                public void onClick(View view) {
                    if (mActivity != null) mActivity.finish();
                }
            });
            actionBarFragment.setTitle(getString(AppResourceIds.StringResourceIds.my_tweet_title_text));
            // In the standalone screen the first page is requested here, as soon as the title is
            // set up.
            pageNum = 0;
            requestData();
        } else {
            actionBarFragment.setTitle("新鲜事");
        }
    }

    /**
     * 实例化控件
     *
     * @param view
     */
    private void initView(View view) {
        if (view == null) return;
        myTweet = (RelativeLayout) view.findViewById(AppResourceIds.Id.my_tweet);
        //主题
        view.findViewById(AppResourceIds.Id.my_tweet_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTwee();
            }
        });
        //发布新主题
        mMyTweetPublishBt = (Button) view.findViewById(AppResourceIds.Id.my_tweet_publish_bt);
        mMyTweetPublishBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTwee();
            }
        });
        //发布里面列表

        empty = (RelativeLayout) view.findViewById(AppResourceIds.Id.my_tweet_publish);
        mMyTweetPublishDynamic = (HotFixRecyclerView) view.findViewById(AppResourceIds.Id.my_tweet_publish_dynamic);
        mMyTweetPublishDynamic.setLayoutManager(new LinearLayoutManager(YYApplication.getInstance()));

        mMyTweetPublishDynamic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Paging trigger: fires when the last laid-out child touches the bottom padding
                // edge and is the adapter's last item, while fewer rows are shown than the total
                // count. Nothing guards against repeats, so each such scroll event requests the
                // next page.
                View lastRow = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                if (lastRow == null) return;
                int bottomRowBottom = lastRow.getBottom();
                int listBottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
                int pos = recyclerView.getLayoutManager().getPosition(lastRow);
                int itemCount = recyclerView.getLayoutManager().getItemCount();
                // Example: with 20 rows shown and totalCount 45, scrolling the 20th row flush to
                // the bottom requests page 2; once 45 rows are shown the check fails and paging
                // stops.
                if ((bottomRowBottom == listBottom) && pos == itemCount - 1 && itemCount < totalCount) {
                    requestData();
                }
            }
        });

        mMyTweetPublishDynamic.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row except the first gets a 15 dp gap above it, and the first row sits
                // flush at the top.
                if (parent.getChildPosition(view) != 0) outRect.top = ToastUtil.dip2px(15.0F);
            }
        });
        publishDynamicAdapter = new PublishTweetAdapter();
        mMyTweetPublishDynamic.setAdapter(publishDynamicAdapter);
    }

    /**
     * 进入发布首先页面
     */
    private void sendTwee() {
        // The picker is limited to one image and only the first returned path goes on to
        // ReleaseThemeActivity; a cancelled or empty pick does nothing.
        mActivity.showInsertMultiplePictureDialog(1, new InsertPictureDialog.OnAddImageFinishListener() {
            @Override
            public void onAddImageFinish(ArrayList<String> imagePathList) {
                if (imagePathList != null && imagePathList.size() > 0) {
                    String path = imagePathList.get(0);
                    Intent intent = new Intent(YYApplication.getInstance(), ReleaseThemeActivity.class);
                    intent.putExtra("source", "MyTweet");
                    intent.putExtra("imageUrl", path);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 请求列表数据
     */
    private void requestData() {
        // The user is looked up lazily and cached; with no signed-in user nothing is requested and
        // pageNum stays unchanged.
        if (mUser == null) {
            mUser = YYApplication.getInstance().getUser();
        }
        if (mUser != null) {
            // Incremented before the request so that the response handlers and onFailure see the
            // page that was asked for.
            pageNum++;
            ReleaseTweetListRequest request = new ReleaseTweetListRequest(mUser.getId(), pageNum, pageSize);
            ApiClient.getInstance().getReleaseTweetList(request, ReleaseTweetListResponse.class, this);
        }
    }

    /**
     * 确定删除
     *
     * @param dbMyTweet
     */
    private void showHintFrame(final DBMyTweet dbMyTweet, final int position) {
        if (dbMyTweet == null) return;
        CommentDeteleDialog dialog = CommentDeteleDialog.newInstance("删除", "要删除所选的内容？");
        dialog.setCommentDeleteCallBack(new CommentDeteleDialog.CommentDeleteCallBack() {
            @Override
            public void sure() {
                // Stored on confirmation because the delete response handler reads its target back
                // from these fields, not from the request.
                deletePostion = position;
                tweetId = dbMyTweet.getId();
                String dynamicId = dbMyTweet.getUserBase().getId();
                DelTweetRequest delTweetRequest = new DelTweetRequest(dynamicId, dbMyTweet.getId());
                ApiClient.getInstance().delTweet(delTweetRequest, DelTweetResponse.class, MyTweetFragment.this);
            }
        });
        dialog.show(getChildFragmentManager(), "dialog");
    }

    @Override
    public void onResponeStart(String strUrl) {
        if (mActivity == null) return;
        if ("/ugcTweet2/releaseTweetListNew".equals(strUrl)) {
            // The loading dialog appears only for a list request while the list is empty, so
            // loading later pages does not block the screen.
            if (publishDynamicAdapter == null || publishDynamicAdapter.getItemCount() == 0)
                mActivity.showLoadingDialog("正在加载中...");
        } else if ("/ugcTweet2/delete".equals(strUrl)) {
            mActivity.showLoadingDialog("正在删除...");
        }
    }

    @Override
    public void onLoading(String strUrl, long count, long current) {
    }

    @Override
    public void onSuccess(String strUrl, Object objResult) {
        if ("/ugcTweet2/releaseTweetListNew".equals(strUrl)) {
            if (objResult instanceof ReleaseTweetListResponse) {
                ReleaseTweetListResponse response = (ReleaseTweetListResponse) objResult;
                // The server total is kept for the ArrayList branch, which later uses it to raise
                // totalCount.
                netTotalCount = response.getTotalCount();
                final ArrayList<Tweet> tweetList = response.getTweetList();
                if (tweetList != null && tweetList.size() > 0) {
                    // The page is saved asynchronously, and the local page is read only after the
                    // save completes, so the new rows are included.
                    MessageStore.getInstance().saveMyTweetsAsync(tweetList, new MessageStore.SaveCallback() {
                        @Override
                        public void onSaveOk() {
                            getDbData();
                        }
                    });
                } else {
                    // An empty server page marks the next local read as initial, which lets
                    // getDbData show the empty layout if the store has nothing either.
                    isInitData = true;
                    getDbData();
                }
            } else if (objResult instanceof ArrayList) {
                ArrayList list = (ArrayList) objResult;
                if (publishDynamicAdapter != null) {
                    // Page 1 replaces the adapter's data and later pages are appended through
                    // the List overload of setData (the ArrayList overload replaces).
                    if (pageNum == 1)
                        publishDynamicAdapter.addAll(list);
                    else
                        publishDynamicAdapter.setData((List) list);
                    publishDynamicAdapter.notifyDataSetChanged();
                }
                if (mMyTweetPublishDynamic != null) mMyTweetPublishDynamic.setVisibility(View.VISIBLE);
                if (empty != null) {
                    empty.setVisibility(View.GONE);
                    myTweet.setVisibility(View.VISIBLE);
                }
                // getDbData has just set totalCount to the local count, and the larger of the two
                // totals wins. For example, local 20 and server 45 give 45, so paging continues
                // past what is stored locally.
                if (netTotalCount > totalCount) totalCount = netTotalCount;
                if (mActivity != null) mActivity.dismissLoadingDialog();
            }

        } else if ("/ugcTweet2/delete".equals(strUrl)) {
            if (objResult instanceof DelTweetResponse) {
                DelTweetResponse resp = (DelTweetResponse) objResult;
                // Only a response flagged 1 removes the row; any other value just dismisses the
                // dialog and shows the message.
                if (resp.getIsSucceed() == 1) {
                    if (publishDynamicAdapter != null && deletePostion > -1) {
                        publishDynamicAdapter.deleteItem(deletePostion); //删除第deletePostion条数据
                        deletePostion = -1;
                        ToastUtil.showToast(resp.getMsg());
                        if (!StringUtils.isEmpty(tweetId)) {
                            // The local record is removed asynchronously, and the notify event and
                            // the empty-layout switch wait for that to finish.
                            MessageStore.getInstance().deleteMyTweet(tweetId, new MessageStore.SaveCallback() {
                                @Override
                                public void onSaveOk() {
                                    //删除数据库的发布主题记录
                                    EventBusHelper.getInstance().post(new DeleteItemNotifyEvent(tweetId));
                                    tweetId = null;
                                    // Once the last row has been deleted, the list is swapped for
                                    // the empty layout.
                                    if (publishDynamicAdapter != null && publishDynamicAdapter.getItemCount() == 0) {
                                        if (mMyTweetPublishDynamic != null) mMyTweetPublishDynamic.setVisibility(View.GONE);
                                        if (empty != null) {
                                            empty.setVisibility(View.VISIBLE);
                                            myTweet.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
                mActivity.dismissLoadingDialog();
                ToastUtil.showToast(resp.getMsg());
            }
        }
    }

    @Override
    public void onFailure(String strUrl, Throwable error, int errorCode, String strMsg) {
        // A failed page is asked for again on the next load.
        if ("/ugcTweet2/releaseTweetListNew".equals(strUrl)) pageNum--;
        if (mActivity != null)
            mActivity.dismissLoadingDialog();
        ToastUtil.showToast(strMsg);
    }

    private void getDbData() {
        // Reads page pageNum, of pageSize rows, from the local store, so the rows shown are
        // exactly what the previous save left there.
        MessageStore.getInstance().getMyTweetPage(pageNum, pageSize, new MessageStore.DataCallback<List<DBMyTweet>>() {
            @Override
            public void callBack(List<DBMyTweet> myTweets) {
                // totalCount is reset to the local count on every read, before any server total is
                // applied.
                totalCount = MessageStore.getInstance().getMyTweetCount();
                if (myTweets != null && myTweets.size() > 0) {
                    // A non-empty local page is routed through onSuccess as a List, so the adapter
                    // update and the visibility changes happen in one place.
                    onSuccess("/ugcTweet2/releaseTweetListNew", myTweets);
                } else if (isInitData) {
                    // The empty layout is shown only when nothing has been loaded at all, so an
                    // empty later page leaves existing rows on screen.
                    if (empty != null && publishDynamicAdapter != null && publishDynamicAdapter.getItemCount() == 0) {
                        if (mMyTweetPublishDynamic != null) mMyTweetPublishDynamic.setVisibility(View.GONE);
                        if (empty != null) {
                            empty.setVisibility(View.VISIBLE);
                            myTweet.setVisibility(View.GONE);
                        }
                        if (mActivity != null) mActivity.dismissLoadingDialog();
                    }
                    isInitData = false;
                }
            }
        });
    }

    /**
     * 点击删除
     *
     * @param event
     */
    public void onEventMainThread(EventDeleteItem event) {
        if (event != null && event.isDelete()) {
            showHintFrame(event.getTweet(), event.getPosition());
        }
    }


    /**
     * 发表主题
     *
     * @param event
     */
    public void onEventMainThread(EventSendTweet event) {
        if (event != null) {
            try {
                // After a new tweet is posted, the first local page is reloaded without a server
                // call; pageNum 1 selects the first-page branch in onSuccess.
                pageNum = 1;
                getDbData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.getInstance().unregister(this);
    }
}
