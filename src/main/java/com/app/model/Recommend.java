package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A serializable bean for one recommended item. It holds a UserBase reference, int flags and
 * levels, two strings and a list of integers. No serialVersionUID is declared, so the JVM derives
 * one from the class structure, and changing the fields can break reading older serialized data.
 */
public class Recommend implements Serializable {
    private int isRecUser;
    /**
     * As a non-transient field, the referenced object is serialized together with this one.
     */
    private UserBase userBase;
    private int matchLevel;
    private String info;
    private int itemType;
    private String imgUrl;
    /**
     * getShowPageList returns the stored list itself and setShowPageList keeps the passed
     * reference. A caller that changes that list therefore changes the one this object holds. The
     * list is null until it is set.
     */
    private ArrayList<Integer> showPageList;

    public int getIsRecUser() {
        return isRecUser;
    }

    public void setIsRecUser(int isRecUser) {
        this.isRecUser = isRecUser;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public int getMatchLevel() {
        return matchLevel;
    }

    public void setMatchLevel(int matchLevel) {
        this.matchLevel = matchLevel;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public ArrayList<Integer> getShowPageList() {
        return showPageList;
    }

    public void setShowPageList(ArrayList<Integer> showPageList) {
        this.showPageList = showPageList;
    }
}
