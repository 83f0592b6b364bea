/*
 * Base activity that asks for runtime permissions through EasyPermissions and calls
 * onPermissionsReady once they are held. requestPermissions calls it at once or raises the system
 * request with code 180. The answer is passed by onRequestPermissionsResult to EasyPermissions,
 * which calls onPermissionsGranted or onPermissionsDenied. If some permission was permanently
 * denied, a dialog points the user to the settings screen; any other denial finishes the activity.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.easypermissions.EasyPermissions;

import java.util.List;

public class ActivityPermissionBase extends FragmentActivity implements EasyPermissions.PermissionCallbacks {
    public void requestPermissions(String... perms) {
        if (EasyPermissions.hasPermissions(ActivityPermissionBase.this, perms)) {
            // Already have permission, do the thing
            onPermissionsReady();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.txt_req_permission), 180, perms);
        }
    }

    /**
     * Hook for subclasses, empty here; it may run either straight from requestPermissions or later
     * from onPermissionsGranted.
     */
    protected void onPermissionsReady() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what makes the granted and denied callbacks below fire.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        onPermissionsReady();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Title, message and both button labels come from string resources; the button
            // handling lies in PermissionDialogCallback2.
            DialogConfirmYesOrNot permissionDenied = new DialogConfirmYesOrNot(ActivityPermissionBase.this,
                    getString(R.string.txt_sweet_remind),
                    getString(R.string.txt_permission_tip),
                    getString(R.string.title_settings),
                    getString(R.string.btn_cancel),
                    0,
                    new PermissionDialogCallback2(this));
            permissionDenied.show();
        } else {
            finish();
        }
    }

    /**
     * Builds a "package:" URI with this app's package name to open its details page in system
     * settings, then finishes this activity right after starting it.
     */
    void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
        finish();
    }
}
