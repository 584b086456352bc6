package com.dorsatec.sdk.security.base.volley;

/**
 * Stand-in for the PayEgis device-id SDK (com.dorsatec.sdk.security, not served by any registry): the SDK's repackaged Volley, here a thin layer over the served Volley: a served Volley
 * request whose failures reach the SDK's own ErrorListener (Request.Method is Volley's).
 */
public abstract class Request<T> extends com.android.volley.Request<T> {

    protected Request(int method, String url, final Response.ErrorListener errorListener) {
        super(method, url, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                if (errorListener != null) {
                    errorListener.onErrorResponse(new VolleyError(error.getCause() != null ? error.getCause() : error));
                }
            }
        });
    }
}
