package com.app.model.request;

/**
 * 信箱列表
 */
public class GetMsgBoxListRequest {

    //页码
    private int pageNum;
    //每页条数
    private int pageSize;

    public GetMsgBoxListRequest(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
