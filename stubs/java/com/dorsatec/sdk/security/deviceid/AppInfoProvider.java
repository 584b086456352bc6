package com.dorsatec.sdk.security.deviceid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PayEgis device-id SDK (com.dorsatec.sdk.security, not served by any registry): lists the apps installed on the device, from the PackageManager.
 */
public class AppInfoProvider {

    private final Context context;

    public AppInfoProvider(Context context) {
        this.context = context;
    }

    public List<AppInfo> getAllApps() {
        List<AppInfo> apps = new ArrayList<AppInfo>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            boolean system = info.applicationInfo != null
                    && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            apps.add(new AppInfo(info.packageName, info.versionName, system));
        }
        return apps;
    }

    public JSONArray getJSONArray(List<AppInfo> apps) {
        JSONArray array = new JSONArray();
        for (AppInfo app : apps) {
            try {
                array.put(new JSONObject()
                        .put("packageName", app.packageName)
                        .put("versionName", app.versionName)
                        .put("system", app.systemApp));
            } catch (JSONException e) {
                // 包名等为普通字符串，不会出现
            }
        }
        return array;
    }
}
