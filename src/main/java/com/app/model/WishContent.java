package com.app.model;

import java.io.Serializable;

/**
 * 心愿内容
 */
public class WishContent implements Serializable {
    private String content;
    private int id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
