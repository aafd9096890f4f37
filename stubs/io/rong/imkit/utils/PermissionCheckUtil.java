// Stand-in for RongCloud IMKit's io.rong.imkit.utils.PermissionCheckUtil: permission checks.
package io.rong.imkit.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionCheckUtil {
    /** True when every permission is granted; false without a context. */
    public static boolean checkPermissions(Context context, String[] permissions) {
        if (context == null) {
            return false;
        }
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when a permission result can't be read: missing, or the two arrays don't pair up. */
    public static boolean checkPermissionResultIncompatible(String[] permissions, int[] grantResults) {
        return permissions == null || grantResults == null || permissions.length != grantResults.length;
    }
}
