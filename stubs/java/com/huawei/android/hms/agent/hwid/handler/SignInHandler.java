package com.huawei.android.hms.agent.hwid.handler;

import com.huawei.hms.support.api.hwid.SignInHuaweiId;

/**
 * Stand-in for the Huawei HMS agent (com.huawei.android.hms.agent): receives the result of a
 * sign-in; rtnCode 0 means success.
 */
public interface SignInHandler {

    void onResult(int rtnCode, SignInHuaweiId signInResult);
}
