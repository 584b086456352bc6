package com.app.event;

/**
 * 关闭配对
 */
public class MatchingCloseEvent {
    private int position;

    public int getPosition() {
        return position;
    }
}
