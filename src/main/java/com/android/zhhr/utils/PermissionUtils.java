/*
 * Checks single runtime permissions and requests the storage pair when either is missing.
 */
package com.android.zhhr.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks and the storage permission request.
 */
public class PermissionUtils {
    /**
     * Request code that the activity's onRequestPermissionsResult receives for the storage
     * request.
     */
    public static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static boolean CheckPermission(String permission, Activity activity) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for read and write storage unless both are granted (answer: REQUEST_EXTERNAL_STORAGE). */
    public static void verifyStoragePermissions(Activity activity) {
        for (String permission : STORAGE) {
            // The first missing permission triggers one request for both, then the loop stops, so
            // at most one request is made per call and nothing happens when both are granted.
            if (!CheckPermission(permission, activity)) {
                ActivityCompat.requestPermissions(activity, STORAGE, REQUEST_EXTERNAL_STORAGE);
                return;
            }
        }
    }
}
