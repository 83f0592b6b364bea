/*
 * Calls toSendComment on the target detail activity with the clicked view; clicks that arrive
 * while an earlier one is still pending are dropped by the debouncing base.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendCommentClickListener extends DebouncingOnClickListener {
    final ActivityActivitiesDetail$$ViewBinder viewBinder;
    final ActivityActivitiesDetail target;

    SendCommentClickListener(ActivityActivitiesDetail$$ViewBinder viewBinder, ActivityActivitiesDetail target) {
        this.viewBinder = viewBinder;
        this.target = target;
    }

    @Override
public void doClick(View view) {
        target.toSendComment(view);
    }
}
