package com.wbtech.ums.common;

/**
 * Stand-in for the Cobub Razor analytics SDK (com.wbtech.ums, not served by any registry): run-time settings; debug logging follows the debug flag given at init.
 */
public class UmsConfig {

    public static boolean debugEnabled = false;
}
