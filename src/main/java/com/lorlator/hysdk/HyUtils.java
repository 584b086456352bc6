/*
 * Initialises the Main library with a fixed key and a caller's fid, then on a background thread
 * reads the device id stored in shared preferences and uploads it through ApiClient. Reading
 * retries with sleeps, and the count field caps retries across every call on this instance.
 */
package com.lorlator.hysdk;

import android.content.Context;
import android.content.SharedPreferences;

import cn.shuzilm.core.Main;

import com.app.net.ApiClient;
import com.app.model.request.UploadDeviceIdRequest;
import com.app.model.response.UploadDeviceIdResponse;
import com.yy.util.Logger;
import com.yy.util.text.StringUtils;

public class HyUtils {
	/**
	 * Never reset, so once it passes 10 later lookups read once without waiting.
	 */
	int count = 0;
	
	public void initShuzilm(Context context, String fid) {
		if (context != null) {
			try {
				Main.init(context, "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBALBGzjb+P/qgx7++n4BQCwAh6mn/6tlVoQw7lW/QtMap5IR+7R3Gv7QmruQVNsd5j31awJwcvydGQAPbYR5Q1rkCAwEAAQ==");
				Main.go(context, fid, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	public void uploadHyDeviceId(final Context context) {
		// A separate thread is needed because getDeviceId can sleep ten times for 6 seconds, about
		// 60 seconds in all.
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (context != null) {
					String deviceID = getDeviceId(context);
					if (Logger.DEBUG) {
						Logger.i("deviceID 1 :" + deviceID);
					}
					// An id still empty after retries is not uploaded.
					if (!StringUtils.isEmpty(deviceID)) {
						ApiClient.getInstance().uploadDeviceId(new UploadDeviceIdRequest(deviceID), UploadDeviceIdResponse.class, null);
					}
				}
			}
		}).start();
	}
	
	private String getDeviceId(Context context) {
		SharedPreferences sp = context.getSharedPreferences(context.getPackageName() + "_dna", 0);
		String deviceID="";
		if (sp != null) {
			count = count + 1;
			deviceID = sp.getString("device_id", "");
			if (Logger.DEBUG) {
				Logger.i("deviceID getDeviceId :" + deviceID + ", count " + count);
			}
			// The id may not be stored yet; wait and retry, at most 10 reads in total
			if(StringUtils.isEmpty(deviceID) && count <= 10){
				try {
					Thread.sleep(6000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// The recursive call's result replaces this read.
				deviceID = getDeviceId(context);
			}
		}
		return deviceID;
	}
	
	
}
