/*
 * Holds the phone's level and whether a monitoring feature may be used.
 */
package com.app.model.response;

/**
 * 解析查询手机级别
 */
public class CheckMobileLevelResponse {

    //手机级别
    private int level;
    //是否可以使用监控功能 0：不可用 大于0可用
    private int useLevel;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getUseLevel() {
        return useLevel;
    }

    public void setUseLevel(int useLevel) {
        this.useLevel = useLevel;
    }
}
