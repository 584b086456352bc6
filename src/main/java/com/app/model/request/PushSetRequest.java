package com.app.model.request;

/**
 * 推送设置
 */
public class PushSetRequest {
}
