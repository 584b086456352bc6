package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Stand-in for the Alipay SDK's authorisation task (com.alipay.sdk, a manual aar, not served by
 * any registry). There is no Alipay app here: every request is answered, on the main thread,
 * with "Alipay not installed" and nothing is signed.
 */
public class OpenAuthTask {

    /** 未安装支付宝 */
    private static final int NOT_INSTALLED = 4001;

    public enum BizType {
        Deduct
    }

    public interface Callback {
        void onResult(int code, String msg, Bundle bundle);
    }

    public OpenAuthTask(Activity activity) {
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params,
                        final Callback callback, boolean isShowLoading) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(NOT_INSTALLED, "未安装支付宝", null);
            }
        });
    }
}
