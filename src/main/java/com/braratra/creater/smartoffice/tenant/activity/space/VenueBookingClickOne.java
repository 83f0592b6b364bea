/*
 * Sends each debounced click on a bound view to ActivityVenueBooking.onClicked, together with the
 * view that was tapped.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VenueBookingClickOne extends DebouncingOnClickListener {
    final ActivityVenueBooking$$ViewBinder binder;
    final ActivityVenueBooking booking;

    VenueBookingClickOne(ActivityVenueBooking$$ViewBinder binder, ActivityVenueBooking activityVenueBooking) {
        this.binder = binder;
        this.booking = activityVenueBooking;
    }

    @Override
    public void doClick(View view) {
        // The activity tells its controls apart by the view argument, because they all share this
        // one handler.
        booking.onClicked(view);
    }
}
