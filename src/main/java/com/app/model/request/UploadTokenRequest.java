package com.app.model.request;

/**
 * 上传推送token
 */
public class UploadTokenRequest {
}
