package com.app.model;

import java.io.Serializable;

/**
 * 短信配置
 */
public class ShortMsgCfg implements Serializable {
    private int isBuySMS;
    private int isOpenSMS;
    private int isShowSMSGuide;

    public int getIsBuySMS() {
        return isBuySMS;
    }

    public void setIsBuySMS(int isBuySMS) {
        this.isBuySMS = isBuySMS;
    }

    public int getIsOpenSMS() {
        return isOpenSMS;
    }

    public void setIsOpenSMS(int isOpenSMS) {
        this.isOpenSMS = isOpenSMS;
    }

    public int getIsShowSMSGuide() {
        return isShowSMSGuide;
    }

    public void setIsShowSMSGuide(int isShowSMSGuide) {
        this.isShowSMSGuide = isShowSMSGuide;
    }
}
