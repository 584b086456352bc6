package permissions.dispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for PermissionsDispatcher's runtime helper (permissions.dispatcher.PermissionUtils).
 * The served runtime (com.github.permissions-dispatcher:permissionsdispatcher 4.9.2) is built on
 * androidx (core, collection, fragment), which this support-library app does not have; its
 * PermissionRequest comes from the served, androidx-free permissionsdispatcher-annotation jar.
 * The checks go straight to the platform's permission calls.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** 全部权限都已授予时为 true */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** 任一权限需要向用户解释时为 true */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    /** 申请结果全部为授予时为 true；没有结果（申请被打断）时为 false */
    public static boolean verifyPermissions(int... grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
