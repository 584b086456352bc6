package com.app.account;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 旧版本保存在本地的登录账号（账号数据库为空时读取，登录成功后转存到账号数据库）
 */
public class LocalAccountStore {

    private static final String PREFS_NAME = "local_account";

    public static class LocalAccount {
        public String account;
        public String password;
    }

    /** 没有保存时返回null */
    public static LocalAccount load(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String account = sp.getString("account", null);
        if (account == null) {
            return null;
        }
        LocalAccount local = new LocalAccount();
        local.account = account;
        local.password = sp.getString("password", null);
        return local;
    }
}
