package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PerfectInfoConfirmListener extends DebouncingOnClickListener {
    final ActivityPerfectInfo$$ViewBinder binder;
    final ActivityPerfectInfo target;

    PerfectInfoConfirmListener(ActivityPerfectInfo$$ViewBinder binder, ActivityPerfectInfo activityPerfectInfo) {
        this.binder = binder;
        this.target = activityPerfectInfo;
    }

    @Override
    public void doClick(View view) {
        // Debounced; the clicked view goes to the shared onClicked, which three buttons call.
        this.target.onClicked(view);
    }
}
