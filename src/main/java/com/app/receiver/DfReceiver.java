package com.app.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.service.DfService;
import com.app.service.ScreenListenerServer;
import com.yy.daemon.DaemonManager;
import com.yy.util.Logger;
import com.yy.util.device.FileUtils;

public class DfReceiver extends BroadcastReceiver {

	private AlarmManager alarmManager;
	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			if (Logger.debugEnabled) {
				Logger.log("loop", "DfReceiver action " + action);
				FileUtils.writeLog("DfReceiver action " + action);
			}

			if ("".equals(action)) {

				alarmManager = (AlarmManager) context
						.getSystemService(Context.ALARM_SERVICE);
				Intent alermIntent2 = intent;
				alermIntent2.setClass(context, ScreenListenerServer.class);
				PendingIntent pi2 = PendingIntent.getService(context, 0,
						alermIntent2, 0);
				alarmManager.set(AlarmManager.RTC_WAKEUP,
						System.currentTimeMillis() + 50000, pi2);

				Intent alermIntent3 = intent;
				alermIntent3.setClass(context, DfService.class);
				PendingIntent pi3 = PendingIntent.getService(context, 0,
						alermIntent3, 0);
				alarmManager.set(AlarmManager.RTC_WAKEUP,
						System.currentTimeMillis() + 50000, pi3);
			} else if ("".equals(action)) {
				if (Logger.debugEnabled) {
					Logger.log("loop", "");
					FileUtils.writeLog("");
				}
				Intent alarmIntent = new Intent("");
				context.sendBroadcast(alarmIntent);
				
				DaemonManager.getInstance().startDaemon(context.getPackageName(),"/com.app.service.DfService", 
                		":df_service_v1",60);
				
			} else if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
				if (Logger.debugEnabled) {
					Logger.log("loop", "");
					FileUtils.writeLog("");
				}
				DaemonManager.getInstance().startDaemon(context.getPackageName(),"/com.app.service.DfService", 
                		":df_service_v1",60);
			} else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {

				if (Logger.debugEnabled) {
					Logger.log("loop", "" + intent.getDataString() + "="
							+ context.getPackageName());
					FileUtils.writeLog("" + intent.getDataString() + "="
							+ context.getPackageName());
				}
				if (("package:" + context.getPackageName()).equals(intent
						.getDataString())) {
					AlarmReceiver.stopNotificationAlarm();
					DaemonManager.getInstance().stopDaemon(context.getPackageName(),":df_service_v1");
				}
			}
		}
	}

}
