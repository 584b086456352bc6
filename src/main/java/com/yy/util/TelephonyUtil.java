package com.yy.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 电话服务
 */
public class TelephonyUtil {

    /**
     * 没有电话服务（如平板）时为null
     */
    public static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
