package com.app.event;

/**
 * 刷新个人空间页面
 */

public class PersonageSpaceEvent {
}
