package com.app.model.response;

/**
 * 搜索用户返回
 */
public class SearchUserResponse {
}
