package com.app.model.request;

/**
 * 通知列表
 */
public class GetMsgNoticeRequest {

    //页码
    private int pageNum;
    //每页条数
    private int pageSize;

    public GetMsgNoticeRequest(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
