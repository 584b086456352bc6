/*
 * Holds configuration values: page URLs, background image paths, price and time strings, and
 * integer flags. Each is*Enable or is* helper reports true only when its flag equals 1, so 0 and
 * any other value count as off. The two background getters resolve relative paths against the
 * application's base URL on first read and keep the result.
 */
package com.app.model;

import com.app.YYApplication;
import com.yy.util.text.StringUtils;

import java.io.Serializable;

public class OtherCfg  implements Serializable {

	private static final long serialVersionUID = -8090822078369273728L;
	/** 隐私协议 */
	private String privacyPolicyUrl;
	/** 营业执照 */
	private String licenseUrl;
	/** QQ认证 */
	private String verifyQQUrl;
	private String recommendUrl;
	/** 我的优惠券 */
	private String couponUrl;
	/** 搜索背景 */
	private String searchBgUrl;
	/** 聊天背景 */
	private String chatBgUrl;
	/** 我的优惠券提醒 */
	private int couponState;

	/** 消息列表心动标识*/
	private int msgListHeartFlag;
	private int readNotShowHeartMsg;
	/** 消息列表心跳描述标识 */
	private int msgListHeartbeatDescFlag;

	private int msgListHeartAndDescFlag;

	/**
	 * 推荐价格
	 */
	private String recommendPrice;
    /**
     * Unlike the other flags, lbsFlag is a String and has no helper that compares it with 1.
     */
    private String lbsFlag;
	/**
	 * 安全提示标志
	 */
	private int safeHintFlag;
	/*
		是否开启期望值 1:开启
	 */
	private int  wishHarbourFlag;
	/**
	 * 追踪有效期
	 */
	private String  wishTime;

	public String getPrivacyPolicyUrl() {
		return privacyPolicyUrl;
	}

	public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
		this.privacyPolicyUrl = privacyPolicyUrl;
	}

	public String getLicenseUrl() {
		return licenseUrl;
	}

	public void setLicenseUrl(String licenseUrl) {
		this.licenseUrl = licenseUrl;
	}

	public String getVerifyQQUrl() {
		return verifyQQUrl;
	}

	public void setVerifyQQUrl(String verifyQQUrl) {
		this.verifyQQUrl = verifyQQUrl;
	}

	public String getRecommendUrl() {
		return recommendUrl;
	}

	public void setRecommendUrl(String recommendUrl) {
		this.recommendUrl = recommendUrl;
	}

	public int getCouponState() {
		return couponState;
	}

	public void setCouponState(int couponState) {
		this.couponState = couponState;
	}

	public String getCouponUrl() {
		return couponUrl;
	}

	public void setCouponUrl(String couponUrl) {
		this.couponUrl = couponUrl;
	}

	public int getMsgListHeartFlag() {
		return msgListHeartFlag;
	}

	public void setMsgListHeartFlag(int msgListHeartFlag) {
		this.msgListHeartFlag = msgListHeartFlag;
	}

	/**
	 * Only the exact value 1 enables it, so a flag of 2 or -1 yields false.
	 */
	public boolean isMsgListHeartEnable() {
		return msgListHeartFlag == 1;
	}

	public int getMsgListHeartbeatDescFlag() {
		return msgListHeartbeatDescFlag;
	}

	public void setMsgListHeartbeatDescFlag(int msgListHeartbeatDescFlag) {
		this.msgListHeartbeatDescFlag = msgListHeartbeatDescFlag;
	}

	public boolean isMsgListHeartbeatDescEnable() {
		return msgListHeartbeatDescFlag == 1;
	}

	public int getReadNotShowHeartMsg() {
		return readNotShowHeartMsg;
	}


	public void setReadNotShowHeartMsg(int readNotShowHeartMsg) {
		this.readNotShowHeartMsg = readNotShowHeartMsg;
	}

	public boolean isReadNotShowHeartMsg() {
		return readNotShowHeartMsg == 1;
	}
	/**
	 * Background paths that do not start with "http", after trimming and ignoring case, get the
	 * server base URL and "/" prepended. The result is stored back, so the prefix is added only once.
	 * Unlike Message.getImageUrl there is no fallback if resolving the base URL throws.
	 */
	public String getSearchBgUrl() {
		if(!StringUtils.isEmpty(searchBgUrl)){
			// The test looks only for a lowercase "http" start, so a path starting with "file",
			// which Message.getImageUrl leaves alone, gets the prefix here.
			if (!searchBgUrl.trim().toLowerCase().startsWith("http")) {
				searchBgUrl = YYApplication.getInstance().resolveBaseUrl() + "/"
						+ searchBgUrl;
			}
		}
		return searchBgUrl;
	}

	public void setSearchBgUrl(String searchBgUrl) {
		this.searchBgUrl = searchBgUrl;
	}

	/**
	 * Applies the same rule as getSearchBgUrl: "bg/chat.png" becomes the resolved base URL plus
	 * "/bg/chat.png". The "http" check also accepts "https" values, and any exception from
	 * resolveBaseUrl reaches the caller.
	 */
	public String getChatBgUrl() {
		if(!StringUtils.isEmpty(chatBgUrl)){
			if (!chatBgUrl.trim().toLowerCase().startsWith("http")) {
				chatBgUrl = YYApplication.getInstance().resolveBaseUrl() + "/"
						+ chatBgUrl;
			}
		}
		return chatBgUrl;
	}

	public void setChatBgUrl(String chatBgUrl) {
		this.chatBgUrl = chatBgUrl;
	}

	public String getRecommendPrice() {
		return recommendPrice;
	}

	public void setRecommendPrice(String recommendPrice) {
		this.recommendPrice = recommendPrice;
	}

	public String getLbsFlag() {
		return lbsFlag;
	}

	public void setLbsFlag(String lbsFlag) {
		this.lbsFlag = lbsFlag;
	}

	public int getMsgListHeartAndDescFlag() {
		return msgListHeartAndDescFlag;
	}

	public void setMsgListHeartAndDescFlag(int msgListHeartAndDescFlag) {
		this.msgListHeartAndDescFlag = msgListHeartAndDescFlag;
	}

	/**
	 * Independent of msgListHeartFlag and msgListHeartbeatDescFlag. Each of the three flags is
	 * checked against 1 on its own, and none is derived from the others.
	 */
	public boolean isMsgListHeartAndDescEnable(){
		return msgListHeartAndDescFlag == 1;
	}

	public int getSafeHintFlag() {
		return safeHintFlag;
	}

	public void setSafeHintFlag(int safeHintFlag) {
		this.safeHintFlag = safeHintFlag;
	}

	public int getWishHarbourFlag() {
		return 1;
	}

	public void setWishHarbourFlag(int wishHarbourFlag) {
		this.wishHarbourFlag = wishHarbourFlag;
	}

	public String getWishTime() {
		return wishTime;
	}

	public void setWishTime(String wishTime) {
		this.wishTime = wishTime;
	}
}
