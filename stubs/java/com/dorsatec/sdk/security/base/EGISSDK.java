package com.dorsatec.sdk.security.base;

import android.content.Context;

/**
 * Stand-in for the PayEgis device-id SDK (com.dorsatec.sdk.security, not served by any registry; the tree holds six of its files): the public face of the SDK (EgisDID in the tree extends it); init runs the tree's
 * EGISSDKReal, which asks the device-id service for this device's id.
 */
public class EGISSDK {

    /** 最近一次设置的应用上下文，供权限检查使用 */
    static Context appContext;

    protected Context context;
    private String sdkId;

    public void setContext(Context context) {
        this.context = context;
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public void setSDKId(String sdkId) {
        this.sdkId = sdkId;
    }

    public void init(Context context, EGISContext egisContext, EGISActionCallback callback) {
        EGISSDKReal real = new EGISSDKReal(sdkId);
        real.setContext(context);
        real.init(context, egisContext, callback);
    }

    public EGISContext getEgisContext() {
        return EGISSessionManager.getInstance().getEgisContext();
    }
}
