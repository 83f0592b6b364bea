/*
 * Sends each debounced click on a begin-time dialog view to DialogApptBeginTime.onClick, together
 * with the view that was tapped.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BeginTimeClickOne extends DebouncingOnClickListener {
    final DialogApptBeginTime$$ViewBinder binder;
    final DialogApptBeginTime beginTime;

    BeginTimeClickOne(DialogApptBeginTime$$ViewBinder binder, DialogApptBeginTime dialogApptBeginTime) {
        this.binder = binder;
        this.beginTime = dialogApptBeginTime;
    }

    @Override
    public void doClick(View view) {
        // The dialog has one onClick for all its bound views, so it needs the view argument to
        // tell which control fired.
        beginTime.onClick(view);
    }
}
