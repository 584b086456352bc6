package com.deviceid;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for a private device-id upload SDK (com.deviceid, not served by any registry). It
 * would send the device id to its maker's service, which does not exist here: nothing is sent.
 */
public class DidUploader {

    public static void upload(Context context) {
        Log.i("DidUploader", "no device-id service, device id not uploaded");
    }
}
