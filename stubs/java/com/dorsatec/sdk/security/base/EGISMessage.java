package com.dorsatec.sdk.security.base;

/**
 * Stand-in for the PayEgis device-id SDK (com.dorsatec.sdk.security, not served by any registry; the tree holds six of its files): status code (0 = success) and message of an SDK action.
 */
public class EGISMessage {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
