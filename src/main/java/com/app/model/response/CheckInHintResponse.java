package com.app.model.response;

/**
 * 签到提示返回
 */
public class CheckInHintResponse {
}
