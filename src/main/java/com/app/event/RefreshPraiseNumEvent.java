/*
 * Fieldless event; its doc ties it to refreshing the personal space.
 */
package com.app.event;

/**
 * 用于刷新用户个人空间
 */
public class RefreshPraiseNumEvent {
    public RefreshPraiseNumEvent() {
    }
}
