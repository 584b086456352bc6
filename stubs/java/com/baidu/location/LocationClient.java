package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry).
 * <p>
 * There is no positioning engine here: the location is the one that the system property
 * {@code baidu.location} names, as
 * {@code <latitude>,<longitude>[,<province>,<city>,<cityCode>,<district>,<street>,<streetNumber>]}
 * (bd09ll, e.g. {@code -Dbaidu.location=39.915,116.404,北京市,北京市,131,东城区,东长安街,1号}).
 * The property is read at every fix, so a change takes effect at the next one. Without it
 * (or with an unreadable value) each fix reports that no location could be found
 * (locType 62, no coordinates). Address parts are given only when the option asks for them.
 * Fixes reach the registered listeners on the main thread, once after start() and after each
 * requestLocation(), and every scan span (from 1000 ms) while started.
 */
public class LocationClient {

    private static final String LOCATION_PROPERTY = "baidu.location";

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locateRunnable = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(locateRunnable);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locateRunnable);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Asks for one more fix; 0 when it was queued, 1 when the client is not started.
     */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.removeCallbacks(locateRunnable);
        handler.post(locateRunnable);
        return 0;
    }

    private BDLocation readLocation() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null || value.trim().length() == 0) {
            return new BDLocation();
        }
        String[] parts = value.split(",", -1);
        BDLocation location;
        try {
            location = new BDLocation(Double.parseDouble(parts[0].trim()),
                    Double.parseDouble(parts[1].trim()), 0f);
        } catch (RuntimeException e) {
            return new BDLocation();
        }
        if (option.needAddress && parts.length > 2) {
            location.setAddress(part(parts, 2), part(parts, 3), part(parts, 4), part(parts, 5),
                    part(parts, 6), part(parts, 7));
        }
        return location;
    }

    private static String part(String[] parts, int index) {
        if (index >= parts.length || parts[index].trim().length() == 0) {
            return null;
        }
        return parts[index].trim();
    }
}
