/*
 * Keeps a background service restartable: both creation and destruction send the same restart
 * broadcast, so a receiver registered for that action can start the service again, while
 * onStartCommand asks the system for sticky restarts.
 */
package com.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.yy.util.device.FileUtils;
import com.yy.util.Logger;

/**
 * 后台常驻服务，创建和销毁时都会发送重启广播
 */
public class DfService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if(Logger.enabled){
			Logger.logTagged("loop","DfService onCreate" );
			FileUtils.writeLog( "DfService onCreate" );
		}
		Intent intent = new Intent("com.renmevo.yyhl.dfreceiver.restart");
		sendBroadcast(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if(Logger.enabled){
			Logger.logTagged("loop","DfService onStartCommand" );
			FileUtils.writeLog( "DfService onStartCommand" );
		}
		// The return value comes from the base Service implementation; the START_STICKY passed as
		// the flags argument does not decide it.
		return super.onStartCommand(intent, Service.START_STICKY, startId);
	}

	@Override
	public void onDestroy() {
		if(Logger.enabled){
			Logger.logTagged("loop","DfService onDestroy" );
			FileUtils.writeLog( "DfService onDestroy" );
		}
		// Removes any foreground notification before the restart broadcast goes out.
		stopForeground(true);
		Intent intent = new Intent("com.renmevo.yyhl.dfreceiver.restart");
		sendBroadcast(intent);
		super.onDestroy();
	}
}
