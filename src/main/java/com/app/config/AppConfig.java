/*
 * Holds app-wide static settings: the entry activity, name and version, the storage and logging
 * flags, and the server URLs. The server base URL is chosen once, at class initialization, by
 * resolveBaseUrl from the environment name that ToastUtil.getServerEnv returns. The log upload
 * URL, the base URL hash and the uninstall stat URL are built from that base URL in declaration
 * order. Assigning a new baseUrl later does not change these three until each is reassigned as
 * well.
 */
package com.app.config;

import android.text.TextUtils;

import com.app.util.ToastUtil;
import com.yy.util.text.StringUtils;

/**
 * 应用配置类
 */
public class AppConfig {
    //应用的入口ACTIVITY的类名
    public static String homeActivityClass = "com.app.ui.activity.HomeActivity";
    //应用名称
    public static String appName = "gourdApp";
    //应用版本号
    public static String version = "0.1";

    //是否开启logger
    public static final boolean logEnabled = readLogFlag();
    //为true时账户和消息数据库存放在外部存储
    public static boolean dbOnExternalStorage = false;
    public static boolean useTestHost = false;
    // 服务器的BASEURL
    public static String baseUrl = resolveBaseUrl();
    // 客户端上传日志的路径
    public static String logUploadUrl = AppConfig.baseUrl + "/sys/log.gy";
    //服务器基础URL的HASH
    public static String baseUrlHash = StringUtils.toHash(baseUrl);

    // 卸载反馈请求路径
    public static String uninstallStatPath = "netsend/app/uninstallStat.jsp";
    public static boolean useStatsHost = false;
    // 卸载反馈请求URL
    public static String uninstallStatUrl = AppConfig.baseUrl + "/" + AppConfig.uninstallStatPath;
    public static String statsServerIp = "203.0.113.10";
    // 激活的URL
    public static String activationPath = "/sys/clientActivation";

    // 读取log开关
    private static boolean readLogFlag() {
        // Runs during static initialization, before baseUrl is set, because logEnabled is declared
        // first. The flag is read only once, when the class initializes.
        return ToastUtil.getBooleanConfig("logFlag");
    }

    // 根据运行环境选择服务器地址
    public static String resolveBaseUrl() {
        // Default host. It is kept when env is null, empty, or matches none of the names below.
        String host = "http://api.example";
        String env = ToastUtil.getServerEnv();
        // TextUtils.isEmpty treats null and empty alike, so either one leaves the default host.
        if (!TextUtils.isEmpty(env)) {
            // Names are compared case-sensitively with equals, so "Prep" matches nothing and falls
            // through to the default.
            if (env.equals("prep")) {
                host = "http://prep.example";
            } else if (env.equals("dev")) {
                // dev, wztest and product pick the same host as the default, so they give the same
                // result as an unknown name.
                host = "http://api.example";
            } else if (env.equals("test")) {
                host = "http://test1.example";
            } else if (env.equals("lmtest")) {
                host = "http://test2.example";
            } else if (env.equals("gztest")) {
                host = "http://test3.example";
            } else if (env.equals("hpftest")) {
                host = "http://test4.example";
            } else if (env.equals("dqtest")) {
                host = "http://test5.example";
            } else if (env.equals("ugctest")) {
                host = "http://test6.example";
            } else if (env.equals("wytest")) {
                host = "http://test7.example";
            } else if (env.equals("hulu4")) {
                host = "http://test8.example";
            } else if (env.equals("hulu3")) {
                host = "http://test9.example";
            } else if (env.equals("hulu2")) {
                host = "http://test10.example";
            } else if (env.equals("hulu1")) {
                host = "http://test11.example";
            } else if (env.equals("wztest")) {
                host = "http://api.example";
            } else if (env.equals("hulu5")) {
                host = "http://test12.example";
            } else if (env.equals("pritest")) {
                host = "http://test13.example";
            } else if (env.equals("sttest")) {
                host = "http://test14.example";
            } else if (env.equals("jhxtest")) {
                host = "http://test15.example";
            }else if (env.equals("product")) {
                host = "http://api.example";
            }
        }
        // The result has no trailing slash; the derived URLs add their own "/" before each path.
        return host;
    }
}
