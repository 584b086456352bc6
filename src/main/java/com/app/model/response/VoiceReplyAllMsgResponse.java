package com.app.model.response;

/**
 * 语音回复全部消息返回
 */
public class VoiceReplyAllMsgResponse {
}
