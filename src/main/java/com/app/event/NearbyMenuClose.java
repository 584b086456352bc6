package com.app.event;

/**
 * 关闭附近的人菜单
 */
public class NearbyMenuClose {
    private boolean close;

    public boolean isClose() {
        return close;
    }
}
