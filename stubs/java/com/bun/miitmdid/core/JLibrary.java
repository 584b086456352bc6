package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Stand-in for the MSA device-identifier SDK (com.bun.miitmdid, a manual aar, not served by any
 * registry). The real call loads the SDK's native library; the stand-in has none to load.
 */
public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
