package com.app.model.request;

/**
 * 注册问答回答
 */
public class SendRegQaAnswerRequest {
}
