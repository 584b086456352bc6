/*
 * Describes one row of the message box list, mapped to table db_msg_box and keyed by the uid
 * column, with ownedUid holding a second user id. Its type and itemType fields take the int
 * constants declared below. Two helper checks compare type against the handwritten-letter and
 * red-packet/QA-voice values. Most of the int fields act as numeric flags or counters that start
 * at 0. getIsPerfect is the one getter that derives its value, combining the stored flag with the
 * gender kept in AppPreferences.
 */
package com.app.model;

import com.app.util.prefs.AppPreferences;
import com.yy.util.db.annotation.sqlite.Id;
import com.yy.util.db.annotation.sqlite.Table;

import java.io.Serializable;

/**
 * 消息盒子model
 */
@Table(name = "db_msg_box")
public class MsgBox implements Serializable {
	private static final long serialVersionUID = 2722557602247940860L;
	/**
	 * Codes for type and itemType. The values run from 2 to 9 and from 11 to 15, so code that
	 * switches on them must not assume that every number in that range has a meaning.
	 */
	public final static int RECEIVE_CHAT_MESSAGE_ITEM = 2;
	public final static int RECEIVE_MESSAGE_RECOMMEND_TITLE_ITEM = 3;
	public final static int RECEIVE_MESSAGE_RECOMMEND_ITEM = 4;
	public final static int RECEIVE_MESSAGE_NEW_THING_ITEM = 5;
	public final static int RECEIVE_MESSAGE_QA_ITEM = 6;
	public final static int RECEIVE_MESSAGE_PROMOTION_ITEM = 7;
	public final static int RECEIVE_MESSAGE_NOTICE_ITEM = 8;
	public final static int RECEIVEE_CHAT_MESSAG_COUNT_ITEM = 9;
	public final static int RECEIVE_MESSAGE_SEND_HANDWRITTING_LETTER = 11;//手写信
	public final static int RECEIVE_READ_MESSAGE_ITEM = 12;
	public final static int RECEIVE_MESSAGE_PERFECT_OBJECT_ITEM = 13;
	public final static int RECEIVE_MESSAGE_VISITOR_ME_ITEM = 14;
	public final static int REDPACKET_AND_QA_VOICE_LETTRE = 15; //是否是红包或者Qa语音信
	/**
	 * Marked as the Id under column uid. The separate id field below is not the key.
	 */
	@Id(column = "uid")
	private String uid;
	private String ownedUid;
	private String id;
	private int type;
	private int isRead;
	private String time;
	private String msg;
	private String audioUrl;
	private long audioTime;
	/**
	 * userBase holds the parsed user and userJson a string form. They are set independently and
	 * are not synchronized here.
	 */
	private UserBase userBase;
	private String userJson;
	private int noHeadImg;
	private int diffProvinces;
	private int noConformAge;
	private int isBlackList;
	private int isFollow;
	private int noVerifyIdentity;
	private int isTop = 0;
	/**
	 * 用户在线状态
	 */
	private int onlineState = 0;
	/**
	 * 最后一次在线时间
	 */
	private long loginTime = 0;
	private int msgType;
	private int isPerfect = 0;
	private int replyState = 0;
	private int isRecommd = 0;
	private long recommdTime = 0l;
	/**
	 * 联系人
	 */
	private int isContact = 0;
	private int isSign;

	private int msgIconType;

	/**
	 * 附近的人
	 */
	private int isAround = 0;

	private int isSMS = 0;
	/**期望值标识*/
	private int hasWishMsg;
	/**
	 * 是否显示欢迎引导 1表示显示
	 */
	private int isShowMsgGuide = 0;
	private boolean showHeart = false;
	/**
	 * Defaults to 2, the value of RECEIVE_CHAT_MESSAGE_ITEM, so a row built without setItemType
	 * matches that constant.
	 */
	private int itemType = 2;

	/**
	 * 未回复的打招呼信息总数
	 */
	private int sayHelloMsgCount = 0;

	/**
	 * 新动态总数
	 */
	private int newThingMsgCount = 0;
	/**
	 * 无回复已读数目
	 */
	private int readMessageCount = 0;

	private String subject;

	private String btnText;

	private String matchInfo = null;

	/**
	 * 心动简洁
	 */
	private int myHeartBeat;

	/**
	 * True only when type equals REDPACKET_AND_QA_VOICE_LETTRE (15). itemType is not consulted.
	 */
	public boolean isRedPacketOrQaVoiceLetter(){
		return type == REDPACKET_AND_QA_VOICE_LETTRE;
	}
	private String heartbeatDesc;//心动描述
	/**
	 * QAMsgCount, dirMsgCount and totalCount are plain counters. The first two start at 0
	 * explicitly, and totalCount starts at 0 by Java default.
	 */
	private int QAMsgCount = 0;

	private int dirMsgCount = 0;

	private int totalCount;

	public int getMyHeartBeat() {
		return myHeartBeat;
	}

	public void setMyHeartBeat(int myHeartBeat) {
		this.myHeartBeat = myHeartBeat;
	}

	public String getMatchInfo() {
		return matchInfo;
	}

	public void setMatchInfo(String matchInfo) {
		this.matchInfo = matchInfo;
	}

	public String getHeartbeatDesc() {
		return heartbeatDesc;
	}

	public void setHeartbeatDesc(String heartbeatDesc) {
		this.heartbeatDesc = heartbeatDesc;
	}
	public int getQAMsgCount() {
		return QAMsgCount;
	}

	public void setQAMsgCount(int qaMsgCount) {
		QAMsgCount = qaMsgCount;
	}

	public int getNewThingMsgCount() {
		return newThingMsgCount;
	}

