package com.app.event;

/**
 * 完善资料状态变化
 */
public class PerfectStateEvent {
    private String id;

    public String getId() {
        return id;
    }
}
