/*
 * Holds string key names grouped by area: user and origin markers, API fields, range and
 * profile-edit flags, greeting state and assorted extras. Every member is a static final string
 * literal, so the compiler copies each value into the classes that use it, and a changed value
 * requires recompiling them. The class extends BaseKeyConstants, so code that names KeyConstants
 * also reaches the inherited keys, and a field declared here with the same name as an inherited
 * one hides it. Keys match only by exact, case-sensitive text; the Java name itself is never what
 * is stored or looked up.
 */
package com.app.constants;

import com.yy.constants.BaseKeyConstants;

public class KeyConstants extends BaseKeyConstants{

	// 用户相关
	public static final String KEY_UID = "uid";
	/**
	 * The value userBase differs from the constant's name; readers and writers must use this
	 * value, not a spelling derived from the name.
	 */
	public static final String KEY_MEMBER = "userBase";
	public static final String KEY_CURRENTMEMBER = "currentMember";
	/**
	 * Same text as KEY_TWEETUSERID further down, so both constants address one slot in any map or
	 * bundle, and a write through either replaces the other.
	 */
	public static final String KEY_TWEET_USER_ID = "tweetUserId";

	public static final String KEY_FROM = "from";
	public static final String KEY_FROM_DATA = "data";

	// 广点通
	public static final String KEY_GUANGDIANTONG = "guang_dian_tong";

	/**
	 * These origin markers repeat class names as plain text, so renaming a class leaves the value
	 * unchanged; casing also differs across entries, e.g. TranscribeVoiceActivity versus
	 * userTweetDetailsActivity.
	 */
	public static final String FROM_USER_TWEET_DETAILS_ACTIVITY = "userTweetDetailsActivity";
	public static final String FROM_MY_SPACE_VOIDE = "mySpaceVoice";
	public static final String FROM_AVOID_SAY_HELLO_THREE = "avoidSayHelloThree";
	public static final String FROM_SEND_UNLOCK_MSG = "sendUnlockMsg";
	public static final String KEY_FROM_TRANSCRIBEVOICEACTIVITY = "TranscribeVoiceActivity";
	public static final String KEY_FROM_SWIPEFLINGADAPTER_FLAGE = "SwipeFlingAdapter";
	public static final String KEY_PRAISELIST = "PraiseDetailsListActivity";

	// 接口相关
	public static final String KEY_CODE = "code";
	/**
	 * Stored under the generic text url, so it shares a slot with any other key using that text in
	 * the same container.
	 */
	public static final String KEY_VOICE_URL = "url";

	// 语录库选项相关
	public static final String KEY_CIRCLE = "circle";
	public static final String KEY_CLAS = "clas";

	// 设置范围相关
	public static final String KEY_HOME_RANGE = "change_home_range";
	/**
	 * Most keys in this group use a change_ prefix and a _range suffix, but the like, matcher xl
	 * and income keys end in _flag and KEY_TWEET_INFO follows neither pattern. Copy each value
	 * exactly rather than building it from the pattern.
	 */
	public static final String KEY_AGE_RANGE = "change_age_range";
	public static final String KEY_HEIGHT_RANGE = "change_height_range";
	public static final String KEY_NATURE_FLAG = "change_nature_flag_range";
	public static final String KEY_HOBBY_FLAG = "change_hobby_flag_range";
	public static final String KEY_LIKE_TYPE = "like_type_flag";
	public static final String KEY_LIKE_OPTION = "like_option_flag";
	public static final String KEY_MATCHER_HOME_RANGE = "change_matcher_home_range";
	public static final String KEY_MATCHER_XL = "change_matcher_xl_flag";
	public static final String KEY_MATCHER_INCOME = "change_matcher_income_flag";
	public static final String KEY_TWEET_INFO = "tweet_info";
	public static final String KEY_OLD_HOME_RANGE = "change_old_home_range";

	public static final String KEY_ISSHOWNEWSEARCH = "isShowNewSearch";

	public static final String KEY_TIME = "time";

	public static final String KEY_MEMBERID = "memberId";
	public static final String KEY_CARDNO = "cardNo";

	public static final String KEY_APIGETYUANFEN = "apiGetYuanfen";
	public static final String KEY_ISREFRESH = "isRefresh";
	/**
	 * Differs from KEY_APIGETYUANFEN only by the Dynamic suffix, so the two are distinct slots.
	 */
	public static final String KEY_APIGETYUANFENDYNAMIC = "apiGetYuanfenDynamic";
	public static final String KEY_TOPICID = "topicId";
	public static final String KEY_PID = "pid";

