/*
 * Forwards a debounced tap on the find-password screen to ActivityFindPwd.getVerifyCode. Quick
 * repeat taps are filtered out before that method runs.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPwdVerifyCodeListener extends DebouncingOnClickListener {
    final ActivityFindPwd$$ViewBinder binder;
    final ActivityFindPwd target;

    FindPwdVerifyCodeListener(ActivityFindPwd$$ViewBinder binder, ActivityFindPwd activityFindPwd) {
        this.binder = binder;
        this.target = activityFindPwd;
    }

    @Override
    public void doClick(View view) {
        this.target.getVerifyCode();
    }
}
