/*
 * Carries a single device identifier string to be uploaded for the account.
 */
package com.app.model.request;

/**
 * SMdevice账号相关的接口
 */
public class UploadSMDeviceRequest {
    private String smdevice;

    /**
     * The identifier is stored as given, with no check for null or empty text.
     */
    public UploadSMDeviceRequest(String smdevice) {
        this.smdevice = smdevice;
    }

    public String getSmdevice() {
        return smdevice;
    }

    public void setSmdevice(String smdevice) {
        this.smdevice = smdevice;
    }
}
