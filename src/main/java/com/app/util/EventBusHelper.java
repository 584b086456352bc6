/*
 * Thin singleton wrapper over the default greenrobot EventBus. register skips subscribers that are
 * already registered, so repeated calls are harmless. postDelayed delivers the event later on the
 * calling thread's Looper.
 */
package com.app.util;

import android.os.Handler;

import de.greenrobot.event.EventBus;

public class EventBusHelper {
    private static EventBusHelper instance;

    public static synchronized EventBusHelper getInstance() {
        if (instance == null) {
            synchronized (EventBusHelper.class) {
                instance = new EventBusHelper();
            }
        }
        return instance;
    }


    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public void postDelayed(final Object event,long millisecondes) {
        try {
            // new Handler() binds to the calling thread's Looper; on a thread without one it
            // throws, and the catch below posts the event immediately instead.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(event);
                }
            }, millisecondes);
        }catch(Exception e){
            e.printStackTrace();
            EventBus.getDefault().post(event);
        }
    }
}
