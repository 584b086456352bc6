package com.dorsatec.sdk.security.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the PayEgis device-id SDK (com.dorsatec.sdk.security, not served by any registry; the tree holds six of its files): what every request controller shares: whether one is running, how many attempts were
 * made, and whether the app may use the network. As an SDK part it also answers init (takes the
 * session context), logout and destroy (both end any running request).
 */
abstract class EGISSDKBaseController extends EGISSDKAbstract {

    interface ObtainListener {
        void obtainSucceed();

        void obtainFailed();
    }

    protected boolean isRunning;
    protected int runCount;

    /** 应用有联网权限时才发请求 */
    protected boolean isPermited() {
        return EGISSDK.appContext != null
                && EGISSDK.appContext.checkCallingOrSelfPermission(Manifest.permission.INTERNET)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void init(Context context, EGISContext pgsContext, EGISActionCallback pgsActionCallback) {
        EGISSessionManager.getInstance().setEgisContext(pgsContext);
    }

    @Override
    protected void logout(EGISActionCallback pgsActionCallback) {
        destroy();
        if (pgsActionCallback != null) {
            EGISMessage message = new EGISMessage();
            message.setStatus(0);
            pgsActionCallback.actionSucceed(message);
        }
    }

    @Override
    protected void destroy() {
        isRunning = false;
        runCount = 0;
    }
}
