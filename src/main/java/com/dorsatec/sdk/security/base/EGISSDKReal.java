/*
 * Implements the SDK lifecycle by starting the device id fetch and translating its outcome into
 * EGISActionCallback messages. init records the EGISContext in EGISSessionManager, chooses the
 * host and hands getDeviceId a listener. That listener reads the failure status and message that
 * the controller stored in the session manager before calling obtainFailed. logout removes this
 * instance's sdkId from the session manager's app keys.
 */
package com.dorsatec.sdk.security.base;

import android.content.Context;

class EGISSDKReal extends EGISSDKAbstract {
    private String sdkId;
    private String appPartner;
    private Context context;
    private String deviceIdHostUrl;

    EGISSDKReal(String sdkId) {
        this.sdkId = sdkId;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setAppPartner(String appPartner) {
        this.appPartner = appPartner;
    }

    public void setDeviceIdHostUrl(String deviceIdHostUrl) {
        this.deviceIdHostUrl = deviceIdHostUrl;
    }

    @Override
    protected void init(final Context context, final EGISContext pgsContext, final EGISActionCallback pgsActionCallback) {
        appPartner = pgsContext.getPartnerCode();
        deviceIdHostUrl = pgsContext.getDeviceIdHostUrl();

        final EGISSessionManager pgsSessionManager = EGISSessionManager.getInstance();
        pgsSessionManager.setEgisContext(pgsContext);

        final EGISSDKDeviceIdController pgsSDKController = EGISSDKDeviceIdController.getInstance();
        String realDeviceIdHOstUrl;
        // Only null selects the default host. An empty string produces a URL that is just the bare
        // path /rest/device/deviceId/v3.
        if (deviceIdHostUrl == null) {
            realDeviceIdHOstUrl = DEFAULT_DEVICEID_HOST_URL;
        } else {
            realDeviceIdHOstUrl = deviceIdHostUrl;
        }
        pgsSDKController.getDeviceId(context, pgsContext.getPartnerCode(), pgsContext.getAppKey(), new EGISSDKBaseController.ObtainListener() {
            @Override
            public void obtainSucceed() {
                if (pgsActionCallback != null) {
                    EGISMessage pgsMessage = new EGISMessage();
                    // Status 0 marks success, and no message text is set.
                    pgsMessage.setStatus(0);
                    pgsActionCallback.actionSucceed(pgsMessage);
                }
            }

            @Override
            public void obtainFailed() {
                if (pgsActionCallback != null) {
                    EGISMessage pgsMessage = new EGISMessage();
                    // The status and message come from the session manager, where the controller's
                    // handleMessage fills them in just before it gives up.
                    pgsMessage.setStatus(pgsSessionManager.getStatus());
                    pgsMessage.setMessage(pgsSessionManager.getErrorMessage());
                    pgsActionCallback.actionFailed(pgsMessage);
                }
            }
        }, realDeviceIdHOstUrl + DEVICEID_URL, pgsContext.getSession());

    }

    /**
     * Runs the same request as init but ignores its outcome. It uses the deviceIdHostUrl field, so
     * the host is the one set by an earlier init or setDeviceIdHostUrl, or the default when none
     * was set.
     */
    private void onlyLogin(final Context context, final EGISContext pgsContext) {
        EGISSessionManager.getInstance();
        final EGISSDKDeviceIdController pgsSDKController = EGISSDKDeviceIdController.getInstance();
        String realDeviceIdHOstUrl;
        if (deviceIdHostUrl == null) {
            realDeviceIdHOstUrl = DEFAULT_DEVICEID_HOST_URL;
        } else {
            realDeviceIdHOstUrl = deviceIdHostUrl;
        }
        pgsSDKController.getDeviceId(context, pgsContext.getPartnerCode(), pgsContext.getAppKey(), new EGISSDKBaseController.ObtainListener() {
            @Override
            public void obtainSucceed() {
            }

            @Override
            public void obtainFailed() {
            }
        }, realDeviceIdHOstUrl + DEVICEID_URL, pgsContext.getSession());

    }

    @Override
    protected void logout(EGISActionCallback pgsActionCallback) {
        final EGISSessionManager pgsSessionManager = EGISSessionManager.getInstance();
        // Only the entry for this sdkId is removed. Whenever a callback is given, logout reports
        // success with status 0, even if no key was present.
        pgsSessionManager.getAppKeys().remove(sdkId);
        if (pgsActionCallback != null) {
            EGISMessage pgsMessage = new EGISMessage();
            pgsMessage.setStatus(0);
            pgsActionCallback.actionSucceed(pgsMessage);
        }
    }

    @Override
     protected void destroy() {
    }
}
