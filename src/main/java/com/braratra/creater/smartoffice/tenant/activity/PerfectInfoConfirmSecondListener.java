package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PerfectInfoConfirmSecondListener extends DebouncingOnClickListener {
    final ActivityPerfectInfo$$ViewBinder binder;
    final ActivityPerfectInfo target;

    PerfectInfoConfirmSecondListener(ActivityPerfectInfo$$ViewBinder binder, ActivityPerfectInfo activityPerfectInfo) {
        this.binder = binder;
        this.target = activityPerfectInfo;
    }

    @Override
    public void doClick(View view) {
        // Second button routed to the same onClicked; the view passed in is what distinguishes it
        // from the others.
        this.target.onClicked(view);
    }
}
