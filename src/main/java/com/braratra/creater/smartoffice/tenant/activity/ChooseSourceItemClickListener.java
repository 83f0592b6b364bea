/*
 * Passes a list item selection on the choose-source screen to ActivityChooseSource.onItemSelect
 * with the row view and its position. The parent and row id are dropped, and no debouncing
 * applies.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;
import android.widget.AdapterView;

class ChooseSourceItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityChooseSource$$ViewBinder binder;
    final ActivityChooseSource target;

    ChooseSourceItemClickListener(ActivityChooseSource$$ViewBinder binder, ActivityChooseSource activityChooseSource) {
        this.binder = binder;
        this.target = activityChooseSource;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.target.onItemSelect(view, position);
    }
}
