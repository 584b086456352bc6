package com.app.model.request;

/**
 * 谁看过我
 */
public class GetSeeMeListRequest {

    //页码
    private int pageNum;
    //每页条数
    private int pageSize;

    public GetSeeMeListRequest(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
