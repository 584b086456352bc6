/*
 * Exposes app-wide settings as public static fields, most of them filled by one call each to a
 * getter on the BaseApplication singleton when the class is first initialized.
 * BaseApplication.getInstance() must therefore be ready before any code first reads AppConfig. The
 * getters are not called again, so later changes in the application are not seen here.
 */
package com.yy.config;

import com.yy.BaseApplication;
import com.yy.util.Logger;

public class AppConfig {
    public static String jsInterfaceName = BaseApplication.getInstance().getJsInterfaceName();
    public static String apiPathSuffix = BaseApplication.getInstance().getApiPathSuffix();
    public static String baseUrl = BaseApplication.getInstance().resolveBaseUrl();

    /**
     * Copied from Logger.debugEnabled once at class init, so toggling Logger afterwards does not
     * change this value.
     */
    public static boolean debugEnabled = Logger.debugEnabled;

    public static String appName = BaseApplication.getInstance().getAppName();
    public static String logUploadUrl = BaseApplication.getInstance().getLogUploadUrl();
    public static boolean useStatsHost = BaseApplication.getInstance().useStatsHost();

    public static String uninstallStatUrl = BaseApplication.getInstance().getUninstallStatUrl();
    public static String baseUrlHash = BaseApplication.getInstance().getBaseUrlHash();
    public static String uninstallStatPath = BaseApplication.getInstance().getUninstallStatPath();
    public static String statsServerIp = BaseApplication.getInstance().getStatsServerIp();
    public static String uninstallWatchPath = BaseApplication.getInstance().getUninstallWatchPath();
    /**
     * Built by appending a fixed relative path to the value from getUninstallWatchPath(), so that
     * value must not end with a slash or the path gets a double separator.
     */
    public static String nativeLibPath = BaseApplication.getInstance().getUninstallWatchPath() + "/lib/libyouyuan.so";

    public static int maxRetryCount = 80;

    public static String activationPath = BaseApplication.getInstance().getActivationPath();
}
