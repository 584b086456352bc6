package com.app.event;

/**
 * 显示或关闭加载框
 */
public class ShowLoadingEvent {
    /**
     * 1.显示
     */
    private int type;
    private String message;

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
