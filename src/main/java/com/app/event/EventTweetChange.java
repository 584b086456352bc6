package com.app.event;

/**
 * 动态有变化
 */
public class EventTweetChange {
    private int position;

    public int getPosition() {
        return position;
    }
}
