/*
 * Passes each debounced click on a bound view to ActivityApptDay.dayClick, along with the view
 * that was tapped.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApptDayClickListener2 extends DebouncingOnClickListener {
    final ActivityApptDay$$ViewBinder binder;
    final ActivityApptDay day;

    ApptDayClickListener2(ActivityApptDay$$ViewBinder binder, ActivityApptDay activityApptDay) {
        this.binder = binder;
        this.day = activityApptDay;
    }

    @Override
    public void doClick(View view) {
        // The base class calls doClick only for clicks it does not filter out as repeats, so one
        // tap leads to one dayClick call.
        day.dayClick(view);
    }
}
