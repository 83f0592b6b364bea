/*
 * List item click listener that forwards only the clicked row view to the space selection
 * activity's onItemClicked; the adapter position and id are dropped, so any item lookup rests on
 * the view alone.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;
import android.widget.AdapterView;

class SpaceItemClickListener implements AdapterView.OnItemClickListener {
    final ActivitySelectSpace$$ViewBinder viewBinder;
    final ActivitySelectSpace space;

    SpaceItemClickListener(ActivitySelectSpace$$ViewBinder activityselectspace_viewbinder, ActivitySelectSpace activityselectspace) {
        viewBinder = activityselectspace_viewbinder;
        space = activityselectspace;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        space.onItemClicked(view);
    }
}
