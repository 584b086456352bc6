package com.app.model.response;

/**
 * 录制个人视频返回
 */
public class UploadRecordvideoResponse {

    private int isSucceed;// 1:成功 其他:失败
    private String voiceUrl;// 语音地址

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }
}
