package com.yy.util;

import android.content.Context;

/**
 * 设备相关工具
 */
public class DeviceUtil {

    /**
     * 状态栏高度（像素）
     */
    public static int getStatusBarHeight(Context context) {
        return ToastUtil.getStatusBarHeight(context);
    }
}
