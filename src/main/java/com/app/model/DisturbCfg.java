package com.app.model;

import java.io.Serializable;

/**
 * 防打扰设置
 */
public class DisturbCfg implements Serializable {
    private int diffProvinces;
    private int helloLetter;
    private int noConformAge;
    private int noHeadImg;
    private int noVerifyIdentity;
    private int vipMsg;

    public int getDiffProvinces() {
        return diffProvinces;
    }

    public void setDiffProvinces(int diffProvinces) {
        this.diffProvinces = diffProvinces;
    }

    public int getHelloLetter() {
        return helloLetter;
    }

    public void setHelloLetter(int helloLetter) {
        this.helloLetter = helloLetter;
    }

    public int getNoConformAge() {
        return noConformAge;
    }

    public void setNoConformAge(int noConformAge) {
        this.noConformAge = noConformAge;
    }

    public int getNoHeadImg() {
        return noHeadImg;
    }

    public void setNoHeadImg(int noHeadImg) {
        this.noHeadImg = noHeadImg;
    }

    public int getNoVerifyIdentity() {
        return noVerifyIdentity;
    }

    public void setNoVerifyIdentity(int noVerifyIdentity) {
        this.noVerifyIdentity = noVerifyIdentity;
    }

    public int getVipMsg() {
        return vipMsg;
    }

    public void setVipMsg(int vipMsg) {
        this.vipMsg = vipMsg;
    }
}
