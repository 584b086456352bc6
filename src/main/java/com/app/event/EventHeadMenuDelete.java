package com.app.event;

/**
 * 删除某一类页眉消息
 */
public class EventHeadMenuDelete {
    public int type;

    public EventHeadMenuDelete(int type) {
        this.type = type;
    }
}
