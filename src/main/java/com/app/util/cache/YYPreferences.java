/*
 * Keeps the app's settings and small cached values in the default SharedPreferences store, behind
 * a lazily created singleton. Most accessors are bound to one fixed key. The generic helpers
 * instead take the key from the caller. Each read goes through getPreferences, and each write gets
 * a fresh editor from getEditor and commits it synchronously, so most setters return whether the
 * write reached disk. Several interval setters replace a zero argument with a default number of
 * seconds. The question setters and the hand-written-letter helpers read back their own stored
 * values before writing. Objects are stored either as Java-serialized bytes in Base64 or, for the
 * super menu response, as Gson JSON.
 */
package com.app.util.cache;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import com.app.YYApplication;
import com.app.model.User;
import com.app.model.response.GetSuperMenuResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.BasePreferences;
import com.yy.util.LogUtils;
import com.yy.util.string.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends BasePreferences and overrides its ring tone and new-mail vibrate accessors; all other
 * members here read and write the same default store directly.
 */
public class YYPreferences extends BasePreferences {
	/**
	 * The string values of these key constants are the names stored on disk; changing one makes
	 * the accessors read their default again and leaves any value saved under the old name unread.
	 */
	private final String TAG_GET_MESSAGE_TIME = "getMessageTime";
	private final String TAG_PUSH_GET_NEW_MESSAGE = "isOpenNewMessagePush";
	private final String TAG_GET_MESSAGE_BOX_ID = "getMessageBoxId";
	/**
	 * The key text carries its own version suffix, so every existing install reads the default
	 * false for this flag until setShortcutCreated writes it again.
	 */
	private final String TAG_IS_SHORTCUT_CREATED = "isShortcutCreated_v1_2_0";
	private final String TAG_IS_SHOW_ASK4INFO = "isShowAsk4Info";
	/** 是否初始化客户端 */
	private final String TAG_INIT_CLIENT = "initClient";
	/** 消息提示音 */
	private final String TAG_NOTIFICATION_RING_TONE = "ringTone";
	/** 邮件震动 */
	private final String TAG_NOTIFICATION_NEW_MAIL_VIBRATE = "newMailVibrate";

	/** 最近一次登录时间 */
	private final String TAG_LAST_LOGIN_TIME = "lastLoginTime";

	/**
	 * Read and written only by isOpenPush and setOpenPush, which default to true when the key was
	 * never written.
	 */
	private final String TAG_IS_OPEN_PUST = "isOpenPush";
	private final String TAG_LASTSESSIONID = "lastSessionId";
	/** 附近首次进入提示 */
	private final String TAG_IS_SHOW_LMSG_ENTER_HINT = "nearby_lmsg_enter_hint";
	/** 三个漂流瓶是否提示过 */
	private final String TAG_IS_SHOW_LMSG_CARD_HINT = "nearby_lmsg_card_hint";
	/** 漂流瓶写信件提示（拾贝） */
	private final String TAG_IS_SHOW_LMSG_CARD_FINISH_HINT = "nearby_lmsg_card_finish_hint";
	/** 是否为首次使用发信件服务 */
	private final String TAG_IS_FIRST_NEARBY_SEND_LMSG = "nearby_send_lmsg_first";
	/** 漂流瓶开启情况 */
	private final String TAG_LMSG_CARD = "nearby_lmsg_card";

	/**
	 * Intervals under these two keys are stored in seconds, matching the default constants below.
	 */
	private final String TAG_BG_LOOP_TIME = "bgLoopTime";
	private final String TAG_LOOP_TIME = "loopTime";

	// 默认定时获取信息息间隔时间（单位为秒）
	private final long DEFAULT_LOOP_TIME = 30;
	/**
	 * 15 * 60 = 900 seconds; getBgLoopTime returns it for an unset key, and setBgLoopTime stores
	 * it in place of a zero argument.
	 */
	private final long DEFAULT_BG_LOOP_TIME = 15 * 60;
	private final String TAG_IS_FOREGROUND = "isForeground";
	// 获取推拉消息时间
	private final String TAG_GET_PULL_TIME = "getPullTime";

	// 欢迎页面
	/** 广告结束时间 */
	private final String TAG_WEL_EXPIRATION_TIME = "expirationTime";
	/** 广告停留时间 */
	private final String TAG_WEL_STOP_TIME = "stopTime";
	/** 广告图片 */
	private final String TAG_WELCOME_IMG = "welcomeImg";

	/**
	 * Created on the first getInstance call and reused by every later call.
	 */
	private static YYPreferences instance;

	/** 是否需要欢迎页 */
	private final static String KEY_SHOW_WELCOME_GUIDE_APP = "showWelcomeGuideAPP";

	/** 已经看过欢迎提示*/
	private final static String KEY_SHOW_WELCOME_GUIDE	="showWelcomeGuide_v1";

	/** 已经看过欢迎视频引导提示*/
	private final static String KEY_SHOW_WELCOME_VIVEO_GUIDE	="showWelcomeVideoGuide_v1";


	/**
	 * No method in this class reads or writes these public keys; they can be passed to the
	 * key-based helpers such as getBoolean and putBoolean.
	 */
	public final static String KEY_SHOW_WISH_HARBOUR_MASK_DIALOG1	="keyShowWishHarbourMaskDialog1";
	public final static String KEY_SHOW_WISH_HARBOUR_MASK_DIALOG2	="keyShowWishHarbourMaskDialog2";
	public final static String KEY_SHOW_WISH_HARBOUR_SEARCHYUANFEN	="keyShowWishHarbourSearchYuanFen";
	public final static String KEY_RECORDING_VOICE_GUIDE	      	="RecordingVoiceGuide";
	public final static String KEY_RECORDING_VOICE_PHOTO	      	="RecordingVoicePhoto";
	public final static String KEY_RECORDVIDEO	      	            ="RecordVideo";

	/** 搜索框显示方式 */
	public final static String KEY_SELFDOMSPACE_SEARCH	          ="SelfdomSpaceSearch";
	public final static String KEY_SELFDOMSPACEGROUP_LEFT	      ="SelfdomSpaceGroupLeft";
	public final static String KEY_SELFDOMSPACEGROUP_RIGHT	      ="SelfdomSpaceGroupRight";
	/**
	 * Key for the locally saved head image URL, used only by getHeadUrl and setHeadUrl.
	 */
	private static String TAG_IMAGEURL = "imageUrl";


	//女神第一条回复
	public final static String TAG_THE_FIRST_TIME_REPLY = "tagTheFirstTimeReply";

