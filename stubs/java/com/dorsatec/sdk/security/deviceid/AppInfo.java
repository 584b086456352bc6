package com.dorsatec.sdk.security.deviceid;

/**
 * Stand-in for the PayEgis device-id SDK (com.dorsatec.sdk.security, not served by any registry): one installed app, as the SDK reports it.
 */
public class AppInfo {

    final String packageName;
    final String versionName;
    final boolean systemApp;

    AppInfo(String packageName, String versionName, boolean systemApp) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.systemApp = systemApp;
    }
}
