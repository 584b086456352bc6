package com.app.model.request;

/**
 * 发送用户回答
 */
public class SendUserAnswerRequest {
}
