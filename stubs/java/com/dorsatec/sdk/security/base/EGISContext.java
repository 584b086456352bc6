package com.dorsatec.sdk.security.base;

/**
 * Stand-in for the PayEgis device-id SDK (com.dorsatec.sdk.security, not served by any registry; the tree holds six of its files): who the app is to the device-id service (app id = partner code, app key) and the session
 * to report. No device-id host is set by the app, so the SDK's default host applies.
 */
public class EGISContext {

    private String appId;
    private String appIdKey;
    private String session;
    private String deviceIdHostUrl;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppIdKey(String appIdKey) {
        this.appIdKey = appIdKey;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getPartnerCode() {
        return appId;
    }

    public String getAppKey() {
        return appIdKey;
    }

    public String getSession() {
        return session;
    }

    public String getDeviceIdHostUrl() {
        return deviceIdHostUrl;
    }
}
