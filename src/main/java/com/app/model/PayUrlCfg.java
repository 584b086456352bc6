/*
 * A serializable bean of purchase-related link strings, each reached through a plain getter and
 * setter pair that stores and returns the value with no checks. Instance fields start as null and
 * stay null until their setter runs. The two static strings belong to the class, so every instance
 * and caller reads the same value, and Java serialization does not write them with an instance.
 */
package com.app.model;

import java.io.Serializable;

public class PayUrlCfg implements Serializable {
    /**
     * Keeping this value unchanged lets streams written earlier still deserialize; changing it
     * makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 3659402009306826483L;

    /**
     * A bare path with no scheme or host, unlike the absolute address on the next line.
     */
    public static String FEMALE_BUY_VIP_PAY_URL = "/pay/getFeePage.gy";
    /**
     * Static and not final, so any assignment to it changes the value seen by all code that reads
     * it afterwards.
     */
    public static String LOVE_INSURANCE_PAY_URL = "http://channel.insurance.example/coop/partner/page/details.html";

    /**
     * No field has an initializer, so every getter here returns null on a fresh instance.
     */
    private String buyBeanUrl;
    private String buyVipUrl;     //购买VIP网址
    private String buyMonthlyUrl; //购买包月网址
    private String simpleInfoUrl;
    private String buyInsuranceUrl; //购买恋爱险
    /**
     * Separate from the static FEMALE_BUY_VIP_PAY_URL; nothing in this class copies that value in,
     * so it stays null until setBuyVipPayUrl is called.
     */
    private String buyVipPayUrl;

    private String oneYuanBuyUrl;
    private String showContactBuyUrl;
    /**
     * Stored the same way as the link fields; the setters accept any string, including null or
     * empty.
     */
    private String buyMsgHelp;
    private String buyWelfare;

    private String buyServiceUrl;
    private String userStateUrl;

    public String getUserStateUrl() {
        return userStateUrl;
    }

    public void setUserStateUrl(String userStateUrl) {
        this.userStateUrl = userStateUrl;
    }

    public String getBuyServiceUrl() {
        return buyServiceUrl;
    }

    public void setBuyServiceUrl(String buyServiceUrl) {
        this.buyServiceUrl = buyServiceUrl;
    }

    public String getBuyBeanUrl() {
        return buyBeanUrl;
    }

    public void setBuyBeanUrl(String buyBeanUrl) {
        this.buyBeanUrl = buyBeanUrl;
    }

    public String getBuyVipUrl() {
        return buyVipUrl;
    }

    public void setBuyVipUrl(String buyVipUrl) {
        this.buyVipUrl = buyVipUrl;
    }

    public String getBuyMonthlyUrl() {
        return buyMonthlyUrl;
    }

    public void setBuyMonthlyUrl(String buyMonthlyUrl) {
        this.buyMonthlyUrl = buyMonthlyUrl;
    }

    public String getSimpleInfoUrl() {
        return simpleInfoUrl;
    }

    public void setSimpleInfoUrl(String simpleInfoUrl) {
        this.simpleInfoUrl = simpleInfoUrl;
    }

    public String getBuyInsuranceUrl() {
        return buyInsuranceUrl;
    }

    public void setBuyInsuranceUrl(String buyInsuranceUrl) {
        this.buyInsuranceUrl = buyInsuranceUrl;
    }

    public String getOneYuanBuyUrl() {
        return oneYuanBuyUrl;
    }

    public void setOneYuanBuyUrl(String oneYuanBuyUrl) {
        this.oneYuanBuyUrl = oneYuanBuyUrl;
    }

    public String getShowContactBuyUrl() {
        return showContactBuyUrl;
    }

    public void setShowContactBuyUrl(String showContactBuyUrl) {
        this.showContactBuyUrl = showContactBuyUrl;
    }

    public String getBuyMsgHelp() {
        return buyMsgHelp;
    }

    public void setBuyMsgHelp(String buyMsgHelp) {
        this.buyMsgHelp = buyMsgHelp;
    }

    public String getBuyWelfare() {
        return buyWelfare;
    }

    public void setBuyWelfare(String buyWelfare) {
        this.buyWelfare = buyWelfare;
    }

    public String getBuyVipPayUrl() {
        return buyVipPayUrl;
    }

    public void setBuyVipPayUrl(String buyVipPayUrl) {
        this.buyVipPayUrl = buyVipPayUrl;
    }
}
