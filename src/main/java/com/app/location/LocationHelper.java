/*
 * Wraps a Baidu LocationClient in a lazily created singleton that forwards each location fix to
 * one registered callback. requestLocation posts a task to a Handler; that task builds and
 * configures the client on first use and then starts it, and the client's listener,
 * LocationReceiver, hands every result to the current callback. Set the callback before
 * requesting, because results that arrive while it is null are dropped.
 */
package com.app.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import com.app.YYApplication;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位辅助类，结果返回在 {@link LocationCallback#onLocationCallBack(BDLocation) onLocationCallBack(BDLocation)}
 * 所以调用requestLocation前先调用 {@link com.app.location.LocationHelper#setLocationCallback(com.app.location.LocationHelper.LocationCallback) setLocationCallback(LocationCallback)}
 */
public class LocationHelper {

    private static LocationHelper instance = null;

    private LocationClient locationClient;

    private LocationReceiver locationReceiver;

    private Handler handler;

    private Runnable locateRunnable;

    private LocationCallback callback;

    public void setLocationCallback(LocationCallback callback) {
        this.callback = callback;
    }

    private LocationHelper() {
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /**
     * The context argument is unused; the client is built on the application instance. Each call
     * replaces any earlier client and listener.
     */
    public void initClient(Context context) {
        YYApplication application = YYApplication.getInstance();
        locationClient = new LocationClient(application);
        locationReceiver = new LocationReceiver();
        locationClient.registerLocationListener(locationReceiver);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setCoorType("bd09ll");
        option.setProdName("cajian");
        // A span of 30000 ms asks the client for a fix every 30 seconds after start, so the
        // callback may fire repeatedly.
        option.setScanSpan(30000);// 30秒
        locationClient.setLocOption(option);
    }

    public void requestLocation(Context context) {
        // new Handler() binds to the calling thread's Looper, so the first call must come from a
        // thread that has one; later calls post to that same thread.
        if (handler == null) {
            handler = new Handler();
        }
        locateRunnable = new Runnable() {

            @Override
            public void run() {
                // 首次 初始化 locationClient
                if (locationClient == null) {
                    initClient(context);
                }

                // 开始定位
                locationClient.start();

            }
        };
        handler.postDelayed(locateRunnable, 0);
    }

    /**
     * 定位结果回调
     */
    public interface LocationCallback {
        public void onLocationCallBack(BDLocation location);
    }

    private class LocationReceiver implements BDLocationListener {

        @SuppressLint("NewApi")
        @Override
        public void onReceiveLocation(BDLocation location) {

            if (callback != null) {
                callback.onLocationCallBack(location);
            }

        }

    }

}
