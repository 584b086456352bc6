package com.app.model;

import java.io.Serializable;

/**
 * 缘分页、新鲜事中的横幅
 */
public class Banner implements Serializable {
    private String btnText;
    private String desc;
    private String img;
    private String title;
    private Topic topic;
    private int type;
    private String url;

    public String getBtnText() {
        return btnText;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public Topic getTopic() {
        return topic;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
