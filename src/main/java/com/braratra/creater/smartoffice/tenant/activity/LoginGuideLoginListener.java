/*
 * Forwards a debounced tap on the login guide screen to ActivityLoginGuide.onLogin with the
 * clicked view. The view lets onLogin tell this button from the one wired to
 * LoginGuideLoginSecondListener.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginGuideLoginListener extends DebouncingOnClickListener {
    final ActivityLoginGuide$$ViewBinder binder;
    final ActivityLoginGuide target;

    LoginGuideLoginListener(ActivityLoginGuide$$ViewBinder binder, ActivityLoginGuide activityLoginGuide) {
        this.binder = binder;
        this.target = activityLoginGuide;
    }

    @Override
    public void doClick(View view) {
        this.target.onLogin(view);
    }
}
