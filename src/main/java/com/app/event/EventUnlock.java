package com.app.event;

/**
 * 消息解锁后刷新动态
 */
public class EventUnlock {
    private String uid;

    public EventUnlock(String uid) {
        this.uid = uid;
    }
}