	/** 最新动态的ID */
	private final String TAG_NEWEST_THING_ID = "newest_thing_id";
	/**
	 * Read by getMsgBoxTweetLastId, which yields "0" when the key was never written.
	 */
	private final String TAG_MSG_BOX_TWEET_LAST_ID = "msg_box_tweet_last_id";
	/**被评论人的动态id*/
	private final String TAG_NEW_COMMENT_ID = "newCommentId";
	/**
	 * getInstance overwrites this with the current user's id on each call while a user is logged
	 * in. When there is no user it keeps whatever value it held before. No other method in this
	 * class reads it.
	 */
	private static String uid;
	/** 是否是付费版引导用户 */
	public static final String TAG_IS_PAY_BOY = "isPayBoy";
	/** 计时统计时间(秒) */
	public static final String TAG_ONLINE_LOOP_TIME = "onlineLoopTime";
	// 默认定时统计时间（单位为秒）
	private final long DEFAULT_ONLINE_LOOP_TIME = 3 * 60;
	/** 设备ID */
	public static final String TAG_UPLOAD_DID = "uploadDid";
	/** 上传UID类型 */
	public static final String TAG_UPLOAD_UID_TYPE = "uploadUidType";
	/** 访客间隔时间（单位为秒）*/
	public static final String TAG_VISITOR_LOOP_TIME = "visitorLoopTime";
	// 获取访客间隔时间（单位为秒），获取不到值时使用的默认值
	private final long DEFAULT_VISITOR_LOOP_TIME = 3 * 60;
	/** 赞间隔时间（单位为秒）*/
	public static final String TAG_PRAISE_LOOP_TIME = "praiseLoopTime";
	// 获取赞时间(单位为秒)，获取不到值时使用的默认值
	private final long DEFAULT_PRAISE_LOOP_TIME = 3 * 60;
	/** 访客界面使用上一次访问时间 */
	private final String TAG_VISITOR_LAST_TIME = "visitorLastTime";
	/** 赞使用上一次访问时间 */
	private final String TAG_PRAISE_LAST_TIME = "praiseLastTime";
	/** 是否第一次进入附近界面 */
	private final String KEY_NEARBY_FREGMENT_FRIST_COME = "keyNearbyFregmentFristCome";
	/** 是否第一次进入动态界面 */
	private final String KEY_NEWTHING_FREGMENT_FRIST_COME = "keyNewThingFregmentFristCome";
	/** 是否自动 设置首发招呼对话框弹出*/
	private final String KEY_SHOW_MSG_SET_SAYHELLO = "isShowMsgSetSayhelloDialog";
	/** 是否显示匹配对话框弹出*/
	private final String KEY_SHOW_MATCHING_DIALOG = "isShowMatchingDialog";
	/**
	 * The two tweet time keys hold strings; their getters return a fixed default string when the
	 * key is unset.
	 */
	private final String KEY_TWEET_TIME_DAY = "tweetTimeDay";
	private final String KEY_TWEET_TIME_YEAR = "tweetTimeYear";
	/**
	 * getProvinceId returns -1 for this key when it was never written, and setProvinceId refuses
	 * to store 0.
	 */
	private final String TAG_PROVINCEID = "provinceId";
	public static final String TAG_SHOW_FIRST_GUIDE_DIALOG = "FirstGuideDialog";
	public static final String TAG_SHOW_BOSOM_FEMALE_FRIEND = "BosomFemaleFriend";
	/** 在线的过期时间 */
	public static final String TAG_ONLINE_EXPIRE_TIME = "onlineExpireTime";
	/** 页眉菜单过期时间 */
	public static final String TAG_ONLINE_HEAD_MENU_EXPIRE = "onlineHeadMenuExpire";
	// 上次点击紫页面的动态界面发帖指南退出的时间
	public static final String TAG_EXIT_APP_TIME = "exitAppTime";
	/** 超级秀发帖页面的等待发表帖子倒计时 */
	public static final String TAG_SUPER_MENU_SHOW_TIME = "superMenuShowTime";
	/** 男生回复个数 */
	public static final String TAG_RESPOND_PERSON_NUMBER = "RespondPersonNumber";
	/** 随机人个数 */
	public static final String TAG_RANDOM_PERSON_NUMBER = "RandomPersonNumber";
	/** 是否显示女生引导键值 */
	public static final String TAG_SHOW_GIRL_GUIDANCE = "girlGuidance";
	/**
	 * No accessor in this class uses this key.
	 */
	public static final String TAG_GIRL_REVERSAL_GUIDE = "girlReversalGuide";
	//提示用户sayhello双击时的标志
	public static final String TAG_EXPRESSION_HINT ="ExpressionHint";

	/**
	 * Prefix for the per-user list of hand-written-letter target ids.
	 * generateHandWrittingLetterTargetKey appends the current user's id, e.g. user "123" gives
	 * "handWritingLetterTargetUserId_123", and appends 0 when no user is logged in.
	 */
	private final String KEY_HANDWRITING_LETTER_TARGET_USERID_ = "handWritingLetterTargetUserId_";

	/** 平台信息 */
	public static final String KEY_PLATFORM_INFO = "platform_info";

	/**
	 * Default for the head menu expire value, returned for an unset key and stored in place of a
	 * zero by setOnlineHeadMenuExpire.
	 */
	private static final int DEFAULT_ONLINE_HEAD_MENU_EXPIRE = 15;
	/**
	 * 30 * 60 = 1800 seconds, the fallback of getOnlineExpireTime and the value
	 * setOnlineExpireTime stores for a zero argument.
	 */
	private static final long DEFAULT_ONLINE_EXPIRE_TIME = 30 * 60;

	/** 超级秀数据 */
	public static final String TAG_GET_SUPER_MENU_RESPONSE = "getSuperMenuResponse";

	/**
	 * No accessor in this class reads or writes these invitation keys.
	 */
	public static final String TAG_INVITATION_FLOWERNUM = "InvitationFlowerNum";
	public static final String TAG_INVITATION_FLOWERRANKING = "InvitationFlowerRanking";
	public static final String TAG_INVITATION_IMGURL = "InvitationImgUrl";
	public static final String TAG_INVITATION_STATUS = "InvitationStatus";
	public static final String TAG_INVITATION_VOICE_URL = "VoiceUrl";
	public static final String TAG_INVITATION_VIDEO_URL = "VideoUrl";
	public static final String TAG_INVITATION_PHOTO_URL = "PhotoUrl";
	public static final String TAG_INVITATION_NUMBER = "InvitationNumber";
	public static final String TAG_INVITATION_PLAYRANKING = "InvitationPlayRanking";
	public static final String TAG_INVITATION_PLAYNUM = "InvitationPlayNum";
	public static final String TAG_INVITATION_IS_SHOW_VIDEO = "isShowVideo";
	public static final String TAG_INVITATION_IS_SHOW_PHOTO = "isShowPhoto";
	public static final String TAG_INVITATION_IS_SHOW_VOICE_ONE = "isShowVoiceOne";
	public static final String TAG_INVITATION_IS_SHOW_VOICE_TWO = "isShowVoiceTwo";

	/** 安全提示 是否需要显示 */
	public static final String KEY_SAFE_HINT_FLAG = "safeHintFlag";

	/** 搜索随缘标示 */
	public static final String TAG_SEARCH_YUAN_QUESTIONS_TEXT = "listQuestionText";
	/**
	 * Neither this key nor the one above has an accessor in this class.
	 */
	public static final String TAG_SEARCH_YUAN_FEN_ADD_COUNT = "addCount";

	/** 当前问题的序号 */
	private final String TAG_CURRENT_QUESTION_INDEX = "currQuestionIndex";
	/** 前一个问题的序号 */
	private final String TAG_LAST_QUESTION_INDEX = "lastQuestionIndex";
	/** 当前的问题 */
	private final String TAG_CURRENT_QUESTION = "currQuestion";
	/** 上一个问题 */
	private final String TAG_LAST_QUESTION = "lastQuestion";

	/** 是否显示登录奖励 */
	private final String TAG_SHOW_LOGIN_BONUS = "showLoginBonus";

