/*
 * Exposes one shared EgisDID instance, creating it on first use. It also offers teardown and
 * returns a JSON array of the apps read through AppInfoProvider.
 */
package com.dorsatec.sdk.security.base;

import android.content.Context;

import com.dorsatec.sdk.security.deviceid.AppInfo;
import com.dorsatec.sdk.security.deviceid.AppInfoProvider;

import java.util.List;

import org.json.JSONArray;

/**
 * Singleton entry point of the device id SDK.
 */
public class EgisDID extends EGISSDK {
    private static final String SDK_ID = "egis_security";
    private static EgisDID egisSecurity;

    /**
     * Only the first call sets the SDK id. A later call replaces the context only when it is null,
     * so the first non-null Context given is kept.
     */
    public static EgisDID getInstance(Context context) {
        if (egisSecurity == null) {
            egisSecurity = new EgisDID();
            egisSecurity.setContext(context);
            egisSecurity.setSDKId(SDK_ID);
        }
        if (egisSecurity.context == null) {
            egisSecurity.setContext(context);
        }
        return egisSecurity;
    }

    /**
     * Releases the session state and drops the singleton instance.
     */
    public void destorySDK() {
        EGISSessionManager.getInstance().recycleIntance();
        // After this, the next getInstance builds a new instance with the Context passed to it.
        egisSecurity = null;
    }

    /**
     * Builds a fresh AppInfoProvider on each call and converts its app list to a JSONArray.
     */
    public JSONArray getAppList(Context context){
        AppInfoProvider provider = new AppInfoProvider(context);
        List<AppInfo> list = provider.getAllApps();
        return provider.getJSONArray(list);
    }

}
