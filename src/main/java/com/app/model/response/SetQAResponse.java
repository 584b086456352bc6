package com.app.model.response;

/**
 * 设置问答返回
 */
public class SetQAResponse {
}
