package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Getui push SDK (com.igexin.sdk, published only in Getui's own repository).
 * There is no push server here, so no client id and no message ever arrives. initialize starts
 * the app's own push service as the SDK does, registerPushIntentService remembers the service
 * that would receive messages, and stopService stops the push service again.
 */
public class PushManager {

    private static PushManager instance;

    private Class<?> pushServiceClass;
    private Class<?> intentServiceClass;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context, Class<?> userPushService) {
        pushServiceClass = userPushService;
        if (userPushService != null) {
            context.startService(new Intent(context, userPushService));
        }
    }

    public void registerPushIntentService(Context context, Class<?> userIntentService) {
        intentServiceClass = userIntentService;
    }

    public void stopService(Context context) {
        if (pushServiceClass != null) {
            context.stopService(new Intent(context, pushServiceClass));
        }
        intentServiceClass = null;
    }
}
