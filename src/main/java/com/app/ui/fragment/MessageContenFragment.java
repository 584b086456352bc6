/*
 * Runs one chat conversation inside MessageContentActivity. It loads messages from the server,
 * saves them through MessageStore, reads them back in pages of 30 and hands them to the chat
 * adapter. Outgoing text, voice, image and video messages are first added to the adapter and the
 * database. Text and voice are then posted to the server. Every server reply comes back through
 * the ResponseListener callbacks, which branch on the API path and then reschedule getNewMessage
 * on a Handler: at once after a send or answer, after 30 seconds otherwise. Scheduling stops once
 * onDestroy sets isOnDestroy. A broadcast receiver adds pushed messages for the same uid, and a
 * footer list offers recommended answers or follow-up questions.
 */
package com.app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DataSetObserver;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.app.R;
import com.app.YYApplication;
import com.app.constants.Constants;
import com.app.db.MessageStore;
import com.app.event.EventHideChatTips;
import com.app.event.EventSoft;
import com.app.event.PerfectStateEvent;
import com.app.model.Image;
import com.app.model.Message;
import com.app.model.PayUrlCfg;
import com.app.model.UserBase;
import com.app.model.request.FurtherQuestionsRequest;
import com.app.model.request.GetMsgListRequest;
import com.app.model.request.SendMsgAnswerRequest;
import com.app.model.request.SendMsgRequest;
import com.app.model.request.SendUnlockMsgRequest;
import com.app.model.request.SendVoiceMsgRequest;
import com.app.model.response.FurtherQuestionsResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetMsgListResponse;
import com.app.model.response.SendMsgAnswerResponse;
import com.app.model.response.SendMsgResponse;
import com.app.model.response.SendUnlockMsgResponse;
import com.app.model.response.SendVoiceMsgResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.MessageContentActivity;
import com.app.ui.activity.CompleteInfoActivity;
import com.app.ui.adapter.MessageChatAdapter;
import com.app.ui.adapter.RecomendAnswersAdapter;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.EmojiManager;
import com.app.widget.MyListView;
import com.app.widget.SizeTagHandler;
import com.app.widget.dialog.CommonDiaLog;
import com.app.widget.dialog.CustomDialog;
import com.app.widget.dialog.RedPacketDialogV2.RedPacketHelper;
import com.wbtech.ums.UmsAgent;
import com.yy.BaseApplication;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.NetworkUtil;
import com.yy.util.http.ResponseListener;
import com.yy.widget.LoadingDialog;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the ResponseListener for every ApiClient request it makes, so all results come back to
 * onResponeStart, onSuccess and onFailure. It is also the pull-refresh listener, so pulling the
 * list down reads the next page from the local database.
 */
public class MessageContenFragment extends Fragment implements ResponseListener, PullRefreshListView.OnRefreshListener {

    /**
     * Delay used after a send, voice, unlock, answer or follow-up reply, so the next getMsgList
     * request is posted with no wait.
     */
    private final long UPDATE_MESSAGE_INTERVAL_TIME = 0;
    /**
     * Default polling delay of 30 * 1000 = 30000 ms, used after an ordinary list load and after
     * any failure.
     */
    private final long UPDATE_MESSAGE_INTERVAL_DEFAULT_TIME = 30 * 1000;// 自动请求间隔时间
    private View rootView;
    /**
     * Set by casting getActivity() in onCreate. The fragment needs this host type, because it
     * reads the host's from field, its intent, its counters and its UI helpers throughout.
     */
    private MessageContentActivity mActivity;
    private MessageChatAdapter mAdapter;
    private PullRefreshListView mListView;
    /**
     * Footer that holds the recommended reply list. It is inflated and added to mListView only the
     * first time initView runs, because the root view and the adapter are kept across view
     * recreations.
     */
    private View mQaListFooter;
    /**
     * Title header for the follow-up question list. showQaList(ArrayList) inflates it lazily, and
     * showQaList(Message) removes it again before showing recommended answers.
     */
    private View mQaListHeader;
    // ------------------------------------------------------------------------------------------------------//
    // 默认加载话痨的最新消息
    private String lastMsgId = "0";
    // 控制是否开启自动请求网络消息线程
    private boolean isAutoUpdateNewMessage = false;
    /**
     * Id of the chat partner, taken from the intent's UserBase. It keys every MessageStore query
     * and every request, and stays null when the extra is missing.
     */
    private String mUid;
    private UserBase mUserBase;

    // 判断当前用户的聊天界面是否已经被关闭
    private boolean isOnDestroy = false;
    // 控制是否需要立即请求网络数据
    private boolean isFirstLoad = true;

    // 定时请求服务器新消息
    private Handler mUpdateMessageHandler = null;
    /**
     * Delay passed to postDelayed in startUpdateTimer. Each branch of onSuccess and onFailure sets
     * it before the timer is restarted.
     */
    private long intervalTime = UPDATE_MESSAGE_INTERVAL_DEFAULT_TIME;
    /**
     * Total number of stored messages for this uid, filled in by a callback in onCreate. Pull
     * refresh stays enabled while loadDbMsgCount is below this value; for example, 30 loaded out
     * of 45 stored keeps it on.
     */
    private int dbAllMsgCount = 0;
    /**
     * Number of rows loaded so far from the database pages. A server load sets it to the size of
     * the first page, and each onRefresh page adds its size.
     */
    private int loadDbMsgCount = 0;
    /**
     * Set to true once a pushed message for this conversation has been added to the adapter.
     */
    private boolean isOnReceiverMsg = false;
    /**
     * One-based page index for getUserMessagePage. A server load resets it to 1, and each
     * onRefresh raises it by one before reading.
     */
    private int lastIndex = 1;
    /**
     * Page size for every database page read; the pull-refresh comparison counts rows in these
     * units.
     */
    private int pageNum = 30;
    /**
     * Set just before page 1 is passed back into onSuccess as a List, so that the adapter is
     * emptied before setData. That branch resets it to false after clearing.
     */
    private boolean isClear = false;
    // 每次打开界面到下一次回复，当前可写漂流瓶剩余次数
    private int mWriteCardCount = -1;
    /**
     * Snapshot of the adapter contents, taken after a list load when the activity was opened with
     * from equal to sendUnlockMsg. sendMsgToServer scans it to choose the unlock request variant.
     */
    private List<Message> mTempUnlocMsglist = null;
    /**
     * True after a recommended answer is sent. The next successful sendMsg then clears the stored
     * replies of lastMessageId and shows the edit text again.
     */
    private boolean isRecommendReply = false;
    /**
     * Id and question text of the message whose recommended answer was just chosen. The answer and
     * follow-up success branches reset both to null.
     */
    private String lastMessageId = null, lastMessageQuestion = null;
    // 速配提示横幅
    private RelativeLayout speed_banner_view;
    /**
     * Title and close button of the banner that getMsgList fills from the response's speed dating
     * content.
     */
    private TextView speed_banner_title;
    private ImageView speed_banner_close;

    // 追问相关
    private String mQuestionMsg = null;


    /**
     * 上次加载消息，第一次加载，然后初始化加载完成之后，设置为false
     */
    private boolean isInitLoad = true;

