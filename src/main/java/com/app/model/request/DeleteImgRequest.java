package com.app.model.request;

/**
 * 删除图片
 */
public class DeleteImgRequest {

    //图片ID
    private String imgId;

    public DeleteImgRequest(String imgId) {
        this.imgId = imgId;
    }
}
