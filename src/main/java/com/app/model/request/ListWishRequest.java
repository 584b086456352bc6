package com.app.model.request;

/**
 * 我的心愿列表
 */
public class ListWishRequest {

    //页码
    private int pageNum;
    //每页条数
    private int pageSize;

    public ListWishRequest(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
