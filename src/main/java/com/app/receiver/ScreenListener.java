package com.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听亮屏和解锁，屏幕重新点亮时回调，用来重新设置定时任务
 */
public class ScreenListener {

    private final Context mContext;
    private RestartCallback mRestartCallback;
    private BroadcastReceiver mReceiver;

    public interface RestartCallback {
        void onRestart();
    }

    public ScreenListener(Context context) {
        mContext = context;
    }

    /** 设置回调并开始监听 */
    public void setRestartCallback(RestartCallback callback) {
        mRestartCallback = callback;
        if (mReceiver != null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mContext.registerReceiver(mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (mRestartCallback != null) {
                    mRestartCallback.onRestart();
                }
            }
        }, filter);
    }

    /** 停止监听 */
    public void unregister() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }
}
