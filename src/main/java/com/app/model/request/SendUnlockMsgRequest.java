package com.app.model.request;

/**
 * 发送解锁消息
 */
public class SendUnlockMsgRequest {

    //对方用户ID
    private String uid;
    //类型
    private int type;
    //解锁方式
    private int unlockType;
    //消息内容
    private String content;

    public SendUnlockMsgRequest(String uid, int type, int unlockType, String content) {
        this.uid = uid;
        this.type = type;
        this.unlockType = unlockType;
        this.content = content;
    }
}
