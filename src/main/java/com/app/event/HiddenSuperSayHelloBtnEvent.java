package com.app.event;

/**
 * 隐藏超级打招呼按钮
 */
public class HiddenSuperSayHelloBtnEvent {
}
