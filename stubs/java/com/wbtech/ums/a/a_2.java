package com.wbtech.ums.a;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the Cobub Razor analytics SDK (com.wbtech.ums, not served by any registry), under the obfuscated name (com.wbtech.ums.a.a, renamed a_2 by the decompiler) that the app's
 * code calls: the SDK's time format.
 */
public class a_2 {

    /** 当前时间，格式 yyyy-MM-dd HH:mm:ss */
    public static String a() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
