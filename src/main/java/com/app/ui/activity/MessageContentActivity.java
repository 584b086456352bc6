/*
 * Runs a one-to-one chat screen: it reads the partner's UserBase and MsgBox from the launching
 * Intent, asks the server how the user relates to that partner, and uses the reply to pick what
 * fills the content area (chat list, Q&A, match or web page) and which bottom bar shows. The bar
 * can be the text/voice/emoji input, a reply or pay button, a waiting hint, or nothing. Input-bar
 * actions become calls on MessageContenFragment, which does the sending. Results of recording,
 * uploads, emoji picks and SMS switching arrive as EventBus events handled on the main thread, and
 * ApiClient and PayManager results come back through the ResponseListener callbacks, dispatched by
 * request path. One lazily created Handler is shared by the SMS bubble animation loop and the
 * warning-banner timer and is cleared in onDestroy.
 */
package com.app.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.constants.Constants;
import com.app.net.ApiClient;
import com.app.db.MessageStore;
import com.app.event.EventHeadMenuDelete;
import com.app.event.EventHideChatTips;
import com.app.event.EventRecordComplete;
import com.app.event.EventRecordStatus;
import com.app.event.EventSendHandwritingLetter;
import com.app.event.EventSoft;
import com.app.event.EventUploadNewInfoComplete;
import com.app.event.SelectEmojiEvent;
import com.app.event.SendSMSSwitchEvent;
import com.app.event.UpdateNewMsgCountEvent;
import com.app.event.VideoResultEvent;
import com.app.model.CheckInMsg;
import com.app.model.Expression;
import com.app.model.MsgBox;
import com.app.model.ReplyCfg;
import com.app.model.ShortMsgCfg;
import com.app.model.SmileyViewPagerData;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.CanFollowRequest;
import com.app.model.request.CancelBlackListRequest;
import com.app.model.request.DragBlackListRequest;
import com.app.model.request.FollowRequest;
import com.app.model.request.ReplyCallRequest;
import com.app.model.request.ReportRequest;
import com.app.model.request.UserRelationshipRequest;
import com.app.model.response.CanFollowResponse;
import com.app.model.response.CancelBlackListResponse;
import com.app.model.response.CheckUserRelationshipResponse;
import com.app.model.response.DragBlackListResponse;
import com.app.model.response.FollowResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.ReplyCallResponse;
import com.app.model.response.ReportResponse;
import com.app.model.response.UserRelationshipResponse;
import com.app.service.DownloadService;
import com.app.ui.MediaPlayerActivity;
import com.app.ui.adapter.SmileyViewPagerAdapter;
import com.app.ui.fragment.MessageContenFragment;
import com.app.ui.fragment.MessageMatchFragment;
import com.app.ui.fragment.MessageQaFragment;
import com.app.ui.fragment.SmileyViewPagerFragment;
import com.app.ui.fragment.WebViewFragment;
import com.app.util.EventBusHelper;
import com.app.util.MsgBoxPopup;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.BubbleView;
import com.app.widget.EmojiManager;
import com.app.widget.RecordVoiceDialog;
import com.app.widget.dialog.CommonDiaLog;
import com.app.widget.dialog.CustomDialog;
import com.app.widget.dialog.RedPacketDialog;
import com.app.widget.dialog.ReportPromptDialog;
import com.app.widget.dialog.SafeHintDialog;
import com.app.widget.dialog.SetPositionDialog;
import com.app.widget.dialog.WomanUploadPortrait;
import com.app.widget.indicator.IconPageIndicator;
import com.sp.pay.PayManager;
import com.wbtech.ums.UmsAgent;
import com.yy.BaseApplication;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.Logger;
import com.yy.util.PermissionUtil;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import android.widget.Toast;
import com.yy.widget.InsertPictureDialog;
import com.yy.widget.pullrefresh.PullRefreshListView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import permissions.dispatcher.PermissionRequest;

/**
 * 消息详情界面
 */
