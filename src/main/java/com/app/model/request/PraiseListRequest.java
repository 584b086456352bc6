package com.app.model.request;

/**
 * 赞我的列表
 */
public class PraiseListRequest {

    //时间
    private String time;

    public PraiseListRequest() {
    }

    public void setTime(String time) {
        this.time = time;
    }
}
