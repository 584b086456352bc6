package com.app.model.response;

/**
 * 修改密码返回
 */
public class ModifyPwdResponse {

    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息
    private String sessionId;// 会话ID
    private String token;// 令牌

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }
}
