package com.app.model.request;

/**
 * 问答列表
 */
public class GetQAListRequest {
}
