package com.app.event;

/**
 * 退出缘分征战匹配页面
 */

public class PairingEvent {
}
