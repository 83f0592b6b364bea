/*
 * Routes a debounced click to ActivityToApply.onApply with the clicked view; the
 * DebouncingOnClickListener base ignores a click arriving while an earlier one is still pending.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyAltClickListener extends DebouncingOnClickListener {
    final ActivityToApply$$ViewBinder viewBinder;
    final ActivityToApply target;

    ApplyAltClickListener(ActivityToApply$$ViewBinder viewBinder, ActivityToApply target) {
        this.viewBinder = viewBinder;
        this.target = target;
    }

    @Override
public void doClick(View view) {
        target.onApply(view);
    }
}
