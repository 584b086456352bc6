package com.app.model.request;

/**
 * 检测在线状态
 */
public class CheckOnlineRequest {
}
