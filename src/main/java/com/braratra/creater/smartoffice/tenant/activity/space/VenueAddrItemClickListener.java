/*
 * Turns a tap on a list row into a call to ActivityVenueAddr.onItemClicked with the tapped row
 * view.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.AdapterView;

class VenueAddrItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityVenueAddr$$ViewBinder binder;
    final ActivityVenueAddr addr;

    VenueAddrItemClickListener(ActivityVenueAddr$$ViewBinder binder, ActivityVenueAddr activityVenueAddr) {
        this.binder = binder;
        this.addr = activityVenueAddr;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The position i and the id j are dropped, so onItemClicked has only the row view to work
        // out which address was picked.
        addr.onItemClicked(view);
    }
}
