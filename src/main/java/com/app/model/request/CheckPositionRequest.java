package com.app.model.request;

import com.app.model.LocationInfo;

/**
 * 根据定位获取所在地
 */
public class CheckPositionRequest {

    //定位信息
    private LocationInfo locationInfo;

    public CheckPositionRequest(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }
}
