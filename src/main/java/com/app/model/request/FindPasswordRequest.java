package com.app.model.request;

/**
 * 找回密码
 */
public class FindPasswordRequest {

    //手机号
    private String mobile;
    //验证码
    private String verifyCode;
    //随机串
    private String random;

    public FindPasswordRequest(String mobile, String verifyCode, String random) {
        this.mobile = mobile;
        this.verifyCode = verifyCode;
        this.random = random;
    }
}
