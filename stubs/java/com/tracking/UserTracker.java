package com.tracking;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for a private install/registration tracking SDK (com.tracking, not served by any
 * registry). It would report the registration to its maker's tracking service, which does not
 * exist here: nothing is sent.
 */
public class UserTracker {

    public static void onRegister(Context context) {
        Log.i("UserTracker", "no tracking service, registration not reported");
    }
}
