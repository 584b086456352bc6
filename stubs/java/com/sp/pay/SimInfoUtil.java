package com.sp.pay;

import android.telephony.TelephonyManager;

/**
 * Stand-in for the operator SMS billing SDK (com.sp.pay, a private SDK not served by any
 * registry): reads the SIM facts the billing needs from the TelephonyManager.
 */
public class SimInfoUtil {

    /**
     * The SIM operator (MCC+MNC), or "" when there is no SIM.
     */
    public static String getSimInfo(TelephonyManager manager) {
        String operator = manager.getSimOperator();
        return operator == null ? "" : operator;
    }

    /**
     * The SIM serial number, or "" when there is none or the app may not read it.
     */
    public static String getSimSerialNumber(TelephonyManager manager) {
        try {
            String serial = manager.getSimSerialNumber();
            return serial == null ? "" : serial;
        } catch (SecurityException e) {
            return "";
        }
    }
}
