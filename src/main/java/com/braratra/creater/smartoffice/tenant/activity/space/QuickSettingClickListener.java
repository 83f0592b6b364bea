/*
 * Sends each debounced click on a bound view to ActivityQuickSettings.onQuickSetting, together
 * with the view that was tapped.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuickSettingClickListener extends DebouncingOnClickListener {
    final ActivityQuickSettings$$ViewBinder binder;
    final ActivityQuickSettings settings;

    QuickSettingClickListener(ActivityQuickSettings$$ViewBinder binder, ActivityQuickSettings activityQuickSettings) {
        this.binder = binder;
        this.settings = activityQuickSettings;
    }

    @Override
    public void doClick(View view) {
        // onQuickSetting gets the view, so the activity can handle several quick-setting controls
        // in one method.
        settings.onQuickSetting(view);
    }
}
