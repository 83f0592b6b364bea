package com.braratra.creater.smartoffice.tenant.base;

/**
 * The negative choice does nothing. onPositive opens the app settings.
 */
class PermissionDialogCallback implements DialogConfirmYesOrNot.YesOrNotListener {
  final FragmentPermissionBase fragment;

  PermissionDialogCallback(FragmentPermissionBase fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNegative() {
  }

  @Override
  public void onPositive() {
    fragment.openAppSettings();
  }
}
