package com.app.model.request;

import com.app.model.Area;

/**
 * 召唤缘分
 */
public class SearchYFRequest {

    //所在地
    private Area area;

    public SearchYFRequest(Area area) {
        this.area = area;
    }
}
