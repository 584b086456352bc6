package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 搜索结果的一项
 */
public class Search implements Serializable {
    private int imgCount;
    private int isSayHello;
    private ArrayList<String> listLabel;
    private UserBase userBase;

    public int getImgCount() {
        return imgCount;
    }

    public int getIsSayHello() {
        return isSayHello;
    }

    public void setIsSayHello(int isSayHello) {
        this.isSayHello = isSayHello;
    }

    public ArrayList<String> getListLabel() {
        return listLabel;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }
}
