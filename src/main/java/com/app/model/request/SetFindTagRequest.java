package com.app.model.request;

/**
 * 设置交友意向
 */
public class SetFindTagRequest {

    //意向
    private String tag;

    public SetFindTagRequest(String tag) {
        this.tag = tag;
    }
}
