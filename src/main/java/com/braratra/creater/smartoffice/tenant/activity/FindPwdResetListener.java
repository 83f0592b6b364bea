/*
 * Forwards a debounced tap on the find-password screen to ActivityFindPwd.resetPwd with no view
 * argument. Repeat taps that come close together are filtered first.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPwdResetListener extends DebouncingOnClickListener {
    final ActivityFindPwd$$ViewBinder binder;
    final ActivityFindPwd target;

    FindPwdResetListener(ActivityFindPwd$$ViewBinder binder, ActivityFindPwd activityFindPwd) {
        this.binder = binder;
        this.target = activityFindPwd;
    }

    @Override
    public void doClick(View view) {
        this.target.resetPwd();
    }
}
