package com.app.model.response;

/**
 * 注销账号返回
 */
public class LogoffResponse {
}
