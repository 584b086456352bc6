package com.app.model.response;

/**
 * 注册问答回答返回
 */
public class SendRegQaAnswerResponse {
}
