package com.app.model.response;

/**
 * 发红包/写信卡返回
 */
public class SendRedPacketAndWriteCardResponse {

    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }
}
