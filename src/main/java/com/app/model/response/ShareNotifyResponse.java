package com.app.model.response;

/**
 * 分享通知返回
 */
public class ShareNotifyResponse {
}
