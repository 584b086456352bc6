package com.app.model.response;

/**
 * 签到列表返回
 */
public class CheckInListResponse {
}
