package com.app.model.request;

/**
 * 上传设备指纹
 */
public class BlackBoxRequest {
}
