/*
 * Keeps a notification alarm scheduled for as long as this service lives. On creation it stops and
 * resets the alarm, then creates a screen listener whose restart callback stops and resets it
 * again. The service cannot be bound and asks the system to recreate it if killed. On destruction
 * it unregisters the listener and broadcasts a restart action.
 */
package com.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.app.receiver.AlarmReceiver;
import com.app.receiver.ScreenListener;
import com.yy.util.device.FileUtils;
import com.yy.util.Logger;

public class ScreenListenerServer extends Service {

    private ScreenListener mScreenListener;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so this service is only reached through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if(Logger.enabled){
            Logger.logTagged("loop","ScreenListenerServer OnCreate" );
            FileUtils.writeLog( "ScreenListenerServer Service OnCreate" );
        }
        AlarmReceiver.stopNotificationAlarm();
        AlarmReceiver.resetNotificationAlarm();
        // The application context is passed, so the listener does not hold this service instance.
        mScreenListener = new ScreenListener(this.getApplicationContext());
        mScreenListener.setRestartCallback(new ScreenListener.RestartCallback() {
            @Override
            public void onRestart() {
                // 重新设置定时任务
                AlarmReceiver.stopNotificationAlarm();
                AlarmReceiver.resetNotificationAlarm();
                if(Logger.enabled){
                    Logger.logTagged( "loop", "ScreenListenerServer Service onRestart重启定时" );
                    FileUtils.writeLog( "ScreenListenerServer Service onRestart重启定时" );
                }
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(Logger.enabled){
            Logger.logTagged("loop","ScreenListenerServer onStartCommand " +startId );
            FileUtils.writeLog( "ScreenListenerServer onStartCommand " +startId );
        }
        // START_STICKY makes the system recreate the service after killing it, possibly with a
        // null intent, which is unused here.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        if(Logger.enabled){
            Logger.logTagged("loop","ScreenListenerServer onDestroy" );
            FileUtils.writeLog( "ScreenListenerServer onDestroy" );
        }
        // onCreate always runs before onDestroy, so the listener is set here.
        mScreenListener.unregister();
        stopForeground(true);
        // Sent before super.onDestroy so a receiver registered for this action can react to the
        // service stopping.
        Intent intent = new Intent("com.renmevo.yyhl.dfreceiver.restart");
        sendBroadcast(intent);
        super.onDestroy();
    }
}
