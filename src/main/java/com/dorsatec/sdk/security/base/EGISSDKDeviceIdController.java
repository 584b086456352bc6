/*
 * Fetches a device id from a remote server, making up to three attempts, and separately queries
 * the server's status record for a stored device id. getDeviceId saves its arguments in fields,
 * sends the request on a new thread and counts the attempt. The response arrives as a Message on
 * the Handler bound to this object. handleMessage then either reports success to the
 * ObtainListener, or records the error in EGISSessionManager and calls getDeviceId again with the
 * saved fields, until callBackFailed ends the retries once runCount reaches 3. queryByDeviceId
 * uses a lazily created Volley queue and reports through an EGISActionCallback.
 */
package com.dorsatec.sdk.security.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dorsatec.sdk.security.base.util.Log;
import com.dorsatec.sdk.security.base.volley.RequestQueue;
import com.dorsatec.sdk.security.base.volley.Response;
import com.dorsatec.sdk.security.base.volley.VolleyError;
import com.dorsatec.sdk.security.base.volley.toolbox.FormRequestWithJSONResult;
import com.dorsatec.sdk.security.base.volley.toolbox.Volley;
import com.dorsatec.sdk.security.deviceid.HmMobileClientStub;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Handler.Callback so that the Handler built in getDeviceId delivers server responses
 * to handleMessage on this shared instance. isRunning and runCount are inherited fields.
 */
class EGISSDKDeviceIdController extends EGISSDKBaseController implements Handler.Callback {
    private static final String TAG = "EGISSDKDeviceIdController";
    /**
     * These fields hold the arguments of the latest getDeviceId call, so that handleMessage can
     * repeat the request with identical values.
     */
    private Context context;
    private String appPartner;
    private String appKey;
    private String url;
    private String sessionId;
    private ObtainListener obtainListener;
    private static EGISSDKDeviceIdController pgsSDKController;
    private RequestQueue mRequestQueue;
    /**
     * This is compared with the status string inside the response's data object. Any other value
     * counts as a failed attempt.
     */
    private static final String STATUS_SUCESS = "1";

    /**
     * Lazily creates one shared controller. Because every caller gets the same object, a second
     * getDeviceId call overwrites the stored arguments and listener of a pending one.
     */
    protected static EGISSDKDeviceIdController getInstance() {
        if (pgsSDKController == null) {
            pgsSDKController = new EGISSDKDeviceIdController();
        }
        return pgsSDKController;
    }

    protected void getDeviceId(Context context, String appPartner, String appkey, ObtainListener obtainListener, String url, String session) {
        this.obtainListener = obtainListener;
        this.context = context;
        this.appPartner = appPartner;
        this.appKey = appkey;
        this.url = url;
        this.sessionId = session;

        // When the permission check fails, nothing is sent, runCount is left unchanged and the
        // listener is not called.
        if (!isPermited()) {
            this.isRunning = false;
            return;
        }

        isRunning = true;
        final HmMobileClientStub sdk = HmMobileClientStub.getInstant(context);
        // new Handler(this) binds to the calling thread's Looper, so handleMessage runs on that
        // thread and not on the worker started below.
        Handler handler = new Handler(this);

        final Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("applicationId", "app");
        requestParams.put("partnerCode", appPartner);
        requestParams.put("securityKey", appkey);
        requestParams.put("sessionId", session);
        // the request is sent off the calling thread; the result comes back via handleMessage
        new Thread(new Runnable() {
            @Override
            public void run() {
                sdk.requestWithFpServer(url, "post", requestParams, handler);
            }
        }).start();
        // The attempt is counted when the thread starts, not when it finishes. The first call
        // makes runCount 1, so by the third failed response runCount is 3 and callBackFailed stops
        // the retries.
        runCount++;
    }

    @Override
    public boolean handleMessage(Message msg) {
        EGISSessionManager sessionMg = EGISSessionManager.getInstance();
        int code = 0;
        String message = "";
        try {
            // String.valueOf turns a missing responseStr into the text null, which JSONObject
            // rejects with a JSONException, so a missing body is handled the same way as a
            // malformed one.
            JSONObject result = new JSONObject(String.valueOf(msg.getData().get("responseStr")));
            code = result.getInt("code");
            message = result.getString("message");
            // Code 2015000 only means the request was accepted. Success also requires data.status
            // to equal 1.
            if (2015000 == code) {
                JSONObject jobj = new JSONObject(result.getString("data"));
                if (STATUS_SUCESS.equals(jobj.getString("status"))) {
                    isRunning = false;
                    runCount = 0;
                    obtainListener.obtainSucceed();
                    Log.e("return data to customer", new Date().toString());
                } else {
                    // These are the defaults used when data lacks status or errorMessage, so the
                    // session manager then receives 0 and an empty message.
                    int status = 0;
                    String errorMessage = "";
                    if (jobj.has("status")) {
                        status = jobj.getInt("status");
                    }
                    if (jobj.has("errorMessage")) {
                        errorMessage = jobj.getString("errorMessage");
                    }
                    sessionMg.setStatus(status);
                    sessionMg.setErrorMessage(errorMessage);
                    // callBackFailed is checked only after the status is stored in the session
                    // manager, so the failure details are already in place when obtainFailed runs.
                    if (!callBackFailed()) {
                        getDeviceId(context, appPartner, appKey, obtainListener, url, sessionId);
                    }
                }
            } else {
                // Any code other than 2015000, together with its message, becomes the failure
                // details that the listener's obtainFailed reads back from the session manager.
                sessionMg.setStatus(code);
                sessionMg.setErrorMessage(message);
                if (!callBackFailed()) {
                    getDeviceId(context, appPartner, appKey, obtainListener, url, sessionId);
                }
            }

        } catch (JSONException e) {
            // code and message keep whatever was parsed before the exception. For example, if code
            // 2015000 was read but data is missing, status 2015000 is stored together with the
            // parsed message.
            sessionMg.setStatus(code);
            sessionMg.setErrorMessage(message);
            if (!callBackFailed()) {
                getDeviceId(context, appPartner, appKey, obtainListener, url, sessionId);
            }
            // Returning false lets the Handler pass the message on to its own handleMessage as
            // well.
            return false;
        }
        return false;
    }

