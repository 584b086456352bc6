package com.wbtech.ums.common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Cobub Razor analytics SDK (com.wbtech.ums, not served by any registry): helpers.
 */
public class UmsUtil {

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
