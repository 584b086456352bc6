/*
 * Models the request body for the Huawei login call, built once by the activity from the sign-in
 * result and the gender chosen on screen.
 */
package com.app.model.request;

public class HuaweiLoginRequest {

    private String openid;                  //华为帐号的openid
    private int gender;                     //用户选择的性别
    private String nickname;                //昵称
    private String img;

	/**
	 * Parameter order is nickname, openid, img, gender, which differs from the field order.
	 */
	public HuaweiLoginRequest(String nickname, String openid,
			String img, int gender) {
        this.openid = openid;                  //华为帐号的openid
        this.gender = gender;                     //用户选择的性别
        this.nickname = nickname;                //昵称
        this.img = img;
	}
}
