/*
 * Hands clicks on its view to ActivityMyEventDetail.joinActivity with that view as argument; the
 * DebouncingOnClickListener base skips clicks that land while an earlier one is pending.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyEventJoinClickListener extends DebouncingOnClickListener {
    final ActivityMyEventDetail$$ViewBinder viewBinder;
    final ActivityMyEventDetail target;

    MyEventJoinClickListener(ActivityMyEventDetail$$ViewBinder viewBinder, ActivityMyEventDetail target) {
        this.viewBinder = viewBinder;
        this.target = target;
    }

    @Override
public void doClick(View view) {
        target.joinActivity(view);
    }
}
