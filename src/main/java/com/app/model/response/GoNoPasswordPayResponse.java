package com.app.model.response;

import com.app.model.NoPasswordStatus;

/**
 * 免密支付返回
 */
public class GoNoPasswordPayResponse {

    private NoPasswordStatus noPasswordStatus;// 免密支付状态

    public NoPasswordStatus getNoPasswordStatus() {
        return noPasswordStatus;
    }
}
