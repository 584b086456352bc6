package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Getui push SDK (com.igexin.sdk, published only in Getui's own repository): the
 * service in which the SDK keeps its connection to the push server. There is no push server here,
 * so the service holds no connection.
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
