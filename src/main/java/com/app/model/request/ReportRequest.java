package com.app.model.request;

/**
 * 举报
 */
public class ReportRequest {

    //被举报用户ID
    private String uid;
    //举报类型
    private int type;
    //举报内容
    private String content;

    public ReportRequest(String uid, int type, String content) {
        this.uid = uid;
        this.type = type;
        this.content = content;
    }
}
