/*
 * Forwards a debounced tap on the join-us screen to ActivityJoinUs.onNext, passing the clicked
 * view so the handler receives the button that fired.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JoinUsNextListener extends DebouncingOnClickListener {
    final ActivityJoinUs$$ViewBinder binder;
    final ActivityJoinUs target;

    JoinUsNextListener(ActivityJoinUs$$ViewBinder binder, ActivityJoinUs activityJoinUs) {
        this.binder = binder;
        this.target = activityJoinUs;
    }

    @Override
    public void doClick(View view) {
        this.target.onNext(view);
    }
}
