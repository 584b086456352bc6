package com.app.event;

/**
 * 显示或隐藏软键盘
 */
public class EventSoft {
    private boolean hide;

    public EventSoft(boolean hide) {
        this.hide = hide;
    }

    public boolean isHide() {
        return hide;
    }
}
