package com.huawei.android.hms.agent;

import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.hwid.handler.SignInHandler;

/**
 * Stand-in for the Huawei HMS agent (com.huawei.android.hms.agent, shipped as source by Huawei,
 * not served by any registry). There are no Huawei Mobile Services here: every sign-in is
 * refused with a non-zero code and no account, on the main thread as the agent answers.
 */
public final class HMSAgent {

    /** HMS 不可用 */
    private static final int HMS_NOT_AVAILABLE = -1005;

    public static final class Hwid {

        public static void signIn(boolean forceLogin, final SignInHandler handler) {
            if (handler == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    handler.onResult(HMS_NOT_AVAILABLE, null);
                }
            });
        }
    }
}
