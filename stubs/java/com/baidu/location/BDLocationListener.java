package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry):
 * the callback that LocationClient calls with each fix.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