	// 公共
	public static final String KEY_FLAG = "flag";
	/**
	 * The single-letter values h and w are short and generic, so two unrelated extras using them
	 * in one container would overwrite each other.
	 */
	public static final String KEY_H = "h";
	public static final String KEY_W = "w";
	public static final String KEY_AGE = "age";
	public static final String KEY_POSITION = "position";
	public static final String KEY_PRODUCT = "product";
	public static final String KEY_TOPIC = "topic";
	public static final String KEY_TOPIC_IMAGE = "topic_image";
	public static final String KEY_TITLE = "title";
	public static final String KEY_ID = "id";
	public static final String KEY_NAME = "name";
	public static final String KEY_CONTENT = "content";
	public static final String KEY_IMAGEURL = "imageUrl";
	public static final String KEY_FID = "fid";
	public static final String KEY_IMAGEPOSITION = "imagePosition";

	/**
	 * Repeats the value of KEY_TWEET_USER_ID; either name has identical effect.
	 */
	public static final String KEY_TWEETUSERID = "tweetUserId";

	public static final String KEY_LISTMEMBERBASE = "listMemberBase";

	// 男性首页头像上后新标识
	public static final String KEY_ISCONFORMMATCHER = "IsConformMatcher";

	// 接口类型
	public static final String KEY_TYPE = "type";

	public static final String KEY_GUIDE = "guide";
	public static final String KEY_FOREGROUND = "foreground";
	/**
	 * Holds the same value as Constants.META_RELEASE, though the two are separate constants.
	 */
	public static final String KEY_RELEASE = "release";
	public static final String KEY_PRIVATEMSG = "privateMsg";
	public static final String KEY_IMSI = "imsi";
	public static final String KEY_MOBILEIP = "mobileIP";
	public static final String KEY_NETTYPE = "netType";
	public static final String KEY_SOURCE = "source";
	public static final String KEY_VERSION = "version";
	public static final String KEY_TAG = "tag";

	public static final String KEY_GETHOURS = "gethours";
	public static final String KEY_ISSAYHELLO = "isSayHello";
	public static final String KEY_ISONSAYHELLO = "isOnSayHello";
	public static final String KEY_IMAGE_WIDTH = "imageWidth";
	public static final String KEY_IMAGE_HEIGHT = "imageHeight";

	// 接口字段
	public static final String KEY_LIST = "question";
	public static final String KEY_ERRORCODE = "errorCode";
	public static final String KEY_ERRORMSG = "errorMsg";
	public static final String KEY_DIALOGMSG = "dialogMsg";
	public static final String KEY_MAXTEXTLENGTH = "maxTextLength";
	public static final String KEY_ITEMTEXT = "itemText";
	public static final String KEY_DEFAULTTEXT = "defaultText";
	/**
	 * Like IsConformMatcher and Lmsg, this value starts with a capital letter, and a lookup with a
	 * lowercase first letter will not match it.
	 */
	public static final String KEY_FEMALEMSGBOX = "FemaleMsgBox";
	public static final String KEY_OFFICIAL_TOPIC = "officialTopic";

	public static final String KEY_USERINFOBTNTYPE = "userInfoBtnType";
	public static final String KEY_ISMAIN = "isMain";
	public static final String KEY_DEFAULTQUESTIONARRAY = "defaultQuestionArray";
	public static final String KEY_SHOW = "show";
	public static final String KEY_GONE = "gone";
	public static final String KEY_MSGBOX = "msgBox";
	public static final String KEY_ISREG = "isReg";

	// 打招呼相关
	public static final String KEY_DISPLAYEDVALUES = "displayedValues";
	public static final String KEY_SYSTEMVERSION = "systemVersion";
	public static final String KEY_INTERESTEDNUM = "interestedNum";
	public static final String KEY_ISSHOWFEMALEB = "isShowFemaleB";
	public static final String KEY_ISSHOWMSGGUIDE = "isShowMsgGuide";
	public static final String KEY_CHARACTER = "character_arr"; // 性格爱好
	public static final String KEY_PACKNAME = "packName";
	public static final String KEY_FILE = "file";
	public static final String KEY_OH = "oh";
	public static final String KEY_LEAVE_MSG = "leave_msg_flag";
	public static final String KEY_LEAVE_MSG_DEFAULT_CONTENT = "leave_msg_default_content";// 留言相关
	public static final String KEY_LASTREFRESHHEADMENU = "lastRefreshHeadMenu";
	public static final String KEY_LASTSAYHELLODIALOGUSERINDEX = "lastSayHelloDialogUserIndex";
	public static final String KEY_SHOWSAYHELLOUSERCOUNT = "showSayHelloUserCount";
	public static final String KEY_LISTIMAGE = "listImage";