	// 是否显示过首页加入继续努力
	public static final String TAG_SHOW_HALL_GUIDE = "showHallGuide";

	/** 上一次是否开启了定位*/
	public static final String KEY_LBS_FLAG = "lbsFlag";

	/** 上报UID*/
	public static final String TAG_BUGLY_UID = "tag_bugly_uid";

	//是否查看到自己的星星
	public static final String KEY_LOOK_MYTAG = "isLookMyTag";

	/** 信息提醒功能 */
	public static final String KEY_INFORMATION_REMIND = "InformationRemind";

	/** 多轮筛选过滤条件*/
	private static final String KEY_SCREENING_CONDITION = "screening_condition";

	/** 回复私信信件过滤条件*/
	public static final String KEY_REPLY_MSG_SLIDE = "replyMsgSlide";
	/**
	 * Creates the singleton on first use. Each call, cached or not, also asks YYApplication for
	 * the current user and refreshes uid, so a user switch is picked up by the next getInstance
	 * call.
	 */
	public static YYPreferences getInstance() {
		if (instance == null) {
			instance = new YYPreferences();
		}
		// The user lookup runs after the null check, so it happens on every call, not only the
		// first.
		User currentUser = YYApplication.getInstance().getCurrentUser();
		if(null!=currentUser){
			uid = currentUser.getId();
		}
		return instance;
	}

	/**
	 * Returns a new editor on each call; every setter commits the editor it obtained itself, so
	 * edits never carry across two getEditor calls. Yields null only when getPreferences does.
	 */
	private SharedPreferences.Editor getEditor() {
		SharedPreferences pref = getPreferences();
		return pref != null ? pref.edit() : null;
	}

