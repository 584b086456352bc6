package com.dorsatec.sdk.security.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the PayEgis device-id SDK (com.dorsatec.sdk.security, not served by any registry; the tree holds six of its files): the state of the running SDK session: its context, the last error, the app keys and the
 * device id.
 */
public class EGISSessionManager {

    private static EGISSessionManager instance;

    private EGISContext egisContext;
    private int status;
    private String errorMessage;
    private String deviceId;
    private final Map<String, String> appKeys = new HashMap<String, String>();

    public static synchronized EGISSessionManager getInstance() {
        if (instance == null) {
            instance = new EGISSessionManager();
        }
        return instance;
    }

    /** 丢弃会话状态 */
    public static synchronized void recycleIntance() {
        instance = null;
    }

    public void setEgisContext(EGISContext egisContext) {
        this.egisContext = egisContext;
    }

    public EGISContext getEgisContext() {
        return egisContext;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Map<String, String> getAppKeys() {
        return appKeys;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
