/*
 * Forwards a debounced tap on the finish screen to ActivityCafeFinish.yesIKnow. The clicked view
 * is not passed along, so the handler takes no arguments.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CafeFinishClickListener extends DebouncingOnClickListener {
    final ActivityCafeFinish$$ViewBinder binder;
    final ActivityCafeFinish target;

    CafeFinishClickListener(ActivityCafeFinish$$ViewBinder binder, ActivityCafeFinish activityCafeFinish) {
        this.binder = binder;
        this.target = activityCafeFinish;
    }

    @Override
    public void doClick(View view) {
        this.target.yesIKnow();
    }
}
