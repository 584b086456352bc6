package com.app.config;

import com.app.util.ToastUtil;

/**
 * log配置文件
 */
public class LogConfig {
    // 是否开启log打印
    public final static boolean logEnabled = ToastUtil.getBooleanConfig("logFlag");
}
