package com.app.event;

/**
 * 发布动态成功
 */
public class EventSendTweet {
    private int type;

    public EventSendTweet(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
