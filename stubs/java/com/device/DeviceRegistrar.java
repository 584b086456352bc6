package com.device;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for a private device-registration SDK (com.device, not served by any registry). It
 * would register this device with its maker's service, which does not exist here: nothing is
 * sent.
 */
public class DeviceRegistrar {

    public static void register(Context context) {
        register(context, null);
    }

    public static void register(Context context, String channel) {
        Log.i("DeviceRegistrar", "no device registry, device not registered (channel " + channel + ")");
    }
}
