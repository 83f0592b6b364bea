/*
 * Reacts to EasyPermissions results for an ActivitySwipeBackBase: a grant is passed on to the
 * activity, and a denial shows a settings prompt only when some permission was permanently denied.
 * The prompt's text and its settings callback depend on whether the install-packages permission is
 * among those denied.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.support.annotation.NonNull;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.easypermissions.EasyPermissions;

import java.util.Iterator;
import java.util.List;

class PermissionCallback implements EasyPermissions.PermissionCallbacks {

    final ActivitySwipeBackBase base;

    PermissionCallback(ActivitySwipeBackBase activityswipebackbase) {
        base = activityswipebackbase;
    }

    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> list) {
        // A denial that can still be asked for again shows nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(base, list)) {
            Iterator<String> iterator = list.iterator();
            // Scans the denied list for the install-packages permission: reaching the end without
            // a match shows the generic dialog, while a match breaks out to the install dialog
            // below.
            do {
                if (!iterator.hasNext()) {
                    // No match, so a generic permission tip whose positive button opens the app
                    // settings page through PermissionSettingsCallback.
                    DialogConfirmYesOrNot dialogconfirmyesornot = new DialogConfirmYesOrNot(base, base.getString(R.string.txt_sweet_remind), base.getString(R.string.txt_permission_tip), base.getString(R.string.title_settings), base.getString(R.string.btn_cancel), 0, new PermissionSettingsCallback(this));
                    dialogconfirmyesornot.show();
                    return;
                }
            } while (!iterator.next().equals("android.permission.REQUEST_INSTALL_PACKAGES"));
            // Match, so an install-specific tip handled by InstallPermissionSettingsCallback; a
            // single install entry outranks any other denied permissions in the list.
            DialogConfirmYesOrNot dialogconfirmyesornot1 = new DialogConfirmYesOrNot(base, base.getString(R.string.txt_sweet_remind), base.getString(R.string.txt_permission_install), base.getString(R.string.title_settings), base.getString(R.string.btn_cancel), 0, new InstallPermissionSettingsCallback(this));
            dialogconfirmyesornot1.show();
        }
    }

    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> list) {
        // The request code and the granted list are not passed on.
        base.onPermissionsGranted();
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String as[], @NonNull int ai[]) {
    }
}
