package com.app.model.response;

/**
 * 回复招呼返回
 */
public class ReplyCallResponse {

    private String content;// 内容
    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息
    private int msgCode;// 消息码

    public String getContent() {
        return content;
    }

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsgCode() {
        return msgCode;
    }
}
