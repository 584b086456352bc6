package com.app.event;

/**
 * 通知附近列表页面布置自定义打招呼的页面控件位置等信息
 */

public class CustomSayHelloEvent {
}
