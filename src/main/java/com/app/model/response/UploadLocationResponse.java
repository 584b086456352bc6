package com.app.model.response;

/**
 * 上传位置返回
 */
public class UploadLocationResponse {
}
