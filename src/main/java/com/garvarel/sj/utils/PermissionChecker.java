package com.garvarel.sj.utils;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks for runtime permissions with request code {@link #REQUEST_CODE}; the screens handle that
 * code in onRequestPermissionsResult.
 */
public final class PermissionChecker {
    public static final int REQUEST_CODE = 1000;

    private PermissionChecker() {
    }

    public static void checkPermissions(Activity activity, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }
}
