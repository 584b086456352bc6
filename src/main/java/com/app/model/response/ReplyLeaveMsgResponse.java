package com.app.model.response;

/**
 * 回复留言返回
 */
public class ReplyLeaveMsgResponse {

    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }
}
