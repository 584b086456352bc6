package com.app.model.response;

import com.app.model.Area;

/**
 * 根据定位获取所在地返回
 */
public class CheckPositionResponse {

    private Area area;// 所在地

    public Area getArea() {
        return area;
    }
}
