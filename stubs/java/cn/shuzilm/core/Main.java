package cn.shuzilm.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Stand-in for the shuzilm device-fingerprint SDK (cn.shuzilm.core, not served by any registry).
 * There is no fingerprint server: go() derives a stable device id from the device's ANDROID_ID and
 * build fingerprint and keeps it where the SDK keeps its id, the shared preferences
 * "&lt;package&gt;_dna" under "device_id" (the first id stays).
 */
public class Main {

    private static String apiKey;

    public static void init(Context context, String key) {
        apiKey = key;
    }

    public static void go(Context context, String channel, String message) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName() + "_dna", 0);
        if (sp.getString("device_id", "").length() > 0) {
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = androidId + "|" + Build.FINGERPRINT + "|" + context.getPackageName();
        String deviceId = UUID.nameUUIDFromBytes(seed.getBytes(Charset.forName("UTF-8"))).toString();
        sp.edit().putString("device_id", deviceId).commit();
    }
}
