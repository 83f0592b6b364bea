/*
 * Forwards a debounced click to ActivityActivitiesDetail.joinActivity, passing the clicked view,
 * so taps arriving while one is still pending produce a single call.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JoinActivityClickListener extends DebouncingOnClickListener {
    final ActivityActivitiesDetail$$ViewBinder viewBinder;
    final ActivityActivitiesDetail target;

    JoinActivityClickListener(ActivityActivitiesDetail$$ViewBinder viewBinder, ActivityActivitiesDetail target) {
        this.viewBinder = viewBinder;
        this.target = target;
    }

    @Override
public void doClick(View view) {
        target.joinActivity(view);
    }
}
