/*
 * Describes a user lookup: which user, whether video recording info is wanted, and which page made
 * the request.
 */
package com.app.model.request;

/**
 * 用户信息
 */
public class UserInfoRequest {

	/**
	 * All three values come only through this constructor, since there is no no-argument form.
	 * fromPage and uid may be null, because nothing is checked.
	 */
	public UserInfoRequest(String uid, int isRecord, String fromPage) {
		this.uid = uid;
		this.isRecord = isRecord;
		this.fromPage = fromPage;
	}

    //用户ID
	private String uid;
    //0:查询视频录制信息 1:不查询
	private int isRecord;
    //来源
	private String fromPage;
	
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public int getIsRecord() {
		return isRecord;
	}
	public void setIsRecord(int isRecord) {
		this.isRecord = isRecord;
	}
	public String getFromPage() {
		return fromPage;
	}
	public void setFromPage(String fromPage) {
		this.fromPage = fromPage;
	}
}
