package com.app.model;

import java.io.Serializable;

/**
 * 免密状态
 */
public class NoPasswordStatus implements Serializable {
    private String flag;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
