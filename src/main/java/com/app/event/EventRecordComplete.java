package com.app.event;

/**
 * 录音完成
 */
public class EventRecordComplete {
    /**
     * 录音文件路径
     */
    public String filePath;
    /**
     * 录音文件名
     */
    public String fileId;
    /**
     * 录音时长（秒）
     */
    public int timeLength;
    /**
     * 是否达到最长时间自动停止
     */
    public boolean auto;

    public EventRecordComplete(String filePath, String fileId, int timeLength, boolean auto) {
        this.filePath = filePath;
        this.fileId = fileId;
        this.timeLength = timeLength;
        this.auto = auto;
    }
}
