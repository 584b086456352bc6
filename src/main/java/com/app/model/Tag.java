package com.app.model;

import java.io.Serializable;

/**
 * 标签
 */
public class Tag implements Serializable {
    private String text;

    public String getText() {
        return text;
    }
}