    /**
     * Gives the host activity access to the list view. It returns null until onCreateView has run
     * initView.
     */
    public PullRefreshListView getmListView() {
        return mListView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // This assignment must come first, since the rest of onCreate reads the activity's
        // write-card count, its intent extras and its from field.
        mActivity = (MessageContentActivity) getActivity();

        //获得剩余可发漂流瓶次数
        int count = mActivity.getWriteCardCount();
        // Only a positive count is kept. Otherwise mWriteCardCount stays -1, and the send success
        // branches then skip the countdown and the reply button logic.
        if (count > 0) {
            mWriteCardCount = count;
        }

        // The partner comes from the intent's userBase extra. If it is missing, mUid stays null
        // and the store and request calls below receive null.
        mUserBase = (UserBase) mActivity.getIntent().getSerializableExtra("userBase");

        if (mUserBase != null)
            mUid = mUserBase.getId();

        //清除新的聊天未读标记
        MessageStore.getInstance().markMsgBoxReadById(mUid);
        //其他页面进入时，需要重新查询一下消息数量
        if (!"sendUnlockMsg".equals(mActivity.from)) {
            // The count arrives through a callback, so dbAllMsgCount can still be 0 when the first
            // list load compares it. In the sendUnlockMsg flow this query is skipped and the count
            // stays 0.
            MessageStore.getInstance().getMessageCount(mUid, new MessageStore.DataCallback<Integer>() {
                @Override
                public void callBack(Integer data) {
                    dbAllMsgCount = data;
                }
            });
        }

        //初始化push广播receive
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.yy.PUSH_PRIVATE_MSG");
        // Registered on the activity and unregistered in onDestroy, which ties the receiver's
        // lifetime to this fragment rather than to its view.
        mActivity.registerReceiver(mPushMsgReceiver, intentFilter);

        // Cleared here so that startUpdateTimer is allowed to schedule polling for this instance.
        isOnDestroy = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The root view is inflated once and reused. If it still hangs on a parent from an earlier
        // pass, it is detached below before being returned, since a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.message_content_list_layout, container, false);
        }
        // Subscribes onEventMainThread(PerfectStateEvent). onDestroyView unregisters it, so each
        // onCreateView and onDestroyView pair stays balanced.
        EventBusHelper.getInstance().register(this);
        // 从旧的父布局中移除
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Runs on every view creation. Its own null checks make sure the adapter, the footer and
        // the data observer are created only once.
        initView();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 清除所有消息，重新加载数据
        if ("sendUnlockMsg".equals(mActivity.from)) {
            // 删除消息表
            MessageStore.getInstance().deleteMessagesByUid(mUid, new MessageStore.SaveCallback() {
                @Override
                public void onSaveOk() {
                    // In the unlock flow all stored messages for this uid are deleted first. The
                    // server list is requested only after the delete reports back, so old rows
                    // cannot mix into the reload. With isFirstLoad false, the load is followed by
                    // the 30-second poll delay.
                    isFirstLoad = false;
                    getNewMessage();
                }
            });
        } else {
            // isInitLoad true lets onFailure fall back to the database page if this first request
            // fails.
            isInitLoad = true;
            isFirstLoad = false;
            getNewMessage();
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        speed_banner_view = (RelativeLayout) rootView.findViewById(R.id.rv_speed_banner);
        speed_banner_title = (TextView) rootView.findViewById(R.id.tv_speed_banner_title);
        speed_banner_close = (ImageView) rootView.findViewById(R.id.iv_speed_banner_close);
        // Closing the banner only hides it. The next list load shows it again if the response
        // still carries banner content.
        speed_banner_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speed_banner_view.setVisibility(View.GONE);
            }
        });
        // The hint text shown while pulling the list down (查看更多消息).
        mListView = (PullRefreshListView) rootView.findViewById(R.id.list_view);
        mListView.setPullRefreshHintText("查看更多消息");
        // Pull refresh stays off until a list load finds fewer messages loaded than are stored.
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
        // The adapter survives view recreation, so existing messages are not lost when the view is
        // rebuilt.
        if (mAdapter == null) {
            mAdapter = new MessageChatAdapter(mActivity, mUserBase);
        }
        // Posts EventSoft(true) on every touch for other subscribers. It returns false, so the
        // list still scrolls normally.
        mListView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EventBusHelper.getInstance().post(new EventSoft(true));
                return false;
            }
        });
        // The footer and the observer are added only once. Because the root view and the adapter
        // persist, repeating this would stack a second footer and a duplicate observer.
        if (mQaListFooter == null) {
            mQaListFooter = LayoutInflater.from(mActivity).inflate(R.layout.message_content_footer_view_layout, null);
            mListView.addFooterView(mQaListFooter);
            // mDataObserver calls showQaList on the last message after every notifyDataSetChanged.
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // Set after addFooterView, so the footer is part of the list that the adapter is wrapped
        // into.
        mListView.setAdapter(mAdapter);
        // Starts the refresh indicator; no refresh stop happens here.
        mListView.startRefresh();

        // When the activity was opened from PairingFragment, the intent's data extra is passed as
        // message text with needSendMsg false. It is shown and stored locally but is not sent to
        // the server.
        if ("PairingFragment".equals(mActivity.from)) {
            String recommendMsgId = mActivity.getIntent().getStringExtra("data");
            if (!StringUtils.isEmpty(recommendMsgId)) {
                sendMessage(recommendMsgId, false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Mirrors the register in onCreateView.
        EventBusHelper.getInstance().unregister(this);
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        // Set first, so that a startUpdateTimer called by a late response no longer posts a poll.
        isOnDestroy = true;

        // 关闭自动获取消息
        closeUpdateTimer();
        // 清除位置文字消息记录
        MessageStore.getInstance().clearLocationTextMessages();

        // 最后消息记录更新（列表）
        if (!(StringUtils.isEmpty(mUid))) {

            // Holds the createDate of the last adapter message, or null when the adapter is empty
            // or that item is null. It is stored as the message box read time below.
            String createDate = null;
            if (mAdapter != null) {
                int count = mAdapter.getCount();
                if (count > 0) {
                    int msgType = 0;
                    String content = null;
                    Message lastMessage = mAdapter.getItem(count - 1);
                    if (lastMessage != null) {
                        msgType = lastMessage.getMsgType();
                        createDate = lastMessage.getCreateDate();
                        content = lastMessage.getContent();
                    }
                }
            }

            MessageStore.getInstance().updateMsgBoxReadTime(mUid, createDate);
        }

        // Clears the adapter data, releases its audio and detaches the observer. mDataObserver is
        // set to null so it cannot be registered or triggered again.
        if (mAdapter != null) {
            mAdapter.clearData();
            mAdapter.releaseAudio();
            mAdapter.unregisterDataSetObserver(mDataObserver);
            mDataObserver = null;
        }

        super.onDestroy();

        // Cancels the ApiClient tasks registered with this listener, so their callbacks do not
        // reach a destroyed fragment.
        ApiClient.getInstance().cancelCallbackTasks(this);

        // The null check and the reset together prevent a second unregister on the activity.
        if (mPushMsgReceiver != null) {
            mActivity.unregisterReceiver(mPushMsgReceiver);
            mPushMsgReceiver = null;
        }
    }

    /**
     * 发送推荐回复信息
     *
     * @param msgId
     * @param question
     * @param reply
     */
    public void sendRecommendReplyMsg(String msgId, String question, String reply) {
        // Kept so that the sendMsgAnswer success branch can clear the recommended replies stored
        // for that message.
        lastMessageId = msgId;
        lastMessageQuestion = question;

        isRecommendReply = true;
        SendMsgAnswerRequest request = new SendMsgAnswerRequest(mUid, question, reply);
        // The reply is handled in onSuccess under /msg/sendMsgAnswer. On success that branch shows
        // the returned content locally through sendMessage(content, false) and polls at once.
        ApiClient.getInstance().sendMsgAnswer(request, SendMsgAnswerResponse.class, this);
    }

    /**
     * 发送文字消息，本地化，并实现本地存储
     *
     * @param msg
     */
    public void sendMessage(String msg) {
        // A plain send: the message is stored, shown and sent to the server with the recommended
        // flag 0.
        sendMessage(msg, true, 0);
    }

    /**
     * With needSendMsg false the text is only shown and stored, with send type 2.
     */
    public void sendMessage(String msg, boolean needSendMsg) {
        sendMessage(msg, needSendMsg, 0);
    }


    /**
     * The last outgoing message built by any send method. Each send replaces it with a new
     * instance.
     */
    private Message tempMessage = null;
    // 接收推送的私信并显示
    private BroadcastReceiver mPushMsgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.yy.PUSH_PRIVATE_MSG".equals(intent.getAction())) {

                Message privateMsg = (Message) intent.getSerializableExtra("privateMsg");
                if (Logger.enabled) {
                    Logger.debug("mPushMsgReceiver privateMsg " + privateMsg);
                }
                // Pushes for other conversations are ignored. A push is added only when the
                // adapter exists and the message uid equals mUid, which requires getUid() to be
                // non-null.
                if (privateMsg != null && mAdapter != null && privateMsg.getUid().equals(mUid)) {
                    mAdapter.sendMsg(privateMsg);
                    int count = mAdapter.getCount();
                    // Scrolls to the newly added last item.
                    setListViewTopBottom(count - 1);
                    isOnReceiverMsg = true;
                }
            }
        }
    };

    /**
     * 发送文字消息，本地化，并实现本地存储
     *
     * @param msg
     */
    public void sendMessage(String msg, boolean needSendMsg, int isRecommendedReply) {
        // Empty text is ignored completely, including the timer reset and the server send.
        if (!StringUtils.isEmpty(msg)) {

            if (mAdapter != null && mListView != null) {
                //1. 本地消息
                tempMessage = new Message();
                // The local id is the uid followed by the current millisecond time; for example,
                // uid 88 at time 123456 gives 88123456.
                tempMessage.setId(mUid + System.currentTimeMillis());
                String cDate = DateUtils.format("yyyy-MM-dd HH:mm");
                tempMessage.setCreateDate(cDate);
                tempMessage.setContent(msg);
                // Message type 3 is used here. Send type 1 marks a message that will go to the
                // server and 2 one that stays local.
                tempMessage.setMsgType(3);
                tempMessage.setUid(mUid);
                int sendType = needSendMsg ? 1 : 2;
                tempMessage.setSendType(sendType);
                // Marked as location text. onDestroy calls clearLocationTextMessages on the store,
                // which works on this flag.
                tempMessage.setLocationText(true);

                // 2. 更新消息视图
                mAdapter.sendMsg(tempMessage);
                // 3. 保存数据库
                MessageStore.getInstance().saveMessage(tempMessage);
                // 4. 设置list view选中位置
                int count = mListView.getCount();
                // mListView.getCount also counts header and footer rows, so count - 1 aims at the
                // very last row of the list.
                setListViewTopBottom(count - 1);
                // 5. 清除输入框消息
                if (mActivity instanceof MessageContentActivity
                        && !(EmojiManager.getInstance(YYApplication.getInstance()).isElephantText(msg))) {
                    // The input is cleared unless EmojiManager's isElephantText returns true for
                    // the message.
                    mActivity.clearEditText();
                }
            }

            // 重置"获取最新消息"计时器时间
            closeUpdateTimer();

            // 6. 联网发送消息
            if (needSendMsg) {
                // 统计无头像用户发消息
                Image image = mUserBase.getImage();
                // Logs the noHeadImgChat analytics event when the partner's gender is 0 and it has
                // no valid thumbnail URL. mUserBase must be non-null at this point.
                if (mUserBase.getGender() == 0
                        && (image == null || !ToastUtil.isValidUrl(image.getThumbnailUrl()))) {
                    UmsAgent.onEvent(mActivity, "noHeadImgChat");
                }
                // Polling was stopped just above. The response branch for this request restarts it
                // with zero delay.
                sendMsgToServer(msg, isRecommendedReply);
            }
        }
    }

    /**
     * 发送语音消息，本地化，并实现本地存储
     *
     * @param file
     * @param time
     */
    public void sendVoiceMessage(File file, long time) {
        // Defaults: no audit state, and the voice is uploaded to the server.
        sendVoiceMessage(file, time, false, true);
    }

    /**
     * 发送语音消息，本地化，并实现本地存储
     *
     * @param file
     * @param time
     * @param isCheck 是否需要审核
     * @param isSend  是否要发送语音到服务器
     */
    public void sendVoiceMessage(File file, long time, boolean isCheck, boolean isSend) {
        // Nothing happens for a null or missing file, not even the timer reset.
        if (file != null && file.exists()) {
            if (mAdapter != null && mListView != null) {
                tempMessage = new Message();
                tempMessage.setId(mUid + System.currentTimeMillis());
                String cDate = DateUtils.format("yyyy-MM-dd HH:mm");
                tempMessage.setCreateDate(cDate);
                // Type 4, with the duration, a read audio state and the local file path as the
                // audio URL, so the adapter can play it before any upload.
                tempMessage.setMsgType(4);
                tempMessage.setUid(mUid);
                int sendType = isSend ? 1 : 2;
                tempMessage.setSendType(sendType);
                tempMessage.setLocationText(true);
                tempMessage.setAudioTime(time);
                tempMessage.setAudioUnread(false);
                tempMessage.setAudioUrl(file.getPath());
                // isCheck only sets audit state 1 on the local copy; the upload request itself
                // does not carry it.
                if (isCheck) {
                    tempMessage.setAuditState(1);
                }
                mAdapter.sendMsg(tempMessage);
                MessageStore.getInstance().saveMessage(tempMessage);
                int count = mListView.getCount();
                setListViewTopBottom(count - 1);
                if (mActivity instanceof MessageContentActivity) {
                    mActivity.clearEditText();
                }
            }

            // The timer is stopped only when uploading. The sendVoiceMsg response branch restarts
            // it with zero delay.
            if (isSend) {
                closeUpdateTimer();
                Image image = mUserBase.getImage();
                if (mUserBase.getGender() == 0
                        && (image == null || !ToastUtil.isValidUrl(image.getThumbnailUrl()))) {
                    UmsAgent.onEvent(mActivity, "noHeadImgChat");
                }

                // Goes to the voice branch of the four-argument sendMsgToServer, which streams the
                // file.
                sendMsgToServer(file, time);
            }
        }
    }

    /**
     * 发送视频消息，本地化，并实现本地存储
     *
     * @param file 视频文件
     */

    public void sendVideoMessage(String file) {
        // Defaults: not location text and no audit state.
        sendVideoMessage(file, false, false);
    }

    // 是否是位置，是否审核

    public void sendVideoMessage(String file, boolean isLocation, boolean isCheck) {
        // The message is built when the network is connected, or on API level 10 and below where
        // the check is bypassed. Otherwise a network failure toast is shown.
        NetworkUtil networkUtil = new NetworkUtil(BaseApplication.getInstance());
        if (networkUtil.isConnected() || Build.VERSION.SDK_INT <= 10) {
            if (!StringUtils.isEmpty(file) && mAdapter != null && mListView != null) {
                tempMessage = new Message();
                tempMessage.setId(mUid + System.currentTimeMillis());
                String cDate = DateUtils.format("yyyy-MM-dd HH:mm");
                tempMessage.setCreateDate(cDate);
                // Type 40 with send type 2. This method itself never uploads anything; it only
                // displays and stores the message.
                tempMessage.setMsgType(40);
                tempMessage.setUid(mUid);
                tempMessage.setContent("[视频]");
                tempMessage.setSendType(2);
                tempMessage.setLocationText(isLocation);
                // The preview path is made by replacing every "mp4" in the path with "png"; for
                // example, /a/v.mp4 becomes /a/v.png.
                tempMessage.setImageUrl(file.replace("mp4", "png"));
                tempMessage.setVedioUrl(file);
                if (isCheck) {
                    tempMessage.setAuditState(1);
                }
                mAdapter.sendMsg(tempMessage);
                MessageStore.getInstance().saveMessage(tempMessage);
                int count = mListView.getCount();
                setListViewTopBottom(count - 1);
            }
        } else {
            // Nothing is stored or shown when the network check fails.
            ToastUtil.showToast("网络连接失败，请检查网络是否可用");
        }
    }

    /**
     * 发送图片消息，本地化，并实现本地存储
     *
     * @param file 图片文件
     */

    public void sendImageMessage(String file) {
        sendImageMessage(file, false, false);
    }

    // 是否是位置，是否审核

    public void sendImageMessage(String file, boolean isLocation, boolean isCheck) {
        NetworkUtil networkUtil = new NetworkUtil(BaseApplication.getInstance());
        // Same network gate as for video: connected, or API level 10 and below.
        if (networkUtil.isConnected() || Build.VERSION.SDK_INT <= 10) {
            if (!StringUtils.isEmpty(file) && mAdapter != null && mListView != null) {
                tempMessage = new Message();
                tempMessage.setId(mUid + System.currentTimeMillis());
                String cDate = DateUtils.format("yyyy-MM-dd HH:mm");
                tempMessage.setCreateDate(cDate);
                // Type 39 with send type 2, so the image is only displayed and stored here, using
                // the file path as its image URL.
                tempMessage.setMsgType(39);
                tempMessage.setUid(mUid);
                tempMessage.setContent("[图片]");
                tempMessage.setSendType(2);
                tempMessage.setLocationText(isLocation);
                tempMessage.setImageUrl(file);
                if (isCheck) {
                    tempMessage.setAuditState(1);
                }
                mAdapter.sendMsg(tempMessage);
                MessageStore.getInstance().saveMessage(tempMessage);
                int count = mListView.getCount();
                setListViewTopBottom(count - 1);
            }
        } else {
            ToastUtil.showToast("网络连接失败，请检查网络是否可用");
        }
    }

    /**
     * 发送消息，信息发送到服务器
     *
     * @param msg
     */
    public void sendMsgToServer(String msg) {
        // Text-only send with the recommended flag 0.
        sendMsgToServer(msg, null, 0L, 0);
    }

    public void sendMsgToServer(String msg, int isRecommendedLastMsg) {
        sendMsgToServer(msg, null, 0L, isRecommendedLastMsg);
    }

    /**
     * 发送语音，语音发送到服务器
     *
     * @param voiceFile
     * @param duration
     */
    public void sendMsgToServer(File voiceFile, long duration) {
        // Voice-only send. The null message makes the four-argument method take its voice branch.
        sendMsgToServer(null, voiceFile, duration, 0);
    }

    /**
     * 发送消息
     *
     * @param msg           文本
     * @param voiceFile     语音文件
     * @param duration      语音录制时长
     * @param isRecommended 是否为推荐回复 1：推荐的回复，0：补充的回复
     */
    public void sendMsgToServer(String msg, File voiceFile, long duration, int isRecommended) {
        // Text wins when both text and a voice file are given. The voice file is used only when
        // the text is empty.
        if (!StringUtils.isEmpty(msg)) {
            // Flag 1 marks a recommended reply, so the sendMsg success branch later clears its
            // stored replies.
            if (isRecommended == 1) {
                isRecommendReply = true;
            }
            boolean isMsg11 = false;
            // The unlock request is used only when the activity came from sendUnlockMsg and the
            // partner is locked. With a captured message list, the second request argument is 2 if
            // a type 11 message is found and 1 otherwise; without a list, a plain sendMsg is made.
            if (mActivity != null && "sendUnlockMsg".equals(mActivity.from) && mUserBase.getIsLock() == 1) {
                if (mTempUnlocMsglist != null && mTempUnlocMsglist.size() > 0) {
                    int len = mTempUnlocMsglist.size();
                    int i = 0;
                    // The scan stops at the first type 11 message or right after index 11 has been
                    // checked. At most 12 messages are examined: at i = 11 the type is checked,
                    // then i > 10 breaks.
                    for (i = 0; i < len; i++) {
                        if (mTempUnlocMsglist.get(i).getMsgType() == 11) {
                            isMsg11 = true;
                            break;
                        }
                        // 前面的消息中都没有11类型的消息，则跳出循环
                        if (i > 10)
                            break;
                    }
                    if (isMsg11) {
                        SendUnlockMsgRequest request = new SendUnlockMsgRequest(mUid, 2, 1, msg);
                        ApiClient.getInstance().sendUnlockMsg(request, SendUnlockMsgResponse.class, this);
                    } else {
                        SendUnlockMsgRequest request = new SendUnlockMsgRequest(mUid, 1, 1, msg);
                        ApiClient.getInstance().sendUnlockMsg(request, SendUnlockMsgResponse.class, this);
                    }

                } else {
                    // With no captured list the unlock flow falls back to a normal sendMsg
                    // request.
                    SendMsgRequest request = new SendMsgRequest(mUid, msg, "0", isRecommended);
                    ApiClient.getInstance().sendMsg(request, SendMsgResponse.class, this);
                }
            } else {
                SendMsgRequest request = new SendMsgRequest(mUid, msg, "0", isRecommended);
                ApiClient.getInstance().sendMsg(request, SendMsgResponse.class, this);
            }

        } else if (voiceFile != null && voiceFile.exists()) {
            try {
                // The open stream is handed to the request. The length comes from available(), or
                // from File.length if available() throws.
                InputStream inputStream = new FileInputStream(voiceFile);
                long fileLength = 0;
                try {
                    fileLength = (long) inputStream.available();
                } catch (IOException e) {
                    fileLength = voiceFile.length();
                }
                // Sent with format amr and the given duration.
                SendVoiceMsgRequest request = new SendVoiceMsgRequest(duration, mUid, fileLength, inputStream, "amr", 0);
                ApiClient.getInstance().sendVoiceMsg(request, SendVoiceMsgResponse.class, this);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // A missing voice file only shows a toast when logging is enabled; otherwise it is
            // silent.
            if (Logger.enabled)
                ToastUtil.showToast("语音文件丢失");
        }
    }

    /**
     * Runs after every adapter data change and passes the newest message to showQaList, which
     * decides whether recommended answers apply.
     */
    private DataSetObserver mDataObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            if (mAdapter != null) {
                int count = mAdapter.getCount();
                if (count > 0) {
                    Message message = mAdapter.getItem(count - 1);
                    if (message != null && mActivity != null) {
                        // Only the last item is checked, and showQaList(Message) filters it
                        // further by type.
                        showQaList(message);
                    }
                }
            }
        }

        @Override
        public void onInvalidated() {
        }

    };

    // --------------------------------------------获取自己的信息列表开始-----------------------------------------//
    /**
     * 获取最新消息
     */
    private void getNewMessage() {
        // newFlag is 1 in the unlock flow and 0 otherwise. lastMsgId is the cursor, starting at
        // "0" and advanced by each response that carries a last id.
        int newFlag = 0;
        if ("sendUnlockMsg".equals(mActivity.from)) {
            newFlag = 1;
        }
        GetMsgListRequest request = new GetMsgListRequest(newFlag, mUid, lastMsgId);
        ApiClient.getInstance().getMsgList(request, GetMsgListResponse.class, this);
    }

    // -----------------------------------------------ApiClient部分-----------------------------------------------//
    @Override
    public void onResponeStart(final String apiName) {
        // Only sendMsgAnswer opens a loading dialog here. List polling runs without one.
        if ("/msg/getMsgList".equals(apiName)) {
            // 获取消息不需要
        } else if ("/msg/sendMsgAnswer".equals(apiName)) {
            mActivity.showLoadingDialog("正在发送...");
        }
        // Attaches a back-cancel listener to any loading dialog the activity holds. Pressing back
        // only force-cancels a getMsgList task.
        LoadingDialog dialog = mActivity.getLoadingDialog();
        if (dialog != null) {
            dialog.setOnBackCancelListener(new LoadingDialog.OnBackCancelListener() {

                @Override
                public void onBackCancel(DialogInterface dialog) {
                    if ("/msg/getMsgList".equals(apiName)) {
                        ApiClient.getInstance().forceCancelTask(MessageContenFragment.this, apiName);
                    }
                }
            });
        }

    }

    @Override
    public void onLoading(String apiName, long count, long current) {
    }

    @Override
    public void onSuccess(String apiName, Object object) {
        if (Logger.enabled)
            Logger.info("apiName=" + apiName + ", object " + object);
        // Responses that arrive after the activity is finishing are dropped entirely, including
        // the timer restart.
        if (mActivity != null && !mActivity.isFinishing()) {
            // This branch handles two object types: the server's GetMsgListResponse, and a List of
            // database rows that this class passes back into onSuccess itself.
            if ("/msg/getMsgList".equals(apiName)) {
                if (object instanceof GetMsgListResponse) {
                    GetMsgListResponse response = (GetMsgListResponse) object;
                    String msgLastId = response.getLastMsgId();
                    // An empty last id keeps the previous cursor, so the next poll asks from the
                    // same point.
                    if (!(StringUtils.isEmpty(msgLastId))) {
                        lastMsgId = msgLastId;
                    }
                    isInitLoad = false;
                    if (mActivity != null) {
                        mActivity.showWarningLayout(response.getWarningMsg());
                    }
                    final ArrayList<Message> listMsg = response.getListMsg();
                    final MessageStore db = MessageStore.getInstance(mActivity);
                    // Server messages are saved first, with an empty cursor in the unlock flow.
                    // After the save, page 1 is read back from the database and passed into
                    // onSuccess as a List with isClear set, so the adapter always shows database
                    // contents rather than the raw response.
                    db.saveMessagesForUser(mUserBase, "sendUnlockMsg".equals(mActivity.from) ? "" : msgLastId, listMsg, new MessageStore.SaveCallback() {
                        @Override
                        public void onSaveOk() {
                            // 先保存到数据库，再从数据库加载最新的消息
                            if (listMsg != null && listMsg.size() > 0) {
                                lastIndex = 1;
                                // Reads page 1 of 30 after a non-empty save; loadDbMsgCount is
                                // then set from that page, not added to.
                                db.getUserMessagePage(mUid, lastIndex, pageNum, new MessageStore.DataCallback<List<Message>>() {
                                    @Override
                                    public void callBack(List<Message> data) {
                                        if (data != null && data.size() > 0) {
                                            loadDbMsgCount = data.size();
                                            isClear = true;
                                            onSuccess("/msg/getMsgList", data);
                                        } else {
                                            intervalTime = UPDATE_MESSAGE_INTERVAL_DEFAULT_TIME;
                                        }
                                    }
                                });
                            } else {
                                intervalTime = UPDATE_MESSAGE_INTERVAL_DEFAULT_TIME;
                            }
                        }
                    });

                    if (mAdapter != null) {
                    }
                    if (mListView != null) {
                        // Pull refresh is enabled while fewer rows are loaded than stored; for
                        // example, 30 of 45 keeps it on and 45 of 45 turns it off.
                        if (loadDbMsgCount < dbAllMsgCount) {
                            mListView.setPullRefreshEnable(true);
                        } else {
                            mListView.setPullRefreshEnable(false);
                        }
                    }

                    // After a server list load, the next poll always waits the default 30 seconds.
                    intervalTime = UPDATE_MESSAGE_INTERVAL_DEFAULT_TIME;

                    if (response != null) {
                        // Non-empty banner content is shown as HTML with SizeTagHandler(16). Empty
                        // content hides the banner.
                        String speedDatingContent = response.getSpeedDatingContent();
                        if (!StringUtils.isEmpty(speedDatingContent)) {
                            speed_banner_view.setVisibility(View.VISIBLE);
                            speed_banner_title.setText(Html.fromHtml(speedDatingContent, null, new SizeTagHandler(16)));
                        } else {
                            speed_banner_view.setVisibility(View.GONE);
                        }

                    }

                } else if (object instanceof List){
                    // 接受服务器消息
                    List<Message> list = (List<Message>) object;
                    if (mAdapter != null) {
                        // Coming from the server branch, the adapter is emptied first so that page
                        // 1 replaces its contents. Coming from the onFailure fallback, isClear is
                        // false and the rows are set onto the existing data.
                        if (isClear) {
                            mAdapter.clearData();
                            isClear = false;
                        }
                        mAdapter.setData(list);
                        mAdapter.notifyDataSetChanged();

                        if (mActivity != null && "sendUnlockMsg".equals(mActivity.from)) {
                            // In the unlock flow the adapter's list is captured for the type 11
                            // scan in sendMsgToServer.
                            mTempUnlocMsglist = mAdapter.getData();
                            if (Logger.enabled)
                                Logger.info("解锁信，信箱列表：" + mTempUnlocMsglist + ", size " + (mTempUnlocMsglist != null ? mTempUnlocMsglist.size() : null));
                        }
                        // 滚动到底部，即加载最后一条消息
                        mListView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Runs after the list has laid out the new data, so the scroll
                                // targets the real last row.
                                int count = mAdapter.getCount();
                                setListViewTopBottom(count - 1);
                            }
                        });
                        if (mActivity != null) {
                            // Offers any follow-up questions the activity holds. showQaList
                            // returns early for a null or empty list.
                            showQaList(mActivity.getListMsg());
                        }
                    }
                    if (mListView != null) {
                        if (loadDbMsgCount < dbAllMsgCount) {
                            mListView.setPullRefreshEnable(true);
                        } else {
                            mListView.setPullRefreshEnable(false);
                        }
                    }

                    // 第一次请求消息即立刻自动获取消息
                    if (isFirstLoad) {
                        // A zero delay makes the next poll run at once. Only the onFailure
                        // database fallback sets isFirstLoad to true before coming here.
                        intervalTime = 0;
                        isFirstLoad = false;
                    } else {
                        intervalTime = UPDATE_MESSAGE_INTERVAL_DEFAULT_TIME;
                    }
                } else {
                    intervalTime = UPDATE_MESSAGE_INTERVAL_DEFAULT_TIME;
                }
                // Closing before starting leaves exactly one pending poll instead of stacking
                // several.
                closeUpdateTimer();
                startUpdateTimer();
            } else if ("/msg/sendMsg".equals(apiName)) {
                if (object instanceof SendMsgResponse) {
                    SendMsgResponse response = (SendMsgResponse) object;
                    int isSucceed = response.getIsSucceed();
                    String msg = response.getMsg();

                    // 判断是否显示发送消息购买蜜米弹出层
                    if (response.getIsShowBuySMSDialog() == 1) {
                        UmsAgent.onViewEvent(YYApplication.getInstance(), "msgBuySMSGuide");
                        CustomDialog
                                .obtainWithUser(37, 2, mUserBase, 2)
                                .showIfNotAdded(getChildFragmentManager());
                        if (mActivity != null) {
                            mActivity.hideSystemSoftInputKeyboard();
                        }
                    } else if (response.getIsShowSMSLimitDialog() == 1) {
                        // 超过规定蜜米消息条数
                        CustomDialog.obtain(39).showIfNotAdded(getChildFragmentManager());
                        if (mActivity != null) {
                            mActivity.hideSystemSoftInputKeyboard();
                        }
                    } else if (response.getIsShowNotOnlineDialog() == 1) {
                        // 发消息时用户已下线
                        UmsAgent.onViewEvent(YYApplication.getInstance(), "msgNotOnline");
                        CustomDialog.obtain(40).showIfNotAdded(getChildFragmentManager());
                        if (mActivity != null) {
                            mActivity.hideSystemSoftInputKeyboard();
                        }
                    }

                    // 设置蜜米余额
                    if (mActivity != null && response.getSmsBalance() != -1) {
                        // A balance of -1 leaves the activity's balance unchanged.
                        mActivity.setSmsBalance(response.getSmsBalance());
                    }

                    // 是否需要给客户端toast提示
                    String tipToast = response.getNoPhoneMsg();
                    // Any non-empty text in the response's getNoPhoneMsg is shown as a toast,
                    // whatever the send result.
                    if (!StringUtils.isEmpty(tipToast)) {
                        ToastUtil.showToast(tipToast);
                    }

                    // isSucceed 0 means failure, and errType picks what follows. 9 goes to
                    // realNnamePhone, 50 to realNameIdentification, 15 broadcasts
                    // SHOW_SAYHELLO_ERROR with code -21, 11 opens CompleteInfoActivity, and any
                    // other value toasts the message.
                    if (isSucceed == 0) {
                        int errType = response.getErrType();
                        if (errType == 9) {
                            realNnamePhone(msg);
                        } else if (errType == 15) {
                            // 广播显示错误消息
                            Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
                            intent.putExtra("errorCode", -21);
                            intent.putExtra("errorMsg", msg);
                            YYApplication.getInstance().sendBroadcast(intent);
                        } else if (errType == 11) {
                            // 进入完善信息页面
                            Intent intent = new Intent(YYApplication.getInstance(), CompleteInfoActivity.class);
                            intent.putExtra("userBase", YYApplication.getInstance().getUser());
                            mActivity.startActivity(intent);
                        } else if (errType == 50) {// 提示实名
                            realNameIdentification(msg);
                        } else {
                            if (!StringUtils.isEmpty(msg))
                                ToastUtil.showToast(msg);
                        }

                        // 判断升级界面的URL
                        String url = response.getUrl();
                        // A returned URL opens the upgrade web page (升级会员). Either way the
                        // adapter's send type is set to 3.
                        if (!StringUtils.isEmpty(url)) {
                            UmsAgent.onEvent(YYApplication.getInstance(), "PayDialogNumberV2");
                            mActivity.showWebViewActivity(url, "升级会员");
                            mAdapter.setSendMsgType(3);
                        } else {
                            mAdapter.setSendMsgType(3);
                        }

                        mActivity.hideSystemSoftInputKeyboard();
                    } else {

                        if (mAdapter != null) {
                            // Success sets the adapter's send type to 2.
                            mAdapter.setSendMsgType(2);
                        }
                        // 更新漂流瓶次数
                        if (mWriteCardCount > -1) {
                            // While tracked, each successful send lowers the count; for example,
                            // starting at 2, the second success reaches 0. At 0 it resets to -1
                            // and shows the reply button with the config's simple info URL. When
                            // the activity's own count is 1, the bottle hint is shown first.
                            mWriteCardCount -= 1;
                        }
                        // 当剩余次数为0时，显示回复按钮
                        if (mWriteCardCount == 0) {
                            mWriteCardCount = -1;
                            //判断是否首次免费次数提示语
                            if (mActivity.getWriteCardCount() == 1) {
                                mActivity.showBottleSendHint(mActivity.getString(R.string.str_bottle_send_hint));
                                GetConfigInfoResponse infoResponse = YYApplication.getInstance().getConfigInfo();
                                if (infoResponse != null) {
                                    PayUrlCfg payUrlCfg = infoResponse.getPayUrlCfg();
                                    if (payUrlCfg != null) {
                                        mActivity.showReplyBtn("", payUrlCfg.getSimpleInfoUrl());
                                    }
                                }
                            } else {
                                GetConfigInfoResponse infoResponse = YYApplication.getInstance().getConfigInfo();
                                if (infoResponse != null) {
                                    PayUrlCfg payUrlCfg = infoResponse.getPayUrlCfg();
                                    if (payUrlCfg != null) {
                                        mActivity.showReplyBtn("", payUrlCfg.getSimpleInfoUrl());
                                    }
                                }
                            }
                        }

                        // 如果已经发送了推荐的回复，则第二次发信息的时候，更新列表
                        if (isRecommendReply) {
                            // The success after a recommended reply clears that message's stored
                            // replies, shows the edit text and resets the flag and id.
                            MessageStore.getInstance().clearListReply(lastMessageId);
                            mActivity.showEditText();
                            isRecommendReply = false;
                            lastMessageId = null;
                        }
                        // Asks subscribers to hide the chat tips after any successful send.
                        EventBusHelper.getInstance().post(new EventHideChatTips(1));
                        // When the activity can still write cards and knows the other uid, the red
                        // packet status is queried. 0 shows the edit text, and 1 turns card
                        // writing off and removes the card description message.
                        if (mActivity.canWriteCard && !TextUtils.isEmpty(mActivity.oppositeUid)) {
                            RedPacketHelper.showReplyButton(mActivity);
                            RedPacketHelper.queryRedPacketStatus(mActivity.oppositeUid, new Response.Listener<Integer>() {
                                @Override
                                public void onResponse(Integer integer) {
                                    if (integer == 0) {
                                        mActivity.showEditText();

                                    } else if (integer == 1) {
                                        mActivity.canWriteCard = false;
                                        if (mAdapter != null) {
                                            mAdapter.removeWriteCardDescMessage();
                                        }
                                    }

                                }
                            });
                        }
                    }
                } else {
                    // Any other object type for this API sets the adapter's send type to 3.
                    mAdapter.setSendMsgType(3);
                }

                // 立即重新获取消息
                intervalTime = UPDATE_MESSAGE_INTERVAL_TIME;
                startUpdateTimer();

            } else if ("/msg/sendVoiceMsg".equals(apiName)) {
                // Handled like sendMsg, but without the purchase dialogs, the balance update, the
                // keyboard hiding and the recommended reply cleanup.
                if (object instanceof SendVoiceMsgResponse) {
                    SendVoiceMsgResponse response = (SendVoiceMsgResponse) object;
                    int isSucceed = response.getIsSucceed();
                    String msg = response.getMsg();
                    if (isSucceed == 0) {
                        int errType = response.getErrType();
                        if (errType == 9) {
                            realNnamePhone(msg);
                        } else if (errType == 15) {
                            Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
                            intent.putExtra("errorCode", -21);
                            intent.putExtra("errorMsg", msg);
                            YYApplication.getInstance().sendBroadcast(intent);
                        } else if (errType == 11) {
                            // 进入完善信息页面
                            Intent intent = new Intent(YYApplication.getInstance(), CompleteInfoActivity.class);
                            intent.putExtra("userBase", YYApplication.getInstance().getUser());
                            mActivity.startActivity(intent);
                        } else if (errType == 50) {// 提示实名
                            realNameIdentification(msg);
                        } else {
                            if (!StringUtils.isEmpty(msg))
                                ToastUtil.showToast(msg);
                        }

                        String url = response.getUrl();
                        if (!StringUtils.isEmpty(url)) {
                            UmsAgent.onEvent(YYApplication.getInstance(), "PayDialogNumberV2");
                            mActivity.showWebViewActivity(url, "升级会员");
                            mAdapter.setSendMsgType(3);
                        } else {
                            mAdapter.setSendMsgType(3);
                        }
                    } else {
                        if (mAdapter != null) {
                            mAdapter.setSendMsgType(
                                    2);
                        }
                        // 更新漂流瓶次数
                        if (mWriteCardCount > -1) {
                            mWriteCardCount -= 1;
                        }
                        // 当剩余次数为0时，显示回复按钮
                        if (mWriteCardCount == 0) {
                            mWriteCardCount = -1;
                            //判断是否首次免费次数提示语
                            if (mActivity.getWriteCardCount() == 1) {
                                mActivity.showBottleSendHint(mActivity.getString(R.string.str_bottle_send_hint));
                                GetConfigInfoResponse infoResponse = YYApplication.getInstance().getConfigInfo();
                                if (infoResponse != null) {
                                    PayUrlCfg payUrlCfg = infoResponse.getPayUrlCfg();
                                    if (payUrlCfg != null) {
                                        mActivity.showReplyBtn("", payUrlCfg.getSimpleInfoUrl());
                                    }
                                }
                            } else {
                                GetConfigInfoResponse infoResponse = YYApplication.getInstance().getConfigInfo();
                                if (infoResponse != null) {
                                    PayUrlCfg payUrlCfg = infoResponse.getPayUrlCfg();
                                    if (payUrlCfg != null) {
                                        mActivity.showReplyBtn("", payUrlCfg.getSimpleInfoUrl());
                                    }
                                }
                            }
                        }
                        EventBusHelper.getInstance().post(new EventHideChatTips(1));
                    }
                } else {
                    mAdapter.setSendMsgType(3);
                }

                intervalTime = UPDATE_MESSAGE_INTERVAL_TIME;
                startUpdateTimer();
            } else if ("/ugcMsg/sendUnlockMsg".equals(apiName)) {

                // Same failure handling as sendMsg. On success it unlocks the user's own avatar
                // through unLockShowHead instead of setting the send type to 2.
                if (object instanceof SendUnlockMsgResponse) {
                    SendUnlockMsgResponse response = (SendUnlockMsgResponse) object;
                    int isSucceed = response.getIsSucceed();
                    String msg = response.getMsg();
                    if (isSucceed == 0) {
                        int errType = response.getErrType();
                        if (errType == 9) {
                            realNnamePhone(msg);
                        } else if (errType == 15) {
                            Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
                            intent.putExtra("errorCode", -21);
                            intent.putExtra("errorMsg", msg);
                            YYApplication.getInstance().sendBroadcast(intent);
                        } else if (errType == 11) {
                            // 进入完善信息页面
                            Intent intent = new Intent(YYApplication.getInstance(), CompleteInfoActivity.class);
                            intent.putExtra("userBase", YYApplication.getInstance().getUser());
                            mActivity.startActivity(intent);
                        } else if (errType == 50) {// 提示实名
                            realNameIdentification(msg);
                        } else {
                            if (!StringUtils.isEmpty(msg))
                                ToastUtil.showToast(msg);
                        }

                        String url = response.getUrl();
                        if (!StringUtils.isEmpty(url)) {
                            UmsAgent.onEvent(YYApplication.getInstance(), "PayDialogNumberV2");
                            mActivity.showWebViewActivity(url, "升级会员");
                            mAdapter.setSendMsgType(3);
                        } else {
                            mAdapter.setSendMsgType(3);
                        }
                        mActivity.hideSystemSoftInputKeyboard();
                    } else {

                        // 当被锁信件发送成功，解锁自己的头像
                        if (mAdapter != null) {
                            mAdapter.unLockShowHead();
                        }

                        // 更新漂流瓶次数
                        if (mWriteCardCount > -1) {
                            mWriteCardCount -= 1;
                        }
                        // 当剩余次数为0时，显示回复按钮
                        if (mWriteCardCount == 0) {
                            mWriteCardCount = -1;
                            //判断是否首次免费次数提示语
                            if (mActivity.getWriteCardCount() == 1) {
                                mActivity.showBottleSendHint(mActivity.getString(R.string.str_bottle_send_hint));
                                GetConfigInfoResponse infoResponse = YYApplication.getInstance().getConfigInfo();
                                if (infoResponse != null) {
                                    PayUrlCfg payUrlCfg = infoResponse.getPayUrlCfg();
                                    if (payUrlCfg != null) {
                                        mActivity.showReplyBtn("", payUrlCfg.getSimpleInfoUrl());
                                    }
                                }
                            } else {
                                GetConfigInfoResponse infoResponse = YYApplication.getInstance().getConfigInfo();
                                if (infoResponse != null) {
                                    PayUrlCfg payUrlCfg = infoResponse.getPayUrlCfg();
                                    if (payUrlCfg != null) {
                                        mActivity.showReplyBtn("", payUrlCfg.getSimpleInfoUrl());
                                    }
                                }
                            }
                        }
                        EventBusHelper.getInstance().post(new EventHideChatTips(1));

                    }
                } else {
                    mAdapter.setSendMsgType(3);
                }

                intervalTime = UPDATE_MESSAGE_INTERVAL_TIME;
                startUpdateTimer();
            } else if ("/msg/sendMsgAnswer".equals(apiName)) {
                if (object instanceof SendMsgAnswerResponse) {
                    SendMsgAnswerResponse response = (SendMsgAnswerResponse) object;
                    // Only on success: the chosen message's stored replies are cleared, the
                    // returned content is shown locally without resending, and the hint is
                    // cleared.
                    if (response.getIsSucceed() == 1) {
                        MessageStore.getInstance().clearListReply(lastMessageId);
                        sendMessage(response.getContent(), false);
                        mActivity.showBottleSendHint("");
                        lastMessageQuestion = null;
                        lastMessageId = null;
                    }
                }
                intervalTime = UPDATE_MESSAGE_INTERVAL_TIME;
                startUpdateTimer();
            } else if ("/msg/furtherQuestions".equals(apiName)) {
                if (object instanceof FurtherQuestionsResponse) {
                    FurtherQuestionsResponse response = (FurtherQuestionsResponse) object;
                    // On success the chosen question is shown locally without resending. On
                    // failure the server message is shown as a toast.
                    if (response.getIsSucceed() == 1) {
                        sendMessage(mQuestionMsg, false);
                        mActivity.showBottleSendHint("");
                        lastMessageQuestion = null;
                        lastMessageId = null;
                        mQuestionMsg = null;
                    } else {
                        ToastUtil.showToast(response.getMsg());
                    }
                }
                intervalTime = UPDATE_MESSAGE_INTERVAL_TIME;
                startUpdateTimer();
            }
            // Dismisses the loading dialog after every handled response, whichever branch ran.
            mActivity.dismissLoadingDialog();

            // Every task except the list poll is force-cancelled after it has been handled.
            if (!"/msg/getMsgList".equals(apiName)) {
                ApiClient.getInstance().forceCancelTask(this, apiName);
            }
        }
    }

    /**
     * The parameter is a row position, not a count. The converted 50 dp is used as a negative top
     * offset, so the chosen row sits that far above the top edge.
     */
    private void setListViewTopBottom(int count) {
        if (mListView != null) {
            int offset = 0 - ToastUtil.dipToPx(50f);
            mListView.setSelectionFromTop(count, offset);
        }
    }

    /**
     * 提示手机实名认证
     *
     * @param msg
     */
    private void realNnamePhone(final String msg) {
        // When shouldShowRealName is true, a dialog is shown and OK broadcasts error code -6 with
        // the message. Otherwise the broadcast is sent at once.
        if (ToastUtil.shouldShowRealName()) {
            String[] stringList = new String[]{getActivity().getResources().getString(R.string.real_name_identification_title_2), getActivity().getResources().getString(R.string.real_name_identification_hint_2)};
            CommonDiaLog.newInstance(Constants.FLAG_REAL_NAME_IDENTIFICATION,
                    stringList, new CommonDiaLog.OnDialogClickListener() {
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
                    }).show(getChildFragmentManager());
        } else {
            Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
            intent.putExtra("errorCode", -6);
            intent.putExtra("errorMsg", msg);
            YYApplication.getInstance().sendBroadcast(intent);

        }
    }

    /**
     * 提示用户实名
     *
     * @param msg
     */
    private void realNameIdentification(final String msg) {
        // Unlike realNnamePhone, nothing happens here when shouldShowRealName returns false.
        if (ToastUtil.shouldShowRealName()) {
            String[] textArray = new String[]{getActivity().getResources().getString(R.string.real_name_identification_title_2), getActivity().getResources().getString(R.string.real_name_identification_hint_1)};
            CommonDiaLog.newInstance(Constants.FLAG_REAL_NAME_IDENTIFICATION,
                    textArray, new CommonDiaLog.OnDialogClickListener() {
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
                    }).show(getChildFragmentManager());
        }
    }

    @Override
    public void onFailure(String apiName, Throwable throwable, int statusCode, String error) {
        String msg = error;
        boolean isEmpty = StringUtils.isEmpty(msg);
        // The error text is shown as a toast for every failed API, even when it is empty.
        ToastUtil.showToast(msg);
        if ("/msg/sendMsg".equals(apiName)) {
            if (mAdapter != null) {
                mAdapter.setSendMsgType(3);
            }
        } else if ("/msg/getMsgList".equals(apiName)) {
            // When the first list load fails, the current database page is shown instead. The
            // cursor is taken from the stored last id, the count is raised, and isFirstLoad is set
            // so the following poll runs at once.
            if (isInitLoad) {
                final MessageStore db = MessageStore.getInstance();
                db.getUserMessagePage(mUid, lastIndex, pageNum, new MessageStore.DataCallback<List<Message>>() {
                    @Override
                    public void callBack(final List<Message> data) {
                        if (data != null && data.size() > 0) {
                            db.getLastMsgId(mUid, new MessageStore.DataCallback<String>() {
                                @Override
                                public void callBack(String lastId) {
                                    if (!(StringUtils.isEmpty(lastId))) {
                                        lastMsgId = lastId;
                                    }
                                    loadDbMsgCount += data.size();
                                    isFirstLoad = true;
                                    onSuccess("/msg/getMsgList", data);
                                }
                            });
                        }
                    }
                });
                // Cleared right away, so later failures skip the database fallback.
                isInitLoad = false;

            } else if (!isAutoUpdateNewMessage) {
                // The extra failure toast appears only when no poll is scheduled and the error
                // text is empty.
                if (isEmpty) {
                    ToastUtil.showToast("获取消息列表失败！" + (Logger.enabled ? "：" + msg : ""));
                }
            }
        }
        // Every failure, whatever the API, reschedules the poll after 30 seconds.
        intervalTime = UPDATE_MESSAGE_INTERVAL_DEFAULT_TIME;
        closeUpdateTimer();
        startUpdateTimer();
        mActivity.dismissLoadingDialog();
        ApiClient.getInstance().forceCancelTask(this, apiName);
    }

    @Override
    public void onRefresh() {
        // The page index is advanced before the read. An empty page keeps the advanced index.
        ++lastIndex;
        MessageStore store = MessageStore.getInstance(mActivity);
        store.getUserMessagePage(mUid, lastIndex, pageNum, new MessageStore.DataCallback<List<Message>>() {
            @Override
            public void callBack(final List<Message> data) {
                if (data != null && data.size() > 0) {
                    loadDbMsgCount += data.size();
                    // Pull refresh is turned off once the loaded rows reach the stored total; for
                    // example, 60 loaded out of 45 stored disables it.
                    if (mListView != null && loadDbMsgCount >= dbAllMsgCount) {
                        mListView.setPullRefreshEnable(false);
                    }
                    // The page is handed to the adapter's loadMore and then the list is refreshed.
                    mAdapter.loadMore(data);
                    mAdapter.notifyDataSetChanged();
                }
                // Stops the refresh indicator whether or not rows were found.
                mListView.stopRefresh();
            }
        });
    }

    @Override
    public void onLoadMore() {

    }
    // --------------------------------------------ApiClient响应消息结束----------------------------------------//
    // --------------------------------------------循环更新消息部分开始-----------------------------------------//
    private Runnable mUpdateMessageRun = new Runnable() {

        @Override
        public void run() {
            // Each run makes a single request. The response or failure callback schedules the next
            // one, so polling goes on only while replies keep arriving.
            getNewMessage();
        }
    };

    private void startUpdateTimer() {
        if (Logger.enabled) {
            // When logging is enabled, records the caller from stack frame 1 together with the
            // isOnDestroy flag.
            StackTraceElement[] stacks = new Throwable().getStackTrace();
            Logger.debug(String.format("[%s] %s", stacks[1].getFileName() + "->" + stacks[1].getMethodName() + "->"
                    + stacks[1].getLineNumber() + ":", "startUpdateTimer " + "是否关闭与当前用户的聊天界面：" + isOnDestroy));
        }
        // After onDestroy nothing is posted, so late responses cannot restart polling.
        if (!isOnDestroy) {
            if (mUpdateMessageHandler == null) {
                mUpdateMessageHandler = new Handler();
            }
            isAutoUpdateNewMessage = true;
            if (Logger.enabled)
                Logger.verbose("开启自动更新功能 = " + intervalTime);
            // Posts a single run after intervalTime ms on the handler of the thread that created
            // it.
            mUpdateMessageHandler.postDelayed(mUpdateMessageRun, intervalTime);
        }
    }

    /**
     * Removes the pending run and drops the handler. The next startUpdateTimer creates a new one.
     */
    private void closeUpdateTimer() {
        if (mUpdateMessageHandler != null) {
            isAutoUpdateNewMessage = false;
            if (Logger.enabled)
                Logger.verbose("关闭自动获取新消息");
            mUpdateMessageHandler.removeCallbacks(mUpdateMessageRun);
            mUpdateMessageHandler = null;
        }
    }

    // 显示可供回复的文字
    private void showQaList(final Message message) {
        if (message != null && mQaListFooter != null && mActivity != null) {
            int msgType = message.getMsgType();
            // Only message types 38 and 2 offer recommended answers. Other types return early.
            if (msgType != 38 && msgType != 2)
                return;
            final ArrayList<String> listReply = message.getListReply();
            if (listReply != null && listReply.size() > 0) {
                final MyListView listView = (MyListView) mQaListFooter.findViewById(R.id.list_reply_msg_view);
                // Nothing happens while the list is already visible, so a shown answer set is not
                // replaced.
                if (listView != null && listView.getVisibility() != View.VISIBLE) {
                    UmsAgent.onEventWithLabel(YYApplication.getInstance(), "button_show", "qa");
                    mActivity.showNone();
                    listView.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(YYApplication.getInstance(),
                            R.anim.choose_qa_dialog_start_anim);
                    listView.startAnimation(animation);
                    if (mQaListHeader != null) {
                        // Removes the follow-up title header, which is only used for questions.
                        listView.removeHeaderView(mQaListHeader);
                    }
                    listView.setAdapter(new RecomendAnswersAdapter(mActivity, listReply));
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // On click, the message's reply list is cleared so the answers do not
                            // return, the answer is sent, and the list hides when the stop
                            // animation ends.
                            if (listReply.size() > position && message != null) {
                                UmsAgent.onEvent(YYApplication.getInstance(), "qa_answer");
                                message.setListReply(null);
                                sendRecommendReplyMsg(message.getId(), message.getContent(), listReply.get(position));
                                Animation animation = AnimationUtils.loadAnimation(YYApplication.getInstance(),
                                        R.anim.choose_qa_dialog_stop_anim);
                                animation.setAnimationListener(new Animation.AnimationListener() {

                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        listView.setVisibility(View.GONE);
                                    }
                                });
                                listView.startAnimation(animation);

                            }
                        }
                    });
                }
            }
        }
    }

    // 显示可供追问的文字
    public void showQaList(final ArrayList<String> listReply) {

        if (listReply != null && listReply.size() > 0) {
            UmsAgent.onViewEvent(YYApplication.getInstance(), "showFurtherQuestions");

            // mQaListFooter must already exist, which means initView has run before this public
            // method is called.
            final MyListView listView = (MyListView) mQaListFooter.findViewById(R.id.list_reply_msg_view);
            if (listView != null && listView.getVisibility() != View.VISIBLE) {
                mActivity.showNone();
                listView.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(YYApplication.getInstance(),
                        R.anim.choose_qa_dialog_start_anim);
                listView.startAnimation(animation);
                if (mQaListHeader == null) {
                    mQaListHeader = LayoutInflater.from(YYApplication.getInstance()).inflate(R.layout.msg_reply_question_title_layout, null);
                }
                // The title header is added only once, even when the list is shown several times.
                if (listView.getHeaderViewsCount() == 0) {
                    listView.addHeaderView(mQaListHeader);
                }
                listView.setAdapter(new RecomendAnswersAdapter(mActivity, listReply));
                // 滚动到底部
                mListView.post(new Runnable() {
                    @Override
                    public void run() {
                        int count = mAdapter.getCount();
                        setListViewTopBottom(count - 1);
                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // 第0项是标题头
                        if (position != 0) {
                            // Position 0 is the header, so position p maps to listReply index p -
                            // 1; for example, position 2 gives index 1.
                            if (listReply.size() > position - 1) {
                                // 发送网络处理追问的回复
                                mQuestionMsg = listReply.get(position - 1);
                                // The question is kept in mQuestionMsg so the furtherQuestions
                                // success branch can show it locally.
                                ApiClient.getInstance().furtherQuestions(
                                        new FurtherQuestionsRequest(mUid, mQuestionMsg), FurtherQuestionsResponse.class,
                                        MessageContenFragment.this);
                                Animation animation = AnimationUtils.loadAnimation(YYApplication.getInstance(),
                                        R.anim.choose_qa_dialog_stop_anim);
                                animation.setAnimationListener(new Animation.AnimationListener() {

                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        // Empties the given list and clears the activity's list,
                                        // so the same questions are not offered again.
                                        listReply.clear();

                                        // 发送后清空所有追问
                                        if (mActivity != null) {
                                            mActivity.setListMsg(null);
                                        }
                                        listView.setVisibility(View.GONE);
                                    }
                                });
                                listView.startAnimation(animation);

                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 添加监听
     *
     * @param perfectEvent
     */
    public void onEventMainThread(PerfectStateEvent perfectEvent) {
        // Marks the partner as unlocked and redraws the adapter. mAdapter must already exist when
        // the event arrives.
        if (perfectEvent != null) {
            if (mUserBase != null) {
                mUserBase.setIsLock(0);
                mAdapter.notifyDataSetChanged();
                if (Logger.enabled)
                    Logger.info("PerfectStateEvent 头像已解锁");
            }
        }
    }

}
