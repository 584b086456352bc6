package com.app.event;

/**
 * 发送手写信
 */
public class EventSendHandwritingLetter {
}
