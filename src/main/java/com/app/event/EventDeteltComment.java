package com.app.event;

/**
 * 删除动态评论
 */
public class EventDeteltComment {
    private String tweetId;

    public String getTweetId() {
        return tweetId;
    }
}
