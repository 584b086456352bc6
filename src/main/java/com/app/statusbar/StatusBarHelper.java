/*
 * Static hooks for status-bar styling and for activity resume and pause; each method body here is
 * empty, so calls have no effect.
 */
package com.app.statusbar;

import android.app.Activity;

public class StatusBarHelper {
    public static void setStatusBarTransparent(Activity activity){
    }

    public static void setStatusBarDefault(Activity activity){
    }

    public static void setLightStatusBar(boolean lightStatusBar){
    }

    public static void onResume(Activity activity){
    }

    public static void onPause(Activity activity){
    }

}
