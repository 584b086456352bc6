package com.app.model.request;

/**
 * 轮询新消息
 */
public class GetLoopMsgRequest {

    //1:前台 2:后台
    private int type;
    //上次轮询的最后信箱ID
    private String lastMsgBoxId;
    //上次轮询时间
    private String lastTime;

    public GetLoopMsgRequest(int type, String lastMsgBoxId, String lastTime) {
        this.type = type;
        this.lastMsgBoxId = lastMsgBoxId;
        this.lastTime = lastTime;
    }
}
