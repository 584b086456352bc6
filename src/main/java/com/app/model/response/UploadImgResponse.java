package com.app.model.response;

import com.app.model.Image;

/**
 * 上传图片返回
 */
public class UploadImgResponse {

    private Image image;// 图片

    public Image getImage() {
        return image;
    }
}
