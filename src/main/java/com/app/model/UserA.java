package com.app.model;

/**
 * 寻缘搜索返回的用户
 */
public class UserA extends UserBase {
    private int isFollow;
    private int isBlackList;

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsBlackList() {
        return isBlackList;
    }
}
