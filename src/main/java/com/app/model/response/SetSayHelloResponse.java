package com.app.model.response;

/**
 * 设置招呼语返回
 */
public class SetSayHelloResponse {

    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息
    private int sayHelloStyle;// 打招呼结果样式

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public int getSayHelloStyle() {
        return sayHelloStyle;
    }
}
