package com.app.model.response;

import com.app.model.Tweet;

import java.util.ArrayList;

/**
 * 发表的说说列表返回
 */
public class ReleaseTweetListResponse {

    private int pageNum;// 页码
    private int pageSize;// 每页条数
    private int totalCount;// 总记录数
    private ArrayList<Tweet> tweetList;// 说说列表

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<Tweet> getTweetList() {
        return tweetList;
    }
}
