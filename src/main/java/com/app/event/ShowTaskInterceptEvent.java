package com.app.event;

/**
 * 第二次拦截后继续更新
 */

public class ShowTaskInterceptEvent {
}
