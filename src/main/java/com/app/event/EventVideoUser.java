package com.app.event;

/**
 * 视频录制完成
 */
public class EventVideoUser {
    private String path;

    public EventVideoUser(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
