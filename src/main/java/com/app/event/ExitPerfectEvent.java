/*
 * Data-free event; the type itself is the whole message.
 */
package com.app.event;

/**
 * 退出缘分双方完美页面
 */

public class ExitPerfectEvent {
    public ExitPerfectEvent() {
    }
}
