package com.app.model.request;

/**
 * 查询是否有新消息
 */
public class CheckNewMsgRequest {

    //1:语音 2:视频
    private int type;
    //已播放的个数
    private int size;

    public CheckNewMsgRequest(int type, int size) {
        this.type = type;
        this.size = size;
    }
}
