/*
 * Carries a recorded personal video and its cover image, as input streams with file names,
 * together with the recording time and size. The two full constructors put these values at once
 * into an HttpRequestBuilder as multipart parameters. The builder is what getParams hands to the
 * sender. The setters change only the fields and never the builder that was already filled.
 */
package com.app.model.request;

import com.yy.util.http.HttpRequestBuilder;

import java.io.InputStream;

/**
 * 录制个人视频
 */
public class UploadRecordvideoRequest {
    private InputStream mImageFile;//视频封面图片
    private InputStream mIfile;//视频
    private String mFileName;
    private String mImfileName;
    private long time;
    private int size;
    /**
     * Stays null after the no-argument constructor, so getParams returns null until setParams is
     * called.
     */
    private HttpRequestBuilder params=null;

    public UploadRecordvideoRequest() {
    }

    /**
     * Numbers are written as decimal strings, for example time 15 becomes "15", and each stream is
     * registered under its key with the given file name. The streams are only stored here and are
     * not read.
     */
    public UploadRecordvideoRequest(InputStream ifile,String fileName,InputStream imageFile,String imfileName,
                                   long time,int size){
        mIfile=ifile;
        mFileName=fileName;
        mImageFile=imageFile;
        mImfileName=imfileName;
        this.time = time;
        this.size = size;

        // A fresh instance always has params null at this point, so a new builder is created for
        // each request.
        if(params==null){
            params = new HttpRequestBuilder();
        }
        params.put("time", String.valueOf(time));
        params.put("size", String.valueOf(size));
        params.put("file", mIfile, mFileName);
        params.put("imageFile", mImageFile, mImfileName);
    }
    
    /**
     * Same as the six-argument form, but also sends type as a string parameter; for example type 2
     * is sent as "2".
     */
    public UploadRecordvideoRequest(InputStream ifile,String fileName,InputStream imageFile,String imfileName,
            long time,int size,int type){
    	mIfile=ifile;
    	mFileName=fileName;
    	mImageFile=imageFile;
    	mImfileName=imfileName;
    	this.time = time;
    	this.size = size;
    	
    	if(params==null){
    		params = new HttpRequestBuilder();
    	}
    	params.put("time", String.valueOf(time));
    	params.put("size", String.valueOf(size));
    	params.put("type", String.valueOf(type));
    	params.put("file", mIfile, mFileName);
    	params.put("imageFile", mImageFile, mImfileName);
    }

    public InputStream getmImageFile() {
        return mImageFile;
    }

    public void setmImageFile(InputStream mImageFile) {
        this.mImageFile = mImageFile;
    }

    public InputStream getmIfile() {
        return mIfile;
    }

    /**
     * Replacing the stream here does not touch the file already put into params, so the upload
     * still sends the stream given to the constructor.
     */
    public void setmIfile(InputStream mIfile) {
        this.mIfile = mIfile;
    }

    public String getmFileName() {
        return mFileName;
    }

    public void setmFileName(String mFileName) {
        this.mFileName = mFileName;
    }

    public String getmImfileName() {
        return mImfileName;
    }

    public void setmImfileName(String mImfileName) {
        this.mImfileName = mImfileName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getSize() {
        return size;
    }

    /**
     * Like setTime, this updates only the field; the "size" string already in params keeps its
     * constructor value.
     */
    public void setSize(int size) {
        this.size = size;
    }

    public HttpRequestBuilder getParams() {
        return params;
    }

    /**
     * Replaces the whole parameter set, so fields set afterwards are still not copied into it.
     */
    public void setParams(HttpRequestBuilder params) {
        this.params = params;
    }
}
