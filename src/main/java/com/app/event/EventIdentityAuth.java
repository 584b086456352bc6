package com.app.event;

/**
 * 身份认证提交成功
 */
public class EventIdentityAuth {
    /**
     * 真实姓名
     */
    public String srealName;
    /**
     * 身份证号
     */
    public String cardNo;

    public EventIdentityAuth(String srealName, String cardNo) {
        this.srealName = srealName;
        this.cardNo = cardNo;
    }
}
