package com.app.model.request;

/**
 * 发送喜欢
 */
public class SendLikeRequest {

    //对方用户ID
    private String uid;
    //类型
    private int type;
    //附带消息
    private String msg;
    //消息ID
    private long msgId;
    //来源
    private String from;
    //页码
    private int pageNum;

    public SendLikeRequest(String uid, int type, String msg, long msgId) {
        this.uid = uid;
        this.type = type;
        this.msg = msg;
        this.msgId = msgId;
    }

    public SendLikeRequest(String uid, int type, String msg, long msgId, String from) {
        this.uid = uid;
        this.type = type;
        this.msg = msg;
        this.msgId = msgId;
        this.from = from;
    }

    public SendLikeRequest(String uid, int type, String msg, int pageNum, long msgId) {
        this.uid = uid;
        this.type = type;
        this.msg = msg;
        this.pageNum = pageNum;
        this.msgId = msgId;
    }
}
