package com.app.model.response;

import com.app.model.PayConfigData;

/**
 * 开关状态返回
 */
public class GetSwitchStatusResponse {

    private PayConfigData payConfigData;// 支付配置

    public PayConfigData getPayConfigData() {
        return payConfigData;
    }
}
