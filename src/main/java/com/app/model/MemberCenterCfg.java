/*
 * Serializable member-center configuration holding remaining-time strings, display flags and a day
 * count, with plain getters and setters.
 */
package com.app.model;

import java.io.Serializable;

public class MemberCenterCfg implements Serializable {
    /**
     * The remaining-time values are kept as strings and are not parsed or checked here.
     */
    private String monthlyValidTime;    //包月剩余时间
    private String vipValidTime;        //vip剩余时间
    private String msgHelperValidTime;        //消息助手剩余时间
    /**
     * Flags are stored as ints rather than booleans; they are 0 until set and the class puts no
     * limit on their values.
     */
    private int isShowMsgHelper;        //是否显示消息助手
    private int isShowWelfare;        //是否显示福利中心
    private String insuranceMsg;    //意外险提示
    /**
     * Starts at -1, unlike the other int fields which start at 0, so an unset count can be told
     * apart from a count of zero.
     */
    private int daysRemaining = -1;    //天数

    public String getMonthlyValidTime() {
        return monthlyValidTime;
    }

    public void setMonthlyValidTime(String monthlyValidTime) {
        this.monthlyValidTime = monthlyValidTime;
    }

    public String getVipValidTime() {
        return vipValidTime;
    }

    public void setVipValidTime(String vipValidTime) {
        this.vipValidTime = vipValidTime;
    }

    public String getMsgHelperValidTime() {
        return msgHelperValidTime;
    }

    public void setMsgHelperValidTime(String msgHelperValidTime) {
        this.msgHelperValidTime = msgHelperValidTime;
    }

    public int getIsShowMsgHelper() {
        return isShowMsgHelper;
    }

    public void setIsShowMsgHelper(int isShowMsgHelper) {
        this.isShowMsgHelper = isShowMsgHelper;
    }

    public int getIsShowWelfare() {
        return isShowWelfare;
    }

    public void setIsShowWelfare(int isShowWelfare) {
        this.isShowWelfare = isShowWelfare;
    }

    public String getInsuranceMsg() {
        return insuranceMsg;
    }

    public void setInsuranceMsg(String insuranceMsg) {
        this.insuranceMsg = insuranceMsg;
    }

    public int getDaysRemaining() {
        return daysRemaining;
    }

    public void setDaysRemaining(int daysRemaining) {
        this.daysRemaining = daysRemaining;
    }
}
