/*
 * Shared fixed codes for the app: dialog kinds and the extra keys that carry them, reply and
 * greeting states, and broadcast action strings. Values are plain ints and strings with no
 * behaviour; the one computed field, IS_YIDI_TEST, is read from the logFlag setting through
 * ToastUtil when the class loads. The static final literals are inlined into the classes that use
 * them, so changing a value requires recompiling those classes.
 */
package com.app.constants;

import com.app.util.ToastUtil;

public class Constants {

	public final static String META_RELEASE = "release";
	public final static String LOG_TAG_ONLINE = "online";
	// 区分开发测试环境
	public final static String META_VER_TYPE = "ver_type";
	/**
	 * Evaluated once at class load with the literal "logFlag", the same text as META_LOG_FLAG;
	 * ConfigConstants reads that key too, but through Tools.getMetaBoolean rather than ToastUtil.
	 */
	public final static boolean IS_YIDI_TEST = ToastUtil.getBooleanConfig("logFlag");
	public static final String META_API_HOST = "api_host";
	public static final String META_LOG_FLAG = "logFlag";

	// 通用对话框参数
	public static final String FLAG_COMMOM_DIALOG_TYPE = "type";
	public static final String FLAG_COMMOM_DIALOG_OBJS = "objs";
	/**
	 * Dialog kind codes run from 1 to 24 with no gaps or repeats; a new kind needs an unused
	 * value, because two kinds sharing a code could not be told apart by any check on that code.
	 */
	public static final int PROVINCE_CHANGE_DIALOG_TYPE = 1;// 省份改变提醒对话框
	public static final int PULL_BLACK_DIALOG_TYPE = 2;// 拉黑效果对话框
	public static final int CUSTOMER_SERVICE_DIALOG_TYPE = 3;// 客服对话框
	public static final int UPLOAD_IMAGE_TYPE = 4;// 男人首页限制对话框
	public static final int SAY_HELLO_DIALOG_TYPE = 5;// 批量打招呼对话框
	public static final int EXIT_DIALOG_TYPE = 6;// 退出登录dialog
	public static final int FLAG_QUCIK_REPLY = 7;// 照片快回dialog
	public static final int FLAG_OVER_LOOK_TYPE = 8;// 随便看看dialog
	public static final int FLAG_RECORD_SELECT_TYPE = 9;// 录音选择dialog
	public static final int FLAG_WOMAN_PERSONAL_LETTER = 10;// 女人回复消息得到个人信封
	public static final int FLAG_IDENTITY_AUTH = 11;// 回复消息得会员dialog
	public static final int FLAG_REAL_NAME_IDENTIFICATION = 12;// 实名认证dialog
	public static final int FLAG_DISTURB_QUESTION = 13;// 该问题5个人问了dialog
	public static final int FLAG_DISTURB_ANSWER = 14;// 该答案5个人答了dialog
	public static final int FLAG_EXIT_RELEASE_THEME = 15;// 退出发布主题dialog
	public static final int FLAG_DELETE_NOTIFICATION = 16;// 删除通知dialog
	public static final int FLAG_MARKET_PRAISE_DIALOG = 17;// 好评dialog
	public static final int FLAG_ONE_YUAN_DIALOG = 18;// 一元dialog
	public static final int FLAG_SET_USER_IMAGE = 19;// 没有头像去设置对话框
	public static final int FLAG_DELETE_IMAGE = 20;// 删除图片对话框
	public static final int FLAG_QA_MATCHING = 21;// qa配对
	public static final int FLAG_QA_MATCHING_DIALOG = 22;// qa配对未开启弹框
	public static final int FLAG_QA_MY_TAG = 23;// qa添加自己的标签
	public static final int FLAG_FIND_PASSWORD = 24;// 找回密码弹窗
	public static final String FLAG_EMPTY_IMAGE = "empty";

	// 动态回复类型
	public static final int MSG_REPLY = 1;
	/**
	 * Reply kinds 1 to 3 reuse the same small integers as the dialog codes, so a value's meaning
	 * depends on which field or key it came from.
	 */
	public static final int MSG_ACCORD = 2;
	public static final int MSG_REPLY_COMMENT = 3;

	// 发现女性的打招呼状态
	public static final int NEARBY_TYPE_DEFAULT = 0;
	/**
	 * This pair and the greeting-state pair below both use 0 for the default and 1 for the set
	 * state.
	 */
	public static final int NEARBY_TYPE_PERSON = 1;

