package com.app.event;

/**
 * 红娘问题已回答
 */
public class RedNAnswerEvent {
}
