package com.app.model.request;

/**
 * 发布心愿
 */
public class PublicWishRequest {

    //心愿ID
    private int wishId;
    //心愿主题内容
    private String subject;

    public PublicWishRequest(int wishId) {
        this.wishId = wishId;
    }

    public PublicWishRequest(int wishId, String subject) {
        this.wishId = wishId;
        this.subject = subject;
    }
}
