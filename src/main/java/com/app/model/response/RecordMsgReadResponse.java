package com.app.model.response;

/**
 * 记录消息已读返回
 */
public class RecordMsgReadResponse {
}
