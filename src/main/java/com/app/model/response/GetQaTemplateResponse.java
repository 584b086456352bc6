package com.app.model.response;

/**
 * 问答模板返回
 */
public class GetQaTemplateResponse {
}
