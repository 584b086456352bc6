package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 动态消息
 */
public class DynamicMsg implements Serializable {
    private String content;
    private String imgUrl;
    private ArrayList<String> listTag;
    private int type;

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public ArrayList<String> getListTag() {
        return listTag;
    }

    public int getType() {
        return type;
    }
}
