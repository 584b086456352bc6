/*
 * Holds the trial-state flag that chooses between a popup and a direct hint.
 */
package com.app.model.response;

/**
 * 查询试用状态
 */
public class CheckFreePayStateResponse {

    //0为弹窗，|>0为直接提示
    private int isFreePay;

    public int getIsFreePay() {
        return isFreePay;
    }

    public void setIsFreePay(int isFreePay) {
        this.isFreePay = isFreePay;
    }
}
