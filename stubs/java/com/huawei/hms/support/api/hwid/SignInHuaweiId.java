package com.huawei.hms.support.api.hwid;

/**
 * Stand-in for Huawei HMS sign-in (com.huawei.hms, served only from Huawei's repository): the
 * account of a successful sign-in. The stand-in refuses every sign-in, so none is ever made.
 */
public class SignInHuaweiId {

    private String displayName;
    private String openId;
    private String photoUrl;

    public String getDisplayName() {
        return displayName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
