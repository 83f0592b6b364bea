/*
 * Yes/no dialog listener for ActivityPermissionBase: the positive choice opens the app settings,
 * and the negative one finishes the activity.
 */
package com.braratra.creater.smartoffice.tenant.base;

class PermissionDialogCallback2 implements DialogConfirmYesOrNot.YesOrNotListener {
    final ActivityPermissionBase base;

    PermissionDialogCallback2(ActivityPermissionBase activitypermissionbase) {
        base = activitypermissionbase;
    }

    @Override
    public void onPositive() {
        base.openAppSettings();
    }

    @Override
    public void onNegative() {
        base.finish();
    }
}
