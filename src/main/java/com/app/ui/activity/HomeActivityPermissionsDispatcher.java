/*
 * Runs HomeActivity.needs only once four runtime permissions are held: phone state, external
 * storage write, coarse location and fine location. needsWithPermissionCheck calls needs at once
 * if they are already granted. Otherwise it gives a PermissionRequest to showRationale or asks the
 * system directly. The activity must pass its permission results to onRequestPermissionsResult,
 * which answers REQUEST_NEEDS with needs, neverAskAgain or denied.
 */
package com.app.ui.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.PermissionRequest;

import java.lang.ref.WeakReference;

final class HomeActivityPermissionsDispatcher {
    /**
     * Request code for the system permission request; onRequestPermissionsResult ignores results
     * with any other code.
     */
    private static final int REQUEST_NEEDS = 0;

    private static final String[] PERMISSION_NEEDS = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    private HomeActivityPermissionsDispatcher() {
    }


    static void needsWithPermissionCheck(HomeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDS)) {
            target.needs();
        } else {
            // When a rationale should be shown, the system request waits until the user accepts
            // through the PermissionRequest.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDS)) {
                target.showRationale(new HomeActivityNeedsPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_NEEDS, REQUEST_NEEDS);
            }
        }
    }

    static void onRequestPermissionsResult(HomeActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDS:
                // Every entry in grantResults must be a grant for needs to run.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needs();
                } else {
                    // A denial with no rationale to show is treated as never-ask-again; otherwise
                    // it is a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDS)) {
                        target.neverAskAgain();
                    } else {
                        target.denied();
                    }
                }
                break;
        }
    }

    /**
     * Held by showRationale: proceed sends the system request again, and cancel reports a denial.
     */
    private static final class HomeActivityNeedsPermissionRequest implements PermissionRequest {
        private final WeakReference<HomeActivity> weakTarget;

        private HomeActivityNeedsPermissionRequest(HomeActivity target) {
            // A weak reference keeps a pending rationale from holding a destroyed activity;
            // proceed and cancel do nothing once it has been collected.
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            HomeActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDS, REQUEST_NEEDS);
        }

        public void cancel() {
            HomeActivity target = weakTarget.get();
            if (target == null) return;
            target.denied();
        }
    }
}
