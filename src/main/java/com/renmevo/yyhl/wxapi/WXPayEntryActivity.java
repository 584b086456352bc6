/*
 * Receives WeChat SDK callbacks for the app. Each launch or reuse of the activity hands its intent
 * to the shared API from WxPayManager, which calls back onReq or onResp on this object. For a
 * payment response, onResp shows a status toast, reports the result to the server through
 * ApiClient, and then closes the activity.
 */
package com.renmevo.yyhl.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.app.AppResourceIds;
import com.app.model.request.PayAnalisisRequest;
import com.app.net.ApiClient;
import com.app.tencent.WxPayManager;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.yy.util.Logger;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.pay_result);

        WxPayManager.getInstance(getApplicationContext()).getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls return this newer delivery
        // rather than the launching intent.
        setIntent(intent);
        WxPayManager.getInstance(getApplicationContext()).getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        if (Logger.debugEnabled) Logger.log("WXPayEntryActivity, onReq = " + req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        if (Logger.debugEnabled) Logger.log("WXPayEntryActivity, onResp = " + resp.errCode);

        // 5 为微信支付的回调类型
        if (resp.getType() == 5) {
            String errorHint = WxPayManager.getInstance(getApplicationContext()).getStatusMessage(resp.errCode);
            Toast.makeText(getApplicationContext(), errorHint, Toast.LENGTH_SHORT).show();

            // The cast is valid only because the type check above admits payment responses alone.
            PayResp payResp = (PayResp) resp;
            // The server report carries the extData string from the payment response and the same
            // errCode that was used for the toast text.
            ApiClient.getInstance().payAnalisis(new PayAnalisisRequest(1, payResp.extData, resp.errCode));
        }
        // Runs for every response, payment or not, so the activity never stays open after one
        // callback.
        finish();
    }
}
