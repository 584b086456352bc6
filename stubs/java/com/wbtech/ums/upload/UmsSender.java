package com.wbtech.ums.upload;

import android.content.Context;
import android.util.Log;

import com.wbtech.ums.common.UmsConfig;

/**
 * Stand-in for the Cobub Razor analytics SDK (com.wbtech.ums, not served by any registry): would send the recorded event file to the analytics server (at once when a page was left).
 * There is no analytics server here, so the events stay in the file.
 */
public class UmsSender {

    private final boolean isLeave;

    public UmsSender(Context context, boolean isLeave) {
        this.isLeave = isLeave;
    }

    public void run() {
        if (UmsConfig.debugEnabled) {
            Log.d("UmsAgent", "no analytics server, events kept (leave=" + isLeave + ")");
        }
    }
}
