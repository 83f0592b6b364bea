package com.braratra.creater.smartoffice.tenant.activity.space;

import com.braratra.creater.smartoffice.tenant.base.DialogConfirmYesOrNot;

class QuickSettingDialogCallback implements DialogConfirmYesOrNot.YesOrNotListener {
    final ActivityQuickSettings settings;

    QuickSettingDialogCallback(ActivityQuickSettings settings) {
        this.settings = settings;
    }

    /**
     * onPositive is the confirming answer here and uploads the settings; onNegative closes
     * without uploading.
     */
    @Override
    public void onPositive() {
        settings.saveHomeItems(1151);
    }

    @Override
    public void onNegative() {
        settings.finish();
    }
}
