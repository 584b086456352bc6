package com.app.model.request;

/**
 * 发送消息
 */
public class SendMsgRequest {

    //对方用户ID
    private String uid;
    //消息内容
    private String content;
    //消息类型
    private String type;
    //是否推荐回复
    private int isRecommended;

    public SendMsgRequest(String uid, String content, String type) {
        this.uid = uid;
        this.content = content;
        this.type = type;
    }

    public SendMsgRequest(String uid, String content, String type, int isRecommended) {
        this.uid = uid;
        this.content = content;
        this.type = type;
        this.isRecommended = isRecommended;
    }
}
