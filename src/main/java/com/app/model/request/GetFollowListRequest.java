package com.app.model.request;

/**
 * 关注我的列表
 */
public class GetFollowListRequest {

    //页码
    private int pageNum;
    //每页条数
    private int pageSize;

    public GetFollowListRequest(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
