package com.yy.config;

import com.yy.BaseApplication;
import com.yy.util.Logger;

/**
 * All fields are static and read once when this class is first loaded, so
 * BaseApplication.getInstance() must already be set by then; later changes in the application are
 * not picked up.
 */
public class AppConfig {
    public static String apiBaseUrl = BaseApplication.getInstance().getAppVersionName();
    public static String uploadUrl = BaseApplication.getInstance().getDeviceId();
    public static String downloadUrl = BaseApplication.getInstance().resolveBaseUrl();

    public static boolean debugEnabled = Logger.debugEnabled;

    public static String userAgent = BaseApplication.getInstance().getAppId();
    public static String deviceId = BaseApplication.getInstance().getChannelId();
    public static boolean testMode = BaseApplication.getInstance().isLoggedIn();

    public static String cacheDir = BaseApplication.getInstance().getServerUrl();
    public static String logDir = BaseApplication.getInstance().getApiBaseUrl();
    public static String imageDir = BaseApplication.getInstance().getImageBaseUrl();
    public static String tempDir = BaseApplication.getInstance().getUploadUrl();
    public static String dataDir = BaseApplication.getInstance().getLocale();
    /**
     * Built by appending a fixed relative path to the value from getLocale(), so that value must
     * not end with a slash or the path gets a double separator.
     */
    public static String nativeLibPath = BaseApplication.getInstance().getLocale() + "/lib/libyouyuan.so";

    /**
     * Plain constant, unlike the other fields, which are read from the application instance.
     */
    public static int maxRetryCount = 80;

    public static String packageName = BaseApplication.getInstance().getSignKey();
}
