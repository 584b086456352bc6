package com.app.model.request;

/**
 * 设置头像
 */
public class SetHeadImgRequest {

    //图片ID
    private String imgId;

    public SetHeadImgRequest(String imgId) {
        this.imgId = imgId;
    }
}
