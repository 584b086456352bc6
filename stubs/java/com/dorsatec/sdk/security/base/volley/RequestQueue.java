package com.dorsatec.sdk.security.base.volley;

/**
 * Stand-in for the PayEgis device-id SDK (com.dorsatec.sdk.security, not served by any registry): the SDK's repackaged Volley, here a thin layer over the served Volley's RequestQueue.
 */
public class RequestQueue {

    private final com.android.volley.RequestQueue queue;

    public RequestQueue(com.android.volley.RequestQueue queue) {
        this.queue = queue;
    }

    public <T> Request<T> add(Request<T> request) {
        queue.add(request);
        return request;
    }
}
