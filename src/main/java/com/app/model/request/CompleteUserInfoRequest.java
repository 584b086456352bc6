package com.app.model.request;

/**
 * 完善资料
 */
public class CompleteUserInfoRequest {

    //昵称
    private String nickName;
    //出生日期
    private String birthday;
    //身高
    private String height;
    //体重
    private String weight;
    //学历
    private String diploma;
    //收入
    private String income;
    //住房情况
    private String houseStatus;

    public CompleteUserInfoRequest(String nickName, String birthday, String height, String weight, String diploma, String income, String houseStatus) {
        this.nickName = nickName;
        this.birthday = birthday;
        this.height = height;
        this.weight = weight;
        this.diploma = diploma;
        this.income = income;
        this.houseStatus = houseStatus;
    }
}
