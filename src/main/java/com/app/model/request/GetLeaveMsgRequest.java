package com.app.model.request;

/**
 * 附近留言
 */
public class GetLeaveMsgRequest {

    //页码
    private int pageNum;
    //每页条数
    private int pageSize;

    public GetLeaveMsgRequest(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
