/*
 * Renders a one-to-one chat as list rows. Each Message in the backing list is mapped to a row type
 * by getItemViewType. getView inflates or reuses a row, fills a ViewHolder, and passes it to a
 * bind method for that kind of message: text, voice, image, video, news-feed item, dynamic, red
 * packet, Q&A card or admin notice. Most bind paths read the previousTime written into the row
 * above, so the timestamp header of one row depends on what was bound for the previous one. Voice
 * playback state is shared between bindVoiceTypeData, its tap listener and the player callbacks
 * this adapter registers on the activity in the constructor. Locally sent messages are remembered
 * by list position, so setSendMsgType can later mark the first one still sending as sent or
 * failed.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.R;
import com.app.YYApplication;
import com.app.db.MessageStore;
import com.app.event.EventSoft;
import com.app.net.ApiClient;
import com.app.model.DynamicMsg;
import com.app.model.HaveAnswer;
import com.app.model.Image;
import com.app.model.Message;
import com.app.model.PayUrlCfg;
import com.app.model.QaAnswer;
import com.app.model.Tweet;
import com.app.model.TweetMsg;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.UploadImgRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetServiceTypeResponse;
import com.app.model.response.IsPayResponse;
import com.app.model.response.SendRedPacketAndWriteCardResponse;
import com.app.model.response.UploadImgResponse;
import com.app.ui.activity.AvoidInterferenceActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.IdentityAuthActivity;
import com.app.ui.activity.ImagePreviewActivity;
import com.app.ui.activity.IntegrityAuthActivity;
import com.app.ui.activity.MemberCenterActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.MessageContentActivity;
import com.app.ui.activity.DynamicDetailActivity;
import com.app.ui.activity.CompleteInfoActivity;
import com.app.ui.activity.PhoneAuthActivity;
import com.app.ui.activity.RedNQuestionsActivity;
import com.app.ui.activity.TranscribeVoiceActivity;
import com.app.ui.activity.VideoActivity;
import com.app.ui.fragment.MessageContenFragment;
import com.app.util.ChatTimeTipView;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.util.voice.VoiceFileManager;
import com.app.widget.EmojiManager;
import com.app.widget.MyListView;
import com.app.widget.dialog.CustomDialog;
import com.app.widget.dialog.ReceiveLetterIntroduceDialog;
import com.app.widget.dialog.RedPacketDialogV2;
import com.yy.net.MediaPlayerListener;
import com.yy.util.Logger;
import com.yy.util.http.ResponseListener;
import com.yy.util.device.FileUtils;
import com.yy.util.date.DateUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;
import com.yy.widget.InsertPictureDialog;
import com.yy.widget.LoadingDialog;
import com.yy.widget.RecyclingImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifTextView;

/**
 * Serves as the player listener for voice rows, which play through the activity's play and stop
 * methods. It is also the network listener for the service-type request started by red-packet rows
 * and for avatar uploads started from admin buttons or in-text links.
 */
public class MessageChatAdapter extends BaseAdapter implements MediaPlayerListener, ResponseListener {
    private LayoutInflater mInflater;
    private EmojiManager mSmileyParser;
    /**
     * Kept oldest first. loadMore prepends, while sendMsg and addWriteCardDescMessage append.
     * showDistance may append one extra distance row of type -3 at the end.
     */
    private ArrayList<Message> listMessage = new ArrayList<Message>();// 聊天信息
    /**
     * Held as the concrete activity type because the adapter calls its play, stop, release, dialog
     * and web-view helpers and reads its public fields such as from, onStateChange and
     * canWriteCard.
     */
    private MessageContentActivity context;
    /**
     * Built on the first setReplyListMessage call with that call's reply list; later calls only
     * notify it.
     */
    private RecomendAnswersAdapter mAdapter;

    /**
     * The value is taken from the tapped view's position tag when a different voice row is tapped.
     * bindVoiceTypeData compares each bound position with it so that a reused row can restore the
     * playing state.
     */
    private int currentPlayVoicePosition = -1;// 当前播放语音的位置
    /**
     * Received-voice text view whose left compound drawable currently holds the play animation. It
     * is reset to defaultDrawable when playback stops or another row is chosen.
     */
    private TextView currentPlayAnimView;
    /**
     * Own-voice counterpart of currentPlayAnimView; on these rows the animation sits in the right
     * compound drawable and is reset to defaultRightDrawable.
     */
    private TextView currentRightPlayAnimView;
    /**
     * The animation frame list most recently assigned to a voice row. stopAudio and onStopPlayAnim
     * stop it, and the tap handler toggles it when the same row is tapped again.
     */
    private AnimationDrawable currentAnimDrawable;
    private Drawable defaultDrawable; // 播放动画结束后显示此图片
    /**
     * Static icon restored on the right side of own voice rows when their animation stops.
     */
    private Drawable defaultRightDrawable;

    /**
     * Each entry is a list position recorded when a message was sent or resent from a failure
     * icon. setSendMsgType walks the entries in insertion order and changes only the first message
     * still at send type 1. Nothing in this class removes entries.
     */
    private ArrayList<Integer> locSendMessageIndexs = new ArrayList<Integer>(); // 本地发送的消息对应消息列表的位置
    /**
     * The peer in this conversation. It is used for avatars, lock overlays, the Q&A answer prefix,
     * red packets and the analytics payload in showDistance.
     */
    private UserBase comMember = null; // 对方的用户信息
    /**
     * The signed-in user at construction time. UserIconClick fetches it again if it is still null.
     * setUserHeader compares ids against it to pick the own or the peer default avatar.
     */
    private UserBase toMember = null;
    /**
     * Avatar request size in pixels, read from dimens and passed to the avatar loader in
     * setUserHeader.
     */
    private int imageWidht = 0, imageHeight = 0;  // 用户头像宽高
    /**
     * Shown at once while an avatar loads, and also used as the loader's error image.
     */
    private Bitmap loadingBitmap = null;  // 头像加载中的默认图片
    /**
     * Default avatars for own rows (right) and peer rows (left). The constructor chooses them from
     * the stored gender tag, so the peer always gets the opposite gender's default.
     */
    private Bitmap defaultRightBitmap = null;
    private Bitmap defaultLeftBitmap = null;
    /**
     * Returned by getViewTypeCount. The largest value in IMsgViewType is 42, so 43 covers 0 to 42.
     */
    private static final int ITEMCOUNT = 43;
    /**
     * Side length of the square thumbnail used for news-feed and dynamic images and for the
     * picture-count label; computed once in the constructor.
     */
    private int defaultWidth = 0, defaultHeight = 0; // 默认宽高
    /**
     * Type of the last tapped voice row. stopAudio reads it to decide whether the left or the
     * right static icon is restored.
     */
    private int mMsgType = 0;
    /**
     * Placeholder and error image for image, video, dynamic and admin thumbnails. Several bind
     * methods decode it again if it is ever null.
     */
    private Bitmap defaultImgBitmap = null;
    /**
     * Armed by unLockShowHead. The next Q&A row bound with an unlocked peer clears it and plays
     * the shake animation on the lock overlay exactly once.
     */
    private boolean isShowHead = false; // 解锁头像时的头像动画
    private boolean isLastQA = false;
    /**
     * Copied from the activity once in the constructor. When true, bindImageMsg shows the real
     * picture and text of received image messages instead of a random cover.
     */
    private boolean onStateChange = false;
    private boolean isPay = false;

    private Drawable textLockIcon = null; // 文字付费锁贴
    private Drawable voiceLockIcon = null; // 语音付费锁贴

    /**
     * Both are set only if the user is VIP or SVIP when the adapter is built. A status change
     * after that is not reflected until a new adapter is created.
     */
    private Drawable sendVipIcon = null; // 发送消息时标志VIP用户的贴图
    private boolean isShowSendVipIcon = false; // 是否显示VIP贴图
    /**
     * Becomes true after a successful red-packet claim in this adapter. After that, taps on any
     * red-packet row show the used toast without asking the server.
     */
    private boolean hasRedPacketUse = false; // 红包是否已领

    // 标签与图片的间距
    private int left = 0;

    /**
     * Fixed 28dp height, converted once to pixels, for each tag chip in dynamic rows of type 2.
     */
    private int tagItemHeight = 0;

    /**
     * Set to 1 just before the crop-avatar dialog opens. The picked image is then uploaded with
     * this value as the request type.
     */
    private int returnUploadType = -1; // 1 头像

    /**
     * 点击列表项的头像时点击事件
     */
    class UserIconClick implements View.OnClickListener {
        private UserBase member;

        public UserIconClick(UserBase member) {
            this.member = member;
        }

        /**
         * Does nothing when the tapped member is the signed-in user or has uid "1", the id that
         * getItemViewType sends to the admin layout. An unlocked member (isLock 0) opens
         * MemberSpaceActivity with the member and the activity's button type. A locked member
         * shows dialog 29 with the member as its value.
         */
        @Override
        public void onClick(View view) {
            // toMember can be null if no user was loaded when the adapter was built, so it is
            // fetched again before the ids are compared.
            if (toMember == null) {
                toMember = YYApplication.getInstance().getUser();
            }
            String uid = member.getId();
            if (toMember != null && !uid.equals(toMember.getId())) {
                if (!"1".equals(uid)) {
                    if (member.getIsLock() == 0) { // 未锁定时跳到会员空间
                        // Posts EventSoft(true) on the event bus before the member space opens;
                        // the subscribers that react are outside this class.
                        EventBusHelper.getInstance().post(new EventSoft(true));
                        Intent intent = new Intent(context, MemberSpaceActivity.class);
                        intent.putExtra("userBase", member);
                        intent.putExtra("from", "messageChat");
                        intent.putExtra("ShowSpacePraiseButton", false);
                        intent.putExtra("userInfoBtnType", context.getUserInfoBtnType());
                        context.startActivity(intent);
                        com.wbtech.ums.UmsAgent.onUserEvent(YYApplication.getInstance(), member.getId(), "YYman_ChatView_photoclick");
                    } else {
                        CustomDialog.obtainWithValue(29, (Object) member).showIfNotAdded(
                                context.getSupportFragmentManager());
                    }
                }
            }
        }
    }

    /**
     * 新鲜事图片点击时
     */
    class ImageClick implements View.OnClickListener {
        private Context mContext;
        private TweetMsg tweetMsg;
        private int position;

        public ImageClick(Context mContext, TweetMsg tweetMsg, int position) {
            this.mContext = mContext;
            this.tweetMsg = tweetMsg;
            this.position = position;
        }

        /**
         * Logs a userImageClick analytics event before opening the detail screen.
         */
        @Override
        public void onClick(View v) {
            com.wbtech.ums.UmsAgent.onEvent(mContext, "userImageClick");
            startNewThingDetail(tweetMsg, position);
        }

    }


    /**
     * Puts title and content into one TextView and styles only the content white at 0.85 times the
     * size. For example, title "AB" with content "\nCD" gives a 5-character string in which
     * characters 2 to 5 are styled. With EXCLUSIVE_INCLUSIVE flags, text appended at the end would
     * inherit the style.
     */
    private void setText(String tvtitle, String content, TextView tvCon) {
        String con = "";
        con = tvtitle + content;
        SpannableStringBuilder builder = new SpannableStringBuilder(con);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.WHITE);
        builder.setSpan(redSpan, tvtitle.length(), con.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.85f);
        builder.setSpan(sizeSpan, tvtitle.length(), con.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvCon.setText(builder);
    }

