package com.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.event.VideoResultEvent;
import com.app.util.EventBusHelper;
import com.yy.util.Logger;

public class VideoResultReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			if (Logger.debugEnabled) {
				Logger.log("VideoResultReceiver action " + action);
			}

			if ("com.video.sdk.result".equals(action)) {
				String resultVideoUrl = intent.getStringExtra("resultVideoUrl");
				String resultPath = intent.getStringExtra("resultPath");
				EventBusHelper.getInstance().post(new VideoResultEvent(resultVideoUrl,resultPath));
				if (Logger.debugEnabled) {
					Logger.log("VideoResultReceiver resultVideoUrl " + resultVideoUrl + ", resultVideoUrl " + resultPath);
				}
			}
		}
	}
}
