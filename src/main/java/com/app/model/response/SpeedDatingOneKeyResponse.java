package com.app.model.response;

import com.app.model.SpeedDatingConfig;

/**
 * 一键速配返回
 */
public class SpeedDatingOneKeyResponse {

    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息
    private SpeedDatingConfig speedDatingConfig;// 速配配置

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public SpeedDatingConfig getSpeedDatingConfig() {
        return speedDatingConfig;
    }
}
