package com.yy.config;

import com.yy.BaseApplication;
import com.yy.util.Logger;

/**
 * All fields are static and read once when this class is first loaded, so
 * BaseApplication.getInstance() must already be set by then; later changes in the application are
 * not picked up.
 */
public class AppConfig {
    public static String apiBaseUrl = BaseApplication.getInstance().getJsInterfaceName();
    public static String uploadUrl = BaseApplication.getInstance().getApiPathSuffix();
    public static String downloadUrl = BaseApplication.getInstance().resolveBaseUrl();

    public static boolean debugEnabled = Logger.debugEnabled;

    public static String userAgent = BaseApplication.getInstance().getAppName();
    public static String deviceId = BaseApplication.getInstance().getLogUploadUrl();
    public static boolean testMode = BaseApplication.getInstance().useStatsHost();

    public static String cacheDir = BaseApplication.getInstance().getUninstallStatUrl();
    public static String logDir = BaseApplication.getInstance().getBaseUrlHash();
    public static String imageDir = BaseApplication.getInstance().getUninstallStatPath();
    public static String tempDir = BaseApplication.getInstance().getStatsServerIp();
    public static String dataDir = BaseApplication.getInstance().getUninstallWatchPath();
    /**
     * Built by appending a fixed relative path to the value from getUninstallWatchPath(), so that
     * value must not end with a slash or the path gets a double separator.
     */
    public static String nativeLibPath = BaseApplication.getInstance().getUninstallWatchPath() + "/lib/libyouyuan.so";

    /**
     * Plain constant, unlike the other fields, which are read from the application instance.
     */
    public static int maxRetryCount = 80;

    public static String packageName = BaseApplication.getInstance().getActivationPath();
}
