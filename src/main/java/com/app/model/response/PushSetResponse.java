package com.app.model.response;

/**
 * 推送设置返回
 */
public class PushSetResponse {
}
