package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * The camera and storage permissions that taking a photo needs.
 */
public class PermissionHelper {
    private static final String[] PHOTO = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * True when both are granted; otherwise asks for them, and the user's answer reaches the
     * activity's onRequestPermissionsResult with requestCode.
     */
    public static boolean checkPermission(Activity activity, int requestCode) {
        for (String permission : PHOTO) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PHOTO, requestCode);
                return false;
            }
        }
        return true;
    }
}
