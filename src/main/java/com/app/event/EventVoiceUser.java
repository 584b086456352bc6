package com.app.event;

/**
 * 语音数字人开始发送eventbus
 */

public class EventVoiceUser {
}
