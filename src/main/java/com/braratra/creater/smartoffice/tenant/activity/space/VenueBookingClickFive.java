/*
 * Fifth debounced listener for ActivityVenueBooking; it sends the tapped view to the shared
 * onClicked handler.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VenueBookingClickFive extends DebouncingOnClickListener {
    final ActivityVenueBooking$$ViewBinder binder;
    final ActivityVenueBooking booking;

    VenueBookingClickFive(ActivityVenueBooking$$ViewBinder binder, ActivityVenueBooking activityVenueBooking) {
        this.binder = binder;
        this.booking = activityVenueBooking;
    }

    @Override
    public void doClick(View view) {
        // All of these listeners call the same method, so the view argument is the only thing that
        // sets one click apart from another.
        booking.onClicked(view);
    }
}
