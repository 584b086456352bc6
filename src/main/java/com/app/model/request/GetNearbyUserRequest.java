package com.app.model.request;

import com.app.model.LocationInfo;

/**
 * 附近的人
 */
public class GetNearbyUserRequest {

    //定位信息
    private LocationInfo locationInfo;
    //类型
    private String type;

    public GetNearbyUserRequest(LocationInfo locationInfo, String type) {
        this.locationInfo = locationInfo;
        this.type = type;
    }
}
