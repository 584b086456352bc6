package com.app.model;

import java.io.Serializable;

/**
 * 问答的答案
 */
public class QaAnswer implements Serializable {
    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
