package com.app.jobs;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import com.app.R;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The app's other builds differ only in resource flags (R.bool.yyw_lrxq_version: the "大厅" build,
 * R.bool.yyw_lasq_version: the "部落" build). These shadows answer the flag as that build's
 * resources do, so a test runs the same code as that build.
 */
final class BuildVariant {

    private BuildVariant() {
    }

    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        boolean getBoolean(int id);
    }

    /** The "大厅" (hall) build. */
    @Implements(Resources.class)
    public static class Hall extends ShadowResources {
        @RealObject
        Resources real;

        @Implementation
        protected boolean getBoolean(int id) {
            return id == R.bool.yyw_lrxq_version || reflector(ResourcesReflector.class, real).getBoolean(id);
        }
    }

    /** The "部落" (tribe) build. */
    @Implements(Resources.class)
    public static class Tribe extends ShadowResources {
        @RealObject
        Resources real;

        @Implementation
        protected boolean getBoolean(int id) {
            return id == R.bool.yyw_lasq_version || reflector(ResourcesReflector.class, real).getBoolean(id);
        }
    }
}
