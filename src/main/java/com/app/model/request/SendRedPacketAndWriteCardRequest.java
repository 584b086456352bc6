package com.app.model.request;

/**
 * 发红包/写信卡
 */
public class SendRedPacketAndWriteCardRequest {

    //对方用户ID
    private String uid;

    public SendRedPacketAndWriteCardRequest(String uid) {
        this.uid = uid;
    }
}
