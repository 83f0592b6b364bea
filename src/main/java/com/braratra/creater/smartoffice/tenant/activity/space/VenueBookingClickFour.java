/*
 * Fourth debounced listener for ActivityVenueBooking; it hands the tapped view to onClicked.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VenueBookingClickFour extends DebouncingOnClickListener {
    final ActivityVenueBooking$$ViewBinder binder;
    final ActivityVenueBooking booking;

    VenueBookingClickFour(ActivityVenueBooking$$ViewBinder binder, ActivityVenueBooking activityVenueBooking) {
        this.binder = binder;
        this.booking = activityVenueBooking;
    }

    @Override
    public void doClick(View view) {
        // Clicks that the base class filters out as repeats never reach onClicked.
        booking.onClicked(view);
    }
}
