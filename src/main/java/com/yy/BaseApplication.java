package com.yy;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.yy.config.AppConfig;
import com.yy.net.LocationCallback;
import com.yy.util.image.YYImageLoader;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基础库的Application：请求队列、图片加载器、定位客户端和应用级参数。
 * 应用的参数（服务器地址、平台信息等）由子类提供。
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * 延迟创建请求队列、图片加载器和定位客户端时使用的锁
     */
    public static final Object sharedLock = new Object();

    private RequestQueue requestQueue;
    private YYImageLoader diskImageLoader;
    private YYImageLoader memoryImageLoader;
    private LocationClient locationClient;
    private final List<LocationCallback> locationCallbacks = new ArrayList<LocationCallback>();

    /**
     * 已启动（onStart未onStop）的页面数
     */
    private int startedActivityCount;
    private int densityDpi;
    private float density;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static void setInstance(BaseApplication application) {
        instance = application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        densityDpi = getResources().getDisplayMetrics().densityDpi;
        density = getResources().getDisplayMetrics().density;
    }

    // ------------------------------ 由应用提供的参数 ------------------------------

    public abstract String getAppName();

    public abstract String getLogUploadUrl();

    public abstract String getJsInterfaceName();

    /**
     * 平台信息（版本、渠道、设备、屏幕等）
     */
    public abstract JSONObject getPlatformInfoJson();

    /**
     * 在url后追加平台参数
     *
     * @param full 是否追加全部参数
     */
    public abstract String appendCommonParams(boolean full, String url);

    /**
     * 接口地址的后缀
     */
    public abstract String getApiPathSuffix();

    public abstract String resolveBaseUrl();

    public abstract String getHomeActivityClass();

    public abstract boolean useStatsHost();

    public abstract String getUninstallStatUrl();

    public abstract String getBaseUrlHash();

    public abstract String getUninstallStatPath();

    public abstract String getStatsServerIp();

    public abstract String getUninstallWatchPath();

    public abstract boolean isLogEnabled();

    public abstract String getActivationPath();

    public abstract int getNetworkType();

    public abstract String getAppVersion();

    // ------------------------------ 地址 ------------------------------

    /**
     * 服务器的基础地址
     */
    public String getBaseUrl() {
        return AppConfig.baseUrl;
    }

    /**
     * 给地址追加平台参数
     *
     * @param isFromApp 是否本应用服务器的地址（是则追加全部参数）
     */
    public String buildUrl(boolean isFromApp, String url) {
        return appendCommonParams(isFromApp, url);
    }

    /**
     * 进程退出前需要保存的运行数据
     */
    public Map<String, Object> getAppData() {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("startedActivities", startedActivityCount);
        data.put("densityDpi", densityDpi);
        data.put("density", density);
        return data;
    }

    // ------------------------------ 网络与图片 ------------------------------

    /**
     * Volley请求队列，走HttpURLConnection
     */
    public RequestQueue getRequestQueue() {
        synchronized (sharedLock) {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack());
            }
            return requestQueue;
        }
    }

    /**
     * 图片加载器：内存缓存较小，主要依靠请求队列的磁盘缓存
     */
    public YYImageLoader getDiskImageLoader() {
        synchronized (sharedLock) {
            if (diskImageLoader == null) {
                diskImageLoader = new YYImageLoader(getRequestQueue(), maxMemoryKb() / 16);
            }
            return diskImageLoader;
        }
    }

    /**
     * 图片加载器：内存缓存较大，用于列表中反复显示的小图
     */
    public YYImageLoader getMemoryImageLoader() {
        synchronized (sharedLock) {
            if (memoryImageLoader == null) {
                memoryImageLoader = new YYImageLoader(getRequestQueue(), maxMemoryKb() / 8);
            }
            return memoryImageLoader;
        }
    }

    public YYImageLoader getImageLoader() {
        return getMemoryImageLoader();
    }

    public YYImageLoader getAvatarImageLoader() {
        return getMemoryImageLoader();
    }

    public YYImageLoader getContactImageLoader() {
        return getMemoryImageLoader();
    }

    /**
     * 清除图片的内存缓存
     */
    public void clearImageCaches() {
        synchronized (sharedLock) {
            if (diskImageLoader != null) {
                diskImageLoader.clearCache();
            }
            if (memoryImageLoader != null) {
                memoryImageLoader.clearCache();
            }
        }
    }

    /**
     * 清除图片的磁盘缓存
     */
    public void clearBitmapCache() {
        getRequestQueue().getCache().clear();
    }

    private int maxMemoryKb() {
        return (int) (Runtime.getRuntime().maxMemory() / 1024);
    }

    // ------------------------------ 定位 ------------------------------

    /**
     * 定位客户端，定位结果分发给已添加的LocationCallback
     */
    public LocationClient getLocationClient() {
        synchronized (sharedLock) {
            if (locationClient == null) {
                locationClient = new LocationClient(getApplicationContext());
                locationClient.registerLocationListener(new BDLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation location) {
                        List<LocationCallback> callbacks;
                        synchronized (locationCallbacks) {
                            callbacks = new ArrayList<LocationCallback>(locationCallbacks);
                        }
                        for (LocationCallback callback : callbacks) {
                            callback.update(location);
                        }
                    }
                });
            }
            return locationClient;
        }
    }

    public void addLocationCallback(LocationCallback callback) {
        synchronized (locationCallbacks) {
            if (callback != null && !locationCallbacks.contains(callback)) {
                locationCallbacks.add(callback);
            }
        }
    }

    public void removeLocationCallback(LocationCallback callback) {
        synchronized (locationCallbacks) {
            locationCallbacks.remove(callback);
        }
    }

    public void registerLocationListener(LocationCallback callback) {
        addLocationCallback(callback);
    }

    public void unregisterLocationListener(LocationCallback callback) {
        removeLocationCallback(callback);
    }

    // ------------------------------ 运行状态 ------------------------------

    public int getStartedActivityCount() {
        return startedActivityCount;
    }

    public void setStartedActivityCount(int startedActivityCount) {
        this.startedActivityCount = startedActivityCount;
    }

    public int getDensityDpi() {
        return densityDpi;
    }

    public void setDensityDpi(int densityDpi) {
        this.densityDpi = densityDpi;
    }

    public float getDensity() {
        return density;
    }

    public void setDensity(float density) {
        this.density = density;
    }
}
