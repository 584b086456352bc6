package com.app.model.response;

/**
 * 是否已支付返回
 */
public class IsPayResponse {

    private int hasPay;// 是否已支付
    private int hasRedPacketUse;// 是否可用红包

    public int getHasPay() {
        return hasPay;
    }

    public int getHasRedPacketUse() {
        return hasRedPacketUse;
    }
}
