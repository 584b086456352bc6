package com.app.model.response;

/**
 * SMdevice上传返回
 */
public class UploadSMDeviceResponse {
}
