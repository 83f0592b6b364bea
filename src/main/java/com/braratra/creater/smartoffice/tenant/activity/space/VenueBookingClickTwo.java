/*
 * Second debounced listener for ActivityVenueBooking; it also hands the tapped view to onClicked.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VenueBookingClickTwo extends DebouncingOnClickListener {
    final ActivityVenueBooking$$ViewBinder binder;
    final ActivityVenueBooking booking;

    VenueBookingClickTwo(ActivityVenueBooking$$ViewBinder binder, ActivityVenueBooking activityVenueBooking) {
        this.binder = binder;
        this.booking = activityVenueBooking;
    }

    @Override
    public void doClick(View view) {
        // onClicked gets the view, so it can branch on which booking control fired.
        booking.onClicked(view);
    }
}
