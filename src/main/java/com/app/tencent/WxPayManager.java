/*
 * Wraps the WeChat SDK API object for payments as one process-wide instance. retryRegister
 * registers the app id through a delayed retry loop. handlePayResult parses an order JSON, may
 * replace the ids held in WxConfig, and passes the fields to sendPayRequest, which builds and
 * sends the PayReq. checkEnvironment and getStatusMessage turn SDK state into codes and display
 * text.
 */
package com.app.tencent;

import android.content.Context;
import android.os.Handler;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yy.util.Logger;
import com.yy.util.text.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付管理类
 */
public class WxPayManager {
	private IWXAPI wxApi;
	private static WxPayManager instance = null;

	/**
	 * Bound to the looper of the thread that first creates the instance, so that thread needs a
	 * looper.
	 */
	private final Handler handler = new Handler();
	/**
	 * Never reset. Attempts 1 and 2 reschedule on failure and attempt 3 does not, giving at most
	 * three tries 30 seconds apart; after that, each retryRegister call makes one attempt with no
	 * reschedule.
	 */
	private int retryCount = 0;
	private Runnable registerRunnable = new Runnable() {

		@Override
		public void run() {
			++retryCount;
			boolean rel = wxApi.registerApp(WxConfig.getInstance().getAppId());
            if (Logger.enabled) {
                Logger.logVerbose("WXPayregisterApp= " + rel);
            }
			if (!rel && retryCount < 3) {
				handler.postDelayed(registerRunnable, 30 * 1000);
			}
		}
	};

	public static synchronized WxPayManager getInstance(Context context) {
		if (instance == null) {
			// The application context keeps the singleton from holding on to an Activity.
			instance = new WxPayManager(context.getApplicationContext());
		}
		return instance;
	}

	private WxPayManager(Context context) {
		wxApi = WXAPIFactory.createWXAPI(context, WxConfig.getInstance().getAppId());
	}

	public IWXAPI getApi() {
		return wxApi;
	}

	/**
	 * 根据错误码返回支付状态信息
	 */
	public String getStatusMessage(int errorCode) {
		String message;
		switch (errorCode) {
			case BaseResp.ErrCode.ERR_OK:
				message = "支付成功";
				break;
			case BaseResp.ErrCode.ERR_COMM:
				message = "支付失败";
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				message = "用户取消";
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				message = "认证失败";
				break;
			case BaseResp.ErrCode.ERR_SENT_FAILED:
				message = "发送失败";
				break;
			case BaseResp.ErrCode.ERR_UNSUPPORT:
				message = "微信版本不支持";
				break;
			// Unknown codes get the same text as ERR_COMM.
			default:
				message = "支付失败";
				break;
		}
		return message;
	}

	/**
	 * 向微信注册应用，失败时每30秒重试，最多3次
	 */
	public void retryRegister() {
		handler.post(registerRunnable);
	}

	public void handlePayResult(String result) {
		Logger.logVerbose( result );
		// 各订单信息
		try {
			JSONObject bj = new JSONObject( result );
            String appId = bj.optString("appid");
            String partnerId = bj.optString("partnerid");
            // Both ids must be present to replace them; the new values then stay in the static
            // fields for every later request.
            if(!StringUtils.isEmpty(appId) && !StringUtils.isEmpty(partnerId)){
                WxConfig.appId = appId;
                WxConfig.partnerId = partnerId;
            }
            String orderId = bj.optString("orderId");
			// optInt returns 0 when "code" is absent, so a missing code also starts a payment.
			int code = bj.optInt( "code" );

			// 发起微信支付
			if (code == 0) {
				// A missing field makes getString throw JSONException; it is logged below and no
				// request is sent.
				String prepayid = bj.getString( "prepayid" );
				String noncestr = bj.getString( "nonceStr" );
				String timestamp = bj.getString( "timeStamp" );
				String packageValue = bj.getString( "packageValue" );
				String sign = bj.getString( "sign" );
				sendPayRequest( prepayid, noncestr, timestamp, packageValue, sign,orderId );
			}
		} catch (JSONException e) {
			Logger.logException( e );
		}
	}

	// 发起支付请求
	public void sendPayRequest(String prepayid, String noncestr, String timestamp, String packageValue, String sign,String extData) {
		PayReq request = new PayReq();
        // The ids are read from WxConfig at send time, so they reflect any update from
        // handlePayResult.
        request.appId = WxConfig.appId;
        request.partnerId = WxConfig.partnerId;
		request.prepayId = prepayid;
		request.nonceStr = noncestr;
		request.timeStamp = timestamp;
		request.packageValue = packageValue;
		request.sign = sign;
		request.extData = extData;
		boolean rel = wxApi.sendReq(request);
        if (Logger.enabled) {
            Logger.logVerbose("WXPaysendReq= " + rel);
        }
	}

	/**
	 * Returns 0 when WeChat is ready, 1 when it is not installed, and 2 when the installed version
	 * lacks API support.
	 */
	public int checkEnvironment() {
		if (!wxApi.isWXAppInstalled()) {
			return 1;
		}
		if (!wxApi.isWXAppSupportAPI()) {
			return 2;
		}
		return 0;
	}
}
