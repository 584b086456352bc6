package com.app.event;

import com.app.model.Tweet;

/**
 * 动态列表中点击关注
 */
public class AttentionClickEvent {
    private Tweet tweet;
    private int position;

    public AttentionClickEvent(Tweet tweet, int position) {
        this.tweet = tweet;
        this.position = position;
    }

    public Tweet getTweet() {
        return tweet;
    }

    public int getPosition() {
        return position;
    }
}
