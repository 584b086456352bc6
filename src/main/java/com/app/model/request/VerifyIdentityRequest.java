package com.app.model.request;

/**
 * 身份认证
 */
public class VerifyIdentityRequest {

    //真实姓名
    private String realName;
    //身份证号
    private String idCard;

    public VerifyIdentityRequest(String realName, String idCard) {
        this.realName = realName;
        this.idCard = idCard;
    }
}
