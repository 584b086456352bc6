package com.app.model.response;

/**
 * 签到返回
 */
public class CheckInResponse {
}
