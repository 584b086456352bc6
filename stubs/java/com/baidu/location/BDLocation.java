package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK (com.baidu.location): one location fix as LocationClient
 * hands it to its listeners. The values come from the setting that LocationClient reads.
 */
public class BDLocation {

    /** 定位成功（GPS 结果） */
    private static final int TypeGpsLocation = 61;
    /** 无法定位：没有可用的位置来源 */
    private static final int TypeCriteriaException = 62;

    private int locType = TypeCriteriaException;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String street;
    private String streetNumber;
    private String addrStr;

    BDLocation() {
    }

    BDLocation(double latitude, double longitude, float radius) {
        this.locType = TypeGpsLocation;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    void setAddress(String province, String city, String cityCode, String district, String street,
                    String streetNumber) {
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{province, city, district, street, streetNumber}) {
            if (part != null) {
                sb.append(part);
            }
        }
        this.addrStr = sb.length() > 0 ? sb.toString() : null;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public boolean hasAddr() {
        return addrStr != null;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    /** 运营商：0 未知（没有真实的网络定位） */
    public int getOperators() {
        return 0;
    }

    /** 网络定位类型；设置给出的位置不是网络定位，返回 null */
    public String getNetworkLocationType() {
        return null;
    }
}
