package com.sp.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yy.util.http.ResponseListener;

/**
 * Stand-in for the operator SMS billing SDK (com.sp.pay, a private SDK not served by any
 * registry). There is no operator billing here: asking for the user's pay type is answered, on
 * the main thread, as a failed "/msg/getUserPayType" request, so nothing can be bought and the
 * user stays unpaid.
 */
public class PayManager {

    private static final String PAY_TYPE_PATH = "/msg/getUserPayType";
    /** 运营商计费不可用 */
    private static final int ERROR_NO_OPERATOR_BILLING = -1;

    private static PayManager instance;

    public static synchronized PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public void requestPayType(String userId, String operator, final ResponseListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(PAY_TYPE_PATH, null, ERROR_NO_OPERATOR_BILLING, "短信支付不可用");
            }
        });
    }

    /**
     * Would start the operator payment for the pay type the server gave; without operator
     * billing no payment is started.
     */
    public void handleRequestSuccess(Activity activity, String url, Object response, ResponseListener listener) {
    }

    /**
     * A failed request leaves no payment state to clear.
     */
    public void handleRequestFailure(Activity activity, String url) {
    }
}
