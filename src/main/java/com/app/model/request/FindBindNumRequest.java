package com.app.model.request;

/**
 * 查询手机号绑定数
 */
public class FindBindNumRequest {

    //手机号
    private String mobile;

    public FindBindNumRequest(String mobile) {
        this.mobile = mobile;
    }
}
