package com.app.model.response;

/**
 * 招呼模板返回
 */
public class SayHiTemplateResponse {
}
