/*
 * Wraps one UserBase, given at construction and replaceable through the setter, for whoever
 * receives the event.
 */
package com.app.event;

import com.app.model.UserBase;

/**
 * Tab1 跳转音浪
 */

public class AroundMsgEvent {
    private UserBase mUser;

    public AroundMsgEvent(UserBase user) {
        this.mUser = user;
    }

    public UserBase getmUser() {
        return mUser;
    }

    public void setmUser(UserBase user) {
        this.mUser = user;
    }
}
