package com.app.model;

import java.io.Serializable;

/**
 * 问卷
 */
public class Questionnaire implements Serializable {
    private String des;
    private int flag;
    private String url;

    public String getDes() {
        return des;
    }

    public int getFlag() {
        return flag;
    }

    public String getUrl() {
        return url;
    }
}
