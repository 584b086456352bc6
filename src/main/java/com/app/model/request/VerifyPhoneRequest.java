package com.app.model.request;

/**
 * 手机认证
 */
public class VerifyPhoneRequest {

    //手机号
    private String mobile;
    //验证码
    private String verifyCode;
    //命令
    private int cmd;

    public VerifyPhoneRequest(String mobile, String verifyCode, int cmd) {
        this.mobile = mobile;
        this.verifyCode = verifyCode;
        this.cmd = cmd;
    }
}
