package com.yy.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.yy.BaseApplication;

/**
 * 地址上附加的参数
 */
public class UrlParamUtil {

    /**
     * 参数oh：取应用meta-data中的"oh"，没有时为空串
     */
    public static String getOhValue() {
        BaseApplication app = BaseApplication.getInstance();
        if (app == null) {
            return "";
        }
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(),
                    PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get("oh");
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
