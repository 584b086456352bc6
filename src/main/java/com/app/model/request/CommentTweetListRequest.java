package com.app.model.request;

/**
 * 我参与的说说列表
 */
public class CommentTweetListRequest {

    //用户ID
    private String uid;
    //页码
    private int pageNum;
    //每页条数
    private int pageSize;

    public CommentTweetListRequest(String uid, int pageNum, int pageSize) {
        this.uid = uid;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
