/*
 * Runs the runtime-permission flow behind RegisterActivity.needs for four permissions: phone
 * state, external storage write, and coarse and fine location. needsWithPermissionCheck calls
 * needs at once when all are held. Otherwise it either hands a PermissionRequest to showRationale
 * or asks the system directly. The system reply returns through onRequestPermissionsResult, which
 * chooses among needs, denied and neverAskAgain.
 */
package com.app.ui.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RegisterActivityPermissionsDispatcher {
  /**
   * Matched in onRequestPermissionsResult; results with other codes are ignored.
   */
  private static final int REQUEST_NEEDS = 2;

  private static final String[] PERMISSION_NEEDS = new String[] {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private RegisterActivityPermissionsDispatcher() {
  }

  static void needsWithPermissionCheck(@NonNull RegisterActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDS)) {
      target.needs();
    } else {
      // When the system suggests an explanation, the activity decides how to continue through
      // proceed or cancel.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDS)) {
        target.showRationale(new RegisterActivityNeedsPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDS, REQUEST_NEEDS);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull RegisterActivity target, int requestCode,
                                         @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDS:
        // Any denied entry sends the flow to the else branch.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needs();
        } else {
          // A denial with no rationale wanted means the user chose not to be asked again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDS)) {
            target.neverAskAgain();
          } else {
            target.denied();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Holds the activity only weakly so that a pending request does not keep it alive; proceed and
   * cancel do nothing once it is gone.
   */
  private static final class RegisterActivityNeedsPermissionRequest implements PermissionRequest {
    private final WeakReference<RegisterActivity> weakTarget;

    private RegisterActivityNeedsPermissionRequest(RegisterActivity target) {
      this.weakTarget = new WeakReference<RegisterActivity>(target);
    }

    @Override
    public void proceed() {
      RegisterActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDS, REQUEST_NEEDS);
    }

    @Override
    public void cancel() {
      RegisterActivity target = weakTarget.get();
      if (target == null) return;
      target.denied();
    }
  }
}
