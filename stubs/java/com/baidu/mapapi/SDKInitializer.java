package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry). The real call
 * loads the native map engine and checks the app key; this stand-in has no engine, so it only
 * remembers the application context for the map views.
 */
public class SDKInitializer {

    static Context applicationContext;

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
