package com.app.model;

import java.io.Serializable;

/**
 * 定位信息
 */
public class LocationInfo implements Serializable {
    private String addrStr;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String street;
    private String streetNumber;
    private double latitude;
    private double longitude;
    private float radius;
    private int operators;
    private int locType;
    private String networkLocationType;

    public LocationInfo(String addrStr, String province, String city, String cityCode, String district, String street, String streetNumber, double latitude, double longitude, float radius, int operators, int locType, String networkLocationType) {
        this.addrStr = addrStr;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.operators = operators;
        this.locType = locType;
        this.networkLocationType = networkLocationType;
    }
}
