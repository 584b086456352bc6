package com.app.event;

import com.app.model.Tweet;

/**
 * 我参与的动态中点赞
 */
public class MyJoinNewthingPraisEvent {
    private Tweet tweet;
    private int position;

    public MyJoinNewthingPraisEvent(Tweet tweet, int position) {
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
