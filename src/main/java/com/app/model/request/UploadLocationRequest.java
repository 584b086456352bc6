package com.app.model.request;

import com.app.model.LocationInfo;

/**
 * 上传位置
 */
public class UploadLocationRequest {

    //定位信息
    private LocationInfo locationInfo;

    public UploadLocationRequest(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }
}
