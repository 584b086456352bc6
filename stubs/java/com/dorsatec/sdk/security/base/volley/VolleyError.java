package com.dorsatec.sdk.security.base.volley;

/**
 * Stand-in for the PayEgis device-id SDK (com.dorsatec.sdk.security, not served by any registry): the SDK's repackaged Volley, here a thin layer over the served Volley. A failed request.
 */
public class VolleyError extends Exception {

    public VolleyError(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
