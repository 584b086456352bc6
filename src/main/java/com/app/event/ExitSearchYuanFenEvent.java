/*
 * Has no fields; only the type of the object is passed along.
 */
package com.app.event;

/**
 * 接收到该event后会退出scanRadar界面(扫雷达界面)
 */
public class ExitSearchYuanFenEvent {
    public ExitSearchYuanFenEvent() {
    }
}
