package com.dorsatec.sdk.security.deviceid;

/**
 * Stand-in for the PayEgis device-id SDK (com.dorsatec.sdk.security, not served by any registry): the SDK's shared constants interface (SendRequestRunnable in the tree implements it; it
 * uses none of them).
 */
public interface Constants {
}
