package com.app.model;

import java.io.Serializable;

/**
 * 留言
 */
public class LeaveMsg implements Serializable {
    private int commentNum;
    private String id;
    private int isPraises;
    private long praiseNum;
    private String text;
    private String time;
    private int type;
    private UserBase userBase;

    public int getCommentNum() {
        return commentNum;
    }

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

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public UserBase getUserBase() {
        return userBase;
    }
}
