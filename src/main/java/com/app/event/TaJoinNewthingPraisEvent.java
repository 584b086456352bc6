package com.app.event;

import com.app.model.Tweet;

/**
 * TA参与的动态中点赞
 */
public class TaJoinNewthingPraisEvent {
    private Tweet tweet;
    private int position;

    public Tweet getTweet() {
        return tweet;
    }

    public int getPosition() {
        return position;
    }
}
