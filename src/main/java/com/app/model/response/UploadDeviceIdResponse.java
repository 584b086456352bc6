package com.app.model.response;

/**
 * 上传设备ID返回
 */
public class UploadDeviceIdResponse {
}
