/*
 * Holds what the registration screen needs for its agreement text: the text itself, whether to
 * show it, and the addresses of the two pages behind it, plus an isSucceed result code.
 */
package com.app.model.response;

public class RegInfoResponse {
	private String contentProtocolPrivacy;// 注册页面协议文案
	private int isShowProtocolPrivacy; // 是否显示注册页面文案（0不显示、1显示）
	private String protocolUrl;// 注册界面用户协议页面 跳转地址
	private String privacyUrl;// 注册界面隐私政策页面 跳转地址
	/**
	 * Plain int with no meaning defined here. It defaults to 0 when not set, and the show switch
	 * above also defaults to 0, which is its hidden value.
	 */
	private int isSucceed;
	
	public String getContentProtocolPrivacy() {
		return contentProtocolPrivacy;
	}
	public void setContentProtocolPrivacy(String contentProtocolPrivacy) {
		this.contentProtocolPrivacy = contentProtocolPrivacy;
	}
	public int getIsShowProtocolPrivacy() {
		return isShowProtocolPrivacy;
	}
	public void setIsShowProtocolPrivacy(int isShowProtocolPrivacy) {
		this.isShowProtocolPrivacy = isShowProtocolPrivacy;
	}
	public String getProtocolUrl() {
		return protocolUrl;
	}
	public void setProtocolUrl(String protocolUrl) {
		this.protocolUrl = protocolUrl;
	}
	public String getPrivacyUrl() {
		return privacyUrl;
	}
	public void setPrivacyUrl(String privacyUrl) {
		this.privacyUrl = privacyUrl;
	}
	public int getIsSucceed() {
		return isSucceed;
	}
	public void setIsSucceed(int isSucceed) {
		this.isSucceed = isSucceed;
	}
	
	

}
