package com.app.event;

/**
 * 手机认证成功
 */
public class EventPhoneAuth {
    public String phoneNumber;

    public EventPhoneAuth(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
