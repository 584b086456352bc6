package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 缘分页的动态
 */
public class Dynamic implements Serializable {
    private String audioUrl;
    private Banner banner;
    private int isSayHello;
    private ArrayList<Image> listImage;
    private ArrayList<String> listLabel;
    private String recommend;
    private String text;
    private String time;
    private int type;
    private UserBase userBase;

    public String getAudioUrl() {
        return audioUrl;
    }

    public Banner getBanner() {
        return banner;
    }

    public int getIsSayHello() {
        return isSayHello;
    }

    public void setIsSayHello(int isSayHello) {
        this.isSayHello = isSayHello;
    }

    public ArrayList<Image> getListImage() {
        return listImage;
    }

    public ArrayList<String> getListLabel() {
        return listLabel;
    }

    public void setListLabel(ArrayList<String> listLabel) {
        this.listLabel = listLabel;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UserBase getUserBase() {
        return userBase;
    }
}
