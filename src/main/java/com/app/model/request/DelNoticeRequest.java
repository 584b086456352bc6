package com.app.model.request;

/**
 * 删除通知
 */
public class DelNoticeRequest {

    //通知ID
    private String noticeId;

    public DelNoticeRequest(String noticeId) {
        this.noticeId = noticeId;
    }
}
