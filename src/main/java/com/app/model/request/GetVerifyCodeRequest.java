package com.app.model.request;

/**
 * 获取手机验证码
 */
public class GetVerifyCodeRequest {

    //手机号
    private String mobile;

    public GetVerifyCodeRequest(String mobile) {
        this.mobile = mobile;
    }
}
