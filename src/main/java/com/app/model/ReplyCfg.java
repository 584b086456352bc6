package com.app.model;

import java.io.Serializable;

/**
 * 回复配置
 */
public class ReplyCfg implements Serializable {
    private int sendMessageVoice;
    private int type;
    private String voiceUrl;

    public int getSendMessageVoice() {
        return sendMessageVoice;
    }

    public int getType() {
        return type;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
