package com.app.event;

/**
 * 回答问题已发送
 */
public class EventSendAnser {
    private boolean success;

    public EventSendAnser(boolean success) {
        this.success = success;
    }
}
