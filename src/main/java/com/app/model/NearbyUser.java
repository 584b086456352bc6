package com.app.model;

import java.io.Serializable;

/**
 * 附近的用户
 */
public class NearbyUser implements Serializable {
    private String distance;
    private UserBase userBase;

    public String getDistance() {
        return distance;
    }

    public UserBase getUserBase() {
        return userBase;
    }
}
