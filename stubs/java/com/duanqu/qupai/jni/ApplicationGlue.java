package com.duanqu.qupai.jni;

import android.content.Context;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): hands the application to the SDK's native media engine. There is no native engine here
 * (its libraries cannot load on the JVM, so the caller has already failed before this).
 */
public class ApplicationGlue {

    public static void initialize(Context context) {
    }
}
