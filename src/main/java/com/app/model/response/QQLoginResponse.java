package com.app.model.response;

/**
 * QQ登录返回
 */
public class QQLoginResponse {
}