	public static final String KEY_TOTALNUME = "totalNume";
	public static final String KEY_LMSG = "Lmsg";
	public static final String KEY_MEMBER_MODE_1 = "memberMode1";
	public static final String KEY_MEMBER_MODE_2 = "memberMode2";
	public static final String KEY_MEMBER_MODE_3 = "memberMode3";

	public static final String KEY_LIST_QUESTIO_NTIME = "listQuestionTime";
	public static final String KEY_TWEETID = "tweetId";
	public static final String KEY_PUSHID = "pushId";
	public static final String KEY_PUSHMSGID = "pushMsgId";
	public static final String KEY_MSGID = "msgId";

	public static final String KEY_TEXT = "text";

	public static final String KEY_SIZE = "size";
	public static final String KEY_OS = "os";
	public static final String KEY_PHONETYPE = "phonetype";

	public static final String KEY_USER = "user";
	public static final String KEY_SEEMENUM = "seeMeNum";
	public static final String KEY_INDEX = "index";

	public static final String KEY_CONFIGINFO = "configInfo";
	// 修改个人信息相关
	public static final String KEY_CHANGE_INFO_DATA = "change_data_flag";
	/**
	 * Each edit-profile key ends in _flag, but several values shorten their name, e.g.
	 * KEY_CHANGE_child is change_ch_flag and KEY_CHANGE_MARRIEY is change_marr_flag, so use the
	 * constants rather than rebuilding values from names.
	 */
	public static final String KEY_CHANGE_INFO_VALUE = "change_value_flag";
	public static final String KEY_CHANGE_liverel = "change_liverel_flag";
	public static final String KEY_CHANGE_sex = "change_sex_flag";
	public static final String KEY_CHANGE_other_love = "change_other_love_flag";
	public static final String KEY_CHANGE_love_opposite = "change_love_opposite_flag";
	public static final String KEY_CHANGE_NICK = "change_nick_flag";
	public static final String KEY_CHANGE_child = "change_ch_flag";
	public static final String KEY_CHANGE_charm = "change_charm_flag";
	public static final String KEY_CHANGE_housing_situation = "change_housing_situation_flag";
	public static final String KEY_CHANGE_XL = "change_xl_flag";
	public static final String KEY_CHANGE_INCOME = "change_income_flag";
	public static final String KEY_CHANGE_MARRIEY = "change_marr_flag";
	public static final String KEY_CHANGE_WORK = "change_work_flag";
	public static final String KEY_CHANGE_HEIGHT = "change_height_flag";
	public static final String KEY_CHANGE_BLOOD = "change_blood_flag";
	public static final String KEY_CHANGE_WEIGHT = "change_weight_flag";
	/**
	 * The extra _data part keeps this key apart from KEY_CHANGE_WEIGHT, so the two never share a
	 * slot.
	 */
	public static final String KEY_CHANGE_WEIGHT_DATA = "change_weight_data_flag";
	public static final String KEY_WISH = "key_wish";// 我想遇见
	public static final String SHOW_SPACE_PRAISE_BUTTON = "ShowSpacePraiseButton";// 个人空间赞版本判断

	//reply&introduce
	public static final String REPLY_AND_INTRODUCE = "replyAndIntroduce";
	
	//我的热聊
	public static final String MY_TWEET_SEND = "myTweetSend";
	public static final String MY_TWEET_JION = "myTweetJion";

	// 其他
	public static final String KEY_CHECKVERSIONRESPONSE = "checkVersionResponse";
	public static final String KEY_FILE_IMAGE = "imageFile";
	public static final String KEY_ISUPDATEIMAGE = "isUpdateImage";
	public static final String KEY_LISTRECMMEMBER = "listRecmMember";
	public static final String KEY_MESSAGECONTENFRAGMENT = "MessageContenFragment";
	/**
	 * Unlike most keys here, this one and KEY_WISH use lowercase words joined by underscores with
	 * a key_ prefix.
	 */
	public static final String KEY_NICKNAME_CONTENT = "key_nickname_content";
	public static final String KEY_PLATFORM = "platform";
	public static final String KEY_ROUND_ADIUS = "roundAdius";
	public static final String KEY_SEND_OBJ = "sendObj";
	public static final String KEY_SHOWAROUNDUSERFLAG = "showAroundUserFlag";
	public static final String KEY_SHOW_SAYHELLO = "showSayHello";
	public static final String KEY_TWEET = "tweet";
	public static final String KEY_USER_AGE = "userage";
	public static final String KEY_USER_GENDER = "userGender";
	/**
	 * Nothing in this class depends on declaration order, so new keys can go in any group.
	 */
	public static final String KEY_XGTOKEN = "xgToken";
}
