package com.app.model.response;

/**
 * 匹配问答列表返回
 */
public class GetMatchQaListResponse {
}
