package com.app.model.request;

/**
 * 设置免打扰状态
 */
public class SetDisturbStateRequest {

    //免打扰类型
    private int type;
    //0:关闭 1:开启
    private int isOpen;

    public SetDisturbStateRequest(int type, int isOpen) {
        this.type = type;
        this.isOpen = isOpen;
    }

    public int getType() {
        return type;
    }

    public int getIsOpen() {
        return isOpen;
    }
}