	public static final int NEARBY_SAY_HELLONO = 0;
	public static final int NEARBY_SAY_HELLOED = 1;

	// LMSG标签
	public static final String LMSG_CARD_NO = "0";
	/**
	 * Card states are the strings "0" and "1", while the card dialog codes just below are ints, so
	 * these must be compared as text and not against those ints.
	 */
	public static final String LMSG_CARD_ONE = "1";
	public static final int LMSG_CARD_DIALOG = 1;
	public static final int LMSG_CARD_FINISH_DIALOG = 2;

	// LMSG赞相关
	public static final int LMSG_PRAISE_NO = 0;
	public static final int LMSG_PRAISE_ED = 1;

	// 退信相关
	public static final String KEY_RECEIVE_LETTER_ENTRANCE = "entrance_1";
	public static final int VALUE_RECEIVE_LETTER_ENTRANCE_1 = 1;// from 话题
	public static final int VALUE_RECEIVE_LETTER_ENTRANCE_2 = 2;

	// 男人首页选择设置需要展示对话框
	public static final String FLAG_WOMAN_VOICE_DIALOG_TYPE = "dialogType";
	public static final int BARRAGE_START = 1;// 开启弹幕模式广播

	// 广播
	public static final String RECEIVER_CLOSE_HOME_ACTIVITY_ACTION = "com.renmevo.CLOSE_HOME_ACTIVITY";
	/**
	 * Action strings use two prefixes, com.renmevo and com.yy. Senders and receivers must use the
	 * exact string, so changing a prefix breaks delivery.
	 */
	public static final String RECEIVER_CLOSE_ACTIVITY_ACTION = "com.renmevo.CLOSE_ACTIVITY";
	/**
	 * Each action string here is distinct; a receiver only gets an intent whose action equals its
	 * filter string exactly, so a typo on either side silently drops the broadcast.
	 */
	public static final String RECEIVER_LOOP_PRAISE = "com.yy.LOOP_PRAISE";
	public static final String RECEIVER_LOOP_NEARBY = "com.yy.LOOP_NEARBY";
	public static final String RECEIVER_LOOP_VISITOR = "com.yy.LOOP_VISITOR";
	public static final String RECEIVER_LOOP_NOTIFICATION = "com.yy.LOOP_NOTIFICATION";
	public static final String RECEIVER_LOOP_ONLINE = "com.yy.LOOP_ONLINE";
	public static final String RECEIVER_UPDATE_SESSION_ID = "com.yy.UPDATE_SESSION_ID";
	public static final String RECEIVER_PUSH_PRIVATE_MSG = "com.yy.PUSH_PRIVATE_MSG";
	public static final String RECEIVER_RESET_LOGIN = "com.yy.RESET_LOGIN";
	public static final String RECEIVER_AUTH_FAILED = "com.yy.AUTH_FAILED";
	public static final String RECEIVER_SHOW_SAYHELLO_STYLE = "com.yy.SHOW_SAYHELLO_STYLE";
	public static final String RECEIVER_SHOW_YESTERDAY_SAYHELLO_DIALOG = "com.yy.SHOW_YESTERDAY_SAYHELLO_DIALOG";
	public static final String RECEIVER_SHOW_SAYHELLO_ERROR = "com.yy.SHOW_SAYHELLO_ERROR";
	public static final String RECEIVER_SHOW_GIFY_STYLE = "com.yy.SHOW_GIFY_STYLE";
	public static final String RECEIVER_SHOW_SAYHELLO_ERROR_THREE = "com.yy.SHOW_SAYHELLO_ERROR_THREE";
	public static final String RECEIVER_SHOW_REPORT_URL = "com.yy.SHOW_REPORT_URL";
	public static final String RECEIVER_LOOP_MSG_BOX_TWEET = "com.yy.LOOP_MSG_BOX_TWEET";
	public static final String RECEIVER_EXIT_APP_ACTIVITY_ACTION = "com.renmevo.EXIT_APP_ACTIVITY_ACTION";
	// X秒后消失loading
	public static final String RECEIVER_DISMISS_LOADING_ACTION = "com.renmevo.DISMISS_LOADING_ACTION";
	// 显示loading
	public static final String RECEIVER_SHOW_LOADING_ACTION = "com.renmevo.SHOW_LOADING_ACTION";

}