public class MessageContentActivity extends MediaPlayerActivity 
		implements View.OnClickListener, ResponseListener {

	/**
	 * Values of replyType from the relationship responses; onSuccess maps each one to a bottom-bar
	 * state, and the /msg/newUserRelationship path acts only on 0 and 1.
	 */
	private static final int REPLY_TYPE_SHOW_NONE = 0;// 不显示回复按钮
	private static final int REPLY_TYPE_SHOW_REPLY = 1;// 显示回复按钮
	private static final int REPLY_TYPE_REPLY_HINT = 2;//审核中按钮
	private static final int REPLY_TYPE_REPLY_ASK_CONTACT = 3;// 回复并要联系方式
	private static final int REPLY_TYPE_KNOW_HER = 4;// 快速了解她,有快速回复弹出框
	private static final int REPLY_IMMEDIATE_ANSWER = 5;//立即回答
	
	/**
	 * Message input box; its text is what the send button hands to the content fragment, and it is
	 * also the target of the soft-keyboard helpers.
	 */
	private EditText editText;
	private LinearLayout editLayout;//编辑布局
	private LinearLayout btnLayout;
	private TextView sendView;
	private TextView replyBtn;
	private ImageView voiceIView;
	private Button voiceHintBtn;
	private ImageView faceView;
	private View mExpressionHint;
	private ImageView picImgView;
	private ImageView takeImgView;
	private ImageView videoView;//视频拍摄
	/**
	 * Built once by initData; page 0 holds the static emoji and page 1 the animated expressions,
	 * and the pager in initView shows them in this order.
	 */
	private ArrayList<SmileyViewPagerData> smileyViewPagerData;
	private EmojiManager mSmileyParser;
	private RelativeLayout smileyViewLayout;
	private IconPageIndicator mIndicator;
	private ViewPager mSmileyViewPager;
	public boolean canWriteCard = false;
	public String oppositeUid = "";//对方Uid
	private MsgBox msgBox;//消息对象  
	private UserBase mUserBase;
	private String mUid;// 对方的UserId
	private String mPayUrl;
	/**
	 * True while the bar is in text mode, so the next tap on the voice icon switches to voice
	 * recording; the voice icon flips it, and the other text-mode actions set it back to true.
	 */
	private boolean isShowVoice = true;
	private ActionBarFragment fragmentActionBarContainer;
	private String[] quickReplyArray;
	/**消息内容页面语音接口*/
	private RecordVoiceDialog voiceDialog;
	private final String FLAG_MESSAGE_CONTEN_FRAGMENT = "MessageContenFragment";
	private final String FLAG_MESSAGE_QA_FRAGMENT = "MessageQaFragment";
	private final String FLAG_MESSAGE_MATCH_FRAGMENT = "MessageMatchFragment";
	private final String FLAG_MESSAGE_WEB_VIEW_FRAGMENT = "WebViewFragment";
	private MessageContenFragment messageContenFragment;
	private MessageQaFragment mMessageQaFragment;
	private WebViewFragment mWebViewFragment;
	private MessageMatchFragment mMessageMatchFragment;
	/**
	 * Quick-reply questions stored for the KNOW_HER reply type; when this list is non-empty, the
	 * reply button shows it ahead of the check-in and payment paths.
	 */
	private ArrayList<String> mListMsg = null;
	/**
	 * Pending check-in message set through the immediate-answer reply button; while it is
	 * non-null, finished recordings are not sent from the record-complete handler, and each
	 * successful upload-complete event clears it.
	 */
	private CheckInMsg checkInMsg = null;
	private boolean isIntroduceSelf = false;
	/**
	 * Button type for the user-info area; the new relationship response fills it, and
	 * getUserInfoBtnType can override it.
	 */
	private int userInfoBtnType = 0;
	/**
	 * Stays -1 until a /msg/newUserRelationship response supplies the count.
	 */
	private int writeCardCount = -1;
	/**
	 * Entry source taken from the Intent extra "from"; several branches compare it with fixed
	 * source names to change the layout.
	 */
	public String from = "";
	/**
	 * Set to true when the new relationship response opens the input bar.
	 */
	public boolean onStateChange = false;
	/**
	 * Set once the pay-type request succeeds; onStop then finishes the activity, so leaving for
	 * payment closes this chat.
	 */
	private boolean isSpPay;
	private int mSmsBalance = 0;

	private int isShowSMSGuide;//判断是否显示短信引导按钮：0:什么都不做，1：显示短信引导按钮
	private int isBuySMS;//用户是否购买过短信: 0:从来没有购买过 1:购买过
	private int isOpenSMS;//购买后是否开启:0:关闭 1:开启
	private BubbleView mSmsBuyBubbleView = null;
	/**
	 * Replays the bubble animation with the view's current size and reposts itself every 1000 ms;
	 * the loop ends when the Handler's callbacks are removed or mHandler is null at run time,
	 * because then no repost happens.
	 */
	private Runnable bubbleViewRunnable = new Runnable() {
		@Override
		public void run() {
			if(mSmsBuyBubbleView != null) {
				mSmsBuyBubbleView.startAnimation(mSmsBuyBubbleView.getWidth(), mSmsBuyBubbleView.getHeight());
			}
			if(mHandler != null) {
				mHandler.postDelayed(bubbleViewRunnable, 1000L);
			}
		}
	};
	
	/**
	 * Created lazily by showSmsView or showWarningLayout and shared by both; once set to null
	 * (warning close, introduce-self button, onDestroy), the bubble loop stops at its next run,
	 * and the next caller creates a new Handler.
	 */
	private Handler mHandler = null;
	/**
	 * Hides the warning banner once the delay set in showWarningLayout has passed, then drops the
	 * Handler, which also ends any running bubble loop.
	 */
	private final Runnable closeWarningLayoutRun = new Runnable() {
		@Override
		public void run() {
			View warnningView = findViewById(R.id.message_content_warning_layout);
			warnningView.setVisibility(View.GONE);
			if (mHandler != null) {
				mHandler.removeCallbacks(this);
				mHandler = null;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_content_layout);
		// Registers the onEventMainThread handlers below for the activity's lifetime, before any
		// request goes out; onDestroy unregisters them.
		EventBusHelper.getInstance().register(this);
		// Must run before initView, whether that happens here or from a network callback, because
		// the emoji adapter set up in initView reads smileyViewPagerData.
		initData();
		mUserBase = (UserBase) getIntent().getSerializableExtra("userBase");
		msgBox = (MsgBox) getIntent().getSerializableExtra("msgBox");
		fragmentActionBarContainer = (ActionBarFragment) getSupportFragmentManager().findFragmentById(
						R.id.message_chat_list_action_bar_fragment);
		fragmentActionBarContainer.hideStatusBarPadding();
		fragmentActionBarContainer.setLeftButton(R.drawable.btn_back_selector,
				new ActionBarFragment.LeftClickListener() {
					@Override
					public void onClick(View view) {
						UmsAgent.onEvent(mContext, "btnBack");
						// While a web page fragment is present, the back button is handed to it
						// instead of closing the activity; onKeyDown does the same for the
						// hardware back key.
						if (mWebViewFragment != null) {
							mWebViewFragment.onBackPressed();
						} else {
							onBackPressed();
						}
					}
		});
		if (getIntent().hasExtra("from")) {
			from = getIntent().getStringExtra("from");
		}
		if (mUserBase != null) {
			// mUid stays null when no UserBase was passed, so the comparisons below treat the
			// partner as an ordinary user.
			mUid = mUserBase.getId();
		}
		// Uid "1" is the broadcast account. For it, and for admin messages, no relationship
		// request is made and the view is built at once. For any other partner, the view is built
		// in onSuccess after /msg/userRelationship returns.
		if (!"1".equals(mUid) && !"adminMessage".equals(from)) {
			checkUserRelationship();
		} else {
			// Resets the unread count for the my-space tab, since these screens skip the
			// relationship request.
			EventBusHelper.getInstance().post(new UpdateNewMsgCountEvent(HomeActivity.HOME_TAB_MY_SPACE, 0, true));
			showLoadingDialog("正在加载数据");
			initView();
			// Without a relationship reply nothing else would open the input bar, so these two
			// sources show the edit and button rows directly.
			if(editLayout != null && ("recentlyContactActivity".equals(from) || "sendUnlockMsg".equals(from))){
				editLayout.setVisibility(View.VISIBLE);
				if(btnLayout != null){
					btnLayout.setVisibility(View.VISIBLE);
				}
			}
		}
		GetConfigInfoResponse config = YYApplication.getApp().getConfigInfo();
		// The hint dialog appears only when the server's other-config flag is 1 and the stored
		// preference is still "0"; writing "1" right after keeps it from appearing again while
		// that preference holds.
		if (config != null && config.getOtherCfg() != null
				&& config.getOtherCfg().getSafeHintFlag() == 1 && "0".equals(AppPreferences.getInstance().getSafeHintFlag())) {
			SafeHintDialog.newInstance().show(getSupportFragmentManager(), "safeHintDialog");
			AppPreferences.getInstance().setSafeHintFlag("1");
		}
	}

	/**
	 * Builds the two expression pages; the null check turns later calls into no-ops, so the list
	 * and its fragments are created once per activity instance.
	 */
	private void initData() {
		if (smileyViewPagerData == null) {
			smileyViewPagerData = new ArrayList<SmileyViewPagerData>();
			mSmileyParser = EmojiManager.getInstance(YYApplication.getApp());
			// 加入表情
			SmileyViewPagerFragment frag = SmileyViewPagerFragment.newInstance();
			SmileyViewPagerData data = new SmileyViewPagerData();
			data.setFragment(frag);
			ArrayList<String> emojiPaths = mSmileyParser.getEmojiPaths();
			ArrayList<Expression> expressions = new ArrayList<Expression>();
			// Each static emoji path becomes one motionless Expression, in path order, so a list
			// position matches the index into the emoji code array used in SelectEmojiEvent.
			for (int i = 0; i < emojiPaths.size(); i++) {
				Expression expression = new Expression();
				expression.setType(Expression.EXPRESSION_MOTIONLESS_TYPE);
				expression.setStaticUrl(emojiPaths.get(i));
				expressions.add(expression);
			}
			data.setExpressions(expressions);
			data.setIndicatorIconResId(R.drawable.expression_emoji_selector);
			smileyViewPagerData.add(data);
			// 加入动图
			SmileyViewPagerData data2 = new SmileyViewPagerData();
			ArrayList<String> motionlessPaths = mSmileyParser.getElephantMotionlessPaths();
			ArrayList<String> motionalPaths = mSmileyParser.getElephantMotionalPaths();
			data2.setFragment(SmileyViewPagerFragment.newInstance());
			ArrayList<Expression> expressions2 = new ArrayList<Expression>();
			// Motionless and motional elephant paths are paired by index, so the motional list
			// needs at least as many entries as the motionless one for get(i) to succeed.
			for (int i = 0; i < motionlessPaths.size(); i++) {
				Expression expression = new Expression();
				expression.setType(Expression.EXPRESSION_MOTIONAL_TYPE);
				expression.setStaticUrl(motionlessPaths.get(i));
				expression.setDynamicUrl(motionalPaths.get(i));
				expressions2.add(expression);
			}
			data2.setExpressions(expressions2);
			data2.setIndicatorIconResId(R.drawable.expression_elephant_selector);
			smileyViewPagerData.add(data2);
		}
	}

	@Override
	public void onBackPressed() {
		// Hiding the keyboard first also turns off the chat list's auto-scroll transcript mode
		// before the activity closes.
		hideSystemSoftInputKeyboard(editText);
		super.onBackPressed();
	}

	/**
	 * Sets the title, the overflow menu and the bottom bar for the partner; it is also called on
	 * its own for the Q&A and match layouts, which do not run initView.
	 */
	private void initTitle() {
		if (mUserBase != null && fragmentActionBarContainer != null) {
			String nickName = mUserBase.getNickName();
			// The broadcast account gets a fixed title instead of its nickname; an empty nickname
			// leaves the title unchanged.
			if ("1".equals(mUid)) {
				nickName = "通知广播";
			}
			if (!StringUtils.isEmpty(nickName)) {
				fragmentActionBarContainer.setTitle(nickName);
			}
		}
		User user = YYApplication.getApp().getUser();

		// The overflow menu, which acts on msgBox, is added only when a MsgBox was passed, the
		// signed-in user's gender value is 1, and the partner is not the broadcast account.
		if (msgBox != null && user != null && user.getGender() == 1
				&& mUserBase != null && !"1".equals(mUserBase.getId())) {
			fragmentActionBarContainer.setRightIcon(R.drawable.member_more_black,
					new ActionBarFragment.RightClickListener() {
						@Override
						public void onClick(View view) {
							MsgBoxPopup.show(MessageContentActivity.this, view, msgBox);
						}
					});
		}
		replyBtn = (TextView) findViewById(R.id.reply_ask_contact_tv);
		replyBtn.setOnClickListener(this);
		editLayout = (LinearLayout) findViewById(R.id.edit_layout);
		btnLayout = (LinearLayout) findViewById(R.id.btn_layout);
		RelativeLayout bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout); 
		// Ordinary chats show the bottom bar. The broadcast account hides it and deletes head menu
		// 5 from the message store, and the delete event is posted only from the store's callback,
		// after that deletion completes.
		if(!"1".equals(mUid)){
			bottomLayout.setVisibility(View.VISIBLE);
		}else{
			MessageStore.getInstance().deleteHeadMenus(5, new MessageStore.DataCallback<Void>() {
				@Override
				public void callBack(Void object) {
					EventBusHelper.getInstance().post(new EventHeadMenuDelete(5));
				}
			});
			bottomLayout.setVisibility(View.GONE);
		}
		
		// Opening from the online-message source removes head menu 10 in the same way.
		if("onlineMessage".equals(from)) {
			MessageStore.getInstance().deleteHeadMenus(10, new MessageStore.DataCallback<Void>() {
				@Override
				public void callBack(Void object) {
					EventBusHelper.getInstance().post(new EventHeadMenuDelete(10));
				}
			});
		}
	}

	/**
	 * Wires the whole input bar and installs a new MessageContenFragment. It can run more than
	 * once, from onCreate and from each relationship reply, and each run replaces the content
	 * fragment and sets the listeners again.
	 */
	private void initView() {
		initTitle();
		addFragment(FLAG_MESSAGE_CONTEN_FRAGMENT, R.id.fragment_container);
		voiceIView = (ImageView) findViewById(R.id.voice_img);
		voiceIView.setOnClickListener(this);
		voiceHintBtn = (Button) findViewById(R.id.voice_hint_btn);
		voiceHintBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Recording needs both storage and microphone permission; the permission state is
				// checked on every touch, so granting one later makes the next touch record.
				if (PermissionUtil.hasPermission(BaseApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
						PermissionUtil.hasPermission(BaseApplication.getInstance(), Manifest.permission.RECORD_AUDIO)) {
					// The dialog is created on the first permitted touch and reused after that.
					if (voiceDialog == null) { 
		    			voiceDialog = new RecordVoiceDialog(MessageContentActivity.this);
		    		}
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
			    		//按下
						voiceHintBtn.setText(getResources().getString(R.string.str_voice_hint_2));
						voiceHintBtn.setBackgroundResource(R.drawable.btn_send_voice_bg_pressed);
						User user = YYApplication.getApp().getUser();
						if (user != null) {
							// The recording file name is the user id, an underscore and the
							// current time in milliseconds; for example, user 42 gets "42_"
							// followed by the millisecond count, so successive recordings get
							// different names.
							voiceDialog.setFileName(user.getId() + "_" + System.currentTimeMillis());
							ReplyCfg cfg = ToastUtil.getReplyCfg();
							// This analytics event fires only for gender-1 users whose reply
							// config has no voice URL and a sendMessageVoice of 1; the same test
							// gates writtenLetterSuccess in the record-complete handler.
							if (cfg != null && user.getGender() == 1 && TextUtils.isEmpty(cfg.getVoiceUrl()) 
									&& cfg.getSendMessageVoice() == 1) {
								UmsAgent.onEvent(mContext, "writtenLetterGo");
							}
						}
			    	} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			    		// Finger up or a cancelled gesture dismisses a showing dialog and restores
			    		// the button's normal look and label.
			    		if(voiceDialog.isShowing()){
			    			voiceDialog.dismiss();
			    			voiceHintBtn.setBackgroundResource(R.drawable.btn_send_voice_bg_selector);
				    		voiceHintBtn.setText(getResources().getString(R.string.str_voice_hint_1));
			    		}
			    	}
				} else {
					// Without both permissions a touch only starts the permission request, and no
					// recording begins.
					MessageContentActivityPermissionsDispatcher.needsWithPermissionCheck(MessageContentActivity.this);
				}
				// Returning false leaves the event unconsumed, so the button's own press handling
				// still runs.
				return false;
			}
		});
		editText = (EditText) findViewById(R.id.edit_text);
		editText.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// On finger up the bar switches back to text mode, closes the emoji panel and sets
				// always-scroll transcript mode, so the chat list keeps its newest rows in view
				// while the keyboard opens; returning false lets the EditText still take focus and
				// place the cursor.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					voiceIView.setImageResource(R.drawable.voice_bg_selector);
					voiceHintBtn.setVisibility(View.GONE);
					editText.setVisibility(View.VISIBLE);
					closeSmileView();
					isShowVoice = true;
					if (messageContenFragment != null) {
						PullRefreshListView listView = messageContenFragment.getmListView();
						if (listView != null) {
							listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
						}
					}
					ToastUtil.showSoftInput(editText);
				}
				return false;
			}
		});
		faceView = (ImageView) findViewById(R.id.face_img);
		mExpressionHint = findViewById(R.id.expression_hint);
		faceView.setOnClickListener(this);
		// The small hint over the face icon stays visible until the face icon has been tapped
		// once, which saves the ExpressionHint flag.
		if (AppPreferences.getInstance().readBoolean(
				"ExpressionHint", false)) {
			mExpressionHint.setVisibility(View.GONE);
		} else {
			mExpressionHint.setVisibility(View.VISIBLE);
		}
		picImgView = (ImageView) findViewById(R.id.pic_img);
		picImgView.setOnClickListener(this);
		takeImgView = (ImageView) findViewById(R.id.take_img);
		takeImgView.setOnClickListener(this);
		videoView = (ImageView) findViewById(R.id.video_img);
		videoView.setOnClickListener(this);
		smileyViewLayout = (RelativeLayout) findViewById(R.id.smiley_view_layout);
		mSmileyViewPager = (ViewPager) findViewById(R.id.smiley_view_pager);
		mIndicator = (IconPageIndicator) findViewById(R.id.smiley_view_indicator);
		SmileyViewPagerAdapter adapter = new SmileyViewPagerAdapter(getSupportFragmentManager());
		mSmileyViewPager.setAdapter(adapter);
		adapter.setData(smileyViewPagerData);
		adapter.notifyDataSetChanged();
		// Page changes are mirrored to the indicator, and indicator taps are mirrored to the
		// pager, so the two stay on the same page.
		mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				if (mIndicator != null) {
					mIndicator.setCurrentItem(index);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		mIndicator.setOnIconClickListener(new IconPageIndicator.OnIconClickListener() {
			@Override
			public void onIconClick(int index) {
				if (mSmileyViewPager != null) {
					mSmileyViewPager.setCurrentItem(index);
				}
			}
		});
		mIndicator.setViewPager(mSmileyViewPager);
		// Starts on index 1, the animated expression page added second in initData.
		mIndicator.setCurrentItem(1);
		sendView = (TextView) findViewById(R.id.send_btn);
		sendView.setOnClickListener(this);
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView view, int actionId,
					KeyEvent event) {
				if (Logger.DEBUG) {
					Logger.info("setOnEditorActionListener 点击键盘发送actionId "+ actionId 
							+ ",  event " + (event != null ? event.getKeyCode() : "null"));
				}
				// 发送
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER)) {
					// The IME search action, Enter or D-pad center all count as send: the keyboard
					// is hidden and the send button's click handler does the sending; returning
					// false leaves the key to default handling.
					InputMethodManager imm = (InputMethodManager) view
							.getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
					sendView.performClick();
				}
				return false;
			}
		});

		// Unlock-message chats get plain text only: no emoji and no voice icon, with the send
		// button visible.
		if ("sendUnlockMsg".equals(from)) {
			faceView.setVisibility(View.GONE);
			voiceIView.setVisibility(View.GONE);
			sendView.setVisibility(View.VISIBLE);
		}

		// Every chat except the broadcast account gets the chat background behind a transparent
		// fragment container and the SMS controls.
		if (!"1".equals(mUid)) {
			ImageView bgImgView = (ImageView) findViewById(R.id.bg_img_view);
			bgImgView.setImageResource(R.drawable.chat_bg);
			bgImgView.setVisibility(View.VISIBLE);
			findViewById(R.id.fragment_container).setBackgroundColor(Color.TRANSPARENT);
			showSmsView();
		}
	}
	
	/**
	 * Resets the three SMS flags to 0 and then copies them from the shared config when present, so
	 * a missing config or ShortMsgCfg reads as guide off, not bought and closed.
	 */
	private void getConfiginfo() {
		isShowSMSGuide = 0;
		isBuySMS = 0;
		isOpenSMS = 0;
		GetConfigInfoResponse config = YYApplication.getApp().getConfigInfo();
		if (config != null) {
			ShortMsgCfg msgCfg = config.getShortMsgCfg();
			if (msgCfg != null) {
				isShowSMSGuide = msgCfg.getIsShowSMSGuide();
				isBuySMS = msgCfg.getIsBuySMS();
				isOpenSMS = msgCfg.getIsOpenSMS();
			}
		}
	}
	
	/**
	 * Chooses one of three SMS states. Guide (isShowSMSGuide 1) shows the buy icon with a bubble
	 * animation and opens dialog type 37. Bought (isBuySMS 1) shows an open or closed icon and
	 * opens dialog type 38 with the balance. Otherwise the SMS views keep their layout state. The
	 * guide test comes first, so it wins even when bought is also 1.
	 */
	private void showSmsView() {
		getConfiginfo();
		ImageView smsIconView = ((ImageView) findViewById(R.id.sms_icon_view));
		if (smsIconView != null) {
			if (isShowSMSGuide == 1) {
				smsIconView.setImageResource(R.drawable.sms_buy_icon);
				smsIconView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						UmsAgent.onViewEvent(mContext, "msgBuySMSGuide");
						CustomDialog.obtainWithUser(37, 2, mUserBase, 2)
							.showIfNotAdded(getSupportFragmentManager());
					}
				});
				findViewById(R.id.sms_text_view).setVisibility(View.VISIBLE);
				((ViewGroup)smsIconView.getParent()).setVisibility(View.VISIBLE);
				if (mHandler == null) {
					mHandler = new Handler();
				}

				final ArrayList<Drawable> heartOnes = new ArrayList<>();
				heartOnes.add(getResources().getDrawable(R.drawable.dynamic_praise_foc_icon_one));
				heartOnes.add(getResources().getDrawable(R.drawable.dynamic_praise_foc_icon_two));
				heartOnes.add(getResources().getDrawable(R.drawable.dynamic_praise_foc_icon_three));
				heartOnes.add(getResources().getDrawable(R.drawable.dynamic_praise_foc_icon_four));
				heartOnes.add(getResources().getDrawable(R.drawable.dynamic_praise_foc_icon_five));
				heartOnes.add(getResources().getDrawable(R.drawable.dynamic_praise_foc_icon_six));
				mSmsBuyBubbleView = (BubbleView) findViewById(R.id.sms_buy_bubble);
				mSmsBuyBubbleView.setVisibility(View.VISIBLE);
				// Setup waits for post so the bubble view has been laid out; the loop it starts
				// afterwards animates with the view's width and height.
				mSmsBuyBubbleView.post(new Runnable() {
					@Override
					public void run() {
						if(mSmsBuyBubbleView != null) {
							mSmsBuyBubbleView.setDrawableList(heartOnes);
							mSmsBuyBubbleView.setDuration(2000);//泡泡存活时间
			                mSmsBuyBubbleView.setBottomMargin(ToastUtil.dp2px(40.0F));//marigin底边
			                mSmsBuyBubbleView.setMaxHeartNum(6);//最多6个泡泡
			                mSmsBuyBubbleView.setMinHeartNum(3);//最少3个泡泡
			                mSmsBuyBubbleView.setOrigin(ToastUtil.dp2px(15.0F), ToastUtil.dp2px(15.0F));//设置泡泡的坐标原点
						}
						mHandler.post(bubbleViewRunnable);
					}
				});
			} else if (isBuySMS == 1) {
				// The bought state stops any bubble loop still posted and hides the bubble view.
				if (mHandler != null) {
					mHandler.removeCallbacks(bubbleViewRunnable);
				}
				
				if(mSmsBuyBubbleView != null) {
					mSmsBuyBubbleView.setVisibility(View.GONE);
				}
				findViewById(R.id.sms_text_view).setVisibility(View.INVISIBLE);
				((ViewGroup)smsIconView.getParent()).setVisibility(View.VISIBLE);
				if (isOpenSMS == 1) {
					smsIconView.setImageResource(R.drawable.sms_buy_open);
				} else {
					smsIconView.setImageResource(R.drawable.sms_buy_close);
				}
				// The tag keeps the open state that was current when the icon was drawn.
				smsIconView.setTag(isOpenSMS);
				smsIconView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The flags are read again at click time, so the dialog gets the open
						// state as last changed by SendSMSSwitchEvent rather than the value seen
						// when this listener was set.
						getConfiginfo();
						UmsAgent.onViewEvent(mContext, "msgBuySMSBalance");
						CustomDialog.obtainWithUser(38, getSmsBalance(), mUserBase, isOpenSMS).showIfNotAdded(getSupportFragmentManager());
					}
				});
			}
		}
	}
	
	/**
	 * Writes the new open state into the shared config before updating the icon and toast, so
	 * later getConfiginfo calls, such as the one in the icon's click handler, see it.
	 */
	public void onEventMainThread(SendSMSSwitchEvent event) {
		ImageView smsIconView = ((ImageView) findViewById(R.id.sms_icon_view));
		if (smsIconView != null) {
			GetConfigInfoResponse config = YYApplication.getApp().getConfigInfo();
			if (config != null) {
				ShortMsgCfg msgCfg = config.getShortMsgCfg();
				if (msgCfg != null) {
					msgCfg.setIsOpenSMS(event.isOpen() ? 1 : 0);
					config.setShortMsgCfg(msgCfg);
				}
			}
			
			if (event.isOpen()) {
				ToastUtil.showToast("短信传情已开启");
				UmsAgent.onViewEvent(mContext, "msgOpenSMS");
				smsIconView.setImageResource(R.drawable.sms_buy_open);
			} else {
				ToastUtil.showToast("短信传情已关闭");
				UmsAgent.onViewEvent(mContext, "msgCloseSMS");
				smsIconView.setImageResource(R.drawable.sms_buy_close);
			}
		}
	}
	
	/**
	 * 检测用户关系确定状态
	 */
	private void checkUserRelationship() {
		// The reply arrives in onSuccess under /msg/userRelationship, which decides the layout and
		// calls initView.
		UserRelationshipRequest request = new UserRelationshipRequest(mUid);
		ApiClient.getInstance().userRelationship(request,
				UserRelationshipResponse.class, this);
	}
	
	/** 自我介绍回复 */
	private void replyIntroduceSelf(String message) {
		// On success the server returns content that onSuccess sends into the chat before hiding
		// the bar.
		ReplyCallRequest request = new ReplyCallRequest(message);
		ApiClient.getInstance().replyCall(request, ReplyCallResponse.class, this);
	}

	private void addFragment(String tag, int layoutId) {
		// replace removes whatever fragment held the container, so only one of chat, Q&A, match or
		// web is shown. commitAllowingStateLoss lets this run from network callbacks even after
		// the state is saved, and the transaction may then be lost on restore.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(layoutId, getFragmentByTag(tag), tag);
		try {
			transaction.commitAllowingStateLoss();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates a new fragment for the tag and keeps it in the matching field, which is how the
	 * other methods reach the current chat, Q&A, web or match fragment. It returns null for an
	 * unknown tag, or for the match tag when there is no UserBase.
	 */
	private Fragment getFragmentByTag(String tag) {
		if (FLAG_MESSAGE_CONTEN_FRAGMENT.equals(tag)) {
			messageContenFragment = new MessageContenFragment();
			return messageContenFragment;
		} else if (FLAG_MESSAGE_QA_FRAGMENT.equals(tag)) {
			mMessageQaFragment = MessageQaFragment.newInstance(mUid);
			return mMessageQaFragment;
		} else if (FLAG_MESSAGE_WEB_VIEW_FRAGMENT.equals(tag)) {
			mWebViewFragment = WebViewFragment.newInstance(getPayUrl());
			return mWebViewFragment;
		} else if (FLAG_MESSAGE_MATCH_FRAGMENT.equals(tag)) {
			if (mUserBase != null) {
				String imgUrl = "";
				if (mUserBase.getImage() != null) {
					imgUrl = mUserBase.getImage().getImageUrl();
				}
				mMessageMatchFragment = MessageMatchFragment.newInstance(mUserBase.getId(), mUserBase.getNickName(), imgUrl);
				return mMessageMatchFragment;
			}
		}
		return null;
	}

	public EditText getEditText() {
		return editText;
	}
	

	@Override
	public void onClick(View view) {
		// Toggles between voice and text modes. Voice mode hides the text box, disables send and
		// hides the keyboard; text mode shows the box, enables send and opens the keyboard. Both
		// close the emoji panel.
		if(view.getId() == R.id.voice_img) {
			UmsAgent.onEvent(mContext, "chatVoiceIconClick");
			if (isShowVoice) {
				voiceIView.setImageResource(R.drawable.soft_icon_bg_selector);
				voiceHintBtn.setVisibility(View.VISIBLE);
				editText.setVisibility(View.GONE);
				closeSmileView();
				sendView.setEnabled(false);
				hideSystemSoftInputKeyboard(editText);
			} else {
				voiceIView.setImageResource(R.drawable.voice_bg_selector);
				voiceHintBtn.setVisibility(View.GONE);
				editText.setVisibility(View.VISIBLE);
				sendView.setEnabled(true);
				closeSmileView();
				ToastUtil.showSoftInput(editText);
			}
			isShowVoice = !isShowVoice;
		} else if (view.getId() == R.id.edit_text) {
			UmsAgent.onEvent(mContext, "chatEditIconClick");
			voiceIView.setImageResource(R.drawable.voice_bg_selector);
			voiceHintBtn.setVisibility(View.GONE);
			editText.setVisibility(View.VISIBLE);
			closeSmileView();
			isShowVoice = true;
			ToastUtil.showSoftInput(editText);
		} else if (view.getId() == R.id.face_img) {
			UmsAgent.onEvent(mContext, "chatFaceIconClick");
			AppPreferences.getInstance().saveBoolean(
					"ExpressionHint", true);
			if (mExpressionHint != null) {
				mExpressionHint.setVisibility(View.GONE);
			}
			voiceIView.setImageResource(R.drawable.voice_bg_selector);
			voiceHintBtn.setVisibility(View.GONE);
			editText.setVisibility(View.VISIBLE);
			sendView.setEnabled(true);
			if (!smileyViewLayout.isShown()) {
				smileyViewLayout.setVisibility(View.VISIBLE);
				if (faceView != null) {
					faceView.setEnabled(false);
				}
				hideSystemSoftInputKeyboard(editText);
			} else {
				ToastUtil.showSoftInput(editText);
				closeSmileView();
			}
			isShowVoice = true;
		} else if (view.getId() == R.id.reply_img) {
			UmsAgent.onEvent(mContext, "chatQuickReplyIconClick");
			// The quick-reply texts are loaded from resources once; a chosen item is sent straight
			// through the content fragment without passing through the edit box.
			if(quickReplyArray == null){
				quickReplyArray = getResources().getStringArray(R.array.quick_reply_array);
			}
			CommonDiaLog.newInstance(Constants.FLAG_QUCIK_REPLY, quickReplyArray, new CommonDiaLog.OnItemClickListener() {
				@Override
				public void onItemClickListener(int position, String content) {
					if (messageContenFragment != null) {
						messageContenFragment.sendMessage(content);
					}
				}
			}).show(getSupportFragmentManager());
			hideSystemSoftInputKeyboard(editText);
		} else if (view.getId() == R.id.send_btn) {
			UmsAgent.onEvent(mContext, "chatSendIconClick");
			voiceIView.setImageResource(R.drawable.voice_bg_selector);
			voiceHintBtn.setVisibility(View.GONE);
			if(editText != null){
				editText.setVisibility(View.VISIBLE);
			}
			if(editText == null){
				if(Logger.DEBUG){
					Logger.info("发送输入框mInputEdittext为空了！！！");
				}
			} else if (StringUtils.isEmpty(editText.getText().toString())) {
				ToastUtil.showToast("请输入消息内容");
			} else {
				if (messageContenFragment != null) {
					messageContenFragment.sendMessage(editText.getText().toString());
					if(msgBox != null && msgBox.getUserBase() != null){
						AppPreferences.getInstance().addHandWritingLetterTargetUserId2(msgBox.getUserBase().getId());
						EventBus.getDefault().post(new EventSendHandwritingLetter());
					}
				}
				closeSmileView();
				isShowVoice = true;
			}
		} else if (view.getId() == R.id.reply_ask_contact_tv) {
			if (mListMsg != null && mListMsg.size() > 0) {
				if (messageContenFragment != null) {
					messageContenFragment.showQaList(mListMsg);
				}
			}	else if(checkInMsg != null){
				SetPositionDialog.newInstanceWithMsg(mUid, checkInMsg, false, false, "选择回答方式", Gravity.BOTTOM)
					.show(getSupportFragmentManager(), null);
			} else {
				UmsAgent.onEvent(YYApplication.getApp(), "chatReplayAndContactWayClick");
				Map<String, String> eventMap = new HashMap<String, String>();
				String eventParam = "";
				eventMap.put("oppositeUid", mUserBase.getId());
				try {
					eventParam = com.wbtech.ums.util.JsonUtil.toJson(eventMap);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				UmsAgent.onEventWithJson(YYApplication.getApp(), "YYman_PayView", eventParam);
				if(mContext.getResources().getBoolean(R.bool.sp_switch)){
					PayManager.getInstance().requestPayType(AppPreferences.getInstance().getUserId(), 
							operator, this);
				} else {
					showWebViewActivity(getPayUrl(), "购买服务");
				}
			}
			
		} else if (view.getId() == R.id.video_img) {
			/**拍摄视频*/
			try {
				// checkSignatures returns SIGNATURE_MATCH only when the plugin package is
				// installed and signed with the same key as this app; any other result is turned
				// into an exception, so the catch block offers the plugin download.
				if (getPackageManager().checkSignatures(getPackageName(), "com.yy.video.sdk")
						!= PackageManager.SIGNATURE_MATCH) {
					throw new ActivityNotFoundException("com.yy.video.sdk");
				}
				Intent intent = new Intent();
				intent.setClassName("com.yy.video.sdk", "com.yy.video.RecordVideoActivity");
				// The recorder receives the user id, session and token from preferences so it can
				// act for the signed-in user.
				intent.putExtra("UserId", AppPreferences.getInstance().getUserId());
				intent.putExtra("session", AppPreferences.getInstance().getSession());
				intent.putExtra("token", AppPreferences.getInstance().getToken());
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
				CommonDiaLog.newInstance(2,new String[] {"提示","此功能需要下载视频插件才可使用,是否开始下载","","立即下载","取消"},new CommonDiaLog.OnDialogClickListener() {
							@Override
							public void onClickOk() {
								// The plugin download URL is built from the server base URL plus a
								// fixed path.
								String url = YYApplication.getApp().resolveBaseUrl() + "/resources/apk/video.apk";
								Intent intent = new Intent(mContext, DownloadService.class);
								intent.putExtra("url", url);
								intent.putExtra("isResume", false);
								startService(intent);
							}

							@Override
							public void onClickCancal() {
							}
				}).show(getSupportFragmentManager(), "dialog");
			}
		} else if(view.getId() == R.id.pic_img) {
			showInsertSinglePictureDialog(new InsertPictureDialog.OnAddImageListener() {
				@Override
				public void onAddImageFinish(String imagePath, Bitmap bitmap) {
					if (!StringUtils.isEmpty(imagePath)) {
						File imageFile = new File(imagePath);
						if (Logger.DEBUG) {
							Logger.debug("showInsertSinglePictureDialog = " + imagePath + ", bitmap " 
									+ bitmap + ", exists " + imageFile.exists());
						}
						if (messageContenFragment != null && imageFile.exists()) {
							messageContenFragment.sendImageMessage("file://" + imagePath);
						}
					}
				}
			});
		} else if(view.getId() == R.id.take_img) {
			showTakePictureDialog(new InsertPictureDialog.OnAddImageListener() {
				@Override
				public void onAddImageFinish(String imagePath, Bitmap bitmap) {
					if (!StringUtils.isEmpty(imagePath)) {
						File imageFile = new File(imagePath);
						if (Logger.DEBUG) {
							Logger.debug("showTakePictureDialog = " + imagePath + ", bitmap " 
									+ bitmap + ", exists " + imageFile.exists());
						}
						if (messageContenFragment != null && imageFile.exists()) {
							messageContenFragment.sendImageMessage("file://" + imagePath);
						}
					}
				}
			});
		}
	}
	
	/**
	 * Hides the emoji panel and enables the face icon again, then registers a global-layout
	 * listener that scrolls the background image back to its origin on layout passes.
	 */
	private void closeSmileView() {
		if (smileyViewLayout != null) {
			smileyViewLayout.setVisibility(View.GONE);
			if (faceView != null) {
				faceView.setEnabled(true);
			}
		}
		final ImageView mainLayout = (ImageView) findViewById(R.id.bg_img_view);
		mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						if (mainLayout != null) {
							mainLayout.scrollTo(0, 0);
						}
					}
				});
	}
	
	/**
	 * Opens the stored pay URL in a web view; it holds null until a relationship reply or
	 * showReplyBtn sets it.
	 */
	public void showBuy() {
		showWebViewActivity(getPayUrl(), "购买服务");
	}

	public String getPayUrl() {
		return mPayUrl;
	}
	
	/**
	 * Empties the input box; the send handler does not clear it itself.
	 */
	public void clearEditText() {
		if (editText != null ) {
			editText.setText("");
		}
	}

	@Override
	protected void onDestroy() {
		// Removing all Handler callbacks stops the bubble loop and any pending warning close, so
		// neither runs after the views are gone; a failing unregister is ignored.
		super.onDestroy();
		UmsAgent.onEvent(mContext, "YYman_LeaveChat");
		hideSystemSoftInputKeyboard(editText);
		
		try{
			EventBusHelper.getInstance().unregister(this);
		} catch (Exception e) {
		}

		// 清理 mHandler 消息
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
	}
	
	/**
	 * The pay-URL variant also logs a button_show event with the label "reply".
	 */
	public void showReplyBtn(String text, String payUrl) {
		UmsAgent.onEventWithLabel(YYApplication.getApp(), "button_show", "reply");
		showReplyBtn(text, payUrl, null);
	}
	
	public void showReplyBtn(String text, CheckInMsg msg) {
		showReplyBtn(text, null, msg);
	}
	
	
	/**
	 * Replaces the input bar with the reply button, falling back to the default label when the
	 * text is empty. mPayUrl and checkInMsg are both overwritten, so the pay-URL overload clears
	 * any pending check-in and the check-in overload clears the pay URL; the reply button's click
	 * handler chooses its path from these two fields.
	 */
	private void showReplyBtn(String text, String payUrl, CheckInMsg msg) {
		if (replyBtn != null) {
			replyBtn.setVisibility(View.VISIBLE);
			if (!StringUtils.isEmpty(text)) {
				replyBtn.setText(text);
			} else {
				replyBtn.setText(R.string.str_reply_ask_contact);
			}
		}
		if (editLayout != null) {
			editLayout.setVisibility(View.GONE);
		}
		if (btnLayout != null) {
			btnLayout.setVisibility(View.GONE);
		}
		closeSmileView();
		mPayUrl = payUrl;
		checkInMsg = msg;
	}
	
	/** 显示回复自我介绍 */
	public void showReplyIntroduceSelfBtn() {
		if (replyBtn != null) {
			replyBtn.setVisibility(View.VISIBLE);
			replyBtn.setText(R.string.str_reply_introduce_self);
		}
		// With an edit layout present, dropping the Handler ends the SMS bubble loop and discards
		// any posted warning close; the input bar itself is not changed here.
		if (editLayout != null && mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
	}

	public ArrayList<String> getListMsg() {
		return mListMsg;
	}

	public void setListMsg(ArrayList<String> listMsg) {
		mListMsg = listMsg;
	}

	/**
	 * Hides the reply button and the input bar and shows the waiting hint; an empty message keeps
	 * the hint text the layout already has.
	 */
	public void showBottleSendHint(String message) {
		UmsAgent.onEventWithLabel(YYApplication.getApp(), "button_show", "wait");
		if (replyBtn != null) {
			replyBtn.setVisibility(View.GONE);
		}
		if (editLayout != null) {
			editLayout.setVisibility(View.GONE);
		}
		if (btnLayout != null) {
			btnLayout.setVisibility(View.GONE);
		}
		closeSmileView();
		hideSystemSoftInputKeyboard(editText);
		//显示等待提示
		TextView hintView = (TextView) findViewById(R.id.bottle_send_hint_tv);
		if (!StringUtils.isEmpty(message)) {
			hintView.setText(message);
		}
		hintView.setVisibility(View.VISIBLE);
	}
	
	/** 显示可输入编辑框 */
	public void showEditText() {
		if (replyBtn != null) {
			replyBtn.setVisibility(View.GONE);
		}
		if (editLayout != null) {
			editLayout.setVisibility(View.VISIBLE);
		}
		if (btnLayout != null) {
			btnLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Hides every bottom control and closes the emoji panel.
	 */
	public void showNone() {
		if (replyBtn != null) {
			replyBtn.setVisibility(View.GONE);
		}
		if (editLayout != null) {
			editLayout.setVisibility(View.GONE);
		}
		if (btnLayout != null) {
			btnLayout.setVisibility(View.GONE);
		}
		closeSmileView();
	}
	
	/**
	 * A non-empty pay URL forces 2; otherwise the PrefectChatMsg source forces 3; otherwise the
	 * last stored value is returned, from the server or the initial 0. The override is written
	 * back to the field.
	 */
	public int getUserInfoBtnType() {
		if (!StringUtils.isEmpty(getPayUrl())) {
			userInfoBtnType = 2;
		} else if ("PrefectChatMsg".equals(from)) {
			userInfoBtnType = 3;
		}
		return userInfoBtnType;
	}
	
	public int getWriteCardCount() {
		return writeCardCount;
	}

	// ///////////////////////////////////////////////////////////////
	// 以下是服务器请求响应回调方法
	// ///////////////////////////////////////////////////////////////
	@Override
	public void onResponeStart(String url) {
		// Each request path gets its own loading text; report and pay-type requests show no
		// loading dialog.
		if ("/msg/newUserRelationship".equals(url)) {
			showLoadingDialog("正在加载数据");
		} else if ("/msg/replyCall".equals(url)) {
			showLoadingDialog("加载中...");
		} else if ("/space/follow".equals(url)) {
			showLoadingDialog("关注中...");
		} else if ("/space/canFollow".equals(url)) {
			showLoadingDialog("正在取消关注中...");
		} else if ("/space/dragBlackList".equals(url)) {
			showLoadingDialog("正在拉黑中...");
		} else if ("/space/cancelBlackList".equals(url)) {
			showLoadingDialog("正在取消拉黑中...");
		} else if ("/msg/userRelationship".equals(url)) {
			showLoadingDialog("正在加载数据");
		}
	}

	@Override
	public void onLoading(String url, long count, long current) {

	}

	@Override
	public void onSuccess(String url, Object object) {
		// Stores the button type and write-card count, then either switches to the Q&A fragment or
		// builds the normal view.
		if ("/msg/newUserRelationship".equals(url)) {
			if (object instanceof CheckUserRelationshipResponse) {
				CheckUserRelationshipResponse response = (CheckUserRelationshipResponse) object;
				userInfoBtnType = response.getUserInfoBtnType();
				writeCardCount = response.getWriteCardCount();
				int isShowQa = response.getIsShowQa();
				// The Q&A layout runs only initTitle, so the input bar listeners from initView are
				// not set up in this case.
				if (isShowQa == 1) {
					//跳转到问答页面 type = 1 
					initTitle();
					addFragment(FLAG_MESSAGE_QA_FRAGMENT, R.id.fragment_container);
				} else if (isShowQa == 0) {
					//延续之前流程
					int replyType = response.getReplyType();
					isIntroduceSelf = false;
					initView();
					// Only the none and reply types change the bar here; the other types leave it
					// as initView set it.
					switch (replyType) {
					case REPLY_TYPE_SHOW_NONE:
						showNone();
						break;
					case REPLY_TYPE_SHOW_REPLY:
						showEditText();
						onStateChange = true;
						break;

					default:
						break;
					}
				}
			}
		} else if ("/msg/replyCall".equals(url)) {
			// On success, non-empty returned content is sent into the chat and the bar is hidden;
			// message code 2 also opens the portrait upload dialog. On failure, the server message
			// is shown as a toast.
			ReplyCallResponse response = (ReplyCallResponse) object;
			if (response.getIsSucceed() == 1) {
				String content = response.getContent();
				if (!StringUtils.isEmpty(content)) {
					messageContenFragment.sendMessage(content, false);
					showNone();
				}
				if (response.getMsgCode() == 2) {
					WomanUploadPortrait.getInstance()
						.show(getSupportFragmentManager(), this);
				}
			} else {
				ToastUtil.showToast(response.getMsg());
			}
			dismissLoadingDialog();
		} else if ("/space/report".equals(url)) {
			if (object instanceof ReportResponse) {
				new ReportPromptDialog().show(getSupportFragmentManager(), "dialog");
			}
		} else if ("/space/dragBlackList".equals(url)) {
			// The local blacklist flag follows the result, 1 on success and 0 otherwise, and the
			// MsgBox is saved to the store.
			if (object instanceof DragBlackListResponse) {
				DragBlackListResponse response = (DragBlackListResponse) object;
				ToastUtil.showToast(response.getIsSucceed() == 1 ? "拉黑成功" : "拉黑失败");
				if (msgBox != null) {
					if(response.getIsSucceed() == 1){
						msgBox.setIsBlackList(1);
					} else {
						msgBox.setIsBlackList(0);
					}
					MessageStore.getInstance().saveMsgBox(msgBox);
				}
			}
			dismissLoadingDialog();
		} else if ("/space/cancelBlackList".equals(url)) {
			// The reverse of the blacklist case: success stores 0 and failure stores 1 before
			// saving.
			if ( msgBox != null) {
				CancelBlackListResponse response = (CancelBlackListResponse) object;
				ToastUtil.showToast(response.getIsSucceed() == 1 ? "取消拉黑成功" : "取消拉黑失败");
				if(response.getIsSucceed() == 1){
					msgBox.setIsBlackList(0);
				} else {
					msgBox.setIsBlackList(1);
				}
				//保存到数据库
				MessageStore.getInstance().saveMsgBox(msgBox);
			}
			dismissLoadingDialog();
		} else if ("/space/canFollow".equals(url)) {//取消关注
			if(object != null && object instanceof CanFollowResponse){
				CanFollowResponse response = (CanFollowResponse) object;
				// Only a successful unfollow with a MsgBox shows the server message and stores
				// follow state 0.
				if(response.getIsSucceed() == 1 && msgBox != null){
					ToastUtil.showToast(response.getMsg());
					if(msgBox != null){
						msgBox.setIsFollow(0);
						MessageStore.getInstance().saveMsgBox(msgBox);
					}
				}
			}
			dismissLoadingDialog();
		} else if ("/space/follow".equals(url)) {//关注
			if(object instanceof FollowResponse){
				FollowResponse followResponse = (FollowResponse) object;
				if(followResponse.getIsSucceed() == 1){
					ToastUtil.showToast("关注成功！");
					if(msgBox != null){
						// A successful follow stores follow state 1, which setAttentionRequest
						// reads to choose between follow and unfollow next time.
						msgBox.setIsFollow(0x01);
						MessageStore.getInstance().saveMsgBox(msgBox);
					}
				}
			}
			dismissLoadingDialog();
		} else if ("/msg/getUserPayType".equals(url)) {
			// Marks the payment path as started so onStop finishes the activity, then hands the
			// response to PayManager.
			isSpPay = true;
			PayManager.getInstance().handleRequestSuccess(this, url, object, null);
		} else if ("/msg/userRelationship".equals(url)) {
			if (object instanceof UserRelationshipResponse) {
				UserRelationshipResponse response = (UserRelationshipResponse) object;
				setSmsBalance(response.getSmsBalance());
				// The red packet dialog takes priority over the SMS dialog. Showing the SMS dialog
				// also marks SMS as bought and open in the shared config. Otherwise the guide is
				// switched on when ToastUtil.shouldShowSmsGuide agrees and SMS is neither guided
				// nor bought. These edits happen before initView below, so showSmsView draws the
				// updated state.
				if (response.getIsShowRedPacket() == 1) {
					RedPacketDialog.newInstance().show(getSupportFragmentManager(), "RedPacketDialog");
				} else if (response.getIsShowSMSDialog() == 1) {
					CustomDialog.obtainWithUser(38, getSmsBalance(), mUserBase, 1)
						.showIfNotAdded(getSupportFragmentManager());
					GetConfigInfoResponse config = YYApplication.getApp().getConfigInfo();
					if (config != null) {
						ShortMsgCfg msgCfg = config.getShortMsgCfg();
						if (msgCfg != null) {
							msgCfg.setIsShowSMSGuide(0);
							msgCfg.setIsBuySMS(1);
							msgCfg.setIsOpenSMS(1);
							config.setShortMsgCfg(msgCfg);
						}
					}
				} else {
					if (ToastUtil.shouldShowSmsGuide()) {
						GetConfigInfoResponse config = YYApplication.getApp().getConfigInfo();
						if (config != null) {
							ShortMsgCfg msgCfg = config.getShortMsgCfg();
							if (msgCfg != null && msgCfg.getIsShowSMSGuide() == 0 && msgCfg.getIsBuySMS() == 0) {
								msgCfg.setIsShowSMSGuide(1);
								config.setShortMsgCfg(msgCfg);
							}
						}
					}
				}
				// The match layout hides the bar and swaps in the match fragment without initView,
				// so the SMS controls are not drawn.
				int isShowMatch = response.getIsShowMatch();
				if (isShowMatch == 1) {
					//跳转到思维匹配页面 type = 1 
					initTitle();
					showNone();
					addFragment(FLAG_MESSAGE_MATCH_FRAGMENT, R.id.fragment_container);
				} else if (isShowMatch == 0) {
					//延续之前流程
					int replyType = response.getReplyType();
					isIntroduceSelf = false;
					initView();
					// Chats opened from the pairing screen always show the waiting hint, whatever
					// replyType the server sent.
					if ("PairingFragment".equals(from)) {
						//对于配对匹配来源的聊天详情页需做如下调整：
						replyType = REPLY_TYPE_REPLY_HINT;
					}
					// The pay URL is stored before the switch, so getUserInfoBtnType and showBuy
					// see it even for reply types that show no button.
					mPayUrl = response.getPayUrl();
					switch (replyType) {
					case REPLY_TYPE_SHOW_NONE:
						showNone();
						break;
					case REPLY_TYPE_SHOW_REPLY:
						showEditText();
						break;
					case REPLY_TYPE_REPLY_HINT://等待对方意见
						showBottleSendHint("");
						break;
					// The ask-contact type shows the reply button with the server's label and pay
					// URL, which also clears any pending check-in.
					case REPLY_TYPE_REPLY_ASK_CONTACT:
						showReplyBtn(response.getBtnText(), response.getPayUrl());
						break;
					// Questions stored here are shown when the reply button is pressed; this case
					// itself hides the bar.
					case REPLY_TYPE_KNOW_HER:
						showNone();
						setListMsg(response.getListMsg());
						break;
					// The button label falls back to a fixed text when the server sends none, and
					// the check-in message is kept for the answer dialog.
					case REPLY_IMMEDIATE_ANSWER:
						showNone();
						String btnText = response.getBtnText();
						if (StringUtils.isEmpty(btnText)) {
							btnText = "立即回答";
						}
						showReplyBtn(btnText, response.getCheckInMsg());
						break;

					default:
						break;
					}
				}
			}
		} 	
		// Every success, including paths not matched above, ends by asking ApiClient to cancel the
		// task for this path.
		ApiClient.getInstance().forceCancelTask(this, url);
	}

	@Override
	public void onFailure(String url, Throwable arg1, int errorNo, String errorMsg) {
		// Error number -99 broadcasts a login reset carrying the code and message. Every failure
		// is also passed to PayManager, any message is shown as a toast, the loading dialog is
		// dismissed and the task is cancelled.
		if (errorNo == -99) {
			Intent intent = new Intent("com.yy.RESET_LOGIN");
			intent.putExtra("errorCode", errorNo);
			intent.putExtra("errorMsg", errorMsg);
			YYApplication.getApp().sendBroadcast(intent);
		}
		PayManager.getInstance().handleRequestFailure(this, url);
		if (!StringUtils.isEmpty(errorMsg)) {
			ToastUtil.showToast(errorMsg);
		}
		dismissLoadingDialog();
		ApiClient.getInstance().forceCancelTask(this, url);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// After a successful pay-type request, leaving the screen closes it.
		if(isSpPay){
			finish();
		}
	}
	
	/**
	 * Adds a second left button that closes the activity, for leaving a web page without stepping
	 * back through it.
	 */
	public void showWebViewCloseBtn() {
		if (fragmentActionBarContainer != null) {
			fragmentActionBarContainer.setSecondLeftTextAppearance(R.style.title_bar_left2_btn_style);
			fragmentActionBarContainer.setSecondLeftButton("关闭", new ActionBarFragment.SecondLeftClickListener() {
				@Override
				public void onClick(View view) {
					finish();
				}
			});
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes an open emoji panel, then goes to a web fragment if one exists;
		// otherwise the default handling closes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (smileyViewLayout != null
					&& smileyViewLayout.getVisibility() == View.VISIBLE) {
				closeSmileView();
				return true;
			} else if (mWebViewFragment != null) {
				mWebViewFragment.onBackPressed();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private Toast toastRemaining;
	/**
	 * One Toast is reused, so rapid recording-status messages replace the visible text instead of
	 * queuing; a duration of 0 is Toast.LENGTH_SHORT.
	 */
	private void noticeAudioMsg(String msg) {
		if (toastRemaining == null) {
			toastRemaining = Toast.makeText(mContext, msg, 0);
			toastRemaining.setGravity(Gravity.CENTER, 0, 0);
		} else {
			toastRemaining.setText(msg);
		}
		toastRemaining.show();
	}
	
	public void onEventMainThread(EventRecordStatus status) {
		if (status != null) {
			noticeAudioMsg(status.msg);
		}
	}
	
	public void onEventMainThread(EventRecordComplete event) {
		if (event != null && checkInMsg == null) {
			// An automatic finish, unlike finger up, has not dismissed the recording dialog yet,
			// so it is closed here.
			if (event.auto) {
				voiceDialog.dismiss();
			}
			// The recorded file is sent with its length through the content fragment; the
			// analytics condition matches the one checked on touch down.
			File audioFile = new File(event.filePath);
			if (messageContenFragment != null) {
				messageContenFragment.sendVoiceMessage(audioFile, event.timeLength);
				User user = YYApplication.getApp().getUser();
				if (user != null) {
					ReplyCfg cfg = ToastUtil.getReplyCfg();
					if (cfg != null && user.getGender() == 1 && 
							TextUtils.isEmpty(cfg.getVoiceUrl()) && cfg.getSendMessageVoice() == 1) {
						UmsAgent.onEvent(mContext, "writtenLetterSuccess");
					}
				}
			}
		}
	}
	
	public void onEventMainThread(EventHideChatTips event) {
		
	}
	
	public void onEventMainThread(SelectEmojiEvent event) {
		if (event != null) {
			int position = event.getPosition();
			int type = event.getType();
			// Static emoji are edited into the text box; animated expressions are sent straight
			// away.
			if (type == Expression.EXPRESSION_MOTIONLESS_TYPE) {
				// 最后一位为删除按钮位置
				if (position == mSmileyParser.getEmojiPaths().size() - 1) {
					String content = editText.getText().toString();
					if (content.length() > 0) {
						// Deletes the whole trailing emoji code when the text ends with one,
						// otherwise a single character; with a 4-character code at the end, 4
						// characters go, and with plain text "ab" only "b" goes. The first
						// matching code in list order decides, and the rest is shown again with
						// emoji images.
						int emojiLength = 1;
						int size = mSmileyParser.getEmojiPaths().size();
						for (int i = 0; i < size; i++) {
							if (content.endsWith(mSmileyParser.getEmojiCodes()[i])) {
								emojiLength = mSmileyParser.getEmojiCodes()[i].length();
								break;
							}
						}
						content = content.substring(0, content.length() - emojiLength);
						editText.setText(mSmileyParser.replaceWithEmoji(content));
						setCursorLast(editText);
					}
				} else {
					// Any other position appends the code at that index, shown as its emoji image.
					editText.append(mSmileyParser.replaceWithEmoji(mSmileyParser.getEmojiCodes()[position]));
					setCursorLast(editText);
				}
			} else if (type == Expression.EXPRESSION_MOTIONAL_TYPE) {
				// 发送动态表情
				if (messageContenFragment != null) {
					// The animated expression's text at the same position is sent as a message
					// instead of being inserted into the box.
					messageContenFragment.sendMessage(mSmileyParser.getElephantTexts()[position]);
				}
			}
		}
	}
	
	private void setCursorLast(EditText spannable) {
		// Moves the cursor after the last character, since setText and append can leave it
		// elsewhere.
		int length = spannable.length();
		Selection.setSelection(spannable.getText(), length);
	}
	
	public void onEventMainThread(EventSoft event) {
		// Only hide requests are acted on; a show request does nothing here.
		if (event != null && event.isHide()) {
			if (editText != null) {
				hideSystemSoftInputKeyboard(editText);
			}
		}
	}
	
	public void onEventMainThread(VideoResultEvent event) {
		if (event != null) {
			String resultVideoUrl = event.getResultVideoUrl();
			String resultPath = event.getResultPath();
			File videoFile = new File(resultVideoUrl);
			if (Logger.DEBUG){
				Logger.info("VideoResultReceiver VideoResultEvent resultVideoUrl " + resultVideoUrl 
						+ ", resultVideoUrl " + resultPath + ", exists " + videoFile.exists());
			}
			
			if (messageContenFragment != null && videoFile.exists()) {
				messageContenFragment.sendVideoMessage("file://" + resultVideoUrl);
			}
		}
	}
	
	/**上传完成后发送对应的消息*/
	public void onEventMainThread(EventUploadNewInfoComplete event) {
		if (event != null) {
			// Type 1 is an image, 2 is audio and 3 is video. Each is sent only when its file
			// exists, and a send clears the pending check-in and brings back the input bar.
			switch (event.getType()) {
			case 1:
				File imageFile = new File(event.getFilePath());
				if (Logger.DEBUG) {
					Logger.debug("EventUploadNewInfoComplete 1 imagePath = " + imageFile + ", exists " + imageFile.exists());
				}
				
				if (messageContenFragment != null && imageFile.exists()) {
					messageContenFragment.sendImageMessage("file://" + event.getFilePath(), true, true);
					checkInMsg = null;
					showEditText();
				}
				break;
			case 2:
				File audioFile = new File(event.getFilePath());
				if (Logger.DEBUG) {
					Logger.info("EventUploadNewInfoComplete 2 audioFile " + audioFile + ", getTimeLength " 
							+ event.getTimeLength() + ", exists " + audioFile.exists());
				}
				
				if (messageContenFragment != null && audioFile.exists()) {
					messageContenFragment.sendVoiceMessage(audioFile, event.getTimeLength(), true, false);
					checkInMsg = null;
					showEditText();
				}
				break;
			case 3:
				String videoFilePath = event.getFilePath();
				String resultVideoUrl = event.getVideoPath();
				File videoFile = new File(videoFilePath);
				if (Logger.DEBUG){
					Logger.info("EventUploadNewInfoComplete 3 videoFile " + videoFile + ", resultVideoUrl " 
							+ resultVideoUrl + ", exists " + videoFile.exists());
				}
				
				if (messageContenFragment != null && videoFile.exists()) {
					messageContenFragment.sendVideoMessage("file://" + videoFilePath, true, true);
					checkInMsg = null;
					showEditText();
				}
				break;

			default:
				break;
			}
		}
	}
	
	public void hideSystemSoftInputKeyboard() {
		hideSystemSoftInputKeyboard(editText);
	}
	
	/**
	 * Besides hiding the keyboard, this turns off the chat list's transcript mode so the list
	 * stops jumping to the bottom.
	 */
	private void hideSystemSoftInputKeyboard(EditText mInputEdittext) {
		if (messageContenFragment != null) {
			PullRefreshListView listView = messageContenFragment.getmListView();
			if (listView != null) {
				listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
			}
		}
		ToastUtil.hideSoftInput(mInputEdittext);
	}

	public void setAttentionRequest() {
		// Follow state 1 sends an unfollow request; any other value sends a follow request. Both
		// replies update msgBox in onSuccess.
		if (msgBox != null && mUserBase != null) {
			if(msgBox.getIsFollow() == 1){//已经关注，取消关注
				UmsAgent.onEvent(mContext, "unAttentionOppositeSideClick");
				CanFollowRequest request = new CanFollowRequest(mUserBase.getId());
				ApiClient.getInstance()
					.canFollow(request, CanFollowResponse.class, this);
			} else {//未关注，加关注
				UmsAgent.onEvent(mContext, "attentionOppositeSideClick");
				FollowRequest request = new FollowRequest(mUserBase.getId());
				ApiClient.getInstance().follow(request, FollowResponse.class, this);
			}
		}
	}

	public void getDragBlackList() {
		// A blacklisted partner gets the remove-from-blacklist confirmation; any other state gets
		// the add confirmation. The request goes out only after OK.
		if (mUserBase != null && msgBox != null && msgBox.getIsBlackList() == 1) {
			UmsAgent.onEvent(mContext, "unDragBlackBtnClick");
			CommonDiaLog.newInstance(
					Constants.PULL_BLACK_DIALOG_TYPE,
					new String[] {
							getString(R.string.str_pull_black_cancel_dialog_title),
							getString(R.string.str_pull_black_cancel_dialog_message),
							getString(R.string.str_pull_black_cancel_dilaog_suer) }, 
							new CommonDiaLog.OnDialogClickListener() {
								@Override
								public void onClickOk() {
									if (mUserBase != null) {
										CancelBlackListRequest req = new CancelBlackListRequest(mUserBase.getId());
										ApiClient.getInstance().cancelBlackList(req, CancelBlackListResponse.class,MessageContentActivity.this);
									}
								}

								@Override
								public void onClickCancal() {
								}
			}).show(getSupportFragmentManager(), "dialog");
		} else {
			UmsAgent.onEvent(mContext, "dragBlackBtnClick");
			CommonDiaLog.newInstance(
					Constants.PULL_BLACK_DIALOG_TYPE,
					new String[] {
							getString(R.string.str_pull_black_dialog_title),
							getString(R.string.str_pull_black_dialog_message),
							getString(R.string.str_pull_black_dilaog_suer) }, 
							new CommonDiaLog.OnDialogClickListener() {
								@Override
								public void onClickOk() {
									if (mUserBase != null) {
										DragBlackListRequest req = new DragBlackListRequest(mUserBase.getId());
										ApiClient.getInstance().dragBlackList(req, DragBlackListResponse.class,MessageContentActivity.this);
									}
								}

								@Override
								public void onClickCancal() {
								}
			}).show(getSupportFragmentManager(), "dialog");
		}
	}

	public void getReport(int reportCategory, String reportReason) {
		// A successful reply opens the report prompt dialog in onSuccess.
		if (mUserBase != null) {
			ReportRequest request = new ReportRequest(mUserBase.getId(),
					reportCategory, reportReason);
			ApiClient.getInstance().report(request, ReportResponse.class,
					this);
		}
	}
	
	public void showWarningLayout(String msg) {
		// Shows the banner with its icon for 3000 ms and ignores empty messages. Removing the
		// pending close first restarts the timer, so calls at 0 ms and 2000 ms hide the banner at
		// 5000 ms.
		if (!StringUtils.isEmpty(msg)) {
			TextView hintTv = (TextView) findViewById(R.id.message_warning_hint);
			hintTv.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.message_content_warning_icon, 0, 0, 0);
			hintTv.setText(msg);
			ViewGroup v = (ViewGroup) hintTv.getParent();//Layout
			v.setVisibility(View.VISIBLE);

			if (mHandler == null) {
				mHandler = new Handler();
			}
			mHandler.removeCallbacks(closeWarningLayoutRun);
			mHandler.postDelayed(closeWarningLayoutRun, 3000);
		}
	}

	public int getSmsBalance() {
		return mSmsBalance;
	}

	public void setSmsBalance(int smsBalance) {
		mSmsBalance = smsBalance;
	}

	@Override
	public void needs(){
		
	}
	
	@Override
	public void showRationale(PermissionRequest request) {
		// The request proceeds at once without a custom explanation, so the system permission
		// dialog appears directly.
		request.proceed();//显示系统的dialog
	}

	@Override
	public void denied() {
		// Shown when the user refuses the permissions; recording stays unavailable.
		ToastUtil.showToast("您已经禁止了某些相关权限，可能会造成相关功能，不能正常使用");
	}
	
	@Override
	public void neverAskAgain() {
		
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Passes the grant results to the permissions dispatcher so that the request started from
		// the voice button gets its outcome.
		MessageContentActivityPermissionsDispatcher.onRequestPermissionsResult(this,requestCode, grantResults);
	}

}
