package com.app.model.response;

/**
 * 领取消息小助手返回
 */
public class ObtainMsgHelperResponse {
}