	public void setNewThingMsgCount(int newThingMsgCount) {
		this.newThingMsgCount = newThingMsgCount;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getIsRead() {
		return isRead;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Compares type, not itemType, with RECEIVE_MESSAGE_SEND_HANDWRITTING_LETTER (11).
	 */
	public boolean isSendHandWritingLetter() {
		return type == RECEIVE_MESSAGE_SEND_HANDWRITTING_LETTER;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public UserBase getUserBase() {
		return userBase;
	}

	public void setUserBase(UserBase userBase) {
		this.userBase = userBase;
	}

	public String getOwnedUid() {
		return ownedUid;
	}

	public void setOwnedUid(String ownedUid) {
		this.ownedUid = ownedUid;
	}

	public int getNoHeadImg() {
		return noHeadImg;
	}

	public void setNoHeadImg(int noHeadImg) {
		this.noHeadImg = noHeadImg;
	}

	public int getDiffProvinces() {
		return diffProvinces;
	}

	public void setDiffProvinces(int diffProvinces) {
		this.diffProvinces = diffProvinces;
	}

	public int getNoConformAge() {
		return noConformAge;
	}

	public void setNoConformAge(int noConformAge) {
		this.noConformAge = noConformAge;
	}

	public int getNoVerifyIdentity() {
		return noVerifyIdentity;
	}

	public void setNoVerifyIdentity(int noVerifyIdentity) {
		this.noVerifyIdentity = noVerifyIdentity;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getAudioUrl() {
		return audioUrl;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public long getAudioTime() {
		return audioTime;
	}

	public void setAudioTime(long audioTime) {
		this.audioTime = audioTime;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUserJson() {
		return userJson;
	}

	public void setUserJson(String userJson) {
		this.userJson = userJson;
	}

	public int getIsShowMsgGuide() {
		return isShowMsgGuide;
	}

	public void setIsShowMsgGuide(int isShowMsgGuide) {
		this.isShowMsgGuide = isShowMsgGuide;
	}

	public boolean isShowHeart() {
		return showHeart;
	}

	public void setShowHeart(boolean showHeart) {
		this.showHeart = showHeart;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public int getSayHelloMsgCount() {
		return sayHelloMsgCount;
	}

	public void setSayHelloMsgCount(int sayHelloMsgCount) {
		this.sayHelloMsgCount = sayHelloMsgCount;
	}

	public int getIsFollow() {
		return isFollow;
	}

	public void setIsFollow(int isFollow) {
		this.isFollow = isFollow;
	}

	public int getIsBlackList() {
		return isBlackList;
	}

	public void setIsBlackList(int isBlackList) {
		this.isBlackList = isBlackList;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getBtnText() {
		return btnText;
	}

	public void setBtnText(String btnText) {
		this.btnText = btnText;
	}

	public int getIsTop() {
		return isTop;
	}

	public void setIsTop(int isTop) {
		this.isTop = isTop;
	}

	public int getOnlineState() {
		return onlineState;
	}

	public void setOnlineState(int onlineState) {
		this.onlineState = onlineState;
	}

	public long getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public int getIsPerfect() {
		// Derived on every call rather than stored: a stored 0 combined with a gender of 1 in
		// AppPreferences reads back as 2. Any other stored value, or any other gender, is returned
		// unchanged. For example, isPerfect 0 with gender 1 gives 2, isPerfect 0 with gender 0
		// gives 0, and isPerfect 1 gives 1 regardless of gender. Because it calls
		// AppPreferences.getInstance() each time, the result follows later changes to the saved
		// gender.
		if (isPerfect == 0 && AppPreferences.getInstance().getGender() == 1) {
			return 2;
		} else {
			return isPerfect;
		}
	}

	/**
	 * Stores the raw flag, so getIsPerfect may still report 2 right after setIsPerfect(0).
	 */
	public void setIsPerfect(int isPerfect) {
		this.isPerfect = isPerfect;
	}

	public int getReplyState() {
		return replyState;
	}

	public void setReplyState(int replyState) {
		this.replyState = replyState;
	}

	public int getIsRecommd() {
		return isRecommd;
	}

	public void setIsRecommd(int isRecommd) {
		this.isRecommd = isRecommd;
	}

	public long getRecommdTime() {
		return recommdTime;
	}

	public void setRecommdTime(long recommdTime) {
		this.recommdTime = recommdTime;
	}

	public int getIsContact() {
		return isContact;
	}

	public void setIsContact(int isContact) {
		this.isContact = isContact;
	}

	public int getReadMessageCount() {
		return readMessageCount;
	}

	public void setReadMessageCount(int readMessageCount) {
		this.readMessageCount = readMessageCount;
	}

	public int getDirMsgCount() {
		return dirMsgCount;
	}

	public void setDirMsgCount(int dirMsgCount) {
		this.dirMsgCount = dirMsgCount;
	}

	public int getIsAround() {
		return isAround;
	}

	public void setIsAround(int isAround) {
		this.isAround = isAround;
	}

	public int getIsSMS() {
		return isSMS;
	}

	public void setIsSMS(int isSMS) {
		this.isSMS = isSMS;
	}

	public int getHasWishMsg() {
		return hasWishMsg;
	}

	public void setHasWishMsg(int hasWishMsg) {
		this.hasWishMsg = hasWishMsg;
	}

	public int getIsSign() {
		return isSign;
	}

	public void setIsSign(int isSign) {
		this.isSign = isSign;
	}

	public int getMsgIconType() {
		return msgIconType;
	}

	public void setMsgIconType(int msgIconType) {
		this.msgIconType = msgIconType;
	}
}
