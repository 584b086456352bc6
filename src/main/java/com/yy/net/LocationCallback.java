package com.yy.net;

import com.baidu.location.BDLocation;

/**
 * 定位结果回调，经BaseApplication.addLocationCallback注册
 */
public interface LocationCallback {

    /**
     * @param location 定位结果，定位失败时可能为null
     */
    void update(BDLocation location);
}