	/**
	 * Every accessor reads through this one default store bound to the application context, so all
	 * keys in this class live in the same preferences file.
	 */
	private SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(YYApplication.getInstance());
	}

	/**
	 * Generic boolean read that treats an unset key as false.
	 */
	public boolean getSpBoolean(String key) {
		boolean temp = false;
		SharedPreferences preferences = getPreferences();
		if (null != preferences) {
			temp = preferences.getBoolean(key, false);
		}
		return temp;
	}

	/**
	 * commit writes synchronously and returns true only when the value was saved; false is also
	 * returned when no editor is available.
	 */
	public boolean setSpBoolean(String key, boolean value) {
		boolean temp = false;
		SharedPreferences.Editor editor = getEditor();
		if (null != editor) {
			temp = editor.putBoolean(key, value).commit();
		}
		return temp;
	}

	/**
	 * Generic int read that treats an unset key as 0.
	 */
	public int getSpInt(String key) {
		int temp = 0;
		SharedPreferences preferences = getPreferences();
		if (null != preferences) {
			temp = preferences.getInt(key, 0);
		}
		return temp;
	}

	/**
	 * Returns a boxed Boolean; in the code shown it starts as false and is only ever set from
	 * commit, so it is never null.
	 */
	public Boolean setSpInt(String key, int value) {
		Boolean temp = false;
		SharedPreferences.Editor editor = getEditor();
		if (null != editor) {
			temp = editor.putInt(key, value).commit();
		}
		return temp;
	}

	/**
	 * Yields the string "0" both for an unset key and when no preferences object is available.
	 */
	public String getMessageTime() {
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getString(TAG_GET_MESSAGE_TIME,
				"0") : "0";
	}

	/**
	 * Returns false without writing when no editor is available; otherwise returns the commit
	 * result.
	 */
	public boolean setMessageTime(String messageTime) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putString(TAG_GET_MESSAGE_TIME,
				messageTime).commit() : false;
	}

	public String getMessageBoxId() {
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getString(
				TAG_GET_MESSAGE_BOX_ID, "0") : "0";
	}

	/**
	 * Stores the argument under the message box id key, the value getMessageBoxId returns with "0"
	 * as default.
	 */
	public boolean setMessageBoxId(String messageTime) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putString(TAG_GET_MESSAGE_BOX_ID,
				messageTime).commit() : false;
	}

	public boolean isOpenLoopPush() {
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getBoolean(
				TAG_PUSH_GET_NEW_MESSAGE, false) : true;
	}

	/**
	 * In debug builds, logs the caller's location and the new value before writing, so the line
	 * appears even if the commit later fails.
	 */
	public boolean setOpenLoopPush(boolean isOpenNewMessagePush) {
		boolean result = false;
		if (LogUtils.DEBUG) {
			// Element 0 of the stack trace is this method itself, so element 1 is the method that
			// called setOpenLoopPush; its file, method and line form the prefix, e.g.
			// "[Foo.java->onReceive->42:] AlarmReceiver setOpenLoopPush == true".
			StackTraceElement[] tmpStaTraEle = new Throwable().getStackTrace();
			String flag = tmpStaTraEle[1].getFileName() + "->"
					+ tmpStaTraEle[1].getMethodName() + "->"
					+ tmpStaTraEle[1].getLineNumber() + ":";
			String output = String.format(
					"[%s] %s",
					flag,
					"AlarmReceiver setOpenLoopPush == "
							+ isOpenNewMessagePush);
			LogUtils.v(output);

		}
		SharedPreferences.Editor editor = getEditor();
		// result is still false here, so a missing editor yields false.
		return editor != null ? editor.putBoolean(TAG_PUSH_GET_NEW_MESSAGE,
				isOpenNewMessagePush).commit() : result;
	}

	public boolean isShortcutCreated() {
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getBoolean(
				TAG_IS_SHORTCUT_CREATED, false) : false;
	}

	public boolean setShortcutCreated(boolean isShortcutCreated) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putBoolean(TAG_IS_SHORTCUT_CREATED,
				isShortcutCreated).commit() : false;
	}

	public boolean isShowAsk4Info() {
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getBoolean(TAG_IS_SHOW_ASK4INFO,
				false) : false;
	}

	public boolean setShowAsk4Info(boolean isShowAsk4Info) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putBoolean(TAG_IS_SHOW_ASK4INFO,
				isShowAsk4Info).commit() : false;
	}

	/** 获取是否需要初始化客户端 */
	public boolean isInitClient() {
		// Defaults to true, so an install that never called setInitClient(false) reports that the
		// client needs initializing.
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getBoolean(TAG_INIT_CLIENT,
				true) : true;
	}

	/** 设置是否需要初始化客户端 */
	public boolean setInitClient(boolean isInitClient) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putBoolean(TAG_INIT_CLIENT,
				isInitClient).commit() : false;
	}

	/**
	 * An unset key reads as true, so the ring tone counts as on until setRingTone(false) is
	 * committed.
	 */
	@Override
	public boolean isRingTone() {
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getBoolean(
				TAG_NOTIFICATION_RING_TONE, true) : false;
	}

	@Override
	public boolean setRingTone(boolean isRingTone) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putBoolean(
				TAG_NOTIFICATION_RING_TONE, isRingTone).commit() : false;
	}

	/**
	 * Same default as the ring tone: vibrate counts as on until explicitly turned off.
	 */
	@Override
	public boolean isNewMailVibrate() {
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getBoolean(
				TAG_NOTIFICATION_NEW_MAIL_VIBRATE, true) : false;
	}

	@Override
	public boolean setNewMailVibrate(boolean isNewMailVibrate) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putBoolean(
				TAG_NOTIFICATION_NEW_MAIL_VIBRATE, isNewMailVibrate).commit()
				: false;
	}

	/** 获取最近一次登录时间 */
	public String getLastLoginTime() {
		// Returns the empty string when no login time was saved.
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getString(TAG_LAST_LOGIN_TIME,
				"") : "";
	}

	/** 设置最近一次登录时间 */
	public boolean setLastLoginTime(String loginTime) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putString(TAG_LAST_LOGIN_TIME, loginTime)
				.commit() : false;
	}

	/** 获取当前office是否开启了推送 */
	public boolean isOpenPush() {
		// Push counts as enabled until setOpenPush(false) is committed.
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getBoolean(TAG_IS_OPEN_PUST,
				true) : true;
	}

	/** 设置当前office推送开关 */
	public boolean setOpenPush(boolean isOpenPush) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putBoolean(TAG_IS_OPEN_PUST, isOpenPush)
				.commit() : false;
	}

	/** 获取自己上一次登录时间戳 */
	public String getLoginTime(String memberId) {
		// Uses memberId itself as the key, so each member's timestamp is a separate entry in the
		// shared store; an unknown member yields "".
		return getPreferences().getString(memberId, "");
	}

	/** 保存自己本次登录时间戳 */
	public boolean setLoginTime(String memberId, String time) {
		// Writes under the member id key, the same key getLoginTime reads.
		SharedPreferences.Editor editor = getEditor();
		boolean commit = editor.putString(memberId, time).commit();
		return commit;
	}

	/**
	 * Writes the id, then commits it and returns the commit result.
	 */
	public boolean setLastSessionId(String lastSessionId) {
		SharedPreferences.Editor editor = getEditor();
		editor.putString(TAG_LASTSESSIONID, lastSessionId);
		return editor.commit();
	}

	public String getLastSessionId() {
		return getPreferences().getString(TAG_LASTSESSIONID, "");
	}

	/**
	 * The three hint flags below default to true, so each hint counts as shown until its setter
	 * stores false.
	 */
	public boolean isShowLmsgEnterHint() {
		return getPreferences().getBoolean(TAG_IS_SHOW_LMSG_ENTER_HINT, true);
	}

	public boolean setShowLmsgEnterHint(boolean show) {
		return getEditor().putBoolean(TAG_IS_SHOW_LMSG_ENTER_HINT, show)
				.commit();
	}

	public boolean isShowLmsgCardHint() {
		return getPreferences().getBoolean(TAG_IS_SHOW_LMSG_CARD_HINT, true);
	}

	public boolean setShowLmsgCardHint(boolean show) {
		return getEditor().putBoolean(TAG_IS_SHOW_LMSG_CARD_HINT, show)
				.commit();
	}

	public boolean isShowLmsgCardFinishHint() {
		return getPreferences()
				.getBoolean(TAG_IS_SHOW_LMSG_CARD_FINISH_HINT, true);
	}

	public boolean setShowLmsgCardFinishHint(boolean show) {
		return getEditor().putBoolean(TAG_IS_SHOW_LMSG_CARD_FINISH_HINT, show)
				.commit();
	}

	/** 是否显示首页引导 */
	public boolean isShowWelcomeGuide() {
		// Defaults to true until setShowWelcomeGuide stores false.
		return getPreferences().getBoolean(KEY_SHOW_WELCOME_GUIDE, true);
	}

	/** 设置显示首页引导标志 */
	public boolean setShowWelcomeGuide(boolean show) {
		return getEditor().putBoolean(KEY_SHOW_WELCOME_GUIDE, show).commit();
	}

	/** **************************************************************************欢迎页[欢迎视频]和介绍页 分割线start*/

	/** 是否显示首页欢迎页[欢迎视频]=ture,进入首页==false,进入欢迎页*/
	public boolean isShowWelcomeGuideApp() {
		// True when unset; per the existing comments, true leads to the home page and false to the
		// welcome page.
		return getPreferences().getBoolean(KEY_SHOW_WELCOME_GUIDE_APP, true);
	}

	/** 设置显示首页欢迎页[欢迎视频]标志=ture,进入首页==false,进入欢迎页*/
	public boolean setShowWelcomeGuideApp(boolean show) {
		return getEditor().putBoolean(KEY_SHOW_WELCOME_GUIDE_APP, show).commit();
	}

	/** 是否显示欢迎视频的介绍视频=true,进入首页==false 进入视频介绍页*/
	public boolean isShowWelcomeVideoGuide() {
		// True when unset, which per the existing comments leads to the home page rather than the
		// video intro page.
		return getPreferences().getBoolean(KEY_SHOW_WELCOME_VIVEO_GUIDE, true);
	}

	/** 设置显示欢迎视频标志=true,进入首页==false*/
	public boolean setShowWelcomeVideoGuide(boolean show) {
		return getEditor().putBoolean(KEY_SHOW_WELCOME_VIVEO_GUIDE, show).commit();
	}
	/**********************************************************************************欢迎页[欢迎视频]和介绍页 分割线 end*/


	/** 是否为首次发信件服务 */
	public boolean isFirstSendMsg() {
		// True until setFirstSendMsg(false) is stored.
		return getPreferences().getBoolean(TAG_IS_FIRST_NEARBY_SEND_LMSG, true);
	}

	/** 设置为首次发信件服务 */
	public boolean setFirstSendMsg(boolean show) {
		return getEditor().putBoolean(TAG_IS_FIRST_NEARBY_SEND_LMSG, show)
				.commit();
	}

	/** 返回本地头像url */
	public String getHeadUrl() {
		// Returns "" when no head URL was saved.
		return getPreferences().getString(TAG_IMAGEURL, "");
	}
	/** 设置本地头像url */
	public boolean setHeadUrl(String url) {
		SharedPreferences.Editor editor = getEditor();
		return editor.putString(TAG_IMAGEURL, url).commit();
	}

	/** 返回广告展示时间 */
	public int getStopTime() {
		// Returns 0 when no stop time was saved.
		return getPreferences().getInt(TAG_WEL_STOP_TIME, 0);
	}

	/** 设置广告展示时间 */
	public boolean setStopTime(int stopTime) {
		return getEditor().putInt(TAG_WEL_STOP_TIME, stopTime).commit();
	}

	/** 获取广告过期时间 */
	public String getExpirationTime() {
		// Returns "" when no expiration time was saved.
		return getPreferences().getString(TAG_WEL_EXPIRATION_TIME, "");
	}

	/** 设置广告过期时间 */
	public boolean setExpirationTime(String expirationTime) {
		return getEditor().putString(TAG_WEL_EXPIRATION_TIME, expirationTime)
				.commit();
	}

	/** 获取欢迎页面图片 */
	public String getWelcomeImg() {
		// Returns "" when no welcome image was saved.
		return getPreferences().getString(TAG_WELCOME_IMG, "");
	}

	/** 设置欢迎页面图片 */
	public boolean setWelcomeImg(String welcomeImg) {
		return getEditor().putString(TAG_WELCOME_IMG, welcomeImg).commit();
	}

	/** 获取后台轮询时间间隔 */
	public long getBgLoopTime() {
		// Unset key yields 900 seconds.
		return getPreferences().getLong(TAG_BG_LOOP_TIME, DEFAULT_BG_LOOP_TIME);
	}

	/** 设置后台轮询时间间隔 */
	public boolean setBgLoopTime(long bgLoopTime) {
		// A zero argument is replaced by the default, e.g. setBgLoopTime(0) stores 900; any
		// non-zero value, negative included, is stored unchanged.
		bgLoopTime = bgLoopTime == 0 ? DEFAULT_BG_LOOP_TIME : bgLoopTime;
		return getEditor().putLong(TAG_BG_LOOP_TIME, bgLoopTime).commit();
	}

	/** 获取轮询时间间隔 */
	public long getLoopTime() {
		// Unset key yields 30 seconds.
		return getPreferences().getLong(TAG_LOOP_TIME, DEFAULT_LOOP_TIME);
	}

	/** 设置轮询时间间隔 */
	public boolean setLoopTime(long loopTime) {
		// setLoopTime(0) stores 30; other values are stored as given.
		loopTime = loopTime == 0 ? DEFAULT_LOOP_TIME : loopTime;
		return getEditor().putLong(TAG_LOOP_TIME, loopTime).commit();
	}

	/** 获取在线的过期时间 */
	public long getOnlineExpireTime() {
		// Unset key yields 1800 seconds.
		return getPreferences().getLong(TAG_ONLINE_EXPIRE_TIME, DEFAULT_ONLINE_EXPIRE_TIME);
	}

	/** 设置在线的过期时间 */
	public boolean setOnlineExpireTime(long onlineExpireTime) {
		// setOnlineExpireTime(0) stores 1800.
		onlineExpireTime = onlineExpireTime == 0 ? DEFAULT_ONLINE_EXPIRE_TIME : onlineExpireTime;
		return getEditor().putLong(TAG_ONLINE_EXPIRE_TIME, onlineExpireTime).commit();
	}

	/** 获取页眉菜单过期时间 */
	public int getOnlineHeadMenuExpire() {
		// Stored as an int, unlike the long intervals above; unset yields 15.
		return getPreferences().getInt(TAG_ONLINE_HEAD_MENU_EXPIRE, DEFAULT_ONLINE_HEAD_MENU_EXPIRE);
	}

	/** 设置页眉菜单过期时间 */
	public boolean setOnlineHeadMenuExpire(int onlineHeadMenuExpire) {
		// setOnlineHeadMenuExpire(0) stores 15.
		onlineHeadMenuExpire = onlineHeadMenuExpire == 0 ? DEFAULT_ONLINE_HEAD_MENU_EXPIRE : onlineHeadMenuExpire;
		return getEditor().putInt(TAG_ONLINE_HEAD_MENU_EXPIRE, onlineHeadMenuExpire).commit();
	}
	/** 获取访客时间间隔 */
	public long getVisitorLoopTime() {
		// Unset key yields 3 * 60 = 180 seconds.
		return getPreferences().getLong(TAG_VISITOR_LOOP_TIME,
				DEFAULT_VISITOR_LOOP_TIME);
	}

	/** 设置访客间隔时间 */
	public boolean setVisitorLoopTime(long visitorLoopTime) {
		// setVisitorLoopTime(0) stores 180.
		visitorLoopTime = visitorLoopTime == 0 ? DEFAULT_VISITOR_LOOP_TIME
				: visitorLoopTime;
		return getEditor().putLong(TAG_VISITOR_LOOP_TIME, visitorLoopTime)
				.commit();
	}
	/** 获取上次定时器刷新访客时间 */
	public String getVisitorLastTime() {
		// Kept as a string, with "0" when the visitor refresh time was never recorded.
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getString(TAG_VISITOR_LAST_TIME,
				"0") : "0";
	}

	/** 设置这次定时器刷新访客时间 */
	public boolean setVisitorLastTime(String lastTime) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putString(TAG_VISITOR_LAST_TIME,
				lastTime).commit() : false;
	}
	/** 获取赞间隔时间 */
	public long getPraiseLoopTime() {
		// Unset key yields 180 seconds.
		return getPreferences().getLong(TAG_PRAISE_LOOP_TIME,
				DEFAULT_PRAISE_LOOP_TIME);
	}

	/** 设置赞间隔时间 */
	public boolean setPraiseLoopTime(long PraiseLoopTime) {
		// setPraiseLoopTime(0) stores 180.
		PraiseLoopTime = PraiseLoopTime == 0 ? DEFAULT_PRAISE_LOOP_TIME
				: PraiseLoopTime;
		return getEditor().putLong(TAG_PRAISE_LOOP_TIME, PraiseLoopTime)
				.commit();
	}
	/** 获取上次定时器刷新赞时间 */
	public String getPraiseLastTime() {
		// "0" when the praise refresh time was never recorded.
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getString(TAG_PRAISE_LAST_TIME,
				"0") : "0";
	}

	/** 设置这次定时器刷新赞时间 */
	public boolean setPraiseLastTime(String lastTime) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putString(TAG_PRAISE_LAST_TIME,
				lastTime).commit() : false;
	}
	/** 获取计时器时间间隔 */
	public long getOnlineLoopTime() {
		// Unset key yields 3 * 60 = 180 seconds.
		return getPreferences().getLong(TAG_ONLINE_LOOP_TIME,
				DEFAULT_ONLINE_LOOP_TIME);
	}

	/** 设置计时器时间间隔 */
	public boolean setOnlineLoopTime(long onlineTime) {
		// setOnlineLoopTime(0) stores 180.
		onlineTime = onlineTime == 0 ? DEFAULT_ONLINE_LOOP_TIME : onlineTime;
		return getEditor().putLong(TAG_ONLINE_LOOP_TIME, onlineTime).commit();
	}
	/** 获取当前office是否是付费版本 */
	public int isPayBoy() {
		// Despite the is- prefix this returns an int flag, 0 when never written.
		return getPreferences().getInt(TAG_IS_PAY_BOY, 0);
	}

	/** 设置当前office付费版本标识 */
	public boolean setPayBoy(int isPayBoy) {
		return getEditor().putInt(TAG_IS_PAY_BOY, isPayBoy).commit();
	}

	/** 获取UID类型 */
	public int getUploadUidType() {
		// The debug log performs its own read, separate from the one whose value is returned.
		if (LogUtils.DEBUG) {
			LogUtils.i("online", "getUploadUidType = "
					+ getPreferences().getInt(TAG_UPLOAD_UID_TYPE, 1));
		}
		// Unset key yields 1.
		return getPreferences().getInt(TAG_UPLOAD_UID_TYPE, 1);
	}

	/** 设置UID类型 */
	public boolean setUploadUidType(int type) {
		SharedPreferences.Editor editor = getEditor();
		if (LogUtils.DEBUG) {
			LogUtils.i("online", "setUploadUidType = " + type);
		}
		return editor.putInt(TAG_UPLOAD_UID_TYPE, type).commit();
	}

	/**
	 * Returns the string "0" when the card state was never written.
	 */
	public String getlMsgCard() {
		return getPreferences().getString(TAG_LMSG_CARD, "0");
	}

	public boolean setlMsgCard(String lMsgCard) {
		return getEditor().putString(TAG_LMSG_CARD, lMsgCard).commit();
	}

	/** 保存布尔类型值。*/
	public void putBoolean(String key, boolean value) {
		// Generic boolean write; the commit result is not returned to the caller.
		SharedPreferences.Editor editor = getEditor();
		editor.putBoolean(key, value);
		editor.commit();
	}
	/** 返回布尔类型值。*/
	public boolean getBoolean(String key, boolean defaultValue) {
		// Generic boolean read with a caller-chosen default.
		return getPreferences().getBoolean(key, defaultValue);

	}

	/** 删除值。*/
	public void remove(String key) {
		// Removes the key, so later reads of it return their defaults.
		SharedPreferences.Editor editor = getEditor();
		editor.remove(key);
		editor.commit();
	}

	/** 保存String。*/
	public void putString(String key, String value) {
		// Generic string write; the commit result is not returned.
		SharedPreferences.Editor editor = getEditor();
		editor.putString(key, value);
		editor.commit();
	}

	/** 返回String。*/
	public String getString(String key) {
		// Unlike the fixed-key string getters, an unset key yields null here, not "".
		return getPreferences().getString(key, null);
	}

	/** 保存整数。*/
	public void putInt(String key, int value) {
		// Generic int write; the commit result is not returned.
		SharedPreferences.Editor editor = getEditor();
		editor.putInt(key, value);
		editor.commit();
	}

	/** 返回整数*/
	public int getInt(String key, int defValue) {
		// Generic int read with a caller-chosen default.
		return getPreferences().getInt(key, defValue);

	}

	/** 返回Object*/
	public Object getObject(String key) {
		// Reverses putObject: reads the Base64 string, decodes it to bytes and deserializes one
		// object. An unset key reads as "", which decodes to no bytes; the ObjectInputStream
		// constructor then fails, and the method returns null.
		byte[] base64Bytes;
		base64Bytes = Base64.decode(getPreferences().getString(key, ""),
				Base64.DEFAULT);

		ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
		ObjectInputStream ois;
		Object obj = null;
		try {
			// Each failure below, including a stored class that cannot be loaded, leaves obj null,
			// so callers get null rather than an exception.
			ois = new ObjectInputStream(bais);
			obj = ois.readObject();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return obj;
	}

	/**
	 * 保存信息。
	 */
	public void putObject(String key, Object value) {
		// Stores value with Java serialization, so the object graph must be Serializable. The
		// bytes are Base64-encoded with Base64.DEFAULT, which inserts line breaks that getObject's
		// decode accepts.
		SharedPreferences.Editor editor = getEditor();

		// 实例化一个ByteArrayOutputStream对象，用来装载序列化后的字节。
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// 然后将对象写入ObjectOutputStream
		ObjectOutputStream oos;
		try {
			// On an IOException the stream may hold only part of the object; the code after the
			// catch still encodes and stores whatever bytes were written.
			oos = new ObjectOutputStream(baos);
			oos.writeObject(value);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// 最后，用Base64.encode将字节转换成Base64编码
		String hisBase64 = new String(Base64.encode(baos.toByteArray(),
				Base64.DEFAULT));

		// The same key later fed to getObject returns the object.
		editor.putString(key, hisBase64);
		editor.commit();
	}

	/** 获取获取推拉消息时间*/
	public long getPullTime() {
		// Returns 0 when the pull time was never recorded.
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getLong(TAG_GET_PULL_TIME, 0)
				: System.currentTimeMillis();
	}

	/** 设置获取推拉消息时间*/
	public boolean setPullTime(long pullTime) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putLong(TAG_GET_PULL_TIME, pullTime)
				.commit() : false;
	}

	/** 获取上次点击紫页面的动态界面发帖指南退出的时间*/
	public long getSuperMenuExitTime() {
		// Returns 0 when no exit time was recorded.
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getLong(TAG_EXIT_APP_TIME, 0)
				: 0;
	}

	/** 记录上次点击紫页面的动态界面发帖指南退出的时间*/
	public boolean setSuperMenuExitTime(long exitTime) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putLong(TAG_EXIT_APP_TIME, exitTime)
				.commit() : false;
	}
	/** 获取超级秀等待发表帖子动画的剩余时间.*/
	public long getSuperMenuShowResidualTime() {
		// Returns 0 when no residual time was recorded.
		SharedPreferences preference = getPreferences();
		return preference != null ? preference
				.getLong(TAG_SUPER_MENU_SHOW_TIME, 0) : 0;
	}

	/** 记录超级秀发表帖子动画的剩余时间*/
	public boolean setSuperMenuShowResidualTime(long residualTime) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putLong(TAG_SUPER_MENU_SHOW_TIME,
				residualTime).commit() : false;
	}
	/** 获取被评论人的动态id.*/
	public String getNewCommentId() {
		SharedPreferences preference = getPreferences();
		// "0" when the key was never written.
		return preference != null ? preference.getString(TAG_NEW_COMMENT_ID,
				"0") : "";
	}

	/** 记录被评论人的动态id*/
	public boolean setNewCommentId(String id) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putString(TAG_NEW_COMMENT_ID, id)
				.commit() : false;
	}

	/**
	 * 得到动态最新动态的ID;
	 */
	public String getNewestThingId() {
		// "0" when no newest thing id was saved.
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getString(TAG_NEWEST_THING_ID,
				"0") : "";
	}

	/**
	 * 保存动态最新动态的ID;
	 */
	public boolean setNewestThingId(String id) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putString(TAG_NEWEST_THING_ID, id)
				.commit() : false;
	}

	  /**
	   * Reads the key by its literal text "showLoginBonus", the same text as TAG_SHOW_LOGIN_BONUS,
	   * so both names refer to one entry; false when unset.
	   */
	  public boolean isShowLoginBouns(){
		  SharedPreferences preference = getPreferences();
		  return preference != null ? preference.getBoolean("showLoginBonus", false)
				  : false;  
	  }
	  /**
	   * Writes the same literal key that isShowLoginBouns reads.
	   */
	  public boolean setShowLoginBouns(boolean isShowLoginBouns) {
		  SharedPreferences.Editor editor = getEditor();
		  return editor != null ? editor.putBoolean("showLoginBonus",
				  isShowLoginBouns).commit() : false;  
	  }

	/**
	 * "0" when the key was never written.
	 */
	public String getMsgBoxTweetLastId() {
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getString(TAG_MSG_BOX_TWEET_LAST_ID, "0")
				: "";
	}

	/**
	 * 保存 动态回复消息和好友请求前加载更多所返回的中最后一个消息的LastId
	 */
	public boolean setMsgBoxTweetLastId(String id) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putString(TAG_MSG_BOX_TWEET_LAST_ID, id)
				.commit() : false;
	}

	/**
	 * 获取平台信息
	 */
	public String getPlatformInfo() {
		// Returns "" when no platform info was saved.
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getString(KEY_PLATFORM_INFO, "")
				: "";
	}

	/**
	 * 保存平台信息
	 */
	public boolean setPlatformInfo(String platformInfoJson) {
		// Stores the given string, which is expected to be JSON, unchanged.
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putString(KEY_PLATFORM_INFO,
				platformInfoJson).commit() : false;
	}

	/**
	 * 获取省份ID。
	 * @return 返回-1表示未保存省份ID。
	 */
	public int getProvinceId() {
		// -1 signals that no province id was saved.
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getInt(TAG_PROVINCEID,
				-1) : -1;
	}

	/**
	 * 设置省份ID，为0时不保存。
	 */
	public boolean setProvinceId(int provinceId) {
		// A provinceId of 0 is not written: the method returns false and the earlier id, or -1 if
		// none, stays readable through getProvinceId.
		SharedPreferences.Editor editor = getEditor();
		return editor != null && provinceId != 0 ? editor.putInt(
				TAG_PROVINCEID, provinceId).commit() : false;
	}

	/** 获取多轮筛选过滤条件*/
	public int getConditionType(){
		int flag;
		flag = 3;    //僅保存 筛选條件: 牛人

		return  flag;

	}

	/** 多轮筛选过滤条件*/
	public boolean setConditionType(int type){
		// When a user is logged in, the argument is replaced by one derived from gender: 0 stores
		// 2, any other gender stores 1. The given type is stored only when there is no current
		// user.
		SharedPreferences.Editor editor = getEditor();
		User user = YYApplication.getInstance().getCurrentUser();
		if(user!=null){
			int sex = user.getGender();
			if(sex == 0){
				type = 2;   //女生
			}else{
				type = 1;   //男生
			}
		}

		return editor.putInt(KEY_SCREENING_CONDITION, type).commit();
	}

	/**
	 * 记录已进入过动态界面
	 */
	public boolean setNewThingFirstComeIn() {
		// Only ever writes true, marking that the page has been entered; nothing here resets it.
		return getEditor().putBoolean(KEY_NEWTHING_FREGMENT_FRIST_COME, true)
				.commit();
	}

	/**
	 * False until setNewThingFirstComeIn has committed.
	 */
	public boolean getNewThingFirstComeIn() {
		return getPreferences().getBoolean(KEY_NEWTHING_FREGMENT_FRIST_COME,
				false);
	}

	/**
	 * 首发招呼对话框弹出标识
	 */
	public boolean isShowMsgSetSayhelloDialog() {
		// False until setShowMsgSetSayhelloDialog stores true.
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getBoolean(
				KEY_SHOW_MSG_SET_SAYHELLO, false) : false;
	}

	/**
	 * 设置首发招呼对话框弹出标识
	 */
	public boolean setShowMsgSetSayhelloDialog(boolean isShowMsgSetSayhelloDialog) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putBoolean(KEY_SHOW_MSG_SET_SAYHELLO,
				isShowMsgSetSayhelloDialog).commit() : false;
	}

	/**
	 * 首页 继续努力显示标识
	 */
	public boolean isShowHallGuideDialog() {
		// An unset key reads as true, so the guide counts as shown until
		// setShowHallGuideDialog(false) is stored.
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getBoolean(
				TAG_SHOW_HALL_GUIDE, true) : false;
	}

	/**
	 * 设置 继续努力显示标识
	 */
	public boolean setShowHallGuideDialog(boolean isShowHallGuideDialog) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putBoolean(TAG_SHOW_HALL_GUIDE,
				isShowHallGuideDialog).commit() : false;
	}

	/**
	 * 设置匹配对话框标识
	 */
	public boolean setShowQAMactchingDialog(boolean isShow) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putBoolean(KEY_SHOW_MATCHING_DIALOG,
				isShow).commit() : false;
	}

	/**
	 * 匹配对话框弹出标识
	 */
	public boolean isShowQAMactchingDialog() {
		// False until setShowQAMactchingDialog stores true.
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getBoolean(
				KEY_SHOW_MATCHING_DIALOG, false) : false;
	}
	/**
	 * 朋友圈中时间显示
	 */
	public String getTweetTimeDay() {
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getString(
				KEY_TWEET_TIME_DAY, "1990-05-27 10:23:46") : "";
	}
	/**
	 * 朋友圈中时间显示
	 */
	public boolean setTweetTimeDay(String time) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putString(KEY_TWEET_TIME_DAY,
				time).commit() : false;
	}
	/**
	 * 朋友圈中时间显示
	 */
	public String getTweetTimeYear() {
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getString(
				KEY_TWEET_TIME_YEAR, "1990-05-27 10:23:46") : "";
	}
	/**
	 * 朋友圈中时间显示
	 */
	public boolean setTweetTimeYear(String time) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putString(KEY_TWEET_TIME_YEAR,
				time).commit() : false;
	}

	/** 设置渠道号信息*/
	public void setChannel(String key, String value){

		// Does nothing when no editor is available; the commit result is discarded either way.
		SharedPreferences.Editor editor = getEditor();
		if(editor != null){
			editor.putString(key, value).commit();
		}
	}
	/** 获取渠道号信息*/
	public  String getChannel(String key) {

		// The caller picks the key; an unset key yields "".
		return getPreferences().getString(key, "");
	}

	/** 搜索随缘标示*/
	/**获取当前问题的序号 */
	public int getCurrQuestionIndex() {
		SharedPreferences preference = getPreferences();
		// Reads by the literal text "currQuestionIndex", the same text as
		// TAG_CURRENT_QUESTION_INDEX; -1 means no question is recorded.
		return  preference != null ? preference.getInt("currQuestionIndex",-1) : -1;
	}

	/**设置当前题目序号 */
	public boolean setCurrQuestionIndex(int currQuestionIndex) {
		// Before storing a new index, copies the current one into the previous-index slot. E.g.
		// current 4, then setCurrQuestionIndex(7) leaves last 4 and current 7. Passing -1 skips
		// the copy, so the previous index is kept.
		SharedPreferences.Editor editor = getEditor();
		boolean commit;
		if(editor != null){
			if(currQuestionIndex != -1){
				// setLastQuestionIndex commits through its own editor before this method's commit,
				// so the previous index is already saved even if the next commit fails.
				setLastQuestionIndex(getCurrQuestionIndex());   //保存前题目序号
			}

			commit = editor.putInt("currQuestionIndex", currQuestionIndex).commit();
		}else {
			commit = false;
		}
		return commit;
	}
	/** 获取前一个问题的序号 */
	public int getLastQuestionIndex() {
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getInt( "lastQuestionIndex", -1)
				: -1;
	}

	/** 设置前一个问题的序号 */
	public boolean setLastQuestionIndex(int lastQuestionIndex) {
		SharedPreferences.Editor editor = getEditor();
		// Uses the literal text "lastQuestionIndex", matching TAG_LAST_QUESTION_INDEX.
		return editor != null ? editor.putInt("lastQuestionIndex",
				lastQuestionIndex).commit() : false;
	}
	/** 获取当前的问题 */
	public String getCurrQuestion() {
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getString("currQuestion", "")
				: "";
	}

	/** 设置当前的问题 */
	public boolean setCurrQuestion(String currQuestion) {
		// Same history rule as setCurrQuestionIndex. A question that StringUtils.isEmpty does not
		// treat as empty first moves the stored question into the last-question slot. An empty
		// argument clears the current question without touching the last one.
		SharedPreferences.Editor editor = getEditor();
		boolean commit;
		if(editor != null){
			if( !StringUtils.isEmpty(currQuestion)){
				// Commits through a separate editor ahead of the current-question commit below.
				setLastQuestion( getCurrQuestion());
			}
			commit = editor.putString( "currQuestion", currQuestion).commit();
		}else {
			commit = false;
		}
		return commit;
	}
	/** 获取上一个问题 */
	public String getLastQuestion() {
		SharedPreferences preference = getPreferences();
		// "" when no previous question was recorded.
		return preference != null ? preference
				.getString("lastQuestion", "")
				: "";
	}
	/** 设置上一个问题 */
	public boolean setLastQuestion(String lastQuestion) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putString("lastQuestion", lastQuestion)
				.commit() : false;
	}
	/** 清楚用户搜索缘份问题缓存*/
	public void  clearQuestionCache(){
		// The -1 and "" arguments skip the history copy in the two current-value setters, so these
		// four calls reset all four entries without shifting any value into the last slots.
		setCurrQuestionIndex(-1);
		setLastQuestionIndex(-1);
		setCurrQuestion("");
		setLastQuestion("");
	}
	/** 获取超级秀 数据 */
	public GetSuperMenuResponse getGetSuperMenuResponse() {
		// Returns null when preferences are missing, the key is unset, or the stored JSON is
		// empty. Otherwise Gson parses the stored JSON into GetSuperMenuResponse, and malformed
		// JSON makes Gson throw JsonSyntaxException out of this method.
		GetSuperMenuResponse response=null;
		SharedPreferences preference = getPreferences();
		if (preference != null) {
			String tweetMsgJson = preference.getString(
					TAG_GET_SUPER_MENU_RESPONSE, "");
			if (LogUtils.DEBUG) {
				// As in setOpenLoopPush, element 1 of the stack trace is the caller, giving a
				// debug prefix of its file, method and line.
				StackTraceElement[] tmpStaTraEle = new Throwable().getStackTrace();
				String flag = tmpStaTraEle[1].getFileName() + "->"
						+ tmpStaTraEle[1].getMethodName() + "->"
						+ tmpStaTraEle[1].getLineNumber() + ":";
				String output = String.format("[%s] %s", flag,"isFreePayVersion GetSuperMenuResponse responseJson "
						+ tweetMsgJson);
				LogUtils.v(output);
			}
			if(StringUtils.isEmpty(tweetMsgJson)){
				return response;
			}
			Gson gson = new Gson();
			response = gson.fromJson(tweetMsgJson, GetSuperMenuResponse.class);

		}
		return response;
	}

	/** 保存超级秀 数据 */
	public boolean setGetSuperMenuResponse(
			GetSuperMenuResponse response) {
		SharedPreferences.Editor editor = getEditor();
		boolean commit;
		if (editor != null) {
			Gson gson = new Gson();
			String responseJson="";
			// A null response is stored as "", which getGetSuperMenuResponse reads back as null.
			if (response!=null){
				 responseJson = gson.toJson(response,
						new TypeToken<Object>() {
						}.getType());
			}
			if (LogUtils.DEBUG) {
				LogUtils.i("领取超级页眉成功 isFreePayVersion GetSuperMenuResponse responseJson= " + responseJson);
			}
			// Overwrites any previously saved response under the same key.
			commit = editor.putString(TAG_GET_SUPER_MENU_RESPONSE, responseJson).commit();
		}else {
			commit =  false;
		}
		return commit;
	}
	/** 获取上一次是否开启了定位 */
	public String getLbsFlag() {
		// "0" when the key was never written.
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getString(KEY_LBS_FLAG,"0") : "";
	}
	/** 设置这次是否开启了定位 */
	public boolean setLbsFlag(String lbsFlag) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putString(KEY_LBS_FLAG, lbsFlag).commit() : false;
	}

	/** 获取可否显示安全提示 */
	public String getSafeHintFlag() {
		// "0" when the key was never written.
		SharedPreferences preference = getPreferences();
		return preference != null ? preference.getString(KEY_SAFE_HINT_FLAG,"0") : "";
	}
	/** 设置可否显示安全提示*/
	public boolean setSafeHintFlag(String SafeHint) {
		SharedPreferences.Editor editor = getEditor();
		return editor != null ? editor.putString(KEY_SAFE_HINT_FLAG, SafeHint).commit() : false;
	}

	/**
	 * Adds userId to the current user's target list, kept as one "+"-joined string. With nothing
	 * saved yet, the id alone is written. Otherwise a new id is appended, e.g. "12+34" plus "56"
	 * gives "12+34+56". An id already in the list, or a missing editor, returns false with no
	 * write.
	 */
	public boolean addHandWritingLetterTargetUserId(String userId){
		LogUtils.d("test", "addHandWritingLetterTargetUserId()");
		SharedPreferences.Editor editor = getEditor();
		if(editor != null){
			List<String>savedList = getHandWritingLetterTargetUserIds();
			// getHandWritingLetterTargetUserIds returns null when nothing usable is stored, so
			// both null and empty count as a first save.
			if(savedList == null || savedList.size() <= 0){
				LogUtils.d("test", "新规保存: "+userId);

				return editor.putString(generateHandWrittingLetterTargetKey(), userId).commit();
			}else {
				if(!savedList.contains(userId)){
					savedList.add(userId);
					String newStr = linkString(savedList);
					if(TextUtils.isEmpty(newStr) == false){
						LogUtils.d("test", "追加保存: "+newStr);

						return editor.putString(generateHandWrittingLetterTargetKey(), newStr).commit();
					}
				}
			}
		}
		return false;
	}

	/**
	 * Returns the saved ids for the current user, in stored order. Although ids starts as an empty
	 * list, splitIds replaces it and returns null when the key is unset or holds only separators.
	 * An empty list comes back only when no preferences object is available.
	 */
	public  List<String> getHandWritingLetterTargetUserIds(){
		LogUtils.d("test", "getHandWritingLetterTargetUserIds()");

		SharedPreferences preference = getPreferences();
		List<String>ids = new ArrayList<>();

		if(preference != null){
			String savedIds = preference.getString(generateHandWrittingLetterTargetKey(), null);
			LogUtils.d("test", "savedIds: "+savedIds);
			ids = splitIds(savedIds);
		}
		return ids;
	}

	/**
	 * Builds the storage key from the prefix and the current user's id, so each logged-in user has
	 * a separate list; with no user the suffix is 0.
	 */
	private String generateHandWrittingLetterTargetKey(){
		User user = YYApplication.getInstance().getCurrentUser();
		String result;

		if(user != null){
			result = KEY_HANDWRITING_LETTER_TARGET_USERID_ + user.getId();
		}else {
			result =  KEY_HANDWRITING_LETTER_TARGET_USERID_ + 0;
		}
		LogUtils.d("test", "generateTargetId(): "+result);
		return result;
	}

	/**
	 * Splits on a literal plus sign (escaped because split takes a regex) and drops empty
	 * segments. E.g. "12++34" yields [12, 34], while "+" or "" yields null, as does a null input.
	 */
	private List<String> splitIds (String savedIds){
		if(savedIds == null){
			return null;
		}
		String[] array = savedIds.split("\\+");
		if(array == null || array.length <= 0){
			return null;
		}else {
			List<String> list = new ArrayList<>();
			for (String item : array) {
				if(TextUtils.isEmpty(item) == false){
					list.add(item);
				}
			}
			if(list.size() > 0){
				return list;
			}else {
				return null;
			}
		}
	}

	/**
	 * Appends each id followed by "+", then deletes the final character. E.g. [12, 34] builds
	 * "12+34+" and returns "12+34". A null or empty list returns null, which
	 * addHandWritingLetterTargetUserId treats as nothing to write.
	 */
	private String linkString(List<String> userIds){
		if(userIds == null || userIds.size() <=0){
			return null;
		}else {
			StringBuffer sb = new StringBuffer();

			for (String userId : userIds) {
				sb.append(userId);
				sb.append("+");
			}
			sb.deleteCharAt(sb.length()-1);
			return sb.toString();
		}
	}
}
