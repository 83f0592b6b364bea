/*
 * Base fragment that asks for runtime permissions through EasyPermissions and calls
 * onPermissionReady once the needed ones are held. checkPermissions records the request and either
 * proceeds at once or starts the system request. Results come back through
 * onRequestPermissionsResult to the granted or denied callbacks, and a permanent denial offers a
 * dialog that leads to the app's settings page.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.easypermissions.AfterPermissionGranted;
import com.braratra.creater.smartoffice.tenant.easypermissions.EasyPermissions;

import java.util.Arrays;
import java.util.List;

public class FragmentPermissionBase extends Fragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Remembers the last set passed to checkPermissions, so the grant callback can tell whether
     * camera was asked for.
     */
    private String[] mRequestedPerms = new String[0];

    @AfterPermissionGranted(180)
    public void checkPermissions(String... perms) {
        mRequestedPerms = perms;
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            onPermissionReady();
        } else {
            // The request code 180 must match the AfterPermissionGranted value above, and the
            // rationale text is empty.
            EasyPermissions.requestPermissions(this, "", 180, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what routes the system result to onPermissionsGranted
        // or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // A requested camera permission must be in the granted list, or the camera cannot open.
        // Storage may stay denied: newer systems no longer grant it, and no step needs it.
        if (perms.contains(Manifest.permission.CAMERA)
                || !Arrays.asList(mRequestedPerms).contains(Manifest.permission.CAMERA)) {
            onPermissionReady();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial shows the settings dialog; an ordinary denial does nothing, so
        // checkPermissions can ask again later.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new DialogConfirmYesOrNot(getActivity(), getString(R.string.txt_sweet_remind),
                    getString(R.string.txt_permission_tip),
                    getString(R.string.title_settings), getString(R.string.btn_cancel), 0, new PermissionDialogCallback(this)).show();
        }
    }

    protected void openAppSettings() {
        Activity activity = getActivity();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri packageUri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(packageUri);
        startActivity(intent);
    }

    protected void onPermissionReady() {
    }
}
