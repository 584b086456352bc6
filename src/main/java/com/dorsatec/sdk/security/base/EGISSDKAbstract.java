/*
 * Declares the lifecycle that an SDK implementation must provide (init, logout, destroy), plus the
 * endpoint paths that subclasses append to a host URL.
 */
package com.dorsatec.sdk.security.base;

import android.content.Context;

abstract class EGISSDKAbstract {
    protected static final String DEVICEID_URL = "/rest/device/deviceId/v3";
    protected static final String QUERY_BY_DEVICEID_URL = "/rest/device/status";
    /**
     * This is not final, so it can be reassigned at runtime. It is the host used whenever no host
     * URL is configured.
     */
    protected static String DEFAULT_DEVICEID_HOST_URL = "https://deviceid.example/did";

    protected String deviceIdUrl;


    protected abstract void init(Context context, EGISContext pgsContext, EGISActionCallback pgsActionCallback);

    protected abstract void logout(EGISActionCallback pgsActionCallback);

    protected abstract void destroy();
}
