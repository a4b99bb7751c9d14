/*
 * Reports whether the storage write permission is still needed, which is only below Android 10,
 * and whether the app currently holds it.
 */
package utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.torlania.java.PhApplication;

/**
 * Writing the certificate files needs the storage permission only before Android 10.
 */
public final class StoragePermissions {

    public static boolean isRequired() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    public static boolean isGranted() {
        // Checks against PhApplication.instance, which must be set before this is called.
        return ContextCompat.checkSelfPermission(PhApplication.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
