package com.app.model.response;

import com.app.model.CheckInMsg;

import java.util.ArrayList;

/**
 * 用户关系返回
 */
public class UserRelationshipResponse {

    private String btnText;// 按钮文字
    private CheckInMsg checkInMsg;// 个性资料消息
    private int isShowMatch;// 1:显示匹配度
    private int isShowRedPacket;// 1:显示红包
    private int isShowSMSDialog;// 1:显示短信弹框
    private ArrayList<String> listMsg;// 消息列表
    private String payUrl;// 支付页面地址
    private int replyType;// 回复类型
    private int smsBalance;// 短信余额

    public String getBtnText() {
        return btnText;
    }

    public CheckInMsg getCheckInMsg() {
        return checkInMsg;
    }

    public int getIsShowMatch() {
        return isShowMatch;
    }

    public int getIsShowRedPacket() {
        return isShowRedPacket;
    }

    public int getIsShowSMSDialog() {
        return isShowSMSDialog;
    }

    public ArrayList<String> getListMsg() {
        return listMsg;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public int getReplyType() {
        return replyType;
    }

    public int getSmsBalance() {
        return smsBalance;
    }
}
