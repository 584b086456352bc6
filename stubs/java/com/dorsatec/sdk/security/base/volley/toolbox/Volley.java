package com.dorsatec.sdk.security.base.volley.toolbox;

import android.content.Context;

import com.dorsatec.sdk.security.base.volley.RequestQueue;

/**
 * Stand-in for the PayEgis device-id SDK (com.dorsatec.sdk.security, not served by any registry): the SDK's repackaged Volley, here a thin layer over the served Volley: makes request
 * queues (newRequestQueue3 is the SDK's queue for its device-id requests; both are plain
 * served-Volley queues).
 */
public class Volley {

    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue(com.android.volley.toolbox.Volley.newRequestQueue(context));
    }

    public static RequestQueue newRequestQueue3(Context context) {
        return newRequestQueue(context);
    }
}
