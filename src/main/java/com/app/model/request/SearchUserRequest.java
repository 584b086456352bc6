package com.app.model.request;

/**
 * 搜索用户
 */
public class SearchUserRequest {
}
