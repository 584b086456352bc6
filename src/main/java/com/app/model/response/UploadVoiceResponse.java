package com.app.model.response;

/**
 * 上传语音返回
 */
public class UploadVoiceResponse {

    private int isDazzleColour;// 是否炫彩
    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息
    private String voiceUrl;// 语音地址

    public int getIsDazzleColour() {
        return isDazzleColour;
    }

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }
}
