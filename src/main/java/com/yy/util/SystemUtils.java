package com.yy.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 系统相关工具
 */
public class SystemUtils {

    public static void printLog(String msg) {
        Logger.debug("SystemUtils", msg);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
