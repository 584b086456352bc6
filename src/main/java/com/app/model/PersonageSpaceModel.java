package com.app.model;

import java.io.Serializable;

/**
 * 个人空间列表的一项
 */
public class PersonageSpaceModel implements Serializable {
    private int type;
    private User user;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
