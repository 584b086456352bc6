package com.dorsatec.sdk.security.deviceid;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stand-in for the PayEgis device-id SDK (com.dorsatec.sdk.security, not served by any registry): collects the device facts the service wants and sends them with the caller's parameters
 * through the tree's SendRequestRunnable; its answer reaches the handler under "responseStr".
 */
public class HmMobileClientStub {

    private static HmMobileClientStub instance;

    private final Context context;

    private HmMobileClientStub(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized HmMobileClientStub getInstant(Context context) {
        if (instance == null) {
            instance = new HmMobileClientStub(context);
        }
        return instance;
    }

    public Map<String, String> getInfoMap() {
        InforEntity entity = new InforEntity();
        entity.addInfo(InforEntity.KEY_BRAND, Build.BRAND);
        entity.addInfo(InforEntity.KEY_MANUFACTURER, Build.MANUFACTURER);
        entity.addInfo(InforEntity.KEY_DEVICE, Build.DEVICE);
        entity.addInfo(InforEntity.KEY_PRODUCT, Build.PRODUCT);
        entity.addInfo(InforEntity.KEY_OS_NAME, "android");
        entity.addInfo(InforEntity.KEY_OS_VERSION, Build.VERSION.RELEASE);
        entity.addInfo(InforEntity.KEY_SDK_VERSION, String.valueOf(Build.VERSION.SDK_INT));
        entity.addInfo(InforEntity.KEY_TIME_ZONE, TimeZone.getDefault().getID());
        entity.addInfo(InforEntity.KEY_LOCAL_TIME, String.valueOf(System.currentTimeMillis()));
        entity.addInfo(InforEntity.KEY_APP_PACKAGE_NAME, context.getPackageName());
        Map<String, String> info = new HashMap<String, String>();
        for (Map.Entry<String, Object> entry : entity.getValues().entrySet()) {
            info.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return info;
    }

    /**
     * The caller's parameters plus the device facts, packed as base64 of their UTF-8 JSON under
     * "deviceInfo".
     */
    public Map<String, String> generateRequestParams(Map<String, String> info, Map<String, String> params)
            throws UnsupportedEncodingException {
        Map<String, String> result = new HashMap<String, String>(params);
        byte[] json = new JSONObject(info).toString().getBytes("UTF-8");
        result.put("deviceInfo", Base64.encodeToString(json, Base64.NO_WRAP));
        return result;
    }

    public void requestWithFpServer(String url, String method, Map<String, String> params, Handler handler) {
        Map<String, String> requestParams;
        try {
            requestParams = generateRequestParams(getInfoMap(), params);
        } catch (UnsupportedEncodingException e) {
            requestParams = params;
        }
        new SendRequestRunnable(context, url, requestParams, method, handler, "responseStr").run();
    }
}
