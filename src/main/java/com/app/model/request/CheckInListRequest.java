package com.app.model.request;

/**
 * 签到列表
 */
public class CheckInListRequest {
}
