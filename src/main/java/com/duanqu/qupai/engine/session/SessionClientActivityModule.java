/*
 * Carries a session client across activity launches. apply writes the client's factory class and
 * its create info into an intent under keys built from SessionClientFactory's class name.
 * getInstance reads them back from saved state or from the launching intent, instantiates the
 * factory reflectively and asks it for a client. provideSessionClient is the injection entry point
 * that calls getInstance.
 */
package com.duanqu.qupai.engine.session;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SessionClientActivityModule {

    @PerSessionClient
    VideoSessionClient provideSessionClient(Activity activity, Bundle bundle) {
        // May return null, which the generated factory turns into a NullPointerException.
        return getInstance(activity, bundle);
    }

    public static Intent apply(Intent it, VideoSessionClient client) {
        return apply(it, client.getCreator(), client.getCreateInfo());
    }

    public static Intent apply(
            Intent intent,
            Class<? extends SessionClientFactory> creator,
            VideoSessionCreateInfo createInfo) {

        String prefix = SessionClientFactory.class.getName();

        intent.putExtra(prefix, creator);
        intent.putExtra(prefix + ".CREATE_INFO", createInfo);

        return intent;
    }


    /**
     * A non-null saved state is used on its own: the intent extras are read only when
     * savedInstanceState is null, even if the saved bundle lacks the keys.
     */
    static VideoSessionClient getInstance(Activity activity, Bundle savedInstanceState) {

        Bundle args = savedInstanceState;

        if(args == null) {

            args = activity.getIntent().getExtras();

            if(args == null) {

                return null;
            }
        }

        String prefix = SessionClientFactory.class.getName();

        Class<SessionClientFactory> factoryClass =
                (Class<SessionClientFactory>)args.getSerializable(prefix);

        if(factoryClass == null) {

            return null;
        }

        VideoSessionCreateInfo createInfo =
                (VideoSessionCreateInfo)args.getSerializable(prefix + ".CREATE_INFO");

        SessionClientFactory factory;

        try {

            // The factory class needs an accessible no-argument constructor; any failure here is
            // rethrown as an AssertionError.
            factory = factoryClass.newInstance();

        } catch(Throwable thrown) {

            throw new AssertionError(thrown);
        }

        return factory.createSessionClient(activity, createInfo);
    }
}
