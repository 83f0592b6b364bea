package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PerfectInfoConfirmThirdListener extends DebouncingOnClickListener {
    final ActivityPerfectInfo$$ViewBinder binder;
    final ActivityPerfectInfo target;

    PerfectInfoConfirmThirdListener(ActivityPerfectInfo$$ViewBinder binder, ActivityPerfectInfo activityPerfectInfo) {
        this.binder = binder;
        this.target = activityPerfectInfo;
    }

    @Override
    public void doClick(View view) {
        // Third button sharing onClicked, which receives the clicked view so it can tell which
        // button was tapped.
        this.target.onClicked(view);
    }
}
