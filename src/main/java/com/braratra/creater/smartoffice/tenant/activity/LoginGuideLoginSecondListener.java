/*
 * A second debounced listener on the login guide screen that also calls
 * ActivityLoginGuide.onLogin. The view it passes lets onLogin tell its caller apart from
 * LoginGuideLoginListener's.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginGuideLoginSecondListener extends DebouncingOnClickListener {
    final ActivityLoginGuide$$ViewBinder binder;
    final ActivityLoginGuide target;

    LoginGuideLoginSecondListener(ActivityLoginGuide$$ViewBinder binder, ActivityLoginGuide activityLoginGuide) {
        this.binder = binder;
        this.target = activityLoginGuide;
    }

    @Override
    public void doClick(View view) {
        this.target.onLogin(view);
    }
}
