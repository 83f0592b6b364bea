/*
 * Turns each debounced click on a bound view into a call to ActivitySrgjMessage.onMsg.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SrgjMessageClickListener extends DebouncingOnClickListener {
    final ActivitySrgjMessage$$ViewBinder binder;
    final ActivitySrgjMessage message;

    SrgjMessageClickListener(ActivitySrgjMessage$$ViewBinder binder, ActivitySrgjMessage activitySrgjMessage) {
        this.binder = binder;
        this.message = activitySrgjMessage;
    }

    @Override
    public void doClick(View view) {
        // onMsg takes no arguments, so the tapped view is dropped and every bound view leads to
        // the same action.
        message.onMsg();
    }
}
