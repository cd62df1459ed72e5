/*
 * Lets any screen that extends it ask, in one system dialog, for every dangerous permission the
 * manifest declares and the user has not granted. The answer reaches the subclass's
 * onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
 */
package cn.com.jt11.trafficnews.common.base;

import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** The base of the app's screens. */
public class BaseActivity extends AppCompatActivity {

    public static final int PERMISSION_REQUEST_CODE = 100;

    /** Asks for the runtime permissions that the manifest declares and the user has not granted. */
    protected void requestPermission() {
        // Below Android 6.0 permissions are granted at install, so there is nothing to ask.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> missing = new ArrayList<>();
        String[] requested;
        try {
            requested = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // requestedPermissions is null when the manifest declares none; the empty array then
        // leaves missing empty and no dialog is shown.
        for (String permission : requested == null ? new String[0] : requested) {
            try {
                PermissionInfo pi = getPackageManager().getPermissionInfo(permission, 0);
                // Masking drops the flag bits, so a dangerous level that also carries flags still
                // counts, while normal and signature permissions, which need no runtime grant, are
                // skipped.
                if ((pi.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS
                        && ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // a permission the system does not know needs no grant
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }
}
