package com.app.model;

import java.io.Serializable;

/**
 * 语音用户
 */
public class VoiceUser implements Serializable {
    private String index;
    private int matchQaNum;
    private boolean select;
    private String time;
    private String url;
    private User user;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public int getMatchQaNum() {
        return matchQaNum;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public User getUser() {
        return user;
    }
}
