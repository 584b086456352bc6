package com.app.model;

import java.io.Serializable;

/**
 * 留言
 */
public class LeaveMsg implements Serializable {
    private String id;
    private int isPraises;
    private long praiseNum;
    private int type;
    private UserBase userBase;

    public String getId() {
        return id;
    }

    public int getIsPraises() {
        return isPraises;
    }

    public void setIsPraises(int isPraises) {
        this.isPraises = isPraises;
    }

    public long getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(long praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getType() {
        return type;
    }

    public UserBase getUserBase() {
        return userBase;
    }
}
