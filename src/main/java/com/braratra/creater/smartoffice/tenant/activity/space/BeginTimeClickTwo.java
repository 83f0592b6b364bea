/*
 * Second debounced listener for DialogApptBeginTime; it also hands the view that was tapped to the
 * dialog's single onClick.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BeginTimeClickTwo extends DebouncingOnClickListener {
    final DialogApptBeginTime$$ViewBinder binder;
    final DialogApptBeginTime beginTime;

    BeginTimeClickTwo(DialogApptBeginTime$$ViewBinder binder, DialogApptBeginTime dialogApptBeginTime) {
        this.binder = binder;
        this.beginTime = dialogApptBeginTime;
    }

    @Override
    public void doClick(View view) {
        // Clicks that the base class filters out as repeats never reach onClick.
        beginTime.onClick(view);
    }
}
