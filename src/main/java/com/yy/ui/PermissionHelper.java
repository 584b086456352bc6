/*
 * Runs the camera and storage runtime permission flow for a BaseActivity using
 * PermissionsDispatcher's helpers. requestPermissions either reports the grant at once through
 * needs(), hands the activity a PermissionRequest for showRationale, or asks the system with
 * request code 0. The activity forwards the system's answer to onPermissionResult, which turns
 * code 0 into needs(), neverAskAgain() or denied().
 */
package com.yy.ui;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

/**
 * 权限请求简化类：simplify permission request
 */

final class PermissionHelper {
    /**
     * Shared by the check, the rationale test and both system requests, so the set that is checked
     * and the set that is requested always match.
     */
    private static final String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static void requestPermissions(final BaseActivity permissionActivity) {


            if (PermissionUtils.hasSelfPermissions(permissionActivity, requiredPermissions)) {
                // 已拥有所需权限
                permissionActivity.needs();
            } else if (PermissionUtils.shouldShowRequestPermissionRationale(permissionActivity, requiredPermissions)) {
                permissionActivity.showRationale(new ActivityRationaleProceeder(permissionActivity));
            } else {
                // Request code 0 must match the case handled in onPermissionResult.
                ActivityCompat.requestPermissions(permissionActivity,
                        requiredPermissions, 0);
            }
        }

    static void onPermissionResult(BaseActivity permissionActivity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    permissionActivity.needs();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(permissionActivity, requiredPermissions)) {
                    permissionActivity.neverAskAgain();
                } else {
                    //用户拒绝权限
                    permissionActivity.denied();
                }
                break;
            default:
                break;
        }
    }

    private static final class ActivityRationaleProceeder implements PermissionRequest {

        /**
         * Weak, so a rationale UI holding this request does not keep a finished activity alive;
         * proceed and cancel do nothing once it has been collected.
         */
        private final WeakReference<BaseActivity> activityRef;

        private ActivityRationaleProceeder(BaseActivity permissionActivity) {
            activityRef = new WeakReference<BaseActivity>(permissionActivity);
        }

        @Override
        public void proceed() {
            final BaseActivity permissionActivity = activityRef.get();
            if (permissionActivity == null) {
                return;
            }

            ActivityCompat.requestPermissions(permissionActivity,
                    requiredPermissions, 0);
        }

        @Override
        public void cancel() {
            // 看过说明后不再请求，当作用户拒绝
            final BaseActivity permissionActivity = activityRef.get();
            if (permissionActivity != null) {
                permissionActivity.denied();
            }
        }
    }
}
