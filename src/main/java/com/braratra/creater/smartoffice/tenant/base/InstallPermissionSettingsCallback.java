package com.braratra.creater.smartoffice.tenant.base;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * "Settings" on the install-permission prompt opens the system page where this app may be allowed
 * to install packages (Android 8+); declining leaves the screen as it is.
 */
class InstallPermissionSettingsCallback implements DialogConfirmYesOrNot.YesOrNotListener {
    final PermissionCallback callback;

    InstallPermissionSettingsCallback(PermissionCallback permissioncallback) {
        callback = permissioncallback;
    }

    @Override
    public void onPositive() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + callback.base.getPackageName()));
        callback.base.startActivity(intent);
    }

    @Override
    public void onNegative() {
    }
}
