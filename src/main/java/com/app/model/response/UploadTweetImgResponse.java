package com.app.model.response;

import com.app.model.Image;

/**
 * 上传说说图片返回
 */
public class UploadTweetImgResponse {

    private Image image;// 图片
    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息

    public Image getImage() {
        return image;
    }

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }
}
