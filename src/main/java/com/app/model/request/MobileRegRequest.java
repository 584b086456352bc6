package com.app.model.request;

import com.app.model.Area;
import com.app.model.LocationInfo;

/**
 * 手机注册
 */
public class MobileRegRequest {

    //注册类型
    private int regType;
    //手机号
    private String mobile;
    //验证码
    private String verifyCode;
    //年龄
    private int age;
    //性别
    private int gender;
    //随机串
    private String random;
    //定位信息
    private LocationInfo locationInfo;
    //设备ID
    private String deviceId;
    //出生日期
    private String birthday;
    //身高
    private String height;
    //体重
    private String weight;
    //职业
    private Integer work;
    //所在地
    private Area area;

    public MobileRegRequest() {
    }

    public MobileRegRequest(int age, int gender, LocationInfo locationInfo, String deviceId) {
        this.age = age;
        this.gender = gender;
        this.locationInfo = locationInfo;
        this.deviceId = deviceId;
    }

    public MobileRegRequest(int regType, String mobile, String verifyCode, int age, int gender, String random, LocationInfo locationInfo, String deviceId) {
        this.regType = regType;
        this.mobile = mobile;
        this.verifyCode = verifyCode;
        this.age = age;
        this.gender = gender;
        this.random = random;
        this.locationInfo = locationInfo;
        this.deviceId = deviceId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWork(Integer work) {
        this.work = work;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public void setRegType(int regType) {
        this.regType = regType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setRandom(String random) {
        this.random = random;
    }
}
