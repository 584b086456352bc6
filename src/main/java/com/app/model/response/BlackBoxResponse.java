package com.app.model.response;

/**
 * 上传设备指纹返回
 */
public class BlackBoxResponse {
}
