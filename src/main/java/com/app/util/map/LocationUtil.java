/*
 * Keeps one lazily created Baidu LocationClient and forwards each fix it reports to a single
 * replaceable LocationListener. startLoc posts a task that calls initLoc on first use and then
 * starts the client; destroyLoc stops the client and removes the pending task but keeps the
 * configured client for the next start.
 */
package com.app.util.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import com.app.YYApplication;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationUtil {
	private static LocationUtil instance = null;
	private LocationClient mLocClient;
	private static final int LOC_TIME = 0;
	private LocationListener locListener;
	private Handler mHandler;
	private Runnable mRunnable;
	private MyLocationListenner locationListener;

	public void setLocationListener(LocationListener listener) {
		this.locListener = listener;
	}

	private LocationUtil() {
	}

	public static synchronized LocationUtil getInstance() {
		if (instance == null) {
			instance = new LocationUtil();
		}
		return instance;
	}

	/**
	 * The context parameter is not used; the client is bound to the application instance instead.
	 */
	public void initLoc(Context context) {
		YYApplication app = YYApplication.getInstance();
		// 定位初始化
		mLocClient = new LocationClient(app);
		locationListener = new MyLocationListenner();
		mLocClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setIsNeedAddress(true);
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setProdName("cajian"); // 设置产品线名称
		option.setScanSpan(30 * 1000);
		mLocClient.setLocOption(option);
	}

	public void startLoc(final Context context) {
		if (mHandler == null) {
			// The no-argument Handler binds to the calling thread's Looper, so the first call must
			// come from a thread that has one.
			mHandler = new Handler();
		}
		mRunnable = new Runnable() {
			@Override
			public void run() {
				if (mLocClient == null) {
					initLoc(context);
				}
				mLocClient.start();
			}
		};
		// LOC_TIME is zero, so the task runs on the next pass of that Looper; each call replaces
		// mRunnable, so destroyLoc can only remove the latest task.
		mHandler.postDelayed(mRunnable, LOC_TIME);
	}

	/**
	 * 注销定位
	 */
	public void destroyLoc() {
		if (mLocClient != null) {
			mLocClient.stop();
		}
		if (mHandler != null && mRunnable != null) {
			mHandler.removeCallbacks(mRunnable);
		}
	}

	private class MyLocationListenner implements BDLocationListener {

		@SuppressLint("NewApi")
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Fixes that arrive before a listener is set are dropped.
			if (locListener != null) {
				locListener.onLocationCallBack(location);
			}
		}

	}

	public interface LocationListener {
		public void onLocationCallBack(BDLocation location);
	}
}
