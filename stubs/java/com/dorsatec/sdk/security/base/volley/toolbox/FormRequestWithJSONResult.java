package com.dorsatec.sdk.security.base.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dorsatec.sdk.security.base.volley.Request;
import com.dorsatec.sdk.security.base.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the PayEgis device-id SDK (com.dorsatec.sdk.security, not served by any registry): the SDK's repackaged Volley, here a thin layer over the served Volley: a form POST whose
 * answer is a JSON object. needAuth marks requests that the real SDK signs; this stand-in has no
 * signing key, so the flag is only kept.
 */
public class FormRequestWithJSONResult extends Request<JSONObject> {

    private final Map<String, String> params;
    private final Map<String, String> headers;
    private final Response.Listener<JSONObject> listener;
    private boolean needAuth;

    public FormRequestWithJSONResult(int method, String url, Map<String, String> params, Map<String, String> headers,
                                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.headers = headers;
        this.listener = listener;
    }

    public void setNeedAuth(boolean needAuth) {
        this.needAuth = needAuth;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers != null ? headers : Collections.<String, String>emptyMap();
    }

    @Override
    protected com.android.volley.Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return com.android.volley.Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return com.android.volley.Response.error(new ParseError(e));
        } catch (JSONException e) {
            return com.android.volley.Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
