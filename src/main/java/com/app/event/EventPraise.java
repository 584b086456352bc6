package com.app.event;

import com.app.model.Tweet;

/**
 * 点赞结果
 */
public class EventPraise {
    private int position;
    private boolean onSussess;
    private Tweet tweet;

    public EventPraise(int position, boolean onSussess, Tweet tweet) {
        this.position = position;
        this.onSussess = onSussess;
        this.tweet = tweet;
    }

    public int getPosition() {
        return position;
    }

    public boolean isOnSussess() {
        return onSussess;
    }

    public Tweet getTweet() {
        return tweet;
    }
}
