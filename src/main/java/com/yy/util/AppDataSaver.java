package com.yy.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * 进程退出前保存运行数据（BaseApplication.getAppData）
 */
public class AppDataSaver {
    private static final String PREFS_NAME = "app_data";
    private final Context context;

    public AppDataSaver(Context context) {
        this.context = context;
    }

    public void save(Map<String, Object> data) {
        if (context == null || data == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        editor.commit();
    }
}
