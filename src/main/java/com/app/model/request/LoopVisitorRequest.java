package com.app.model.request;

/**
 * 轮询访客
 */
public class LoopVisitorRequest {

    //上次轮询时间
    private String lastTime;

    public LoopVisitorRequest(String lastTime) {
        this.lastTime = lastTime;
    }
}
