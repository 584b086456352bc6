package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Stand-in for the MSA device-identifier SDK (com.bun.miitmdid, a manual aar, not served by any
 * registry). The identifiers come from a phone maker's identifier service, which no device here
 * has: InitSdk answers "device not supported" (1008612), as the SDK does on such devices, and the
 * listener is not called.
 */
public class MdidSdkHelper {

    /** 设备不支持 */
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
