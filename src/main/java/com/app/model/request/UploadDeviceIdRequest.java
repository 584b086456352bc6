package com.app.model.request;

/**
 * 上传设备ID
 */
public class UploadDeviceIdRequest {

    //设备ID
    private String deviceId;

    public UploadDeviceIdRequest(String deviceId) {
        this.deviceId = deviceId;
    }
}
