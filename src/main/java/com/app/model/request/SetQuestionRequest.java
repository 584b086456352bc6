package com.app.model.request;

/**
 * 设置问题
 */
public class SetQuestionRequest {
}
