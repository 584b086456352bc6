package com.app.model.request;

/**
 * 最近联系人
 */
public class GetRecentContactRequest {

    //页码
    private int pageNum;
    //每页条数
    private int pageSize;

    public GetRecentContactRequest(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
