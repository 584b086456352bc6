package com.app.model;

import java.io.Serializable;

/**
 * 我的空间页的广告
 */
public class AdvertMySpace implements Serializable {
    private int flag;
    private String imgUrl;
    private String url;

    public int getFlag() {
        return flag;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
