package com.app.model;

import java.io.Serializable;

/**
 * 已完善的个性资料（图片、语音、视频）
 */
public class CompletedNewInfo implements Serializable {
    private CheckInMsg checkInMsg;
    private String imgUrl;
    private int showNum;
    private int state;
    private long time;
    private int type;
    private String videoUrl;
    private String voiceUrl;

    public CheckInMsg getCheckInMsg() {
        return checkInMsg;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getShowNum() {
        return showNum;
    }

    public int getState() {
        return state;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }
}
