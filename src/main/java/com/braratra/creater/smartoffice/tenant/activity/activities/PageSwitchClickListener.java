/*
 * Invokes onChangePage on the held FragmentAandC with the clicked view for every click the
 * debouncing base accepts; it keeps no state besides its two final references.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PageSwitchClickListener extends DebouncingOnClickListener {
    final FragmentAandC$$ViewBinder viewBinder;
    final FragmentAandC target;

    PageSwitchClickListener(FragmentAandC$$ViewBinder viewBinder, FragmentAandC target) {
        this.viewBinder = viewBinder;
        this.target = target;
    }

    @Override
    	public void doClick(View view) {
            target.onChangePage(view);
        }
}
