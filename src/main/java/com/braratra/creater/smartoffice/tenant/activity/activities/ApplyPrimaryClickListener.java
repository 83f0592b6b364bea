/*
 * Invokes the target activity's onApply with the clicked view whenever the debouncing base passes
 * a click on; the listener holds no state beyond its two references.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyPrimaryClickListener extends DebouncingOnClickListener {
    final ActivityToApply$$ViewBinder viewBinder;
    final ActivityToApply target;

    ApplyPrimaryClickListener(ActivityToApply$$ViewBinder viewBinder, ActivityToApply target) {
        this.viewBinder = viewBinder;
        this.target = target;
    }

    @Override
public void doClick(View view) {
        target.onApply(view);
    }
}
