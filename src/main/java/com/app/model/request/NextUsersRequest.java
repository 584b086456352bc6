package com.app.model.request;

/**
 * 下一批用户
 */
public class NextUsersRequest {

    //页码
    private int pageNum;
    //每页条数
    private int pageSize;

    public NextUsersRequest(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
