package com.app.event;

/**
 * 消息盒子界面点击自定义打招呼时，发送eventbus给个人空间以更改打招呼为自定义打招呼
 */

public class SetCustomSayHelloEvent {
}
