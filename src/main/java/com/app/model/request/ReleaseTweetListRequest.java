package com.app.model.request;

/**
 * 发表的说说列表
 */
public class ReleaseTweetListRequest {

    //用户ID
    private String uid;
    //页码
    private int pageNum;
    //每页条数
    private int pageSize;

    public ReleaseTweetListRequest(String uid, int pageNum, int pageSize) {
        this.uid = uid;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
