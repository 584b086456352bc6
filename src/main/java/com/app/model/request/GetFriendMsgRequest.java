package com.app.model.request;

/**
 * 站内信好友消息
 */
public class GetFriendMsgRequest {

    //页码
    private int pageNum;
    //每页条数
    private int pageSize;

    public GetFriendMsgRequest(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
