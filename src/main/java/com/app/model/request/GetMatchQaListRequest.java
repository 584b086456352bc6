package com.app.model.request;

/**
 * 匹配问答列表
 */
public class GetMatchQaListRequest {

    //对方用户ID
    private String uid;
    //页码
    private int pageNum;
    //每页条数
    private int pageSize;

    public GetMatchQaListRequest(String uid, int pageNum, int pageSize) {
        this.uid = uid;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
