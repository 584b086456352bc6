package com.app.model.response;

/**
 * 设置问题返回
 */
public class SetQuestionResponse {
}