    /**
     * 初始化adapter
     *
     * @param context
     * @param comMember 对方用户信息
     */
    public MessageChatAdapter(MessageContentActivity context, UserBase comMember) {
        // All resources, bitmaps and sizes are resolved once here, so later bind calls do not
        // touch resources for these values.
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        // Primitive copy; later changes to the activity's onStateChange are not seen by this
        // adapter.
        onStateChange = context.onStateChange;
        defaultDrawable = this.context.getResources().getDrawable(R.drawable.receive_voice_icon_3);
        defaultRightDrawable = this.context.getResources().getDrawable(R.drawable.send_voice_icon_3);

        imageWidht = (int) context.getResources().getDimension(R.dimen.message_user_image_width);
        imageHeight = (int) context.getResources().getDimension(R.dimen.message_user_image_height);
        mSmileyParser = EmojiManager.getInstance(context);

        this.comMember = comMember;
        this.toMember = YYApplication.getInstance().getUser();
        loadingBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), R.drawable.loading_user_icon_default);
        // With gender tag 0 the own default is the male round icon and the peer's is the female
        // one; any other tag swaps them.
        if (AppPreferences.getInstance().getTagGender() == 0) { // 0=男，1=女
            defaultRightBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), R.drawable.man_user_round_icon_default);
            defaultLeftBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), R.drawable.woman_user_round_icon_default);
        } else {
            defaultRightBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), R.drawable.woman_user_round_icon_default);
            defaultLeftBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), R.drawable.man_user_round_icon_default);
        }
        // After this call the activity reports playback completion, errors and resets to this
        // adapter through the MediaPlayerListener methods.
        context.setPlaySoundListener(this);

        // 8dp gap used as right padding on thumbnails and as left margin between tag chips.
        left = (int) BitmapUtils.dpToPx(context, TypedValue.COMPLEX_UNIT_DIP, 8);
        // Three thumbnails share the screen width minus 150dp. For example, a 1080px screen at
        // density 3 gives (1080 − 450) / 3 = 210px per side, and defaultHeight copies this to make
        // a square.
        defaultWidth = (AppPreferences.getInstance().getScreenWidth() - (int) BitmapUtils.dpToPx(context, TypedValue.COMPLEX_UNIT_DIP, 150)) / 3;
        defaultHeight = defaultWidth;

        if (defaultImgBitmap == null) {
            defaultImgBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), R.drawable.my_tweet_bg);
        }
        isPay = AppPreferences.getInstance().getTagGender() == 1 || ToastUtil.isPayUser();

        textLockIcon = context.getResources().getDrawable(R.drawable.message_text_lock);
        voiceLockIcon = context.getResources().getDrawable(R.drawable.message_voice_lock);

        tagItemHeight = (int) BitmapUtils.dpToPx(YYApplication.getInstance(), TypedValue.COMPLEX_UNIT_DIP, 28);

        // Only these two checks decide isShowSendVipIcon; bind methods use the flag to show or
        // hide the sticker on own rows.
        if (ToastUtil.isVipUser() || ToastUtil.isSvipUser()) {
            isShowSendVipIcon = true;
            sendVipIcon = context.getResources().getDrawable(R.drawable.message_chat_send_vip_icon);

        }
    }

    /**
     * 设置聊天数据
     *
     * @param list
     */
    public void setData(List<Message> list) {
        // Appends rather than replaces, so passing the same messages twice lists them twice. A
        // null or empty list changes nothing and skips showDistance. There is no
        // notifyDataSetChanged here, so the caller has to refresh the list.
        if (listMessage == null) {
            listMessage = new ArrayList<Message>();
        }
        if (list != null && list.size() > 0) {
            listMessage.addAll(list);
            showDistance(listMessage);
        }
    }

    /**
     * 解锁头像时设置
     */
    public void unLockShowHead() {
        // Marks the peer as unlocked in memory and in MessageStore, and arms the one-time shake.
        // It then moves the first local message still sending to send type 2, which getView shows
        // with neither a progress bar nor a failure icon.
        isShowHead = true;
        if (comMember != null) {
            comMember.setIsLock(0);
            MessageStore.getInstance().setMsgBoxHeadUnlock(comMember.getId());
        }
        setSendMsgType(2);
    }

    /**
     * Returns the live backing list. Changes made through it become visible after the next
     * notifyDataSetChanged.
     */
    public ArrayList<Message> getData() {
        return listMessage;
    }

    public void loadMore(List<Message> list) {
        // Prepends an older page while keeping the current rows after it. For example, current [C,
        // D] and page [A, B] become [A, B, C, D]. A null page is ignored, and the list view is not
        // notified here.
        if (list != null) {
            ArrayList<Message> temp = new ArrayList<Message>();
            temp.addAll(listMessage);
            listMessage.clear();
            listMessage.addAll(list);
            listMessage.addAll(temp);
        }
    }

    public void sendMsg(Message msg) {
        // contains relies on Message.equals, so a message already in the list is neither added nor
        // tracked again.
        if (listMessage.contains(msg) == false) {
            listMessage.add(msg);
            // The position of the message just appended is recorded so that a later setSendMsgType
            // can find it.
            locSendMessageIndexs.add(listMessage.size() - 1);
            notifyDataSetChanged();
        }
    }

    public void setSendMsgType(int sendType) {
        // Only the first tracked message at send type 1 is changed, then the loop stops. For
        // example, with tracked positions [5, 9], where 5 is already sent and 9 is still sending,
        // only 9 changes. Positions beyond the current list size are skipped.
        if (locSendMessageIndexs != null) {
            if (listMessage.size() > 0) {
                int size = locSendMessageIndexs.size();
                for (int i = 0; i < size; i++) {
                    int index = locSendMessageIndexs.get(i);
                    if (Logger.enabled) {
                        Logger.info("本地添加的数据所在index " + index);
                    }
                    if (index < listMessage.size()) {
                        Message msg = listMessage.get(index);
                        if (msg.getSendType() == 1) {
                            msg.setSendType(sendType);
                            // Only the failed state 3 is written to MessageStore here; the other
                            // states stay in memory.
                            if (sendType == 3)
                                MessageStore.getInstance().updateSendType(msg.getId(), sendType);
                            notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getCount() {
        return listMessage != null ? listMessage.size() : 0;
    }

    @Override
    public Message getItem(int position) {
        // Returns null past the end instead of throwing. The header code that reads position − 1
        // calls it only when position > 0.
        return listMessage != null && position < listMessage.size() ? listMessage.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 根据消息类型设置item样式
     */
    @Override
    public int getItemViewType(int position) {
        // A null message or an out-of-range position yields -1; getView then returns the reused
        // view without binding it.
        if (position < listMessage.size()) {
            Message msg = listMessage.get(position);
            if (msg != null) {
                int messageType = msg.getMsgType();
                if (Logger.enabled) {
                    Logger.debug("listMessage messageType = " + messageType + ", content = " + msg.getContent());
                }
                // uid "1" takes precedence over msgType, so such a message always uses the admin
                // layout whatever its type.
                if ("1".equals(msg.getUid())) {
                    return IMsgViewType.IMVT_COM_ADMIN_MSG;
                }
                // Listed types, including the extra types -4 (centered tip) and -3 (distance), are
                // returned unchanged. For example, 39 stays 39, while an unlisted 5 falls to the
                // default and renders as received text.
                switch (messageType) {
                    case -4:// 居中的提示语句
                    case -3:// 距离信息
                    case IMsgViewType.IMVT_COM_VOICE_MSG:
                    case IMsgViewType.IMVT_TO_MSG:
                    case IMsgViewType.IMVT_TO_VOICE_MSG:
                    case IMsgViewType.IMVT_COM_NEW_THING_MSG:
                    case IMsgViewType.IMVT_COM_QA_MSG:
                    case IMsgViewType.IMVT_TO_HELP_QUESTION_MSG:
                    case IMsgViewType.IMVT_TO_HELP_ANSWER_MSG:
                    case IMsgViewType.IMVT_COM_QA_UNLOCK_MSG:
                    case IMsgViewType.IMVT_TO_NEW_THING_MSG:
                    case IMsgViewType.IMVT_COM_IMAGE_MSG:
                    case IMsgViewType.IMVT_COM_IMAGE_CLEAR_MSG:
                    case IMsgViewType.IMVT_COM_RED_PACKET_TEXT:
                    case IMsgViewType.IMVT_COM_VIDEO_MSG:
                    case IMsgViewType.IMVT_COM_ADMIN_MSG:
                    case IMsgViewType.IMVT_COM_DYNAMIC_MSG:
                    case IMsgViewType.IMVT_TO_DYNAMIC_MSG:
                    case IMsgViewType.IMVT_COM_FEMAL_QA_MSG:
                    case IMsgViewType.IMVT_TO_IMAGE_MSG:
                    case IMsgViewType.IMVT_TO_VIDEO_MSG:
                    case IMsgViewType.IMVT_COM_WISH_MSG:
                    case IMsgViewType.IMVT_TO_WISH_MSG:
                        return messageType;
                    default:
                        return IMsgViewType.IMVT_COM_MSG;
                }

            }
        }
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        // Must exceed every type returned by getItemViewType that the list recycles by. Adding a
        // type above 42 requires raising ITEMCOUNT.
        return ITEMCOUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        int type = getItemViewType(position);
        // Nothing can be bound without a message, so the reused view, possibly null, is returned
        // as it is.
        if (type == -1) {
        	return convertView;
        }
        Message curMsg = getItem(position);
        // A new row is inflated only when no reused view is supplied. Otherwise the holder is read
        // back from the tag, so each layout's holder fields stay tied to that layout.
        if (convertView == null) {
            // Received plain, female-QA and wish messages share the left text layout; only this
            // layout and the left voice layout have the say-hello hint view.
            if (type == IMsgViewType.IMVT_COM_MSG || type == IMsgViewType.IMVT_COM_FEMAL_QA_MSG || type == IMsgViewType.IMVT_COM_WISH_MSG) {
                convertView = mInflater.inflate(R.layout.message_chat_item_text_left, null);
                holder = new ViewHolder();
                holder.sendTime = (TextView) convertView.findViewById(R.id.message_chat_send_time);
                holder.sendContent = (GifTextView) convertView.findViewById(R.id.message_chat_content);
                holder.userImage = (RecyclingImageView) convertView.findViewById(R.id.message_member_image);
                holder.taHeadLock = (ImageView) convertView.findViewById(R.id.setting_item_icon_lock);
                holder.msgTail = (TextView) convertView.findViewById(R.id.message_chat_tail);
                holder.comMessageHintView = (TextView) convertView.findViewById(R.id.message_chat_hint);
            } else if (type == IMsgViewType.IMVT_TO_MSG || type == IMsgViewType.IMVT_TO_WISH_MSG) {
                convertView = mInflater.inflate(R.layout.message_chat_item_text_right, null);
                holder = new ViewHolder();
                holder.sendTime = (TextView) convertView.findViewById(R.id.message_chat_send_time);
                holder.sendContent = (GifTextView) convertView.findViewById(R.id.message_chat_content);
                holder.sendFailureIcon = (ImageView) convertView.findViewById(R.id.btn_message_send_failure);
                holder.sendMsgProgress = (ProgressBar) convertView.findViewById(R.id.send_message_progress);
                holder.msgTail = (TextView) convertView.findViewById(R.id.message_chat_tail);
                holder.sendVipIcon = (ImageView) convertView.findViewById(R.id.message_chat_send_vip_icon);
            } else if (type == IMsgViewType.IMVT_COM_VOICE_MSG) {
                convertView = mInflater.inflate(R.layout.message_chat_item_voice_left, null);
                holder = new ViewHolder();
                holder.sendTime = (TextView) convertView.findViewById(R.id.message_chat_send_time);
                holder.sendContent = (GifTextView) convertView.findViewById(R.id.message_chat_voice_content);
                holder.voiceTime = (TextView) convertView.findViewById(R.id.message_chat_voice_time);
                holder.unreadMessages = (ImageView) convertView.findViewById(R.id.unread_voice_messages);
                holder.userImage = (RecyclingImageView) convertView.findViewById(R.id.message_member_image);
                holder.msgTail = (TextView) convertView.findViewById(R.id.message_chat_tail);
                holder.taHeadLock = (ImageView) convertView.findViewById(R.id.setting_item_icon_lock);
                holder.comMessageHintView = (TextView) convertView.findViewById(R.id.message_chat_voice_hint);
            } else if (type == IMsgViewType.IMVT_TO_VOICE_MSG) {
                convertView = mInflater.inflate(R.layout.message_chat_item_voice_right, null);
                holder = new ViewHolder();
                holder.sendTime = (TextView) convertView.findViewById(R.id.message_chat_send_time);
                holder.auditStateView = (TextView) convertView.findViewById(R.id.audit_state_view);
                holder.sendContent = (GifTextView) convertView.findViewById(R.id.message_chat_voice_content);
                holder.voiceTime = (TextView) convertView.findViewById(R.id.message_chat_voice_time);
                holder.sendFailureIcon = (ImageView) convertView.findViewById(R.id.btn_message_send_failure);
                holder.sendMsgProgress = (ProgressBar) convertView.findViewById(R.id.send_message_progress);
                holder.sendVipIcon = (ImageView) convertView.findViewById(R.id.message_chat_send_vip_icon);
            } else if (type == IMsgViewType.IMVT_COM_NEW_THING_MSG || type == IMsgViewType.IMVT_COM_DYNAMIC_MSG) {
                convertView = View.inflate(context, R.layout.message_chat_item_left_new_thing, null);
                holder = new ViewHolder();
                holder.newThingItemLayout = (RelativeLayout) convertView.findViewById(R.id.msg_chat_new_thing_item_layout);
                holder.sendTime = (TextView) convertView.findViewById(R.id.message_chat_send_time);
                holder.userImage = (RecyclingImageView) convertView.findViewById(R.id.message_member_image);
                holder.msgHint = (TextView) convertView.findViewById(R.id.description);
                holder.recycler = (LinearLayout) convertView.findViewById(R.id.recycler);
                holder.taHeadLock = (ImageView) convertView.findViewById(R.id.setting_item_icon_lock);
                holder.msgTail = (TextView) convertView.findViewById(R.id.message_chat_tail);
            } else if (type == IMsgViewType.IMVT_TO_NEW_THING_MSG || type == IMsgViewType.IMVT_TO_DYNAMIC_MSG) {
                convertView = View.inflate(context, R.layout.message_chat_item_right_new_thing, null);
                holder = new ViewHolder();
                holder.newThingItemLayout = (RelativeLayout) convertView.findViewById(R.id.msg_chat_new_thing_item_layout);
                holder.sendTime = (TextView) convertView.findViewById(R.id.message_chat_send_time);
                holder.userImage = (RecyclingImageView) convertView.findViewById(R.id.message_member_image);
                holder.msgHint = (TextView) convertView.findViewById(R.id.description);
                holder.recycler = (LinearLayout) convertView.findViewById(R.id.recycler);
                holder.sendVipIcon = (ImageView) convertView.findViewById(R.id.message_chat_send_vip_icon);
            } else if (type == IMsgViewType.IMVT_TO_HELP_QUESTION_MSG) {
                convertView = mInflater.inflate(R.layout.message_chat_item_help_q_right, null); // 聊天与红娘连线，自己的提问消息
                holder = new ViewHolder();
                holder.sendTime = (TextView) convertView.findViewById(R.id.message_chat_send_time);
                holder.sendContent = (GifTextView) convertView.findViewById(R.id.message_chat_content);
            } else if (type == IMsgViewType.IMVT_TO_HELP_ANSWER_MSG) {
                convertView = mInflater.inflate(R.layout.message_chat_item_help_a_left, null); // 聊天与红娘连线，对方的回答消息
                holder = new ViewHolder();
                holder.sendTime = (TextView) convertView.findViewById(R.id.message_chat_send_time);
                holder.sendContent = (GifTextView) convertView.findViewById(R.id.message_chat_content);
                holder.userImage = (RecyclingImageView) convertView.findViewById(R.id.message_member_image);
                holder.msgTail = (TextView) convertView.findViewById(R.id.message_chat_tail);
                holder.taHeadLock = (ImageView) convertView.findViewById(R.id.setting_item_icon_lock);
            } else if (type == IMsgViewType.IMVT_COM_QA_MSG) {
                convertView = mInflater.inflate(R.layout.chat_message_qa_item, null);
                holder = new ViewHolder();
                holder.qaQuestionName = (TextView) convertView.findViewById(R.id.quesdtion_title);
                holder.taHead = (ImageView) convertView.findViewById(R.id.setting_item_icon);
                holder.taHeadLock = (ImageView) convertView.findViewById(R.id.setting_item_icon_lock);
                holder.taQuetionText = (TextView) convertView.findViewById(R.id.setting_item_name);
                holder.myHead = (ImageView) convertView.findViewById(R.id.setting_item_icon_buttom);
                holder.myQuetionText = (TextView) convertView.findViewById(R.id.setting_item_name_buttom);
            } else if (type == IMsgViewType.IMVT_COM_QA_UNLOCK_MSG) {
                convertView = mInflater.inflate(R.layout.message_chat_item_text_left, null);
                holder = new ViewHolder();
                holder.sendTime = (TextView) convertView.findViewById(R.id.message_chat_send_time);
                holder.sendContent = (GifTextView) convertView.findViewById(R.id.message_chat_content);
                holder.userImage = (RecyclingImageView) convertView.findViewById(R.id.message_member_image);
                holder.taHeadLock = (ImageView) convertView.findViewById(R.id.setting_item_icon_lock);
                holder.msgTail = (TextView) convertView.findViewById(R.id.message_chat_tail);
            } else if (type == IMsgViewType.IMVT_COM_IMAGE_MSG || type == IMsgViewType.IMVT_COM_IMAGE_CLEAR_MSG) {
                convertView = mInflater.inflate(R.layout.message_chat_item_image_text_left, null);
                holder = new ViewHolder();
                holder.sendTime = (TextView) convertView.findViewById(R.id.message_chat_send_time);
                holder.sendContent = (GifTextView) convertView.findViewById(R.id.message_chat_content);
                holder.userImage = (RecyclingImageView) convertView.findViewById(R.id.message_member_image);
                holder.image = (ImageView) convertView.findViewById(R.id.image);
                holder.message_chat_content_layout = convertView.findViewById(R.id.message_chat_content_layout);
                holder.taHeadLock = (ImageView) convertView.findViewById(R.id.setting_item_icon_lock);
            } else if (type == IMsgViewType.IMVT_COM_RED_PACKET_TEXT) {
                convertView = mInflater.inflate(R.layout.message_chat_item_left_redpacket_v2, null);
                holder = new ViewHolder();
                holder.sendTime = (TextView) convertView.findViewById(R.id.message_chat_send_time);
                holder.sendContent_redpacket = (TextView) convertView.findViewById(R.id.message_chat_content);
                holder.redpacket_desc = (TextView) convertView.findViewById(R.id.tv_desc);
                holder.userImage = (RecyclingImageView) convertView.findViewById(R.id.message_member_image);
                holder.message_chat_content_layout = convertView.findViewById(R.id.message_chat_content_layout);
            } else if (type == -3) {
                convertView = mInflater.inflate(R.layout.message_content_distance_layout, null);
                TextView distanceView = (TextView) convertView.findViewById(R.id.tv_distance);
                String distance = curMsg.getDistance();
                distanceView.setText(distance);
                holder = new ViewHolder();
            } else if (type == -4) {
                convertView = ChatTimeTipView.createTimeTip(context, curMsg.getContent());
                holder = new ViewHolder();
            } else if (type == IMsgViewType.IMVT_COM_VIDEO_MSG) {
                convertView = mInflater.inflate(R.layout.message_chat_item_image_text_left, null);
                holder = new ViewHolder();
                holder.msgTail = (TextView) convertView.findViewById(R.id.message_chat_tail);
                holder.sendTime = (TextView) convertView.findViewById(R.id.message_chat_send_time);
                holder.sendContent = (GifTextView) convertView.findViewById(R.id.message_chat_content);
                holder.userImage = (RecyclingImageView) convertView.findViewById(R.id.message_member_image);
                holder.image = (ImageView) convertView.findViewById(R.id.image);
                holder.btnPlayView = (ImageView) convertView.findViewById(R.id.id_image_play);
                holder.message_chat_content_layout = convertView.findViewById(R.id.message_chat_content_layout);
                holder.taHeadLock = (ImageView) convertView.findViewById(R.id.setting_item_icon_lock);
            } else if (type == IMsgViewType.IMVT_COM_ADMIN_MSG) {
                convertView = mInflater.inflate(R.layout.message_chat_item_admin_text_left, null);
                holder = new ViewHolder();
                holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.message_chat_content_layout);
                holder.msgTail = (TextView) convertView.findViewById(R.id.message_chat_tail);
                holder.title = (TextView) convertView.findViewById(R.id.message_title);
                holder.btnOk = (TextView) convertView.findViewById(R.id.message_btn_ok);
                holder.sendTime = (TextView) convertView.findViewById(R.id.message_chat_send_time);
                holder.sendContent = (GifTextView) convertView.findViewById(R.id.message_chat_content);
                holder.userImage = (RecyclingImageView) convertView.findViewById(R.id.message_member_image);
                holder.image = (ImageView) convertView.findViewById(R.id.image);
                holder.messageBtnLayout = (RelativeLayout) convertView.findViewById(R.id.message_btn_layout);
            } else if (type == IMsgViewType.IMVT_TO_IMAGE_MSG) {
                convertView = mInflater.inflate(R.layout.message_chat_item_image_text_right, null);
                holder = new ViewHolder();
                holder.msgTail = (TextView) convertView.findViewById(R.id.message_chat_tail);
                holder.sendTime = (TextView) convertView.findViewById(R.id.message_chat_send_time);
                holder.auditStateView = (TextView) convertView.findViewById(R.id.audit_state_view);
                holder.bubbleImageView2 = (ImageView) convertView.findViewById(R.id.image);
                holder.btnPlayView = (ImageView) convertView.findViewById(R.id.id_image_play);
                holder.message_chat_content_layout = convertView.findViewById(R.id.message_chat_content_layout);
                holder.sendVipIcon = (ImageView) convertView.findViewById(R.id.message_chat_send_vip_icon);
            } else if (type == IMsgViewType.IMVT_TO_VIDEO_MSG) {
                convertView = mInflater.inflate(R.layout.message_chat_item_image_text_right, null);
                holder = new ViewHolder();
                holder.msgTail = (TextView) convertView.findViewById(R.id.message_chat_tail);
                holder.sendTime = (TextView) convertView.findViewById(R.id.message_chat_send_time);
                holder.auditStateView = (TextView) convertView.findViewById(R.id.audit_state_view);
                holder.bubbleImageView2 = (ImageView) convertView.findViewById(R.id.image);
                holder.btnPlayView = (ImageView) convertView.findViewById(R.id.id_image_play);
                holder.message_chat_content_layout = convertView.findViewById(R.id.message_chat_content_layout);
                holder.sendVipIcon = (ImageView) convertView.findViewById(R.id.message_chat_send_vip_icon);
            }
            if (convertView != null) {
                convertView.setTag(holder);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs on every call, for new and reused rows alike. Each branch must therefore
        // reset every view it may have changed for an earlier message.
        if (type == IMsgViewType.IMVT_COM_QA_UNLOCK_MSG) {
            // The lock overlay is shown only while the peer's avatar is locked (isLock 1);
            // otherwise its drawable is cleared and it is hidden.
            if (comMember != null && comMember.getIsLock() == 1) {
                holder.taHeadLock.setImageResource(R.drawable.message_item_no_head_lock);
                holder.taHeadLock.setVisibility(View.VISIBLE);
            } else {
                holder.taHeadLock.setImageDrawable(null);
                holder.taHeadLock.setVisibility(View.GONE);
            }
            bindTextTypeData(position, holder.sendTime, holder.sendContent, holder.userImage, curMsg, comMember,
                    holder.msgTail, holder.sendVipIcon, defaultLeftBitmap);
        } else if (type == IMsgViewType.IMVT_COM_QA_MSG) {
            // Without a HaveAnswer object nothing on the card is updated.
            if (curMsg.getHaveAnswer() != null) {
                // The answer prefix starts as the male form and switches to the female form when
                // the peer's gender is 1; comMember must be non-null here.
                String qa_t = "他答：";
                if (comMember.getGender() == 1) {
                    qa_t = "她答：";
                }
                HaveAnswer haveAnswer = curMsg.getHaveAnswer();
                if (curMsg.getQaQuestion() != null) {
                    holder.qaQuestionName.setText(curMsg.getQaQuestion().getText());
                }
                QaAnswer myAnswer = haveAnswer.getMyAnswer();
                QaAnswer taAnswer = haveAnswer.getTaAnswer();
                if (myAnswer != null) {
                    setUserHeader(holder.myHead, toMember);
                    String temp = "我答：" + myAnswer.getText();
                    holder.myQuetionText.setText(temp);
                }
                if (taAnswer != null) {
                    // isSameAnswer matches by answer id. Only the text after the prefix is
                    // colored, with one color for a matching answer and another otherwise.
                    if (isSameAnswer(haveAnswer)) {// 两个答案相同时使用不同颜色
                        String temp = qa_t + taAnswer.getText();
                        setSpan(R.color.notification_list_item_text_color, qa_t.length(), temp, holder.taQuetionText);
                    } else {
                        String temp = qa_t + taAnswer.getText();
                        setSpan(R.color.color_f25e3d, qa_t.length(), temp, holder.taQuetionText);
                    }
                    // The peer's Q&A avatar opens the same member-space or locked-dialog flow as
                    // every other avatar.
                    holder.taHead.setOnClickListener(new UserIconClick(comMember));
                    setUserHeader(holder.taHead, comMember);
                    if (comMember != null && comMember.getIsLock() == 1) {
                        holder.taHeadLock.setImageResource(R.drawable.message_item_no_head_lock);
                        holder.taHeadLock.setVisibility(View.VISIBLE);
                    } else {
                        // Consumes the one-time flag from unLockShowHead. The overlay shakes and
                        // then hides instead of simply disappearing.
                        if (isShowHead) {
                            isShowHead = false;
                            setAnim(holder.taHeadLock);
                        } else {
                            holder.taHeadLock.setImageDrawable(null);
                            holder.taHeadLock.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else if (type == IMsgViewType.IMVT_COM_MSG || type == IMsgViewType.IMVT_COM_FEMAL_QA_MSG
                || type == IMsgViewType.IMVT_COM_WISH_MSG) {
            if (comMember != null && comMember.getIsLock() == 1) {
                holder.taHeadLock.setImageResource(R.drawable.message_item_no_head_lock);
                holder.taHeadLock.setVisibility(View.VISIBLE);
            } else {
                holder.taHeadLock.setImageDrawable(null);
                holder.taHeadLock.setVisibility(View.GONE);
            }
            // The hint shows only for messages flagged as say-hello (value 1). Layouts without the
            // view leave it null and skip the check.
            if (holder.comMessageHintView != null) {
                if (curMsg.getIsSayHelloMsg() == 1) {
                    holder.comMessageHintView.setVisibility(View.VISIBLE);
                } else {
                    holder.comMessageHintView.setVisibility(View.GONE);
                }
            }
            bindTextTypeData(position, holder.sendTime, holder.sendContent, holder.userImage, curMsg, comMember,
                    holder.msgTail, holder.sendVipIcon, defaultLeftBitmap);

        } else if (type == IMsgViewType.IMVT_TO_MSG || type == IMsgViewType.IMVT_TO_WISH_MSG) {
            // Own text rows are bound with the signed-in user and the right default avatar.
            bindTextTypeData(position, holder.sendTime, holder.sendContent, holder.userImage, curMsg, toMember,
                    holder.msgTail, holder.sendVipIcon, defaultRightBitmap);
            // While a message is sending or failed, the bubble width is capped at the screen width
            // minus 117dp, leaving room for the progress bar or failure icon. For example, 1080px
            // at density 3 gives 1080 − 351 = 729px.
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int max = (int) ((metrics.widthPixels) - BitmapUtils.dpToPx(context, TypedValue.COMPLEX_UNIT_DIP, 117));
            holder.sendContent.setMaxWidth(max);
            // Send type 1 shows the progress bar, 3 shows a tappable failure icon, and any other
            // value shows neither and widens the bubble.
            switch (curMsg.getSendType()) {
                case 1:
                    holder.sendFailureIcon.setVisibility(View.GONE);
                    holder.sendMsgProgress.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    holder.sendFailureIcon.setVisibility(View.VISIBLE);
                    holder.sendMsgProgress.setVisibility(View.GONE);
                    // The message and its position are stored on the icon itself, so the listener
                    // resends whatever the reused view shows at the moment of the tap.
                    holder.sendFailureIcon.setTag(curMsg);
                    holder.sendFailureIcon.setTag(R.id.tag_msg_position, position);
                    holder.sendFailureIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            com.wbtech.ums.UmsAgent.onEvent(context, "chatSendFailureIconClick");
                            Object obj = v.getTag();
                            if (obj instanceof Message) {
                                Message msg = (Message) obj;
                                // Resend: the message is marked as sending in memory and state 2
                                // is stored, then its position is tracked again so a later
                                // setSendMsgType can update it. The text is sent again through the
                                // fragment in fragment_container, which must be a
                                // MessageContenFragment.
                                if (msg.getSendType() == 3) {
                                    msg.setSendType(1);
                                    notifyDataSetChanged();
                                    MessageStore.getInstance().updateSendType(msg.getId(), 2);
                                    locSendMessageIndexs.add((Integer) v.getTag(R.id.tag_msg_position));
                                    MessageContenFragment fragment = (MessageContenFragment) context.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                                    fragment.sendMsgToServer(msg.getContent());
                                }
                            }
                        }
                    });
                    break;
                default:
                    holder.sendFailureIcon.setVisibility(View.GONE);
                    holder.sendMsgProgress.setVisibility(View.GONE);
                    // A sent message has no side icon, so the bubble may use the screen width
                    // minus 100dp, e.g. 1080 − 300 = 780px at density 3.
                    DisplayMetrics metrics2 = context.getResources().getDisplayMetrics();
                    int max2 = (int) (metrics2.widthPixels - BitmapUtils.dpToPx(context, TypedValue.COMPLEX_UNIT_DIP, 100));
                    holder.sendContent.setMaxWidth(max2);
                    break;
            }
        } else if (type == IMsgViewType.IMVT_COM_VOICE_MSG) {
            if (comMember != null && comMember.getIsLock() == 1) {
                holder.taHeadLock.setImageResource(R.drawable.message_item_no_head_lock);
                holder.taHeadLock.setVisibility(View.VISIBLE);
            } else {
                holder.taHeadLock.setImageDrawable(null);
                holder.taHeadLock.setVisibility(View.GONE);
            }
            if (holder.comMessageHintView != null) {
                if (curMsg.getIsSayHelloMsg() == 1) {
                    holder.comMessageHintView.setVisibility(View.VISIBLE);
                } else {
                    holder.comMessageHintView.setVisibility(View.GONE);
                }
            }
            bindVoiceTypeData(holder, position, curMsg, comMember, type, defaultLeftBitmap);
        } else if (type == IMsgViewType.IMVT_TO_VOICE_MSG) {
            // Own voice rows bind with the signed-in user; the state handling below also hides the
            // duration while the message is sending or has failed.
            bindVoiceTypeData(holder, position, curMsg, toMember, type, defaultRightBitmap);
            switch (curMsg.getSendType()) {
                case 1:
                    holder.voiceTime.setVisibility(View.GONE);
                    holder.sendMsgProgress.setVisibility(View.VISIBLE);
                    holder.sendFailureIcon.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.voiceTime.setVisibility(View.GONE);
                    holder.sendMsgProgress.setVisibility(View.GONE);
                    holder.sendFailureIcon.setVisibility(View.VISIBLE);
                    holder.sendFailureIcon.setTag(curMsg);
                    holder.sendFailureIcon.setTag(R.id.tag_msg_position, position);
                    holder.sendFailureIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            com.wbtech.ums.UmsAgent.onEvent(context, "chatSendFailureIconClick");
                            Object obj = v.getTag();
                            if (obj instanceof Message) {
                                Message msg = (Message) obj;
                                // Voice resend works the same way as text resend, but it sends the
                                // locally recorded file at audioUrl with its duration. Nothing is
                                // sent when audioUrl is empty.
                                if (msg.getSendType() == 3) {
                                    msg.setSendType(1);
                                    notifyDataSetChanged();
                                    MessageStore.getInstance().updateSendType(msg.getId(), 2);
                                    locSendMessageIndexs.add((Integer) v.getTag(R.id.tag_msg_position));
                                    MessageContenFragment fragment = (MessageContenFragment) context.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                                    String audioUrl = msg.getAudioUrl();
                                    if (!StringUtils.isEmpty(audioUrl)) {
                                        File audioFile = new File(audioUrl);
                                        fragment.sendMsgToServer(audioFile, msg.getAudioTime());
                                    }
                                }
                            }
                        }
                    });
                    break;
                default:
                    holder.voiceTime.setVisibility(View.VISIBLE);
                    holder.sendMsgProgress.setVisibility(View.GONE);
                    holder.sendFailureIcon.setVisibility(View.GONE);
                    break;
            }
        } else if (type == IMsgViewType.IMVT_COM_NEW_THING_MSG) {
            bindNewThing(position, holder, curMsg, comMember, holder.msgTail);
        } else if (type == IMsgViewType.IMVT_TO_NEW_THING_MSG) {
            bindNewThing(position, holder, curMsg, toMember, holder.msgTail);
        } else if (type == IMsgViewType.IMVT_TO_HELP_QUESTION_MSG) {
            // Own help question: time header and link-aware content are bound inline here, without
            // an avatar or tail.
            TextView sendTime = holder.sendTime;
            String dateString = curMsg.getCreateDate();
            // A header appears only when DateUtils.diffMinutes reports more than 5 minutes between
            // this message and the previous row's reference time. previousTime carries that
            // reference forward, so a run of close messages compares against the last header
            // shown. For example, rows at 10:00, 10:03 and 10:07 measure 3 and 7 against 10:00, so
            // only the first and third rows show a time.
            if (position > 0) {
                Message preMsg = getItem(position - 1);
                // When the previous row has not been bound yet and has no previousTime, its own
                // create date is the reference.
                String lastMsgTime = preMsg.getPreviousTime();
                if (StringUtils.isEmpty(lastMsgTime)) {
                    lastMsgTime = preMsg.getCreateDate();
                }
                boolean isNeedTimeHint = isShowDate(dateString, lastMsgTime);
                if (!isNeedTimeHint) {
                    sendTime.setVisibility(View.GONE);
                    curMsg.setPreviousTime(lastMsgTime);
                } else {
                    sendTime.setVisibility(View.VISIBLE);
                    // Messages from today show only hours and minutes; older ones include the
                    // date.
                    String dateFormat = "yyyy-MM-dd HH:mm";
                    if (DateUtils.isToday(dateString)) {
                        dateFormat = "HH:mm";
                    }
                    sendTime.setText(DateUtils.format(dateString, dateFormat));
                    curMsg.setPreviousTime(dateString);
                }
            } else {
                // The first row always shows its time and starts the reference chain.
                sendTime.setVisibility(View.VISIBLE);
                String dateFormat = "yyyy-MM-dd HH:mm";
                if (DateUtils.isToday(dateString)) {
                    dateFormat = "HH:mm";
                }
                sendTime.setText(DateUtils.format(dateString, dateFormat));
                curMsg.setPreviousTime(dateString);
            }
            TextView sendContent = holder.sendContent;
            String msg = curMsg.getContent();
            if (!StringUtils.isEmpty(msg)) {
                // HTML is parsed first, then emoji codes are replaced, and LinkMovementMethod
                // makes link spans respond to taps.
                sendContent.setText(mSmileyParser.replaceWithEmoji(Html.fromHtml(msg)));
                sendContent.setMovementMethod(LinkMovementMethod.getInstance());
                try {
                    CharSequence text = sendContent.getText();
                    // Each URLSpan produced from the HTML is replaced over the same range by a
                    // RedirectURLSpan, so a tap goes through the app's routing instead of the
                    // default URL handling. The NewClickableSpan added alongside only recolors the
                    // link.
                    if (text instanceof Spannable) {
                        Spannable sp = (Spannable) text;
                        URLSpan[] urls = sp.getSpans(0, text.length(), URLSpan.class);
                        for (URLSpan span : urls) {
                            int start = sp.getSpanStart(span);
                            int end = sp.getSpanEnd(span);
                            sp.removeSpan(span);
                            span = new RedirectURLSpan(span.getURL());
                            sp.setSpan(span, start, end, 0);
                            boolean isResetUrlColor = isResetUrlColor(span.getURL());
                            if (isResetUrlColor) {
                                sp.setSpan(new NewClickableSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        sendContent.setText(sp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (type == IMsgViewType.IMVT_TO_HELP_ANSWER_MSG) {
            // The help answer layout has a lock overlay and avatar and is bound as received text
            // from the peer.
            if (holder.taHeadLock != null) {
                if (comMember != null && comMember.getIsLock() == 1) {
                    holder.taHeadLock.setImageResource(R.drawable.message_item_no_head_lock);
                    holder.taHeadLock.setVisibility(View.VISIBLE);
                } else {
                    holder.taHeadLock.setImageDrawable(null);
                    holder.taHeadLock.setVisibility(View.GONE);
                }
            }
            bindTextTypeData(position, holder.sendTime, holder.sendContent, holder.userImage, curMsg, comMember,
                    holder.msgTail, holder.sendVipIcon, defaultLeftBitmap);
        } else if (type == IMsgViewType.IMVT_COM_IMAGE_MSG || type == IMsgViewType.IMVT_COM_IMAGE_CLEAR_MSG) {
            // Received image and clear-image rows both go to bindImageMsg, which uses the type to
            // choose the real picture or a paid cover.
            bindImageMsg(holder, curMsg, comMember, position, type);
        } else if (type == IMsgViewType.IMVT_COM_RED_PACKET_TEXT) {
            bindRedPacketMsgV2(holder, curMsg, comMember, position);
        } else if (type == IMsgViewType.IMVT_COM_VIDEO_MSG) {
            bindImageMsg(holder, curMsg, comMember, position, type);
        } else if (type == IMsgViewType.IMVT_COM_ADMIN_MSG) {
            bindAdminMsg(holder, curMsg, comMember, position);
        } else if (type == IMsgViewType.IMVT_COM_DYNAMIC_MSG) {
            bindDynamic(position, holder, curMsg, comMember, holder.msgTail);
        } else if (type == IMsgViewType.IMVT_TO_DYNAMIC_MSG) {
            bindDynamic(position, holder, curMsg, toMember, holder.msgTail);
        } else if (type == IMsgViewType.IMVT_TO_IMAGE_MSG) {
            // Own images and own videos both go to bindVideoMsg, which branches on type for the
            // play icon and the tap target.
            bindVideoMsg(holder, curMsg, toMember, position, type);
        } else if (type == IMsgViewType.IMVT_TO_VIDEO_MSG) {
            bindVideoMsg(holder, curMsg, toMember, position, type);
        }

        return convertView;
    }

    /**
     * 绑定红包信息
     */
    private void bindRedPacketMsgV2(ViewHolder holder, final Message msg, final UserBase member, int position) {
        // Every bind of a red-packet row starts a getServiceType request with this adapter as
        // listener. It also sets the activity's canWriteCard and peer uid. member must be
        // non-null.
        ApiClient.getInstance().getServiceType(GetServiceTypeResponse.class, MessageChatAdapter.this);
        context.canWriteCard = true;
        context.oppositeUid = member.getId();
        TextView sendTime = holder.sendTime;
        final RecyclingImageView userImage = holder.userImage;
        TextView sendContent = holder.sendContent_redpacket;
        TextView redpacket_desc = holder.redpacket_desc;
        //增加1.2 倍行距
        redpacket_desc.setLineSpacing(0f, 1.2f);

        String red_left_line = "恭喜发财,大吉大利";
        String red_right_line = "查看红包";

        // Two-line description: the first line keeps the default style, and the second line, after
        // the newline, becomes white and smaller through setText.
        setText(red_left_line, "\n" + red_right_line, redpacket_desc);
        String content = msg.getContent();
        // The bubble text is the raw message content, with no HTML or emoji processing.
        sendContent.setText(content);

        holder.message_chat_content_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once a packet has been claimed here, the tap ends at a toast and no server check
                // is made.
                if (hasRedPacketUse) {
                    ToastUtil.showToast("红包已经使用");
                    return;
                }
                // The claim flow asks the server for this peer's pay state first. The dialog opens
                // only if the packet is neither paid out nor used.
                RedPacketDialogV2.RedPacketHelper.checkPayStatus(member.getId(), context, new Response.Listener<IsPayResponse>() {
                    @Override
                    public void onResponse(IsPayResponse response) {
                        // Results are checked in order: hasPay 1 shows the expired toast,
                        // otherwise hasRedPacketUse 1 shows the used toast, otherwise the packet
                        // dialog opens.
                        if (response.getHasPay() == 1) {
                            ToastUtil.showToast("红包已经过期");
                        } else if (response.getHasRedPacketUse() == 1) {
                            ToastUtil.showToast("红包已经使用");
                        } else {
                            // The status check answers asynchronously, and the activity may have
                            // finished by then; the dialog is not shown in that case.
                            if (context.isFinishing()) {
                                return;
                            }
                            RedPacketDialogV2.RedPacketInfo info = new RedPacketDialogV2.RedPacketInfo();
                            info.name = member.getNickName() + "\n给你发了一个红包";
                            info.content = "恭喜发财,大吉大利";
                            // The dialog gets the peer's nickname and avatar URL, or an empty URL
                            // when the peer has no image.
                            info.avatarUrl = member.getImage() != null ? member.getImage().getImageUrl() : "";

                            RedPacketDialogV2.newInstance(member.getId(), info, new Response.Listener<SendRedPacketAndWriteCardResponse>() {
                                @Override
                                public void onResponse(SendRedPacketAndWriteCardResponse response) {
                                    // Only a success flag of 1 appends the server's message as a
                                    // centered tip row, blocks further claims and makes the
                                    // activity show its input box.
                                    if (response.getIsSucceed() == 1) {
                                        addWriteCardDescMessage(response.getMsg());
                                        hasRedPacketUse = true;
                                        context.showEditText();
                                    }
                                }
                            }).show(context.getSupportFragmentManager());
                        }
                    }
                });
            }
        });

        // Same time-header rule as the other rows: the header shows only after a gap of more than
        // 5 minutes from the previous row's reference time.
        String dateString = msg.getCreateDate();
        if (position > 0) {
            Message preMsg = getItem(position - 1);
            String lastMsgTime = preMsg.getPreviousTime();
            if (StringUtils.isEmpty(lastMsgTime)) {
                lastMsgTime = preMsg.getCreateDate();
            }
            boolean isNeedTimeHint = isShowDate(dateString, lastMsgTime);
            if (!isNeedTimeHint) {
                sendTime.setVisibility(View.GONE);
                msg.setPreviousTime(lastMsgTime);
            } else {
                sendTime.setVisibility(View.VISIBLE);
                String dateFormat = "yyyy-MM-dd HH:mm";
                if (DateUtils.isToday(dateString)) {
                    dateFormat = "HH:mm";
                }
                sendTime.setText(DateUtils.format(dateString, dateFormat));
                msg.setPreviousTime(dateString);
            }
        } else {
            sendTime.setVisibility(View.VISIBLE);
            String dateFormat = "yyyy-MM-dd HH:mm";
            if (DateUtils.isToday(dateString)) {
                dateFormat = "HH:mm";
            }
            sendTime.setText(DateUtils.format(dateString, dateFormat));
            msg.setPreviousTime(dateString);
        }

        // The avatar shows only for a non-null member and opens the usual member-space flow when
        // tapped.
        if (member != null) {
            userImage.setVisibility(View.VISIBLE);
            userImage.setOnClickListener(new UserIconClick(member));
            setUserHeader(userImage, member);
        }
    }

    // 追加已写卡提示
    public void addWriteCardDescMessage(String desc) {
        // Appends a tip row of type -4. getView renders it through ChatTimeTipView, and
        // removeWriteCardDescMessage looks for this type.
        if (listMessage != null) {
            Message msg = new Message();
            msg.setMsgType(-4);
            msg.setContent(desc);
            listMessage.add(msg);
            notifyDataSetChanged();
        }
    }

    // 移除已写卡提示
    public void removeWriteCardDescMessage() {
        if (listMessage != null) {
            int size = listMessage.size();
            // The scan runs from the end, so only the newest -4 row is removed. For example, with
            // tip rows at 3 and 8, only 8 goes.
            for (int i = size - 1; i >= 0; i--) {
                Message msg = listMessage.get(i);
                if (msg != null && msg.getMsgType() == -4) {
                    listMessage.remove(i);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    private void showDistance(List<Message> listMessage) {
        // Scans in order and remembers the create date of the most recent type-1 message (received
        // text) seen so far. At the first message carrying a distance, it appends one distance row
        // at the end of the list and stops. For example, [text@10:00, own with distance,
        // text@10:05] gives lastTime 10:00 and one distance row appended. The break right after
        // the add keeps the growing list from being scanned further.
        String lastTime = "";
        for (int i = 0; i < listMessage.size(); i++) {
            Message msg = listMessage.get(i);
            if (msg != null && msg.getMsgType() == 1) {
                lastTime = msg.getCreateDate();
            }
            if (msg != null && !TextUtils.isEmpty(msg.getDistance())) {
                Message distaneMessage = new Message();
                distaneMessage.setMsgType(-3);
                distaneMessage.setDistance(msg.getDistance());
                listMessage.add(distaneMessage);
                break;
            }
        }
        // The analytics payload is the last received-text time, or empty when there was none,
        // together with the activity's from value and the peer uid; comMember must be non-null.
        Map<String, String> map = new HashMap<String, String>();
        String resulString = "";
        map.put("lastMsgTime", lastTime);
        map.put("fromPage", context.from);
        map.put("oppositeUid", comMember.getId());
        try {
            resulString = com.wbtech.ums.util.JsonUtil.toJson(map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logged on each setData call with a non-empty list, not only when a distance row was
        // added.
        com.wbtech.ums.UmsAgent.onEventWithJson(YYApplication.getInstance(), "YYman_ChatView", resulString);

    }

    private void setReplyListMessage(TextView text, MyListView recyclerView, final Message msg, UserBase member,
                                     final int position) {
        // Shows suggested replies under a message: the intro HTML and a list of choices. Both are
        // hidden when the reply list is null or empty.
        final ArrayList<String> listReply = msg.getListReply();
        if (listReply != null && listReply.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            text.setVisibility(View.VISIBLE);
            text.setText(Html.fromHtml(msg.getIntroduce()));
            if (mAdapter == null) {
                mAdapter = new RecomendAnswersAdapter(context, listReply);
                recyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
            recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                    // Picking a choice clears the row's suggestions and asks the fragment to send
                    // that reply together with the original message's id and content. Stale
                    // positions outside either list are ignored.
                    if (listMessage != null && listMessage.size() > position && listReply.size() > position2) {
                        listMessage.get(position).setListReply(null);
                        MessageContenFragment fragment = (MessageContenFragment) context.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                        fragment.sendRecommendReplyMsg(msg.getId(), msg.getContent(), listReply.get(position2));
                    }
                }
            });
        } else {
            text.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void setAnim(final ImageView imgHead) {
        // Plays shake_x on the lock overlay, which is hidden when the animation ends, so the
        // unlock is seen as the lock shaking off.
        Animation mAnim = AnimationUtils.loadAnimation(YYApplication.getInstance(), R.anim.shake_x);
        imgHead.startAnimation(mAnim);
        mAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            // Hiding at the end rather than at the start keeps the lock visible for the whole
            // shake.
            @Override
            public void onAnimationEnd(Animation arg0) {
                imgHead.setVisibility(View.GONE);

            }
        });
    }

    private void setSpan(int color, int length, String temp, TextView text) {
        // Colors from length to the end of temp. For example, a 3-character prefix in a
        // 10-character string colors characters 3 to 10. Without a context the text is set plain.
        if (context != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder(temp);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(color));
            builder.setSpan(redSpan, length, temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (text != null)
                text.setText(builder);
        } else {
            if (text != null)
                text.setText(temp);
        }

    }

    private boolean isSameAnswer(HaveAnswer haveAnswer) {
        // True only when both answers exist and their ids compare equal with ==.
        if (haveAnswer != null && haveAnswer.getMyAnswer() != null && haveAnswer.getTaAnswer() != null
                && haveAnswer.getMyAnswer().getId() == haveAnswer.getTaAnswer().getId())
            return true;
        return false;
    }

    // 动态类型的消息
    private void bindDynamic(int position, ViewHolder holder, Message msg, UserBase member, TextView msgTailView) {
        // 追加聊天内容
        if (msgTailView != null) {
            // The tail line under the bubble is rendered from msgTail HTML and hidden when empty.
            // Own dynamic rows pass a null tail view, because the right layout has none, so they
            // skip it.
            String msgTail = msg.getMsgTail();
            if (!StringUtils.isEmpty(msgTail)) {
                setMsgTail(holder.msgTail, msgTail);
                holder.msgTail.setVisibility(View.VISIBLE);
            } else {
                holder.msgTail.setVisibility(View.GONE);
            }
        }

        // Applies the same more-than-5-minutes header rule and writes this row's previousTime for
        // the next row.
        setTime(position, msg, holder);
        String content = msg.getContent();
        if (!StringUtils.isEmpty(content)) {
            holder.msgHint.setText(content);
        }
        // The avatar opens the usual member-space flow; it is skipped if the layout has no avatar
        // view.
        if (holder.userImage != null) {
            holder.userImage.setOnClickListener(new UserIconClick(member));
            setUserHeader(holder.userImage, member);
        }
        if (holder.taHeadLock != null) {
            if (member != null && member.getIsLock() == 1) {
                holder.taHeadLock.setImageResource(R.drawable.message_item_no_head_lock);
                holder.taHeadLock.setVisibility(View.VISIBLE);
            } else {
                holder.taHeadLock.setImageDrawable(null);
                holder.taHeadLock.setVisibility(View.GONE);
            }
        }

        // The content strip is cleared before it is rebuilt, because a reused row still holds the
        // children added for an earlier message.
        holder.recycler.removeAllViews();
        DynamicMsg dynamicMsg = msg.getDynamicMsg();

        // Type 2 shows tags, type 1 shows a voice icon with text, and any other type shows an
        // image with text or text alone. getDynamicMsg must be non-null.
        if (dynamicMsg.getType() == 2) {
            // 标签
            ArrayList<String> tags = dynamicMsg.getListTag();
            if (tags != null) {
                int size = tags.size();
                // At most the first four tags are shown. Since i stays below 4, i % 4 is just the
                // index, so tag 0 gets background 1 and tag 3 background 4.
                for (int i = 0; i < size && i < 4; i++) {
                    String item = tags.get(i);

                    TextView textView = (TextView) View.inflate(YYApplication.getInstance().getApplicationContext(),
                            R.layout.dynamic_tag_item, null);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.WRAP_CONTENT, tagItemHeight);

                    textView.setText(item);
                    // 设置背景
                    switch (i % 4) {
                        case 0:
                            textView.setBackgroundResource(R.drawable.dynamic_tag_bg_1_shape);
                            break;
                        case 1:
                            textView.setBackgroundResource(R.drawable.dynamic_tag_bg_2_shape);
                            break;
                        case 2:
                            textView.setBackgroundResource(R.drawable.dynamic_tag_bg_3_shape);
                            break;
                        case 3:
                            textView.setBackgroundResource(R.drawable.dynamic_tag_bg_4_shape);
                            break;
                    }
                    // Each chip sits 8dp after the previous one, and the first also gets the
                    // margin.
                    layoutParams.leftMargin = left;
                    holder.recycler.addView(textView, layoutParams);
                }

            }
        } else if (dynamicMsg.getType() == 1) {
            // 生成语音view
            ImageView imageItemImgView = (ImageView) View.inflate(context,
                    R.layout.message_chat_item_new_thing_item_img, null);
            // Voice dynamics show a static audio icon at index 0 and the HTML text at index 1;
            // there is no playback from this row.
            imageItemImgView.setPadding(0, 0, left, 0);
            setImageViewSize(imageItemImgView);
            imageItemImgView.setImageResource(R.drawable.dynamic_msg_audio_icon);
            holder.recycler.addView(imageItemImgView, 0);

            TextView textView = (TextView) View.inflate(context, R.layout.message_chat_item_new_thing_text, null);

            String content1 = dynamicMsg.getContent();
            if (!StringUtils.isEmpty(content1)) {
                textView.setText(Html.fromHtml(content1));
            }
            holder.recycler.addView(textView, 1);
        } else {
            // 图片
            String imgUrl = dynamicMsg.getImgUrl();

            // With an image URL, the thumbnail is loaded at the default square size, with the
            // tweet background as placeholder and error image, and the text follows at index 1.
            if (!StringUtils.isEmpty(imgUrl)) {

                ImageView imageItemImgView = (ImageView) View.inflate(context,
                        R.layout.message_chat_item_new_thing_item_img, null);
                imageItemImgView.setPadding(0, 0, left, 0);

                setImageViewSize(imageItemImgView);
                holder.recycler.addView(imageItemImgView, 0);
                imageItemImgView.setTag(imgUrl);
                YYApplication.getInstance().getImageLoader().load(imgUrl,
                        ImageListeners.createImageListener(imageItemImgView, defaultImgBitmap, defaultImgBitmap), defaultWidth, defaultHeight);


                TextView textView = (TextView) View.inflate(context, R.layout.message_chat_item_new_thing_text, null);

                String content1 = dynamicMsg.getContent();
                if (!StringUtils.isEmpty(content1)) {
                    textView.setText(Html.fromHtml(content1));
                }
                holder.recycler.addView(textView, 1);
            } else {
                // Without an image only the text view is added, and it stays empty when the
                // content is empty.
                TextView textView = (TextView) View.inflate(context, R.layout.message_chat_item_new_thing_text, null);

                String content1 = dynamicMsg.getContent();
                if (!StringUtils.isEmpty(content1)) {
                    textView.setText(Html.fromHtml(content1));
                }
                holder.recycler.addView(textView);
            }
        }

    }

    // 消息新鲜事
    private void bindNewThing(int position, ViewHolder holder, Message msg, UserBase member, TextView msgTailView) {
        // 追加聊天内容
        if (msgTailView != null) {
            // Same tail handling as bindDynamic. Own news-feed rows pass a null tail view and skip
            // it.
            String msgTail = msg.getMsgTail();
            if (!StringUtils.isEmpty(msgTail)) {
                setMsgTail(holder.msgTail, msgTail);
                holder.msgTail.setVisibility(View.VISIBLE);
            } else {
                holder.msgTail.setVisibility(View.GONE);
            }
        }
        // The VIP sticker depends only on the adapter-wide flag from construction, not on the
        // message.
        if (holder.sendVipIcon != null) {
            if (isShowSendVipIcon) {
                holder.sendVipIcon.setImageDrawable(sendVipIcon);
                holder.sendVipIcon.setVisibility(View.VISIBLE);
            } else {
                holder.sendVipIcon.setImageDrawable(null);
                holder.sendVipIcon.setVisibility(View.GONE);
            }
        }
        setTime(position, msg, holder);
        String content = msg.getContent();
        // Empty content falls back to a fixed line saying the post was liked.
        if (!StringUtils.isEmpty(content)) {
            holder.msgHint.setText(content);
        } else {
            holder.msgHint.setText("赞了我的新鲜事");
        }
        if (holder.userImage != null) {
            holder.userImage.setOnClickListener(new UserIconClick(member));
            setUserHeader(holder.userImage, member);
        }
        if (holder.taHeadLock != null) {
            if (member != null && member.getIsLock() == 1) {
                holder.taHeadLock.setImageResource(R.drawable.message_item_no_head_lock);
                holder.taHeadLock.setVisibility(View.VISIBLE);
            } else {
                holder.taHeadLock.setImageDrawable(null);
                holder.taHeadLock.setVisibility(View.GONE);
            }
        }
        // Clearing here is repeated inside setListImageView, which also clears before adding.
        holder.recycler.removeAllViews();
        setListImageView(holder, msg.getTweetMsg());
    }

    private void startNewThingDetail(TweetMsg tweetMsg, int position) {
        // Builds a minimal Tweet from the message's snapshot (time, text, images) instead of
        // loading the post. A null snapshot makes the tap do nothing.
        if (tweetMsg != null) {
            Tweet tweet = new Tweet();
            tweet.setTime(tweetMsg.getTime());
            tweet.setText(tweetMsg.getTweetText());
            tweet.setListImage(tweetMsg.getListImage());
            Intent intent = new Intent(context, DynamicDetailActivity.class);
            intent.putExtra("from", "MessageContenFragment");
            intent.putExtra("imagePosition", position);
            intent.putExtra("tweet", tweet);
            context.startActivity(intent);
        }
    }

    /**
     * 设置消息的发送时间
     */
    private void setTime(int position, Message msg, ViewHolder holder) {
        // Used by news-feed and dynamic rows. It applies the same rule as the inline header code
        // but picks the format with a conditional expression.
        String dateString = msg.getCreateDate();
        if (position > 0) {
            Message preMsg = getItem(position - 1);
            String lastMsgTime = preMsg.getPreviousTime();
            if (StringUtils.isEmpty(lastMsgTime)) {
                lastMsgTime = preMsg.getCreateDate();
            }
            boolean isNeedTimeHint = isShowDate(dateString, lastMsgTime);
            if (!isNeedTimeHint) {
                holder.sendTime.setVisibility(View.GONE);
                msg.setPreviousTime(lastMsgTime);
            } else {
                holder.sendTime.setVisibility(View.VISIBLE);
                String dateFormat = DateUtils.isToday(dateString) ? "HH:mm" : "yyyy-MM-dd HH:mm";
                holder.sendTime.setText(DateUtils.format(dateString, dateFormat));
                msg.setPreviousTime(dateString);
            }
        } else {
            holder.sendTime.setVisibility(View.VISIBLE);
            String dateFormat = DateUtils.isToday(dateString) ? "HH:mm" : "yyyy-MM-dd HH:mm";
            holder.sendTime.setText(DateUtils.format(dateString, dateFormat));
            msg.setPreviousTime(dateString);
        }
    }

    /**
     * 新鲜事图片列表
     */
    private void setListImageView(ViewHolder holder, TweetMsg tweetMsg) {
        holder.recycler.removeAllViews();
        // More than two images: setImageLayout builds one three-picture strip on the first pass,
        // then the method returns. One or two images: thumbnails are added in order, and with
        // exactly one image the tweet text follows it, giving [image, text]. No images: the text
        // is shown, or a deleted notice if the text is empty. A null tweet always shows the
        // deleted notice.
        if (tweetMsg != null) {
            ArrayList<Image> listImage = tweetMsg.getListImage();
            if (listImage != null && listImage.size() > 0) {
                for (int i = 0; i < listImage.size(); i++) {
                    if (listImage.size() > 2) {
                        // 超过两张时只显示一行三张图片
                        if (i > 0) {
                            return;
                        }
                        setImageLayout(holder, tweetMsg, listImage, i);
                    } else {
                        ImageView imageView = (ImageView) View.inflate(context,
                                R.layout.message_chat_item_new_thing_item_img, null);
                        imageView.setPadding(0, 0, left, 0);
                        setImageViewSize(imageView);
                        holder.recycler.addView(imageView, i);
                        getBitmap(imageView, listImage.get(i), i, tweetMsg);
                        // Inside this branch the size is 1 or 2, so the check means exactly one
                        // image.
                        if (listImage.size() < 2) {
                            TextView textView = (TextView) View.inflate(context,
                                    R.layout.message_chat_item_new_thing_text, null);
                            textView.setText(Html.fromHtml(tweetMsg.getTweetText()));
                            holder.recycler.addView(textView, i + 1);
                        }
                    }
                }
            } else {
                TextView textView = (TextView) View.inflate(context, R.layout.message_chat_item_new_thing_text, null);
                String tweetText = tweetMsg.getTweetText();
                if (!StringUtils.isEmpty(tweetText)) {
                    textView.setText(Html.fromHtml(tweetText));
                } else {
                    textView.setText("该新鲜事已被删除");
                }
                holder.recycler.addView(textView);
            }
        } else {
            TextView textView = (TextView) View.inflate(context, R.layout.message_chat_item_new_thing_text, null);
            textView.setText("该新鲜事已被删除");
            holder.recycler.addView(textView);
        }
    }

    private void setImageLayout(ViewHolder holder, TweetMsg tweetMsg, ArrayList<Image> listImage, int position) {
        // Always reads indexes position to position+2, so it needs at least three images;
        // setListImageView calls it only when there are more than two, with position 0.
        View layout = View.inflate(context, R.layout.message_chat_new_thing_item_layout, null);
        holder.recycler.addView(layout);
        ImageView imageView1 = (ImageView) layout.findViewById(R.id.image_1);
        setImageViewSize(imageView1);
        getBitmap(imageView1, listImage.get(position), position, tweetMsg);
        ImageView imageView2 = (ImageView) layout.findViewById(R.id.image_2);
        setImageViewSize(imageView2);
        getBitmap(imageView2, listImage.get(position + 1), position + 1, tweetMsg);
        ImageView imageView3 = (ImageView) layout.findViewById(R.id.image_3);
        setImageViewSize(imageView3);
        getBitmap(imageView3, listImage.get(position + 2), position + 2, tweetMsg);
        TextView pictureSize = (TextView) layout.findViewById(R.id.picture_size);
        pictureSize.setVisibility(View.GONE);
        // With more than three images, the label shows the total count through str_my_join_format,
        // e.g. 5 images show the first three plus a label for 5, and its height is set to match a
        // thumbnail.
        if (listImage.size() > 3) {
            pictureSize.setVisibility(View.VISIBLE);
            pictureSize.setText(String.format(context.getString(R.string.str_my_join_format), "" + listImage.size()));
            if (pictureSize != null) {
                ViewGroup.LayoutParams layoutParams = pictureSize.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(defaultWidth, defaultHeight);
                } else {
                    layoutParams.height = defaultHeight;
                }
                pictureSize.setLayoutParams(layoutParams);
            }
        }
    }

    private void getBitmap(ImageView imageView, Image image, int position, TweetMsg tweetMsg) {
        // Prefers the thumbnail URL and falls back to the full image URL when the thumbnail URL is
        // empty; image must be non-null.
        String url = null;
        if (image != null) {
            url = image.getThumbnailUrl();
        }
        if (StringUtils.isEmpty(url)) {
            url = image.getImageUrl();
        }
        // The click carries this image's index in the tweet so that the detail screen opens on it.
        imageView.setOnClickListener(new ImageClick(context, tweetMsg, position));
        imageView.setTag(url);
        YYApplication.getInstance().getImageLoader().load(url,
                ImageListeners.createImageListener(imageView, R.drawable.my_tweet_bg, R.drawable.my_tweet_bg),
                defaultWidth, defaultHeight, false);
    }

    private void setImageViewSize(ImageView imageView) {
        // Keeps existing layout params if present, otherwise creates LinearLayout params; either
        // way the view becomes a defaultWidth by defaultHeight square.
        if (imageView != null) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(defaultWidth, defaultHeight);
            } else {
                layoutParams.width = defaultWidth;
                layoutParams.height = defaultHeight;
            }
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置用户头像，没有头像时显示默认头像
     */
    private void setUserHeader(ImageView imageView, UserBase member) {
        // A null member only makes the view visible, with no image change.
        boolean hasHead = true;
        imageView.setVisibility(View.VISIBLE);
        if (member != null) {
            Image image = member.getImage();
            if (image != null) {
                String url = image.getThumbnailUrl();
                if (StringUtils.isEmpty(url)) {
                    url = image.getImageUrl();
                }
                // A valid URL shows the loading bitmap first, then loads the avatar asynchronously
                // at imageWidht by imageHeight, with the loading bitmap also used on error.
                if (ToastUtil.isValidImageUrl(url)) {
                    imageView.setImageBitmap(loadingBitmap);
                    YYApplication.getInstance().getAvatarImageLoader().load(url,
                            ImageListeners.createImageListener(imageView, loadingBitmap, loadingBitmap), imageWidht, imageHeight, true);
                } else {
                    hasHead = false;
                }
            } else {
                hasHead = false;
            }
            // With no image or an invalid URL, the default avatar is chosen by id: the signed-in
            // user's own id gets the right default, and anyone else gets the left one.
            if (!hasHead) {
                String uid = member.getId();
                if (toMember != null && !StringUtils.isEmpty(uid) && uid.equals(toMember.getId())) {
                    imageView.setImageBitmap(defaultRightBitmap);
                } else {
                    imageView.setImageBitmap(defaultLeftBitmap);
                }
            }
        }
    }

    /**
     * One holder class for every layout. Each getView branch fills only the fields its layout has
     * and leaves the rest null, which is why many bind steps check fields for null first.
     */
    private class ViewHolder {
        private TextView sendTime;
        private TextView auditStateView;
        private ImageView myHead;
        private ImageView taHead;
        private ImageView taHeadLock;
        private ImageView bottleIcon;
        private TextView myQuetionText;
        private TextView taQuetionText;
        private TextView questionTitle;
        private TextView questionText;
        private TextView answerText;
        private TextView qaQuestionName;
        private GifTextView sendContent;
        private TextView sendContent_redpacket;
        private TextView redpacket_desc;
        private TextView comMessageHintView;
        private TextView voiceTime;
        private TextView title;
        private TextView userAge;
        private TextView userHeight;
        private TextView btnOk;
        private LinearLayout recycler;
        private TextView msgHint;
        private ImageView bubbleImageView2;
        private RelativeLayout newThingItemLayout;
        private RelativeLayout messageBtnLayout;
        private MyListView recyclerView;
        private ImageView sendFailureIcon;
        private ProgressBar sendMsgProgress;
        private ImageView unreadMessages;
        private ImageView image;
        private ImageView btnPlayView;
        private RecyclingImageView userImage;
        private View message_chat_content_layout;
        private LinearLayout linearLayout;
        private TextView msgTail;
        private ImageView sendVipIcon;
    }

    /**
     * 推荐聊天数据设置
     */
    private void bindTextTypeRecommendData(int position, TextView sendTime, TextView sendContent,
                                           RecyclingImageView userImage, TextView userName, TextView userAge, TextView userHeight, Message msg, UserBase member,
                                           int messageType) {
        // Binds a recommendation card: avatar, nickname, time header, HTML match text, age when
        // non-zero, and height when present. Nothing is bound for a null member.
        if (member != null) {
            userImage.setOnClickListener(new UserIconClick(member));
            setUserHeader(userImage, member);
            userName.setText(member.getNickName());

            String dateString = msg.getCreateDate();
            if (position > 0) {
                Message preMsg = getItem(position - 1);
                String lastMsgTime = preMsg.getPreviousTime();
                if (StringUtils.isEmpty(lastMsgTime)) {
                    lastMsgTime = preMsg.getCreateDate();
                }
                boolean isNeedTimeHint = isShowDate(dateString, lastMsgTime);
                if (!isNeedTimeHint) {
                    sendTime.setVisibility(View.GONE);
                    msg.setPreviousTime(lastMsgTime);
                } else {
                    sendTime.setVisibility(View.VISIBLE);
                    String dateFormat = "yyyy-MM-dd HH:mm";
                    if (DateUtils.isToday(dateString)) {
                        dateFormat = "HH:mm";
                    }
                    sendTime.setText(DateUtils.format(dateString, dateFormat));
                    msg.setPreviousTime(dateString);
                }
            } else {
                sendTime.setVisibility(View.VISIBLE);
                String dateFormat = "yyyy-MM-dd HH:mm";
                if (DateUtils.isToday(dateString)) {
                    dateFormat = "HH:mm";
                }
                sendTime.setText(DateUtils.format(dateString, dateFormat));
                msg.setPreviousTime(dateString);
            }
            String content = msg.getMatchInfo();// 推荐语
            if (!TextUtils.isEmpty(content)) {
                sendContent.setText(Html.fromHtml(content));
            }

            if (member.getAge() != 0) {
                userAge.setText(context.getResources().getString(R.string.str_msg_recommend_age, member.getAge() + ""));
            }

            // Height is parsed with Integer.valueOf, so it must hold digits; "0" hides the view
            // like an empty value.
            if (!TextUtils.isEmpty(member.getHeight()) && Integer.valueOf(member.getHeight()) != 0) {
                userHeight.setVisibility(View.VISIBLE);
                userHeight.setText(context.getResources().getString(R.string.str_msg_recommend_cm, member.getHeight()));
            } else {
                userHeight.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 聊天框内容设置
     */
    private void bindTextTypeData(int position, TextView sendTime, TextView sendContent, RecyclingImageView userImage,
                                  Message msg, UserBase member, TextView msgTailView, ImageView sendVipIcon, Bitmap defaultBitmap) {
        // Shared by text-like rows and run in a fixed order: tail line, VIP sticker, avatar, time
        // header, then content.
        if (msgTailView != null) {
            String msgTail = msg.getMsgTail();
            // The tail background is reset on each bind, because bindImageMsg and bindVideoMsg set
            // the same drawable on their own tail views.
            msgTailView.setBackgroundDrawable(YYApplication.getInstance().getResources()
                    .getDrawable(R.drawable.message_chat_time_bg));
            if (!StringUtils.isEmpty(msgTail)) {
                setMsgTail(msgTailView, msgTail);
                msgTailView.setVisibility(View.VISIBLE);
            } else {
                msgTailView.setVisibility(View.GONE);
            }
        }
        if (sendVipIcon != null) {
            if (isShowSendVipIcon) {
                sendVipIcon.setImageDrawable(this.sendVipIcon);
                sendVipIcon.setVisibility(View.VISIBLE);
            } else {
                sendVipIcon.setImageDrawable(null);
                sendVipIcon.setVisibility(View.GONE);
            }
        }

        // The avatar is reset to the default before the member's image loads, so a reused row
        // never shows the previous sender while loading. Own text layouts pass a null view and
        // skip this step.
        if (userImage != null) {
            // 用户头像
            userImage.setImageBitmap(defaultBitmap);
            userImage.setVisibility(View.VISIBLE);
            if (member != null) {
                userImage.setVisibility(View.VISIBLE);
                userImage.setOnClickListener(new UserIconClick(member));
                setUserHeader(userImage, member);
            }
        }
        // Same more-than-5-minutes header rule as the other rows; it writes previousTime for the
        // row below.
        String dateString = msg.getCreateDate();
        if (position > 0) {
            Message preMsg = getItem(position - 1);
            String lastMsgTime = preMsg.getPreviousTime();
            if (StringUtils.isEmpty(lastMsgTime)) {
                lastMsgTime = preMsg.getCreateDate();
            }
            boolean isNeedTimeHint = isShowDate(dateString, lastMsgTime);
            if (!isNeedTimeHint) {
                sendTime.setVisibility(View.GONE);
                msg.setPreviousTime(lastMsgTime);
            } else {
                sendTime.setVisibility(View.VISIBLE);
                String dateFormat = "yyyy-MM-dd HH:mm";
                if (DateUtils.isToday(dateString)) {
                    dateFormat = "HH:mm";
                }
                sendTime.setText(DateUtils.format(dateString, dateFormat));
                msg.setPreviousTime(dateString);
            }

        } else {
            sendTime.setVisibility(View.VISIBLE);
            String dateFormat = "yyyy-MM-dd HH:mm";
            if (DateUtils.isToday(dateString)) {
                dateFormat = "HH:mm";
            }
            sendTime.setText(DateUtils.format(dateString, dateFormat));
            msg.setPreviousTime(dateString);
        }

        String content = msg.getContent();
        if (!StringUtils.isEmpty(content)) {
            EmojiManager emojiManager = EmojiManager.getInstance(YYApplication.getInstance());
            // A recognised animated sticker shows no text; the GIF read from the app assets
            // becomes the bubble background. A missing asset (IOException) is caught like a
            // library load failure and leaves the bubble empty.
            if (emojiManager.isElephantText(content)) {
                sendContent.setText("");
                String name = emojiManager.getElephantMotionalPath(content);
                try {
                    GifDrawable gifDrawable = new GifDrawable(YYApplication.getInstance().getAssets(), name);
                    sendContent.setBackgroundDrawable(gifDrawable);
                } catch (IOException | LinkageError e) {// 动图的本地库加载不了时不显示动画
                    e.printStackTrace();
                }
            } else {
                // The bubble background follows msgType: 1, 2 and 3 get the default receive,
                // receive and default send bubbles, and wish types get wish bubbles. Types 9, 18,
                // 21 and 30 get no background. Any other type keeps the background the view
                // already has.
                switch (msg.getMsgType()) {
                    case 1:
                        sendContent.setBackgroundResource(R.drawable.message_chat_list_item_receive_bg_default);
                        break;
                    case 2:
                        sendContent.setBackgroundResource(R.drawable.message_chat_list_item_receive_bg);
                        break;
                    case 3:
                        sendContent.setBackgroundResource(R.drawable.message_chat_list_item_send_bg_default);
                        break;
                    case 4:
                        sendContent.setBackgroundResource(R.drawable.send_voice_icon_3);
                        break;
                    case 9:
                        sendContent.setBackgroundDrawable(null);
                        break;
                    case 18:
                        sendContent.setBackgroundDrawable(null);
                        break;
                    case 21:
                        sendContent.setBackgroundDrawable(null);
                        break;
                    case IMsgViewType.IMVT_COM_VIDEO_MSG:
                        sendContent.setBackgroundDrawable(null);
                        break;
                    case IMsgViewType.IMVT_COM_WISH_MSG:
                        sendContent.setBackgroundResource(R.drawable.message_chat_list_item_receive_bg_wish);
                        break;
                    case IMsgViewType.IMVT_TO_WISH_MSG:
                        sendContent.setBackgroundResource(R.drawable.message_chat_list_item_send_bg_wish);
                        break;
                }
                // Same pipeline as the help-question row: HTML, then emoji replacement, then link
                // spans routed through RedirectURLSpan.
                sendContent.setText(mSmileyParser.replaceWithEmoji(Html.fromHtml(content)));
                sendContent.setMovementMethod(LinkMovementMethod.getInstance());
                try {
                    CharSequence text = sendContent.getText();
                    if (text instanceof Spannable) {
                        Spannable sp = (Spannable) text;
                        URLSpan[] urls = sp.getSpans(0, text.length(), URLSpan.class);
                        for (URLSpan span : urls) {
                            int start = sp.getSpanStart(span);
                            int end = sp.getSpanEnd(span);
                            sp.removeSpan(span);
                            span = new RedirectURLSpan(span.getURL());
                            sp.setSpan(span, start, end, 0);
                            boolean isResetUrlColor = isResetUrlColor(span.getURL());
                            if (isResetUrlColor) {
                                sp.setSpan(new NewClickableSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        sendContent.setText(sp);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens dialog 23 with the activity's pay URL when a context is present.
     */
    private void showPayDialog() {
        if (context != null) {
            CustomDialog.obtainWithValue(23,
                    context.getPayUrl()).showIfNotAdded(context.getSupportFragmentManager());
        }
    }

    /**
     * Covers for received images that may not be viewed; bindImageMsg picks one at random.
     */
    private static final int[] resIds = {R.drawable.cover_1, R.drawable.cover_2, R.drawable.cover_3};

    /**
     * 图片消息绑定
     */
    private void bindImageMsg(ViewHolder holder, Message msg, UserBase member, final int position,
                              final int messageType) {
        // Three modes. Received video (30) shows a preview with a play button and opens
        // VideoActivity. A viewable image, meaning type 21, the activity's onStateChange or the
        // user's clear-image permission, shows the picture and opens a preview. Any other image
        // shows a random cover and leads to the purchase page.
        if (defaultImgBitmap == null) {
            defaultImgBitmap = BitmapFactory.decodeResource(YYApplication.getInstance().getResources(),
                    R.drawable.my_tweet_bg);
        }
        if (holder.taHeadLock != null) {
            if (member != null && member.getIsLock() == 1) {
                holder.taHeadLock.setImageResource(R.drawable.message_item_no_head_lock);
                holder.taHeadLock.setVisibility(View.VISIBLE);
            } else {
                holder.taHeadLock.setImageDrawable(null);
                holder.taHeadLock.setVisibility(View.GONE);
            }
        }
        final TextView sendTime = holder.sendTime;
        final RecyclingImageView userImage = holder.userImage;
        final TextView sendContent = holder.sendContent;
        final ImageView imageView = holder.image;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
        if (holder.btnPlayView != null) {
            // The play icon appears only for received video; image rows hide it in case the view
            // was reused from a video row.
            if (messageType == IMsgViewType.IMVT_COM_VIDEO_MSG) {
                holder.btnPlayView.setVisibility(View.VISIBLE);
            } else {
                holder.btnPlayView.setVisibility(View.GONE);
            }
        }
        // Video rows hide the text bubble and show the tail line below the preview instead.
        if (messageType == IMsgViewType.IMVT_COM_VIDEO_MSG) {
            sendContent.setVisibility(View.GONE);
            String msgTail = msg.getMsgTail();
            holder.msgTail.setBackgroundDrawable(YYApplication.getInstance().getResources()
                    .getDrawable(R.drawable.message_chat_time_bg));
            if (!StringUtils.isEmpty(msgTail)) {
                setMsgTail(holder.msgTail, msgTail);
                holder.msgTail.setVisibility(View.VISIBLE);
            } else {
                holder.msgTail.setVisibility(View.GONE);
            }
            // 设置显示图片
            imageView.setImageBitmap(defaultImgBitmap);
            // 得到视频链接
            final String vedioUrl = msg.getVedioUrl();

            // 点击事件
            if (!TextUtils.isEmpty(vedioUrl)) {
                // The play listener is attached only when a video URL exists.
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 播放视频
                        if (!StringUtils.isEmpty(vedioUrl)) {
                            Intent intent = new Intent(context, VideoActivity.class);
                            intent.putExtra("videoUrl", vedioUrl);
                            context.startActivity(intent);
                        }
                    }
                });
            }
            // 加载图片
            final String imageUrl = msg.getImageUrl();
            imageView.setTag(imageUrl);
            // The request size comes from the view's measured size, which is 0 until the view has
            // been laid out once.
            if (!TextUtils.isEmpty(imageUrl)) {
                // 显示到界面
                YYApplication.getInstance().getImageLoader().loadImage(imageUrl, new ImageLoader.ImageListener() {

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        Bitmap bitmap = response.getBitmap();
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        } else {
                            imageView.setImageBitmap(defaultImgBitmap);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        imageView.setImageBitmap(defaultImgBitmap);
                    }
                }, imageView.getMeasuredWidth(), imageView.getMeasuredHeight(), 10);

            }

        } else if (messageType == IMsgViewType.IMVT_COM_IMAGE_CLEAR_MSG ||
                onStateChange || ToastUtil.canViewClearImage()) {
            // Viewable image mode shows the message text with the picture. A tap opens
            // ImagePreviewActivity with a one-item list whose image and thumbnail URLs are both
            // the message URL.
            sendContent.setText(msg.getContent());
            sendContent.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(defaultImgBitmap);
            final String imageUrl = msg.getImageUrl();
            imageView.setTag(imageUrl);

            if (!StringUtils.isEmpty(imageUrl)) {
                YYApplication.getInstance().getImageLoader().loadImage(msg.getImageUrl(), ImageListeners.createImageListener(imageView, defaultImgBitmap,
                        defaultImgBitmap), imageView.getMeasuredWidth(), imageView.getMeasuredHeight(), 10);

                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isEmpty(imageUrl)) {// 打开点击的图片
                            Intent intent = new Intent(context, ImagePreviewActivity.class);
                            intent.putExtra("extra_open_anim_in", R.anim.zoom_enter);
                            intent.putExtra("extra_close_anim_out", R.anim.zoom_exit);
                            ArrayList<Image> listImage = new ArrayList<Image>();
                            Image img = new Image();
                            img.setImageUrl(imageUrl);
                            img.setThumbnailUrl(imageUrl);
                            listImage.add(img);
                            intent.putExtra("listImage", listImage);
                            context.startActivity(intent);
                        }
                    }
                });
            }
        } else { // 显示随机封面，点击跳转购买服务
            // The cover is picked again on every bind, so the same row can show a different cover
            // after scrolling.
            Random random = new Random();
            int index = random.nextInt(3);// 0-2之间
            imageView.setImageResource(resIds[index]);

            sendContent.setText("她给你发来一句悄悄话,点击查看>>");

            // The listener is on the whole bubble, so tapping either the cover or the text opens
            // the purchase page.
            holder.message_chat_content_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//点击事件，跳转到购买链接
                    // The purchase URL comes from the cached config; without config or pay
                    // settings the tap does nothing.
                    GetConfigInfoResponse infoResponse = YYApplication.getInstance().getConfigInfo();
                    if (infoResponse != null) {
                        PayUrlCfg payUrlCfg = infoResponse.getPayUrlCfg();
                        if (payUrlCfg != null) {
                            context.showWebViewActivity(payUrlCfg.getSimpleInfoUrl(), "购买服务");
                        }
                    }
                }

            });
        }

        // Same header rule as the other rows, applied after the content so previousTime is written
        // for the next row.
        String dateString = msg.getCreateDate();
        if (position > 0) {
            Message preMsg = getItem(position - 1);
            String lastMsgTime = preMsg.getPreviousTime();
            if (StringUtils.isEmpty(lastMsgTime)) {
                lastMsgTime = preMsg.getCreateDate();
            }
            boolean isNeedTimeHint = isShowDate(dateString, lastMsgTime);
            if (!isNeedTimeHint) {
                sendTime.setVisibility(View.GONE);
                msg.setPreviousTime(lastMsgTime);
            } else {
                sendTime.setVisibility(View.VISIBLE);
                String dateFormat = "yyyy-MM-dd HH:mm";
                if (DateUtils.isToday(dateString)) {
                    dateFormat = "HH:mm";
                }
                sendTime.setText(DateUtils.format(dateString, dateFormat));
                msg.setPreviousTime(dateString);
            }
        } else {
            sendTime.setVisibility(View.VISIBLE);
            String dateFormat = "yyyy-MM-dd HH:mm";
            if (DateUtils.isToday(dateString)) {
                dateFormat = "HH:mm";
            }
            sendTime.setText(DateUtils.format(dateString, dateFormat));
            msg.setPreviousTime(dateString);
        }
        // The avatar is bound only when both the member and the view exist.
        if (member != null && userImage != null) {
            // 用户头像
            userImage.setVisibility(View.VISIBLE);
            userImage.setOnClickListener(new UserIconClick(member));
            setUserHeader(userImage, member);
        }
    }

    /**
     * 小视频消息绑定
     */
    private void bindVideoMsg(ViewHolder holder, Message msg, UserBase member, final int position,
                              final int messageType) {
        // Used for own images (39) and own videos (40), which share one layout. The type decides
        // the play icon and whether a tap plays the video or previews the picture.
        if (defaultImgBitmap == null) {
            defaultImgBitmap = BitmapFactory.decodeResource(YYApplication.getInstance().getResources(),
                    R.drawable.my_tweet_bg);
        }

        if (holder.taHeadLock != null) {
            if (member != null && member.getIsLock() == 1) {
                holder.taHeadLock.setImageResource(R.drawable.message_item_no_head_lock);
                holder.taHeadLock.setVisibility(View.VISIBLE);
            } else {
                holder.taHeadLock.setImageDrawable(null);
                holder.taHeadLock.setVisibility(View.GONE);
            }
        }

        if (holder.sendVipIcon != null) {
            if (isShowSendVipIcon) {
                holder.sendVipIcon.setImageDrawable(sendVipIcon);
                holder.sendVipIcon.setVisibility(View.VISIBLE);
            } else {
                holder.sendVipIcon.setImageDrawable(null);
                holder.sendVipIcon.setVisibility(View.GONE);
            }
        }

        if (holder.msgTail != null) {
            String msgTail = msg.getMsgTail();
            holder.msgTail.setBackgroundDrawable(YYApplication.getInstance().getResources()
                    .getDrawable(R.drawable.message_chat_time_bg));
            if (!StringUtils.isEmpty(msgTail)) {
                setMsgTail(holder.msgTail, msgTail);
                holder.msgTail.setVisibility(View.VISIBLE);
            } else {
                holder.msgTail.setVisibility(View.GONE);
            }
        }

        // 得到图片链接
        final String imageUrl1 = msg.getImageUrl();
        // The placeholder is set before loading so that a reused row does not show the previous
        // message's picture.
        final ImageView imageView = holder.bubbleImageView2;
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageBitmap(defaultImgBitmap);
        // 得到视频链接
        final String vedioUrl = msg.getVedioUrl();

        // A video row opens VideoActivity only when vedioUrl is non-empty. An image row always
        // opens the preview with the image URL as both image and thumbnail.
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // 播放视频
                if (messageType == IMsgViewType.IMVT_TO_VIDEO_MSG) {
                    if (!TextUtils.isEmpty(vedioUrl)) {
                        Intent intent = new Intent(context, VideoActivity.class);
                        intent.putExtra("videoUrl", vedioUrl);
                        context.startActivity(intent);
                    }
                } else {
                    // 查看高清大图
                    Intent intent = new Intent(context, ImagePreviewActivity.class);
                    intent.putExtra("extra_open_anim_in", R.anim.zoom_enter);
                    intent.putExtra("extra_close_anim_out", R.anim.zoom_exit);
                    ArrayList<Image> listImage = new ArrayList<Image>();
                    Image img = new Image();
                    img.setImageUrl(imageUrl1);
                    img.setThumbnailUrl(imageUrl1);
                    listImage.add(img);
                    intent.putExtra("listImage", listImage);
                    context.startActivity(intent);

                }
            }
        });
        imageView.setTag(imageUrl1);
        if (Logger.enabled) {
            Logger.debug("bindVideoMsg = imageUrl" + imageUrl1);
        }
        if (!TextUtils.isEmpty(imageUrl1)) {
            if (imageUrl1.startsWith("http")) {
                YYApplication.getInstance().getImageLoader().load(imageUrl1, new ImageLoader.ImageListener() {

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        Bitmap bitmap = response.getBitmap();
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        } else {
                            imageView.setImageBitmap(defaultImgBitmap);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        imageView.setImageBitmap(defaultImgBitmap);
                    }
                }, imageView.getMeasuredWidth(), imageView.getMeasuredHeight(), true, 10);
            } else {
                String imgPath = imageUrl1;
                if (imgPath.startsWith("file://")) {
                    imgPath = imgPath.replace("file://", "");
                }
                Bitmap b = BitmapUtils.decodeSampledPath(imgPath, imageView.getMeasuredWidth(),
                        imageView.getMeasuredHeight());
                if (Logger.enabled) {
                    Logger.debug("bindVideoMsg = " + imgPath + ", b " + b);
                }
                imageView.setImageBitmap(b);
            }

        }
        // 图片消息不显示播放键
        if (holder.btnPlayView != null) {
            // Only own image rows hide the play icon; own video rows show it.
            if (messageType == IMsgViewType.IMVT_TO_IMAGE_MSG) {
                holder.btnPlayView.setVisibility(View.GONE);
            } else {
                holder.btnPlayView.setVisibility(View.VISIBLE);
            }
        }

        if (holder.auditStateView != null) {
            // Audit state 1 shows the audit icon to the left of the view's text; any other state
            // clears the icon and hides the view.
            if (msg.getAuditState() == 1) {
                holder.auditStateView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.audit_state_icon, 0, 0, 0);
                holder.auditStateView.setVisibility(View.VISIBLE);
            } else {
                holder.auditStateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.auditStateView.setVisibility(View.GONE);
            }
        }

        // Same header rule as the other own rows.
        TextView sendTime = holder.sendTime;
        String dateString = msg.getCreateDate();
        if (position > 0) {
            Message preMsg = getItem(position - 1);
            String lastMsgTime = preMsg.getPreviousTime();
            if (StringUtils.isEmpty(lastMsgTime)) {
                lastMsgTime = preMsg.getCreateDate();
            }
            boolean isNeedTimeHint = isShowDate(dateString, lastMsgTime);
            if (!isNeedTimeHint) {
                sendTime.setVisibility(View.GONE);
                msg.setPreviousTime(lastMsgTime);
            } else {
                sendTime.setVisibility(View.VISIBLE);
                String dateFormat = "yyyy-MM-dd HH:mm";
                if (DateUtils.isToday(dateString)) {
                    dateFormat = "HH:mm";
                }
                sendTime.setText(DateUtils.format(dateString, dateFormat));
                msg.setPreviousTime(dateString);
            }
        } else {
            sendTime.setVisibility(View.VISIBLE);
            String dateFormat = "yyyy-MM-dd HH:mm";
            if (DateUtils.isToday(dateString)) {
                dateFormat = "HH:mm";
            }
            sendTime.setText(DateUtils.format(dateString, dateFormat));
            msg.setPreviousTime(dateString);
        }
        // 用户头像
        RecyclingImageView userImage = holder.userImage;
        if (member != null && userImage != null) {
            userImage.setVisibility(View.VISIBLE);
            userImage.setOnClickListener(new UserIconClick(member));
            setUserHeader(userImage, member);
        }
    }

    /**
     * 绑定运营后台信息
     *
     * @param holder
     * @param msg
     */
    private void bindAdminMsg(ViewHolder holder, Message msg, UserBase member, final int position) {
        // Admin rows always show their own time instead of applying the 5-minute rule, and store
        // it as previousTime so the next row compares against it.
        if (defaultImgBitmap == null) {
            defaultImgBitmap = BitmapFactory.decodeResource(YYApplication.getInstance().getResources(),
                    R.drawable.my_tweet_bg);
        }
        TextView sendTime = holder.sendTime;
        String dateString = msg.getCreateDate();
        sendTime.setVisibility(View.VISIBLE);
        String dateFormat = "yyyy-MM-dd HH:mm";
        if (DateUtils.isToday(dateString)) {
            dateFormat = "HH:mm";
        }
        sendTime.setText(DateUtils.format(dateString, dateFormat));
        msg.setPreviousTime(dateString);
        String title = msg.getTitle();
        if (!StringUtils.isEmpty(title)) {
            holder.title.setText(title);
            holder.title.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
        }
        // The picture is shown only when the message has an image URL, and is loaded at the view's
        // measured size.
        String imageUrl = msg.getImageUrl();
        if (!StringUtils.isEmpty(imageUrl)) {
            holder.image.setImageBitmap(defaultImgBitmap);
            holder.image.setVisibility(View.VISIBLE);
            YYApplication.getInstance().getImageLoader().load(imageUrl,
                    ImageListeners.createImageListener(holder.image, defaultImgBitmap, defaultImgBitmap),
                    holder.image.getMeasuredWidth(), holder.image.getMeasuredHeight());
        } else {
            holder.image.setVisibility(View.GONE);
        }
        String content = msg.getContent();
        if (!StringUtils.isEmpty(content)) {
            // Links are rewritten as in other rows, with two differences. With no links the
            // movement method is removed, so plain text does not take tap handling. For adminType
            // 3, NewClickableSpan is built with the type.
            int adminType = msg.getAdminType();
            holder.sendContent.setText(Html.fromHtml(content));
            holder.sendContent.setMovementMethod(LinkMovementMethod.getInstance());
            try {
                CharSequence text = holder.sendContent.getText();
                if (text instanceof Spannable) {
                    Spannable sp = (Spannable) text;
                    URLSpan[] urls = sp.getSpans(0, text.length(), URLSpan.class);
                    if (urls == null || urls.length == 0) {
                        holder.sendContent.setMovementMethod(null);
                    }
                    for (URLSpan span : urls) {
                        int start = sp.getSpanStart(span);
                        int end = sp.getSpanEnd(span);
                        sp.removeSpan(span);
                        span = new RedirectURLSpan(span.getURL());
                        sp.setSpan(span, start, end, 0);
                        if (adminType == 3) {
                            sp.setSpan(new NewClickableSpan(adminType), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            boolean isResetUrlColor = isResetUrlColor(span.getURL());
                            if (isResetUrlColor) {
                                sp.setSpan(new NewClickableSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                    holder.sendContent.setText(sp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.sendContent.setVisibility(View.VISIBLE);
        } else {
            holder.sendContent.setVisibility(View.GONE);
        }
        // adminType, and for type 2 the web URL, are stored as view tags. The listeners read them
        // from the tapped view, so a reused row always acts on its current message.
        int adminType = msg.getAdminType();
        holder.linearLayout.setTag(R.id.tag_position_id, adminType);
        if (adminType == 2) {
            holder.linearLayout.setTag(R.id.tag_obj, msg.getWebUrl());
        }
        String btnText = msg.getBtnText();
        // The button area appears only when the message has button text; otherwise it is hidden.
        if (!StringUtils.isEmpty(btnText)) {

            holder.btnOk.setText(btnText);
            holder.messageBtnLayout.setVisibility(View.VISIBLE);
            holder.messageBtnLayout.setTag(R.id.tag_position_id, adminType);
            if (adminType == 2) {
                holder.messageBtnLayout.setTag(R.id.tag_obj, msg.getWebUrl());
            }
            holder.messageBtnLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Button actions by adminType: 1 opens HomeActivity from my space, 2 opens the
                    // tagged web URL, 3 starts avatar crop and upload, 4 opens video recording
                    // when the switch resource is on, 5 opens voice recording, 6 opens the member
                    // center. Other values do nothing.
                    Object obj = v.getTag(R.id.tag_position_id);
                    if (obj instanceof Integer) {
                        int adminType = (Integer) obj;
                        if (adminType == 1) {
                            com.wbtech.ums.UmsAgent.onEvent(YYApplication.getInstance(), "click_manage_one");
                            Intent intent = new Intent(YYApplication.getInstance(), HomeActivity.class);
                            intent.putExtra("from", "mySpace");
                            context.startActivity(intent);
                        } else if (adminType == 2) {
                            com.wbtech.ums.UmsAgent.onEvent(YYApplication.getInstance(), "click_manage_two");
                            Object webUrl = v.getTag(R.id.tag_obj);
                            if (webUrl instanceof String) {
                                context.showWebViewActivity((String) webUrl, "");
                            }
                        } else if (adminType == 3) { // 上传头像
                            // The type is set before the dialog opens because the image arrives
                            // later in the callback, which reads the field.
                            returnUploadType = 1;
                            try {
                                context.showInsertCropHeadImageDialog(new InsertPictureDialog.OnAddImageListener() {

                                    @Override
                                    public void onAddImageFinish(String imagePath, Bitmap bitmap) {
                                        if (Logger.enabled) {
                                            Logger.info("imagePath =========" + imagePath + " bitmap " + bitmap);
                                        }
                                        upload(imagePath, returnUploadType);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (adminType == 4) {
                            // The recording screen is started by class name and only when the
                            // revord_video_switch resource is true.
                            if (YYApplication.getInstance().getResources().getBoolean(R.bool.revord_video_switch)) {
                                Intent videointent = new Intent();
                                videointent.setClassName(YYApplication.getInstance().getPackageName(), "com.yy.video.RecordVideoActivity");
                                videointent.putExtra("type", 1);
                                context.startActivity(videointent);
                            }

                        } else if (adminType == 5) {// 语音认证
                            Intent intent = new Intent(YYApplication.getInstance(), TranscribeVoiceActivity.class);
                            intent.putExtra("from", "mySpaceVoice");
                            context.startActivity(intent);
                        } else if (adminType == 6) {// 跳转到会员页面
                            Intent intent = new Intent(YYApplication.getInstance(), MemberCenterActivity.class);
                            context.startActivity(intent);
                        }
                    }

                }
            });
            final RelativeLayout tempMessageBtnLayout = holder.messageBtnLayout;
            // A tap on the bubble forwards to the button for every type except 0 and 3, so the
            // avatar upload can only be started from the button itself.
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Object obj = view.getTag(R.id.tag_position_id);
                    if (obj instanceof Integer) {
                        int adminType = (Integer) obj;
                        if (!(adminType == 0 || adminType == 3)) {
                            tempMessageBtnLayout.performClick();
                        }
                    }
                }
            });
        } else {
            holder.messageBtnLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 聊天框增加左下角内容
     */
    private void setMsgTail(TextView view, String msgTail) {
        // Renders the tail HTML with the same link rewriting as message content, so links in the
        // tail route through RedirectURLSpan.
        if (view != null) {
            view.setText(Html.fromHtml(msgTail));
            view.setMovementMethod(LinkMovementMethod.getInstance());
            try {
                CharSequence text = view.getText();
                if (text instanceof Spannable) {
                    Spannable sp = (Spannable) text;
                    URLSpan[] urls = sp.getSpans(0, text.length(), URLSpan.class);
                    for (URLSpan span : urls) {
                        int start = sp.getSpanStart(span);
                        int end = sp.getSpanEnd(span);
                        sp.removeSpan(span);
                        span = new RedirectURLSpan(span.getURL());
                        sp.setSpan(span, start, end, 0);
                        boolean isResetUrlColor = isResetUrlColor(span.getURL());
                        if (isResetUrlColor) {
                            sp.setSpan(new NewClickableSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    view.setText(sp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 超链接点击重定向
     */
    private class RedirectURLSpan extends URLSpan {

        /**
         * The raw link value from the HTML, which may be relative or a keyword rather than a full
         * URL.
         */
        private String mUrl;

        public RedirectURLSpan(String url) {
            super(url);
            mUrl = url;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onClick(View widget) {
            if (Logger.enabled) {
                Logger.info("重定向url RedirectURLSpan " + mUrl);
            }
            if (!StringUtils.isEmpty(mUrl)) {
                if (!mUrl.startsWith("http://") && !mUrl.startsWith("https://") && !mUrl.startsWith("www.")) {
                    if (mUrl.toLowerCase().indexOf("photo") > -1 || mUrl.toLowerCase().indexOf("upload-icon") > -1) {
                        returnUploadType = 1;
                        try {
                            context.showInsertCropHeadImageDialog(new InsertPictureDialog.OnAddImageListener() {

                                @Override
                                public void onAddImageFinish(String imagePath, Bitmap bitmap) {
                                    if (Logger.enabled) {
                                        Logger.info("imagePath =========" + imagePath + " bitmap " + bitmap);
                                    }
                                    upload(imagePath, returnUploadType);
                                }
                            });
                            // If opening the dialog throws, control leaves the chain and the raw
                            // value is opened in the web view at the end.
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (mUrl.toLowerCase().indexOf("user-info") > -1) {
                        com.wbtech.ums.UmsAgent.onEvent(context, "perfectInfoClick");
                        Intent intent = new Intent(context.getApplicationContext(), CompleteInfoActivity.class);
                        intent.putExtra("userBase", YYApplication.getInstance().getUser());
                        context.startActivity(intent);
                        return;
                    } else if (mUrl.toLowerCase().indexOf("validate-mobile") > -1) {
                        com.wbtech.ums.UmsAgent.onEvent(context, "phoneNumberIdentificationClick");
                        Intent intent = new Intent(context.getApplicationContext(), PhoneAuthActivity.class);
                        context.startActivity(intent);
                        return;
                    } else if (mUrl.toLowerCase().indexOf("receive-100") > -1) {
                        com.wbtech.ums.UmsAgent.onEvent(context, "chatGetClick");
                        GetConfigInfoResponse infoResponse = YYApplication.getInstance().getConfigInfo();
                        if (infoResponse != null) {
                            PayUrlCfg payUrlCfg = infoResponse.getPayUrlCfg();
                            if (payUrlCfg != null) {
                                context.showWebViewActivity(payUrlCfg.getBuyBeanUrl(), "购买豆币");
                            }
                        }
                        return;
                    } else if (mUrl.toLowerCase().indexOf("hn-tip") > -1) {
                        Intent intent = new Intent(context.getApplicationContext(), RedNQuestionsActivity.class);
                        context.startActivity(intent);
                        return;
                    } else if (mUrl.toLowerCase().indexOf("sxb-tip") > -1) {
                        ReceiveLetterIntroduceDialog.newInstance().show(context.getSupportFragmentManager(), "dialog");
                        return;
                    } else if (mUrl.toLowerCase().indexOf("xzs-tip") > -1) {
                        Intent intent = new Intent(context.getApplicationContext(), AvoidInterferenceActivity.class);
                        context.startActivity(intent);
                        return;
                    } else if (mUrl.toLowerCase().indexOf("realname") > -1) {
                        Intent intent = new Intent(context, IntegrityAuthActivity.class);
                        context.startActivity(intent);
                        return;
                    } else if (mUrl.toLowerCase().indexOf("video") > -1) {
                        // With the recording switch off, this branch does nothing and control
                        // falls through to opening the raw value in the web view.
                        if (YYApplication.getInstance().getResources().getBoolean(R.bool.revord_video_switch)) {
                            Intent videointent = new Intent();
                            videointent.setClassName(YYApplication.getInstance().getPackageName(), "com.yy.video.RecordVideoActivity");
                            videointent.putExtra("type", 4);
                            context.startActivity(videointent);
                            return;
                        }
                    }else if (mUrl.toLowerCase().indexOf("phone_") > -1) {//点击电话
                        String[]  strs =mUrl.split("_");
                        if(strs!=null&&strs.length>1&&!TextUtils.isEmpty(strs[1])){
                            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + strs[1])));
                            return;
                        }
                    }else  if (mUrl.toLowerCase().indexOf("tel:") > -1) {//点击电话
                        // The number is taken after the first colon; for example, tel:12345 opens
                        // the dialer with 12345.
                        String[]  strs =mUrl.split(":");
                        if(strs!=null&&strs.length>1&&!TextUtils.isEmpty(strs[1])){
                            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + strs[1])));
                            return;
                        }
                    } else if (mUrl.toLowerCase().indexOf("identity_auth") > -1) {//跳转到身份证上传页面
                        context.startActivity(new Intent(context, IdentityAuthActivity.class));
                        return;
                    } else {
                        // An unmatched relative value becomes an absolute URL: the base URL, then
                        // the session id in parentheses, then the value. For example, base B,
                        // session S and value /x give B(S)/x.
                        AppPreferences appPreferences = AppPreferences.getInstance();
                        context.showWebViewActivity(YYApplication.getInstance().resolveBaseUrl() + "(" + appPreferences.getSessionId() + ")" + mUrl, "");
                        return;
                    }
                }
                context.showWebViewActivity(mUrl, "");
            }
        }
    }

    /**
     * Only recolors link text to main_text_color through updateDrawState. Its own onClick does
     * nothing.
     */
    private class NewClickableSpan extends ClickableSpan {

        private int adminType = 0;

        public NewClickableSpan() {
        }

        public NewClickableSpan(int type) {
            adminType = type;
        }

        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setColor(YYApplication.getInstance().getResources()
                    .getColor(R.color.main_text_color));

        }
    }

    /**
     * Returns true for every URL, so each rewritten link also receives a NewClickableSpan.
     */
    private boolean isResetUrlColor(String url) {
        return true;
    }

    private void upload(String filePath, int returnType) {
        User user = YYApplication.getInstance().getUser();
        // Does nothing without a path or a signed-in user. If the file cannot be opened, input
        // stays null and the request is still built with it. Results arrive in onSuccess or
        // onFailure with this adapter as listener.
        if (!StringUtils.isEmpty(filePath) && user != null) {
            String fileName = FileUtils.getFileName(filePath);
            FileInputStream input;
            try {
                input = new FileInputStream(new File(filePath));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                input = null;
            }
            ApiClient.getInstance().uploadImg(new UploadImgRequest(returnType, input, fileName),
                    UploadImgResponse.class, MessageChatAdapter.this);
        }
    }


    /**
     * 语音消息绑定
     */
    private void bindVoiceTypeData(ViewHolder holder, final int position, Message msg, UserBase member, final int messageType,
                                   Bitmap defaultBitmap) {
        // Received voice rows are told apart from own ones by whether the layout has an unread
        // dot; unreadMessages is null only for own rows.
        TextView sendTime = holder.sendTime;
        final TextView sendContent = holder.sendContent;
        TextView voiceTime = holder.voiceTime;
        final ImageView unreadMessages = holder.unreadMessages;
        RecyclingImageView userImage = holder.userImage;
        TextView msgTailView = holder.msgTail;
        ImageView sendVipIcon = holder.sendVipIcon;
        if (msgTailView != null) {
            String msgTail = msg.getMsgTail();
            if (!StringUtils.isEmpty(msgTail)) {
                setMsgTail(msgTailView, msgTail);
                msgTailView.setVisibility(View.VISIBLE);
            } else {
                msgTailView.setVisibility(View.GONE);
            }
        }
        if (sendVipIcon != null) {
            if (isShowSendVipIcon) {
                sendVipIcon.setImageDrawable(this.sendVipIcon);
                sendVipIcon.setVisibility(View.VISIBLE);
            } else {
                sendVipIcon.setImageDrawable(null);
                sendVipIcon.setVisibility(View.GONE);
            }
        }
        if (holder.auditStateView != null) {
            if (msg.getAuditState() == 1) {
                holder.auditStateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.audit_state_icon, 0, 0, 0);
                holder.auditStateView.setVisibility(View.VISIBLE);
            } else {
                holder.auditStateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.auditStateView.setVisibility(View.GONE);
            }
        }
        // The avatar is reset to the default first, then replaced by the member's image; own voice
        // layouts have no avatar view and skip this.
        if (userImage != null) {
            // 用户头像
            userImage.setImageBitmap(defaultBitmap);
            userImage.setVisibility(View.VISIBLE);
            if (member != null) {
                com.wbtech.ums.UmsAgent.onEvent(context, "userImageClick");
                userImage.setVisibility(View.VISIBLE);
                userImage.setOnClickListener(new UserIconClick(member));
                setUserHeader(userImage, member);
            }
        }
        // Same header rule as the other rows; it writes previousTime for the row below.
        String dateString = msg.getCreateDate();
        if (position > 0) {
            Message preMsg = getItem(position - 1);
            String lastMsgTime = preMsg.getPreviousTime();
            if (StringUtils.isEmpty(lastMsgTime)) {
                lastMsgTime = preMsg.getCreateDate();
            }
            boolean isNeedTimeHint = isShowDate(dateString, lastMsgTime);
            if (!isNeedTimeHint) {
                sendTime.setVisibility(View.GONE);
                msg.setPreviousTime(lastMsgTime);
            } else {
                sendTime.setVisibility(View.VISIBLE);
                String dateFormat = "yyyy-MM-dd HH:mm";
                if (DateUtils.isToday(dateString)) {
                    dateFormat = "HH:mm";
                }
                sendTime.setText(DateUtils.format(dateString, dateFormat));
                msg.setPreviousTime(dateString);
            }
        } else {
            sendTime.setVisibility(View.VISIBLE);
            String dateFormat = "yyyy-MM-dd HH:mm";
            if (DateUtils.isToday(dateString)) {
                dateFormat = "HH:mm";
            }
            sendTime.setText(DateUtils.format(dateString, dateFormat));
            msg.setPreviousTime(dateString);
        }
        // The dot is always hidden here. The unread flag and the dot view are stored as tags on
        // the content view. The tap handler treats a false flag as not yet played and sets it to
        // true after starting playback.
        if (unreadMessages != null) {
            boolean isAudioUnread = msg.isAudioUnread();
            unreadMessages.setVisibility(View.INVISIBLE);
            sendContent.setTag(R.id.tag_is_unread, isAudioUnread);
            sendContent.setTag(R.id.tag_unread_view, unreadMessages);
        }

        // The position tag lets the tap handler record the selected row, and it stays correct when
        // the view is reused.
        sendContent.setTag(R.id.tag_position, position);
        // When the row being bound is the selected one, a running animation is stopped and the
        // tracked view gets its static icon back, while a stopped one is restarted. A new
        // AnimationDrawable for this side then becomes currentAnimDrawable without being set on
        // any view.
        if (position == currentPlayVoicePosition) {// 刚刚播放，需要改变显示的效果
            AnimationDrawable audioAnimation = null;
            if (unreadMessages == null) {
                audioAnimation = (AnimationDrawable) context.getResources().getDrawable(
                        R.drawable.message_play_right_voice_anim_list);
            } else {
                audioAnimation = (AnimationDrawable) context.getResources().getDrawable(
                        R.drawable.message_play_voice_anim_list);
            }
            if (currentAnimDrawable != null && currentAnimDrawable.isRunning()) { // 正在播放动画时关闭，没有播放时播放
                currentAnimDrawable.stop();
                if (messageType == IMsgViewType.IMVT_COM_VOICE_MSG) {
                    if (currentPlayAnimView != null) {
                        currentPlayAnimView.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null, null);
                    }
                } else if (messageType == IMsgViewType.IMVT_TO_VOICE_MSG) {
                    if (currentRightPlayAnimView != null) {
                        currentRightPlayAnimView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                defaultRightDrawable, null);
                    }
                }
            } else if (currentAnimDrawable != null) {
                currentAnimDrawable.start();
            }
            currentAnimDrawable = audioAnimation;
        } else {
            // Rows that are not selected show the static icon: own rows on the right, received
            // rows on the left.
            if (unreadMessages == null) {
                sendContent.setCompoundDrawablesWithIntrinsicBounds(null, null, defaultRightDrawable, null);
            } else {
                sendContent.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null, null);
            }
        }
        final String url = msg.getAudioUrl();// 播放的音频文件地址
        sendContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                com.wbtech.ums.UmsAgent.onEvent(context, "chatVoicesItemClick");
                mMsgType = messageType;
                String playUrl = url;
                // Own voice messages prefer a local file found by the URL's file key and fall back
                // to the URL when no such file exists.
                if (messageType == IMsgViewType.IMVT_TO_VOICE_MSG) {

                    String fileName = FileUtils.getFileKey(url);// 取文件名
                    String path = VoiceFileManager.getInstance().findExistingFile(fileName);
                    if (Logger.enabled) {
                        Logger.debug("testVoice", "自己发出去的语音文件路径：" + url + ", 文件名称：" + fileName
                                + ", 本地语音文件路径：" + path);
                    }
                    if (!StringUtils.isEmpty(path)) {
                        playUrl = path;
                    }
                }
                Log.e("TAG", "onClick-2-position: " + position + " currentPlayVoicePosition:" + currentPlayVoicePosition);
                // Same row tapped again: if the animation is running, it is stopped, the icon
                // restored and playback stopped. Otherwise the current animation is put back on
                // the tracked view and playback restarts, provided there is something to play.
                if (position == currentPlayVoicePosition) { // 当前播放的是自己
                    if (currentAnimDrawable != null && currentAnimDrawable.isRunning()) {// 正在播放动画时关闭
                        currentAnimDrawable.stop();
                        if (messageType == IMsgViewType.IMVT_COM_VOICE_MSG) {
                            if (currentPlayAnimView != null) {
                                currentPlayAnimView.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null,
                                        null);
                            }
                        } else if (messageType == IMsgViewType.IMVT_TO_VOICE_MSG) {
                            if (currentRightPlayAnimView != null) {
                                currentRightPlayAnimView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        defaultRightDrawable, null);
                            }
                        }
                        context.stop();
                    } else {// 没有正在播放,重新开启
                        if (currentAnimDrawable != null) {
                            if (messageType == IMsgViewType.IMVT_COM_VOICE_MSG) {
                                if (currentPlayAnimView != null) {
                                    currentPlayAnimView.setCompoundDrawablesWithIntrinsicBounds(currentAnimDrawable, null, null,
                                            null);
                                }
                            } else if (messageType == IMsgViewType.IMVT_TO_VOICE_MSG) {
                                if (currentRightPlayAnimView != null) {
                                    currentRightPlayAnimView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                            currentAnimDrawable, null);
                                }
                            }
                            if (!StringUtils.isEmpty(playUrl)) {
                                currentAnimDrawable.start();
                                context.play(playUrl);
                            }
                        }
                    }
                } else { // 切换当前播放语音位置
                    // Different row: any running playback is stopped and both tracked views are
                    // reset first, so at most one row animates at a time.
                    if (currentAnimDrawable != null && currentAnimDrawable.isRunning()) {// 先去除之前的选择效果
                        if (currentPlayAnimView != null) {
                            currentPlayAnimView.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null,
                                    null);
                            currentPlayAnimView = null;
                        }
                        if (currentRightPlayAnimView != null) {
                            currentRightPlayAnimView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    defaultRightDrawable, null);
                            currentRightPlayAnimView = null;
                        }
                        currentAnimDrawable.stop();
                        context.stop();
                    }
                    // An empty URL returns before the selection changes, so the previously
                    // selected row stays selected.
                    if (StringUtils.isEmpty(playUrl)) {
                        Logger.debug("语音url为空");
                        return;
                    }
                    Object obj = v.getTag(R.id.tag_unread_view);
                    TextView txt = (TextView) v;
                    AnimationDrawable audioAnimation = null;
                    // No unread-view tag means an own row, so the animation goes on the right;
                    // received rows get it on the left.
                    if (obj == null) {// 自己发送的消息
                        audioAnimation = (AnimationDrawable) context.getResources().getDrawable(
                                R.drawable.message_play_right_voice_anim_list);
                        currentRightPlayAnimView = txt;
                        txt.setCompoundDrawablesWithIntrinsicBounds(null, null, audioAnimation, null);
                    } else {
                        audioAnimation = (AnimationDrawable) context.getResources().getDrawable(
                                R.drawable.message_play_voice_anim_list);
                        currentPlayAnimView = txt;
                        txt.setCompoundDrawablesWithIntrinsicBounds(audioAnimation, null, null, null);
                    }
                    currentAnimDrawable = audioAnimation;
                    if (position != currentPlayVoicePosition) {
                        audioAnimation.start();
                    } else {
                        if (messageType == IMsgViewType.IMVT_COM_VOICE_MSG) {
                            currentPlayAnimView.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null,
                                    null);
                        } else if (messageType == IMsgViewType.IMVT_TO_VOICE_MSG) {
                            currentRightPlayAnimView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    defaultRightDrawable, null);
                        }
                    }
                    // The selection is read from the tapped view's tag, which getView refreshed
                    // for the row's current position.
                    currentPlayVoicePosition = (Integer) v.getTag(R.id.tag_position);
                    context.play(playUrl);
                    // Only received rows carry the dot view. A message whose flag is still false
                    // is marked in memory once playback starts, and its dot is hidden.
                    if (obj instanceof ImageView) {
                        boolean isAudioUnread = (Boolean) v.getTag(R.id.tag_is_unread);
                        if (!isAudioUnread) {
                            ImageView item = (ImageView) obj;
                            item.setVisibility(View.INVISIBLE);
                            // 设置为已播放状态
                            Message audioMessage = getItem(currentPlayVoicePosition);
                            audioMessage.setAudioUnread(true);
                        }
                    }
                }
            }
        });
        // Duration is shown with two apostrophes after the number, e.g. 12 becomes 12''.
        voiceTime.setText(msg.getAudioTime() + "''");
    }

    /**
     * 间隔超过五分钟显示时间
     */
    private boolean isShowDate(String currentDateStr, String preDateStr) {

        // Strictly greater than 5, so a gap of exactly 5 minutes shows no header.
        long diff = DateUtils.diffMinutes(currentDateStr, preDateStr);
        return diff > 5 ? true : false;
    }

    public void onStopPlayAnim() {
        // Stops only the animation; the icon drawable and the playback stay as they are.
        if (currentAnimDrawable != null && currentAnimDrawable.isRunning()) {
            // 停止播放动画
            currentAnimDrawable.stop();
        }
    }

    /**
     * Empties the list without notifying the list view, so the caller must refresh it.
     */
    public void clearData() {
        // 清除数据
        listMessage.clear();
    }

    public void releaseAudio() {
        // Stops playback and resets icons, then lets the activity release its player.
        stopAudio();
        if (context != null) {
            context.release();
        }
    }

    @Override
    public void onLoading(String apiName, long count, long current) {

    }

    @Override
    public void onSuccess(final String apiName, Object data) {
        // Only the avatar upload API shows a toast: success when data is an UploadImgResponse,
        // failure otherwise. For every API the task is then cancelled in ApiClient and the loading
        // dialog dismissed; getServiceType results are not otherwise used here.
        if ("/photo/uploadImg".equals(apiName)) {
            if (data instanceof UploadImgResponse) {
                ToastUtil.showToast("上传头像成功");

            } else {
                ToastUtil.showToast("上传头像失败");
            }

        }
        try {
            ApiClient.getInstance().forceCancelTask(this, apiName);
            context.dismissLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String apiName, Throwable error, int errorCode, String msg) {
        // A non-empty server message is shown as a toast, then cleanup runs as on success.
        if (!StringUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
        try {
            ApiClient.getInstance().forceCancelTask(this, apiName);
            context.dismissLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponeStart(final String apiName) {
        try {
            // Only the avatar upload opens a loading dialog here. A back press on any loading
            // dialog the activity shows cancels the task for this API.
            if ("/photo/uploadImg".equals(apiName)) {
                context.showLoadingDialog("正在上传头像...");
            }
            LoadingDialog loadingDialog = context.getLoadingDialog();
            if (loadingDialog != null) {
                loadingDialog.setOnBackCancelListener(new LoadingDialog.OnBackCancelListener() {

                    @Override
                    public void onBackCancel(DialogInterface arg0) {

                        ApiClient.getInstance().forceCancelTask(MessageChatAdapter.this, apiName);

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // When a clip finishes, the icon goes back to static through stopAudio.
        stopAudio();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // On a player error, playback state is reset and the activity releases its player.
        stopAudio();
        if (context != null) {
            context.release();
        }
        return false;
    }

    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void rebackDefaultStatus() {
        // An external request to return to the default state is handled the same way as
        // completion.
        stopAudio();
    }

    private void stopAudio() {
        // Playback is stopped at once. The icon reset is posted to the UI thread so the view
        // changes run there whichever thread called this. mMsgType from the last tap decides which
        // side is restored.
        if (context != null) {
            context.stop();
            if (currentAnimDrawable != null) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        currentAnimDrawable.stop();
                        if (mMsgType == IMsgViewType.IMVT_COM_VOICE_MSG) {
                            if (currentPlayAnimView != null) {
                                currentPlayAnimView.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null,
                                        null);
                            }
                        } else if (mMsgType == IMsgViewType.IMVT_TO_VOICE_MSG) {
                            if (currentRightPlayAnimView != null) {
                                currentRightPlayAnimView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        defaultRightDrawable, null);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * These values double as Message msgType codes and as list view-type ids. Most COM types bind
     * to the peer on the left and most TO types to the signed-in user on the right. Positive
     * values not listed here render as IMVT_COM_MSG.
     */
    public interface IMsgViewType {
        int IMVT_COM_MSG = 1;
        int IMVT_COM_VOICE_MSG = 2;
        int IMVT_TO_MSG = 3;
        int IMVT_TO_VOICE_MSG = 4;
        int IMVT_COM_NEW_THING_MSG = 7;
        int IMVT_COM_QA_MSG = 8;
        int IMVT_TO_HELP_QUESTION_MSG = 9;
        int IMVT_TO_HELP_ANSWER_MSG = 10;
        int IMVT_COM_QA_UNLOCK_MSG = 11;
        int IMVT_TO_NEW_THING_MSG = 12;
        int IMVT_COM_IMAGE_MSG = 18;
        int IMVT_COM_IMAGE_CLEAR_MSG = 21;
        int IMVT_COM_VIDEO_MSG = 30;
        int IMVT_COM_ADMIN_MSG = 33;
        int IMVT_COM_FEMAL_QA_MSG = 38;
        int IMVT_COM_DYNAMIC_MSG = 36;
        int IMVT_TO_DYNAMIC_MSG = 37;
        int IMVT_TO_IMAGE_MSG = 39;
        int IMVT_TO_VIDEO_MSG = 40;

        int IMVT_COM_WISH_MSG = 41;
        int IMVT_TO_WISH_MSG = 42;
        /**
         * Declared out of numeric order; 26 is the red-packet type handled by bindRedPacketMsgV2.
         */
        int IMVT_COM_RED_PACKET_TEXT = 26;

    }
}
