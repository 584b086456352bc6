package com.app.model;

/**
 * 超级打招呼配置，全局只保存一份
 */
public class SuperSayHelloCfg {
    private SuperSayHelloInfo superSayHelloInfo;

    public SuperSayHelloInfo getSuperSayHelloInfo() {
        return superSayHelloInfo;
    }

    public void setSuperSayHelloInfo(SuperSayHelloInfo superSayHelloInfo) {
        this.superSayHelloInfo = superSayHelloInfo;
    }

    private static SuperSayHelloCfg instance;

    public static synchronized SuperSayHelloCfg getInstance() {
        if (instance == null) {
            instance = new SuperSayHelloCfg();
        }
        return instance;
    }
}
