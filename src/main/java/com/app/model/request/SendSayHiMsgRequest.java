package com.app.model.request;

/**
 * 发送招呼消息
 */
public class SendSayHiMsgRequest {
}
