package com.duanqu.qupai.engine.session;

import android.content.Context;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): makes the session client of a recording; the SDK instantiates the class named in the
 * recorder intent (see SessionClientActivityModule.apply) by its no-arg constructor.
 */
public abstract class SessionClientFactory {

    public abstract VideoSessionClient createSessionClient(Context context, VideoSessionCreateInfo createInfo);
}
