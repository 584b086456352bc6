package com.yy.daemon;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.yy.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 守护：按间隔定时拉起指定的服务，直到stopDaemon
 */
public class DaemonManager {
    private static DaemonManager instance;
    private final Map<String, PendingIntent> daemons = new HashMap<String, PendingIntent>();

    public static synchronized DaemonManager getInstance() {
        if (instance == null) {
            instance = new DaemonManager();
        }
        return instance;
    }

    /**
     * @param packageName 应用包名
     * @param serviceName 服务类名，可带前导"/"
     * @param processName 服务所在进程名，用于区分守护
     * @param interval    拉起间隔（秒）
     */
    public void startDaemon(String packageName, String serviceName, String processName, int interval) {
        Context context = BaseApplication.getInstance();
        String className = serviceName.startsWith("/") ? serviceName.substring(1) : serviceName;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));
        PendingIntent pi = PendingIntent.getService(context, (packageName + processName).hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + interval * 1000L, interval * 1000L, pi);
        synchronized (daemons) {
            daemons.put(packageName + processName, pi);
        }
    }

    public void stopDaemon(String packageName, String processName) {
        PendingIntent pi;
        synchronized (daemons) {
            pi = daemons.remove(packageName + processName);
        }
        if (pi != null) {
            Context context = BaseApplication.getInstance();
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pi);
        }
    }
}
