package com.app.model.request;

/**
 * 上传个推ID
 */
public class UploadGeTuiIdRequest {

    //个推ClientID
    private String clientId;

    public UploadGeTuiIdRequest(String clientId) {
        this.clientId = clientId;
    }
}
