package com.app.model.response;

import com.app.model.Tweet;

/**
 * 发表说说返回
 */
public class SendTweetResponse {

    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息
    private Tweet tweet;// 说说

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public Tweet getTweet() {
        return tweet;
    }
}
