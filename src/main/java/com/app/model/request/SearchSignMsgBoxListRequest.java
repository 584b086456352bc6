package com.app.model.request;

/**
 * 按昵称搜索标记的信箱
 */
public class SearchSignMsgBoxListRequest {

    //页码
    private int pageNum;
    //每页条数
    private int pageSize;
    //昵称
    private String nickName;

    public SearchSignMsgBoxListRequest(int pageNum, int pageSize, String nickName) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.nickName = nickName;
    }
}
