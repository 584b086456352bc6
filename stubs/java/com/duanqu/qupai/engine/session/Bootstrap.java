package com.duanqu.qupai.engine.session;

import android.content.Context;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): where the SDK's screens find the session client of the running recording.
 */
public class Bootstrap {

    public interface ServiceFetcher<T> {
        T fetchService(Context context);
    }

    private static ServiceFetcher<VideoSessionClient> videoSessionClientFetcher;

    public static void setVideoSessionClientFetcher(ServiceFetcher<VideoSessionClient> fetcher) {
        videoSessionClientFetcher = fetcher;
    }
}
