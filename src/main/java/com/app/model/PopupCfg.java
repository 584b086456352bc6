package com.app.model;

import java.io.Serializable;

/**
 * 弹窗配置
 */
public class PopupCfg implements Serializable {
    private int isShowSayHelloDialog;
    private int maxSayHelloCount;
    private int showPopupInterval;

    public int getIsShowSayHelloDialog() {
        return isShowSayHelloDialog;
    }

    public int getMaxSayHelloCount() {
        return maxSayHelloCount;
    }

    public int getShowPopupInterval() {
        return showPopupInterval;
    }
}
