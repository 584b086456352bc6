package com.app.model.request;

/**
 * 我的问答列表
 */
public class GetMyQAListRequest {

    //页码
    private int pageNum;
    //每页条数
    private int pageSize;

    public GetMyQAListRequest(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
