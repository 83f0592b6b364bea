/*
 * Yes/no listener for the generic permission dialog: confirming opens app settings through the
 * PermissionCallback's activity, while declining does nothing.
 */
package com.braratra.creater.smartoffice.tenant.base;

class PermissionSettingsCallback implements DialogConfirmYesOrNot.YesOrNotListener {
    final PermissionCallback callback;

    PermissionSettingsCallback(PermissionCallback permissioncallback) {
        callback = permissioncallback;
    }

    @Override
    public void onPositive() {
        callback.base.openAppSettings();
    }

    @Override
    public void onNegative() {
    }
}
