package com.app.model;

import java.io.Serializable;

/**
 * 话题
 */
public class Topic implements Serializable {
    private String id;
    private String imgUrl;
    private String isUploadImg;
    private String linkUrl;
    private String name;
    private int replyNum;
    private Tag tag;
    private String text;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsUploadImg() {
        return isUploadImg;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public Tag getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }
}
