package com.app.model;

import java.io.Serializable;

/**
 * 审核消息
 */
public class ExamineMessage implements Serializable {
    private String name;
    private String state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
