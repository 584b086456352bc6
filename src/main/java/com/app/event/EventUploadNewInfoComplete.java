package com.app.event;

/**
 * 上传资料完成后发送对应的消息：1.图片 2.语音 3.视频
 */
public class EventUploadNewInfoComplete {
    private int type;
    private String filePath;
    private long timeLength;
    private String videoPath;

    public int getType() {
        return type;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTimeLength() {
        return timeLength;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * 图片
     */
    public EventUploadNewInfoComplete(String filePath) {
        this.type = 1;
        this.filePath = filePath;
    }

    /**
     * 语音
     */
    public EventUploadNewInfoComplete(String filePath, long timeLength) {
        this.type = 2;
        this.filePath = filePath;
        this.timeLength = timeLength;
    }

    /**
     * 视频
     */
    public EventUploadNewInfoComplete(String filePath, long timeLength, String videoPath) {
        this.type = 3;
        this.filePath = filePath;
        this.timeLength = timeLength;
        this.videoPath = videoPath;
    }
}
