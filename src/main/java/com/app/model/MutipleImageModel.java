package com.app.model;

import android.graphics.Bitmap;

/**
 * 上传图片列表的一项
 */
public class MutipleImageModel {
    private int type;
    private String url;
    private Bitmap bitmap;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
