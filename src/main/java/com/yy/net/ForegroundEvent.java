package com.yy.net;

/**
 * 应用切换到前台或后台时发出的事件
 */
public class ForegroundEvent {
    private final boolean foreground;

    public ForegroundEvent(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isForeground() {
        return foreground;
    }
}
