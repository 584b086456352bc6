package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served by any registry; the served
 * successor lives under another package). The stand-in cannot talk to a WeChat app: it reports
 * WeChat installed only when the package com.tencent.mm is on the device (never under
 * Robolectric unless a test installs it), registration then fails, every request fails and no
 * result ever comes back, so share and pay take the code's "WeChat not installed" path.
 */
public class WXAPIFactory {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private static class Api implements IWXAPI {

        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return false;
        }

        /** 没有可以通信的微信，注册总是失败 */
        @Override
        public boolean registerApp(String appId) {
            return false;
        }

        /** 没有可以通信的微信，请求发不出去 */
        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }

        /** 只有微信发来的 Intent 才有结果；这里没有微信，所以不会回调 handler */
        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            return false;
        }
    }
}
