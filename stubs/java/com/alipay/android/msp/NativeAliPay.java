package com.alipay.android.msp;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Alipay payment SDK (com.alipay.android.msp, a manual aar, not served by any
 * registry). There is no Alipay app or service here: pay2 hands the order to nobody, so nothing
 * is paid and the server keeps the user unpaid.
 */
public class NativeAliPay {

    public static NativeAliPay getInstance(Activity activity) {
        return new NativeAliPay();
    }

    public void pay2(String orderInfo) {
        Log.w("NativeAliPay", "Alipay is not available, order not paid");
    }
}
