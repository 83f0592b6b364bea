/*
 * Forwards a debounced tap on the meeting web view screen to ActivityMeetingWebView.onReAppt with
 * no arguments. Rapid repeat taps are filtered before the handler is invoked.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeetingWebViewReApptListener extends DebouncingOnClickListener {
    final ActivityMeetingWebView$$ViewBinder binder;
    final ActivityMeetingWebView target;

    MeetingWebViewReApptListener(ActivityMeetingWebView$$ViewBinder binder, ActivityMeetingWebView activityMeetingWebView) {
        this.binder = binder;
        this.target = activityMeetingWebView;
    }

    @Override
    public void doClick(View view) {
        this.target.onReAppt();
    }
}
