package com.app.model.response;

/**
 * 发送用户回答返回
 */
public class SendUserAnswerResponse {
}
