package com.app.model.response;

/**
 * 标签列表返回
 */
public class GetTagListResponse {
}
