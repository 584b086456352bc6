package com.app.model.response;

/**
 * 问答列表返回
 */
public class GetQAListResponse {
}
