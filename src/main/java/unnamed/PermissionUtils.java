/*
 * Builds the start-up permission list for the running Android version and returns, in that order,
 * only the entries the context does not hold yet.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/** The permissions the app asks for at start (as ui/base/delegates/PermissionsDelegateImpl lists them). */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** Those of the app's permissions that are not granted yet. */
    public static ArrayList<String> missingPermissions(Context context) {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Below Android 10 (Q) write access is requested too; from Q on only read access remains.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        // Android 14 (API 34) adds the data-sync foreground-service permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            permissions.add(Manifest.permission.FOREGROUND_SERVICE_DATA_SYNC);
        }
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Any result other than PERMISSION_GRANTED counts as missing.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Empty when every listed permission is already granted.
        return missing;
    }
}
