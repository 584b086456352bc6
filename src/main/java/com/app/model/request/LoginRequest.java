package com.app.model.request;

/**
 * 用户登录
 */
public class LoginRequest {

    //账号
    private String account;
    //密码
    private String password;
    //登录类型
    private int type;
    //设备信息
    private String deviceInfo;

    public LoginRequest(String account, String password, int type) {
        this.account = account;
        this.password = password;
        this.type = type;
    }

    public LoginRequest(String account, String password, int type, String deviceInfo) {
        this.account = account;
        this.password = password;
        this.type = type;
        this.deviceInfo = deviceInfo;
    }
}
