/*
 * Holds one chat message as a bean that the annotations map to table db_message, with id as the
 * key column msg_id. Besides text, audio, image and video fields it carries nested objects (tweet,
 * question, answer, dynamic message) next to String fields that keep their JSON form. Equality and
 * hash codes follow the id whenever it is non-empty, so two separately loaded copies of one
 * message match in sets and lists. getImageUrl turns a relative path into an absolute URL the
 * first time it is read and writes the result back into the field.
 */
package com.app.model;

import com.app.YYApplication;
import com.app.config.AppConfig;
import com.yy.util.db.annotation.sqlite.Id;
import com.yy.util.db.annotation.sqlite.Table;
import com.yy.util.text.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

@Table(name = "db_message")
public class Message implements Serializable, Cloneable {
	private static final long serialVersionUID = 3854531427023969132L;
	/**
	 * Values for sendType. A new Message starts as SEND_SUCCESS, so it is in the pending state
	 * only after setSendType(SEND_LAODING) is called.
	 */
	public final static int SEND_LAODING = 0x1;
	public final static int SEND_SUCCESS = 0x2;
	public final static int SEND_FAILURE = 0x3;
	/**
	 * Marked as the Id under column msg_id. equals and hashCode also key on this value when it is
	 * non-empty.
	 */
	@Id(column = "msg_id")
	private String id;
	private int sendType = SEND_SUCCESS;
	private String uid;
	private String content;
	private String audioUrl;
	private String createDate;
	private String previousTime;
	private long audioTime;
	private boolean isLocationText = false;
	private boolean isAudioUnread = false;
	private String imageUrl;
	private String userInfo;
	private int msgType;
	private String msgHint; // 消息提示
	private int bottleType;
	private String msgTail;
	private TweetMsg tweetMsg;
	private int isSayHelloMsg;
	private QaQuestion qaQuestion;
	private HaveAnswer haveAnswer;
	/**
	 * The reply list as objects. listReplyJson holds a string form that is set separately, and
	 * nothing in this class keeps the two in step.
	 */
	private ArrayList<String> listReply;
	private String listReplyJson;
	private String coverUrl;
	private String vedioUrl;
	private long vedioSize;
	private String title;
	private int adminType;
	private String btnText;
	private String dynamicMsgJson;
	private String webUrl;
	private String question;
	private String answer;
	private DynamicMsg dynamicMsg;
	private String introduce;
	private String maskUrl;
	private String distance;
	/**
	 * 缓存message中的json字段
	 */
	private String tweetMsgJson;
	private String qaQuestionJson;
	private String haveAnswerJson;
	private String matchInfo;
	/**
	 * Starts at -1, so a Message whose audit state was never set differs from one that was set to
	 * 0.
	 */
	private int auditState = -1;

	public String getMaskUrl() {
		return maskUrl;
	}

