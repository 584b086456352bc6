package com.app.model.request;

/**
 * 打招呼
 */
public class SayHelloRequest {

    //对方用户ID
    private String uid;
    //打招呼来源
    private int sayHelloType;

    public SayHelloRequest(String uid, int sayHelloType) {
        this.uid = uid;
        this.sayHelloType = sayHelloType;
    }

    public int getSayHelloType() {
        return sayHelloType;
    }
}
