/*
 * Dagger factory that supplies a VideoSessionClient by calling
 * SessionClientActivityModule.provideSessionClient with the activity and bundle from its
 * providers. Each get call asks both providers again and calls the module again, and a null result
 * is rejected.
 */
package com.duanqu.qupai.engine.session;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Activity;
import android.os.Bundle;

public final class SessionClientActivityModule_ProvideSessionClientFactory implements Factory<VideoSessionClient> {
    private final SessionClientActivityModule module;
    private final Provider<Activity> activityProvider;
    private final Provider<Bundle> bundleProvider;

    public SessionClientActivityModule_ProvideSessionClientFactory(SessionClientActivityModule module, Provider<Activity> activityProvider, Provider<Bundle> bundleProvider)  {
        // These asserts run only when assertions are enabled on the JVM.
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert bundleProvider != null;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public VideoSessionClient get()  {
        VideoSessionClient provided = module.provideSessionClient(activityProvider.get(), bundleProvider.get());
        // provideSessionClient returns null when there is no bundle or no stored factory class;
        // that case becomes this exception.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<VideoSessionClient> create(SessionClientActivityModule module, Provider<Activity> activityProvider, Provider<Bundle> bundleProvider) {
        return new SessionClientActivityModule_ProvideSessionClientFactory(module, activityProvider, bundleProvider);
    }
}
