package com.app.model.request;

/**
 * 匹配问答列表
 */
public class GetMatchQaListRequest {
}
