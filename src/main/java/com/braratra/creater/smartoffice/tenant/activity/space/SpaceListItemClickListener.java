/*
 * Turns a tap on a list row into a call to ActivitySpaceList.onSpaceItem with the tapped row view.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.AdapterView;

class SpaceListItemClickListener implements AdapterView.OnItemClickListener {
    final ActivitySpaceList$$ViewBinder binder;
    final ActivitySpaceList list;

    SpaceListItemClickListener(ActivitySpaceList$$ViewBinder binder, ActivitySpaceList activitySpaceList) {
        this.binder = binder;
        this.list = activitySpaceList;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Only the row view is passed on, not the position or the id, so onSpaceItem has just the
        // view to identify the item.
        list.onSpaceItem(view);
    }
}
