package com.app.model.response;

import com.app.model.CheckInMsg;
import com.app.model.User;

import java.util.ArrayList;

/**
 * 用户信息返回
 */
public class UserInfoResponse {

    private int isShowSMSDialog;// 1:显示短信弹框
    private ArrayList<CheckInMsg> listCheckInMsg;// 个性资料消息列表
    private ArrayList<String> listMsg;// 消息列表
    private String reportUrl;// 举报页面地址
    private int smsBalance;// 短信余额
    private User user;// 用户信息

    public int getIsShowSMSDialog() {
        return isShowSMSDialog;
    }

    public ArrayList<CheckInMsg> getListCheckInMsg() {
        return listCheckInMsg;
    }

    public ArrayList<String> getListMsg() {
        return listMsg;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public int getSmsBalance() {
        return smsBalance;
    }

    public User getUser() {
        return user;
    }
}
