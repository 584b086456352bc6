package com.app.model.response;

import java.io.Serializable;

/**
 * 检测最新版本返回
 */
public class CheckVersionResponse implements Serializable {

    private int isUpdate;// 1:有新版本
    private String newVersionCode;// 新版本号
    private String releaseDate;// 发布日期
    private int type;// 1:强制升级 其他:可选升级
    private String updateInfo;// 更新说明
    private String url;// 下载地址

    private static final long serialVersionUID = 1L;

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getNewVersionCode() {
        return newVersionCode;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public int getType() {
        return type;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getUrl() {
        return url;
    }
}
