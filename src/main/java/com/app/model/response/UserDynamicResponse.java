package com.app.model.response;

/**
 * 用户动态返回
 */
public class UserDynamicResponse {
}
