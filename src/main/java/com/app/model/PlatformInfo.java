package com.app.model;

import java.io.Serializable;

/**
 * 客户端平台信息，随每个请求上报
 */
public class PlatformInfo implements Serializable {
    /**
     * 版本号
     */
    private String version;
    /**
     * 渠道号
     */
    private String fid;
    /**
     * 平台：3.android
     */
    private String platform;
    private String maxClick;
    /**
     * 手机型号
     */
    private String phonetype;
    /**
     * 设备号
     */
    private String pid;
    /**
     * 屏幕宽
     */
    private int w;
    /**
     * 屏幕高
     */
    private int h;
    /**
     * 系统版本
     */
    private String systemVersion;
    /**
     * 网络类型
     */
    private String netType;
    private String imsi;
    private String ip;
    /**
     * 发布渠道
     */
    private String release;
    /**
     * 包名
     */
    private String packName;
    /**
     * 产品号
     */
    private String product;
    private String oaid;
    /**
     * 最后一条消息盒子的id
     */
    private String lastMsgBoxId;

    public PlatformInfo(String version, String fid, String platform, String maxClick, String phonetype, String pid, int w, int h, String systemVersion, String netType, String imsi, String ip, String release, String packName, String product, String oaid) {
        this.version = version;
        this.fid = fid;
        this.platform = platform;
        this.maxClick = maxClick;
        this.phonetype = phonetype;
        this.pid = pid;
        this.w = w;
        this.h = h;
        this.systemVersion = systemVersion;
        this.netType = netType;
        this.imsi = imsi;
        this.ip = ip;
        this.release = release;
        this.packName = packName;
        this.product = product;
        this.oaid = oaid;
    }

    public String getVersion() {
        return version;
    }

    public String getFid() {
        return fid;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPhonetype() {
        return phonetype;
    }

    public String getPid() {
        return pid;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public String getNetType() {
        return netType;
    }

    public String getRelease() {
        return release;
    }

    public String getPackName() {
        return packName;
    }

    public String getProduct() {
        return product;
    }

    public void setLastMsgBoxId(String lastMsgBoxId) {
        this.lastMsgBoxId = lastMsgBoxId;
    }
}
