package com.app.model.request;

import com.yy.util.http.HttpRequestBuilder;

import java.io.InputStream;

/**
 * 上传个性资料文件
 */
public class UploadCheckInFileRequest {

    //对方用户ID
    private String uid;
    //问题ID
    private long msgId;
    //1:图片 2:语音 3:视频
    private int type;
    //文件
    private InputStream file;
    //文件名
    private String fileName;
    //时长
    private long time;
    //文件大小
    private long size;
    //视频封面
    private InputStream imageFile;
    //视频封面文件名
    private String imageFileName;

    public UploadCheckInFileRequest(String uid, long msgId, int type, InputStream file, String fileName, long time, long size) {
        this.uid = uid;
        this.msgId = msgId;
        this.type = type;
        this.file = file;
        this.fileName = fileName;
        this.time = time;
        this.size = size;
    }

    public UploadCheckInFileRequest(String uid, long msgId, int type, InputStream file, String fileName, long time, long size, InputStream imageFile, String imageFileName) {
        this.uid = uid;
        this.msgId = msgId;
        this.type = type;
        this.file = file;
        this.fileName = fileName;
        this.time = time;
        this.size = size;
        this.imageFile = imageFile;
        this.imageFileName = imageFileName;
    }

    /**
     * 以表单方式上传：普通字段按字段名，文件按"file"、"imageFile"
     */
    public HttpRequestBuilder getParams() {
        HttpRequestBuilder params = new HttpRequestBuilder();
        if (uid != null) {
            params.put("uid", uid);
        }
        params.put("msgId", String.valueOf(msgId));
        params.put("type", String.valueOf(type));
        if (fileName != null) {
            params.put("fileName", fileName);
        }
        params.put("time", String.valueOf(time));
        params.put("size", String.valueOf(size));
        if (imageFileName != null) {
            params.put("imageFileName", imageFileName);
        }
        if (file != null) {
            params.put("file", file, fileName);
        }
        if (imageFile != null) {
            params.put("imageFile", imageFile, imageFileName);
        }
        return params;
    }

    public InputStream getFile() {
        return file;
    }
}