    /**
     * Once three attempts have been counted, this returns true and reports the final failure,
     * resetting isRunning and runCount so that a later getDeviceId starts fresh. Below three it
     * returns false and the caller retries.
     */
    private boolean callBackFailed() {
        boolean hasCallback = false;
        if (runCount >= 3) {
            isRunning = false;
            runCount = 0;
            obtainListener.obtainFailed();
            hasCallback = true;

        }
        return hasCallback;
    }

    /**
     * Posts the device id held by EGISSessionManager, together with the stub's info map, to the
     * status endpoint and reports the outcome to the optional callback. Status 102 means there is
     * no device id; 101 means any other failure.
     */
    void queryByDeviceId(final Context context, final EGISActionCallback egisActionCallback) {
        final String deviceId = EGISSessionManager.getInstance().getDeviceId();
        if (deviceId == null || "".equals(deviceId)) {
            EGISMessage pgsMessage = new EGISMessage();
            pgsMessage.setStatus(102);
            if (egisActionCallback != null) {
                egisActionCallback.actionFailed(pgsMessage);
            }

            return;
        }

        final EgisDID sdk = EgisDID.getInstance(context);
        final EGISContext egisContext = sdk.getEgisContext();

        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("deviceId", deviceId);
        //获取适配信息，并加入到请求中
        HmMobileClientStub stub = HmMobileClientStub.getInstant(context);
        Map<String, String> params = null;
        try {
            // generateRequestParams merges the stub's info map with the deviceId field, and the
            // merged map replaces requestParams below.
            params = stub.generateRequestParams(stub.getInfoMap(), requestParams);
        } catch (UnsupportedEncodingException e) {
            EGISMessage pgsMessage = new EGISMessage();
            pgsMessage.setStatus(101);
            if (egisActionCallback != null) {
                egisActionCallback.actionFailed(pgsMessage);
            }
            e.printStackTrace();
            return;
        }
        requestParams = params;

        String host = egisContext.getDeviceIdHostUrl();

        // Unlike the null-only check in EGISSDKReal.init, an empty host here also falls back to
        // the default.
        if (TextUtils.isEmpty(host)) {
            host = DEFAULT_DEVICEID_HOST_URL;
        }

        FormRequestWithJSONResult req = new FormRequestWithJSONResult(1, host + QUERY_BY_DEVICEID_URL, requestParams, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) {
                            Log.e(TAG, response.toString());
                        }
                        if (response != null && response.has("status")) {
                            try {
                                // On status 1, the status, errorMessage and deviceId keys are
                                // removed, and the remaining JSON text is passed as the message
                                // with status 0.
                                if ("1".equals(response.getString("status"))) {
                                    response.remove("status");
                                    response.remove("errorMessage");
                                    response.remove("deviceId");
                                    EGISMessage pgsMessage = new EGISMessage();
                                    pgsMessage.setStatus(0);
                                    pgsMessage.setMessage(response.toString());
                                    if (egisActionCallback != null) {
                                        egisActionCallback.actionSucceed(pgsMessage);
                                    }
                                } else {
                                    EGISMessage pgsMessage = new EGISMessage();
                                    pgsMessage.setStatus(101);
                                    if (egisActionCallback != null) {
                                        egisActionCallback.actionFailed(pgsMessage);
                                    }
                                }
                            } catch (JSONException e) {
                                EGISMessage pgsMessage = new EGISMessage();
                                pgsMessage.setStatus(101);
                                if (egisActionCallback != null) {
                                    egisActionCallback.actionFailed(pgsMessage);
                                }
                                e.printStackTrace();
                            }
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Every error that Volley reports to this listener maps to status 101.
                EGISMessage pgsMessage = new EGISMessage();
                pgsMessage.setStatus(101);
                if (egisActionCallback != null) {
                    egisActionCallback.actionFailed(pgsMessage);
                }

            }
        });

        Log.d("Payegis.log", "query by deviceID url:" + host + QUERY_BY_DEVICEID_URL);

        // The queue is created on first use and reused for later queries.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context);
        }
        req.setNeedAuth(true);
        mRequestQueue.add(req);
    }
}
