package com.app.event;

/**
 * 列表滚动到顶部
 */
public class EventScrollTop {
    private int type;

    public EventScrollTop(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
