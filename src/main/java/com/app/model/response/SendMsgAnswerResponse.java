package com.app.model.response;

/**
 * 回答消息中的问题返回
 */
public class SendMsgAnswerResponse {

    private String content;// 内容
    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息
    private String waitReplyHint;// 等待回复提示

    public String getContent() {
        return content;
    }

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public String getWaitReplyHint() {
        return waitReplyHint;
    }
}
