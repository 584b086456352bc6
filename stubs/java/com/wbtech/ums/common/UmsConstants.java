package com.wbtech.ums.common;

/**
 * Stand-in for the Cobub Razor analytics SDK (com.wbtech.ums, not served by any registry): build constants of the SDK; this is a release (non-debug) build of it.
 */
public class UmsConstants {

    public static final boolean UMS_DEBUG = false;
}
