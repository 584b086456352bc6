package com.app.event;

/**
 * 通知邀请图片分享展示自己的邀请码
 */
public class InvitationFenEvent {
}
