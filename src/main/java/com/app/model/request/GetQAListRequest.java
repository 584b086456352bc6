package com.app.model.request;

/**
 * 问答列表
 */
public class GetQAListRequest {

    //话题ID
    private String topicId;
    //页码
    private int pageNum;
    //每页条数
    private int pageSize;

    public GetQAListRequest(String topicId, int pageNum, int pageSize) {
        this.topicId = topicId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
