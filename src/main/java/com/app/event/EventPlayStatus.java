package com.app.event;

/**
 * 语音播放状态
 */
public class EventPlayStatus {
    public String fileId;
}
