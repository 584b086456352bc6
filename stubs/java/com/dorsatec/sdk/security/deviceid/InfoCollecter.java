package com.dorsatec.sdk.security.deviceid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the PayEgis device-id SDK (com.dorsatec.sdk.security, not served by any registry): keeps what the SDK learns about this device (its uuid, when it was saved, the app type)
 * in the app's shared preferences "egis_did".
 */
public class InfoCollecter {

    public static final String KEY_UUID = InforEntity.KEY_UUID;
    public static final String KEY_TIME_SAVE_DID = "time-save-did";

    private static final String PREFS = "egis_did";

    public static Map<String, String> getStoredValue(Context context, List<String> keys) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Map<String, String> values = new HashMap<String, String>();
        for (String key : keys) {
            values.put(key, sp.getString(key, null));
        }
        return values;
    }

    public static void saveStoredValue(Context context, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
    }

    /**
     * The app's identity for the service: type, package name and version.
     */
    public static Map<String, String> getKeyInfo(Context context) {
        Map<String, String> info = new HashMap<String, String>();
        info.put(InforEntity.KEY_APP_TYPE, "android");
        info.put(InforEntity.KEY_APP_PACKAGE_NAME, context.getPackageName());
        try {
            info.put(InforEntity.KEY_APP_VERSION,
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            info.put(InforEntity.KEY_APP_VERSION, "");
        }
        return info;
    }
}
