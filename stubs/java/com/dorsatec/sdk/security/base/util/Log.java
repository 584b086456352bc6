package com.dorsatec.sdk.security.base.util;

/**
 * Stand-in for the PayEgis device-id SDK (com.dorsatec.sdk.security, not served by any registry; the tree holds six of its files): the SDK's logger, writing to the Android log.
 */
public class Log {

    public static void d(String tag, String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }
}
