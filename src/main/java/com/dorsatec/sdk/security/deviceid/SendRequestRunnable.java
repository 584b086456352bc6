/*
 * Sends one form-encoded POST with the given params to a URL and reports the outcome to a Handler.
 * run builds the request, routing success to handleResult and failure to handleException, and
 * enqueues it on a request queue. On a response carrying "status", handleResult RSA-decrypts any
 * "uuid", writes it back into the JSON and persists it through InfoCollecter. Every outcome is
 * delivered as one Message whose Bundle holds, under the caller's key, a JSON string with code,
 * message and data. An exception thrown inside handleResult is diverted to the error path, so the
 * handler receives exactly one of the two messages.
 */
package com.dorsatec.sdk.security.deviceid;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dorsatec.sdk.security.base.util.Log;
import com.dorsatec.sdk.security.base.util.RSAUtil;
import com.dorsatec.sdk.security.base.volley.Request;
import com.dorsatec.sdk.security.base.volley.RequestQueue;
import com.dorsatec.sdk.security.base.volley.Response;
import com.dorsatec.sdk.security.base.volley.VolleyError;
import com.dorsatec.sdk.security.base.volley.toolbox.FormRequestWithJSONResult;
import com.dorsatec.sdk.security.base.volley.toolbox.Volley;

import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：http 请求发送器
 */
public class SendRequestRunnable implements Runnable,Constants{
    private String url;
    private Map<String,String> params;
    private Handler handler;
    private RequestQueue mRequestQueue;
    private String key;
    private String type;
    private Context context;
    private boolean ssl;
    private URL keystoreUrl;
    private String keystorePassword;
    private URL truststoreUrl;
    private String truststorePassword;

    /**
     * The key argument is the Bundle entry name under which the result JSON is placed, so the
     * Handler must read it with the same key.
     */
    public SendRequestRunnable(Context cxt, String url, Map<String, String> params, String type, Handler handler, String key) {
        this.handler = handler;
        this.url = url;
        this.params = params;
        this.key = key;
        this.type = type;
        context=cxt;
    }

