package com.app.model.request;

/**
 * 获取注册验证码
 */
public class GetRegVerifyCodeRequest {

    //手机号
    private String mobile;
    //随机串
    private String random;
    //1:找回密码
    private int type;

    public GetRegVerifyCodeRequest(String mobile, String random) {
        this.mobile = mobile;
        this.random = random;
    }

    public GetRegVerifyCodeRequest(String mobile, String random, int type) {
        this.mobile = mobile;
        this.random = random;
        this.type = type;
    }
}
