package com.app.model.request;

/**
 * QQ登录
 */
public class QQLoginRequest {
}
