package com.app.model.request;

/**
 * 签到提示
 */
public class CheckInHintRequest {
}
