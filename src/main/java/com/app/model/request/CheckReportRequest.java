package com.app.model.request;

/**
 * 查询举报
 */
public class CheckReportRequest {

    //类型
    private int type;

    public CheckReportRequest(int type) {
        this.type = type;
    }
}
