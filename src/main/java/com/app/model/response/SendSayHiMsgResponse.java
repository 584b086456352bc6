package com.app.model.response;

/**
 * 发送招呼消息返回
 */
public class SendSayHiMsgResponse {
}
