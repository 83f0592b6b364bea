/*
 * Triggers toCommitVipInfo on the target ActivityActivitiesContact for each click the debouncing
 * base lets through; the method takes no argument, so the clicked view is discarded.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommitVipInfoClickListener extends DebouncingOnClickListener {
    final ActivityActivitiesContact$$ViewBinder viewBinder;
    final ActivityActivitiesContact target;

    CommitVipInfoClickListener(ActivityActivitiesContact$$ViewBinder viewBinder, ActivityActivitiesContact target) {
        this.viewBinder = viewBinder;
        this.target = target;
    }

    @Override
public void doClick(View view) {
        target.toCommitVipInfo();
    }
}
