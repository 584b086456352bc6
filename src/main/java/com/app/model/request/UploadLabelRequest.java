package com.app.model.request;

import java.util.ArrayList;

/**
 * 上传标签
 */
public class UploadLabelRequest {

    //标签列表
    private ArrayList<String> listLabel;

    public UploadLabelRequest(ArrayList<String> listLabel) {
        this.listLabel = listLabel;
    }
}
