package com.app.model.response;

/**
 * 短信找回密码返回
 */
public class GetPwdResponse {

    private String content;// 短信内容
    private String description;// 说明
    private String number;// 短信接收号码

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getNumber() {
        return number;
    }
}
