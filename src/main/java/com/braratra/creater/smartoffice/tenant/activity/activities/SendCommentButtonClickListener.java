/*
 * Forwards each click that passes the DebouncingOnClickListener filter to
 * ActivityActivitiesDetail.toSendComment with the clicked view, so two taps within the debounce
 * window make one call.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendCommentButtonClickListener extends DebouncingOnClickListener {
    final ActivityActivitiesDetail$$ViewBinder viewBinder;
    final ActivityActivitiesDetail target;

    SendCommentButtonClickListener(ActivityActivitiesDetail$$ViewBinder viewBinder, ActivityActivitiesDetail target) {
        this.viewBinder = viewBinder;
        this.target = target;
    }

    @Override
public void doClick(View view) {
        target.toSendComment(view);
    }
}
