package com.app.model.request;

/**
 * 用户注册
 */
public class RegisterRequest {
}
