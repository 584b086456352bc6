package com.app.model.request;

/**
 * 第三方登录
 */
public class ThirdLoginRequest {
}
