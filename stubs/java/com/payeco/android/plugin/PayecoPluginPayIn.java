package com.payeco.android.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Stand-in for the PayEco payment plugin (com.payeco.android.plugin, not served by any
 * registry). There is no payment service here: every payment is answered unpaid, with an error
 * code, on the main thread.
 */
public class PayecoPluginPayIn {

    public static void doPay(Activity activity, Map<String, String> params,
                             final PayecoPluginPayCallBack callBack) {
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.callBack(null, "PAYECO_UNAVAILABLE", "支付插件不可用，未支付");
            }
        });
    }
}
