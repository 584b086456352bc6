package com.app.util.voice;

/**
 * 一段录好的语音：文件路径、时长(秒)、文件大小(字节)和格式
 */
public class Voice {

    private String path;
    private int timeLength;
    private long size;
    private String format;

    public Voice(String path, int timeLength, long size, String format) {
        this.path = path;
        this.timeLength = timeLength;
        this.size = size;
        this.format = format;
    }

    public String getPath() {
        return path;
    }

    public int getTimeLength() {
        return timeLength;
    }

    public long getSize() {
        return size;
    }

    public String getFormat() {
        return format;
    }
}
