package com.app.model.request;

/**
 * 广告详情
 */
public class AdvertDetailsRequest {

    //广告链接
    private String url;

    public AdvertDetailsRequest(String url) {
        this.url = url;
    }
}