    @Override
    public void run() {
        final FormRequestWithJSONResult req = new FormRequestWithJSONResult(Request.Method.POST, url,
                params, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SendRequestRunnable.this.handleResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SendRequestRunnable.this.handleException(error);
            }
        });
        // The queue is created lazily on the first run and then reused if this runnable is run
        // again.
        if(mRequestQueue==null){
            mRequestQueue = Volley.newRequestQueue3(context);
        }
        req.setNeedAuth(true);
        mRequestQueue.add(req);
    }

    /**
     * 处理服务端返回结果：解密并保存uuid，再通过handler回传
     * **/
    public void handleResult(JSONObject object) {
        try {
            Log.d("Payegis.log", "Key:"+key+",Response from caesar:"+ object.toString());
            Log.e("response return", new Date().toString());


            // Set when no app type has been stored yet; in that case the uuid is saved even if it
            // matches the stored one, together with the key info from getKeyInfo.
            boolean forceStoreAppType = false;
            if (object.has("status")) {
                // Starts empty and is replaced by InfoCollecter's key info only when the stored
                // app type is null or empty.
                Map<String, String> calAppType = new HashMap<String, String>();
                ArrayList<String> keys = new ArrayList<String>();
                keys.add(InforEntity.KEY_APP_TYPE);
                keys.add(InfoCollecter.KEY_UUID);
                Map<String, String> storeValues = InfoCollecter.getStoredValue(context, keys);
                String oldAppType = storeValues.get(InforEntity.KEY_APP_TYPE);
                if(oldAppType == null || "".equals(oldAppType)){
                    forceStoreAppType = true;
                    calAppType = InfoCollecter.getKeyInfo(context);
                }
                if(object.has("uuid")) {
                    // Overwrites the encrypted value in the response object, so the data string
                    // sent to the handler carries the decrypted uuid.
                    String decrypt = RSAUtil.decrypt(object.getString("uuid"));
                    object.put("uuid", decrypt);
                    Log.e("uuid", "\""+decrypt+"\"");

                    String oldUUID = storeValues.get(InfoCollecter.KEY_UUID);
                    // The uuid is written when none is stored, when it differs from the stored
                    // one, or when a first-time app type save is forced.
                    if(oldUUID == null || !oldUUID.equals(decrypt) || forceStoreAppType){
                        calAppType.put(InfoCollecter.KEY_UUID, decrypt);
                    }
                    // Written on every response with a uuid, so in that case calAppType is never
                    // empty and a save always follows.
                    calAppType.put(InfoCollecter.KEY_TIME_SAVE_DID, ""+System.currentTimeMillis());
                }
                // Skips the store write when "status" is present but there is no uuid and an app
                // type is already stored.
                if (!calAppType.isEmpty()) {
                    InfoCollecter.saveStoredValue(context, calAppType);
                }
            }
            // Also reached when the response has no "status"; the object is then passed on
            // unchanged with code 2015000.
            handler.sendMessage(buildMessage(key, 2015000, "Success", object.toString()));
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * The data argument is a JSON text embedded as a string value, so it arrives escaped inside
     * the outer object, for example
     * {"code":2015000,"message":"Success","data":"{\"status\":...}"}. A JSONException from put is
     * only printed, which leaves the fields added before it in place.
     */
    private Message buildMessage(String key, int codeVal, String message, String data) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        JSONObject jo = new JSONObject();
        try {
            jo.put("code", codeVal);
            jo.put("message", message);
            jo.put("data", data);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        bundle.putString(key, jo.toString());
        msg.setData(bundle);
        return msg;
    }

    private void handleException(Throwable t){
        Log.d("Payegis.log", "Exception."+t.getCause()+t.getMessage());
        int errCode = 0;
        // The message is captured before the cause is unwrapped, so the handler receives the outer
        // error's message even when the code comes from its cause.
        String message=t.getMessage();
        // Volley wraps transport failures, so the wrapped cause decides the code. For example, a
        // VolleyError around a SocketTimeoutException maps to 20151005.
        if(t instanceof VolleyError && t.getCause()!=null){
            t = t.getCause();
        }
        if(t instanceof HttpHostConnectException){//HttpHostConnectException 连接主机失败或被拒绝
            errCode = 20151000;
        }else if(t instanceof UnknownHostException){//UnknownHostException 不know host
            errCode = 20151000;
        }else if(t instanceof SocketTimeoutException){//SocketTimeoutException 连接超时
            errCode = 20151005;
        }else if(t instanceof ConnectTimeoutException){//ConnectTimeoutException 超时异常
            errCode = 20151006;
        }else if(t instanceof JSONException){//JSONException 返回的结果解析异常
            errCode = 20151001;
        }else{
            errCode = 20151002;
        }
        // Error messages always carry an empty data string.
        handler.sendMessage(buildMessage(key, errCode, message, ""));
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSsl() {
        return ssl;
    }

    public void setSsl(boolean ssl) {
        this.ssl = ssl;
    }

    public URL getKeystoreUrl() {
        return keystoreUrl;
    }

    public void setKeystoreUrl(URL keystoreUrl) {
        this.keystoreUrl = keystoreUrl;
    }

    public String getKeystorePassword() {
        return keystorePassword;
    }

    public void setKeystorePassword(String keystorePassword) {
        this.keystorePassword = keystorePassword;
    }

    public URL getTruststoreUrl() {
        return truststoreUrl;
    }

    public void setTruststoreUrl(URL truststoreUrl) {
        this.truststoreUrl = truststoreUrl;
    }

    public String getTruststorePassword() {
        return truststorePassword;
    }

    public void setTruststorePassword(String truststorePassword) {
        this.truststorePassword = truststorePassword;
    }

}