	public void setMaskUrl(String maskUrl) {
		this.maskUrl = maskUrl;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getImageUrl() {
		if (!StringUtils.isEmpty(imageUrl)) {
			if (!(imageUrl.trim().toLowerCase().startsWith("http://")
					|| imageUrl.trim().toLowerCase().startsWith("https://") || imageUrl
					.trim().toLowerCase().startsWith("file"))) {

				// If resolveBaseUrl throws, for example because the application instance is
				// unavailable, the catch falls back to the configured base URL so the getter
				// itself never throws.
				try {
					imageUrl = YYApplication.getInstance().resolveBaseUrl() + "/"
							+ imageUrl;
				}catch (Exception e1){
					imageUrl = AppConfig.baseUrl + "/"+ imageUrl;
				}

			}
		}
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAudioUrl() {
		return audioUrl;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public int getSendType() {
		return sendType;
	}

	public void setSendType(int sendType) {
		this.sendType = sendType;
	}

	public boolean isAudioUnread() {
		return isAudioUnread;
	}

	public void setAudioUnread(boolean isAudioUnread) {
		this.isAudioUnread = isAudioUnread;
	}

	public String getPreviousTime() {
		return previousTime;
	}

	public void setPreviousTime(String previousTime) {
		this.previousTime = previousTime;
	}

	public boolean isLocationText() {
		return isLocationText;
	}

	public void setLocationText(boolean isLocationText) {
		this.isLocationText = isLocationText;
	}

	/**
	 * Exposes the serialization version constant. Changing serialVersionUID makes Message objects
	 * serialized earlier fail to deserialize.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public long getAudioTime() {
		return audioTime;
	}

	public void setAudioTime(long audioTime) {
		this.audioTime = audioTime;
	}

	/**
	 * When this id is non-empty, the result is id.equals(other id), so a Message with a null or
	 * different id is unequal. When this id is null or empty, a Message equals only itself,
	 * whatever its other fields hold. A non-Message argument falls through to Object.equals and so
	 * is unequal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof Message) {
			Message msg = (Message) o;
			if (!StringUtils.isEmpty(id)) {
				return id.equals(msg.getId());
			}
		}
		return super.equals(o);
	}

	/**
	 * Shows only id, uid, content and createDate. Null fields print as "null".
	 */
	@Override
	public String toString() {
		return "[id=" + id + ", uid=" + uid + ", content=" + content
				+ ", createDate=" + createDate + "]";
	}

	/**
	 * Uses Object.clone, which succeeds because the class implements Cloneable. The copy is
	 * shallow, so tweetMsg, listReply and the other object fields are shared with the original.
	 */
	@Override
	public Message clone() throws CloneNotSupportedException {
		return (Message) super.clone();
	}

	/**
	 * hashCode follows equals: it uses the id when non-empty, otherwise identity.
	 */
	@Override
	public int hashCode() {
		if (!StringUtils.isEmpty(id)) {
			return id.hashCode();
		}
		return super.hashCode();
	}

	public String getMsgHint() {
		return msgHint;
	}

	public void setMsgHint(String msgHint) {
		this.msgHint = msgHint;
	}

	public int getBottleType() {
		return bottleType;
	}

	public void setBottleType(int bottleType) {
		this.bottleType = bottleType;
	}

	public String getMsgTail() {
		return msgTail;
	}

	public void setMsgTail(String msgTail) {
		this.msgTail = msgTail;
	}

	public TweetMsg getTweetMsg() {
		return tweetMsg;
	}

	public void setTweetMsg(TweetMsg tweetMsg) {
		this.tweetMsg = tweetMsg;
	}

	public QaQuestion getQaQuestion() {
		return qaQuestion;
	}

	public void setQaQuestion(QaQuestion qaQuestion) {
		this.qaQuestion = qaQuestion;
	}

	public HaveAnswer getHaveAnswer() {
		return haveAnswer;
	}

	public void setHaveAnswer(HaveAnswer haveAnswer) {
		this.haveAnswer = haveAnswer;
	}

	public String getTweetMsgJson() {
		return tweetMsgJson;
	}

	public void setTweetMsgJson(String tweetMsgJson) {
		this.tweetMsgJson = tweetMsgJson;
	}

	public String getQaQuestionJson() {
		return qaQuestionJson;
	}

	public void setQaQuestionJson(String qaQuestionJson) {
		this.qaQuestionJson = qaQuestionJson;
	}

	public String getHaveAnswerJson() {
		return haveAnswerJson;
	}

	public void setHaveAnswerJson(String haveAnswerJson) {
		this.haveAnswerJson = haveAnswerJson;
	}

	public int getIsSayHelloMsg() {
		return isSayHelloMsg;
	}

	public void setIsSayHelloMsg(int isSayHelloMsg) {
		this.isSayHelloMsg = isSayHelloMsg;
	}

	public String getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(String userInfo) {
		this.userInfo = userInfo;
	}

	public String getMatchInfo() {
		return matchInfo;
	}

	public void setMatchInfo(String matchInfo) {
		this.matchInfo = matchInfo;
	}

	public ArrayList<String> getListReply() {
		return listReply;
	}

	public void setListReply(ArrayList<String> listReply) {
		this.listReply = listReply;
	}

	public String getListReplyJson() {
		return listReplyJson;
	}

	public void setListReplyJson(String listReplyJson) {
		this.listReplyJson = listReplyJson;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getVedioUrl() {
		return vedioUrl;
	}

	public void setVedioUrl(String vedioUrl) {
		this.vedioUrl = vedioUrl;
	}

	public long getVedioSize() {
		return vedioSize;
	}

	public void setVedioSize(long vedioSize) {
		this.vedioSize = vedioSize;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getAdminType() {
		return adminType;
	}

	public void setAdminType(int adminType) {
		this.adminType = adminType;
	}

	public String getBtnText() {
		return btnText;
	}

	public void setBtnText(String btnText) {
		this.btnText = btnText;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public DynamicMsg getDynamicMsg() {
		return dynamicMsg;
	}

	public void setDynamicMsg(DynamicMsg dynamicMsg) {
		this.dynamicMsg = dynamicMsg;
	}

	public String getDynamicMsgJson() {
		return dynamicMsgJson;
	}

	public void setDynamicMsgJson(String dynamicMsgJson) {
		this.dynamicMsgJson = dynamicMsgJson;
	}

	public int getAuditState() {
		return auditState;
	}

	public void setAuditState(int auditState) {
		this.auditState = auditState;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}
}
