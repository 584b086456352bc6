package com.app.model.request;

/**
 * 用户动态
 */
public class UserDynamicRequest {
}
