/*
 * Third debounced listener for ActivityVenueBooking; it forwards the tapped view to onClicked.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VenueBookingClickThree extends DebouncingOnClickListener {
    final ActivityVenueBooking$$ViewBinder binder;
    final ActivityVenueBooking booking;

    VenueBookingClickThree(ActivityVenueBooking$$ViewBinder binder, ActivityVenueBooking activityVenueBooking) {
        this.binder = binder;
        this.booking = activityVenueBooking;
    }

    @Override
    public void doClick(View view) {
        // Repeated taps that the base class filters out do not reach the booking screen twice.
        booking.onClicked(view);
    }
}
