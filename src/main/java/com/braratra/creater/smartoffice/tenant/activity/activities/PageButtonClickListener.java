/*
 * Calls onChangePage on the target FragmentAandC with the clicked view as argument; the debouncing
 * base class drops a click that arrives while an earlier one is pending.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PageButtonClickListener extends DebouncingOnClickListener {
    final FragmentAandC$$ViewBinder viewBinder;
    final FragmentAandC target;

    PageButtonClickListener(FragmentAandC$$ViewBinder viewBinder, FragmentAandC target) {
        this.viewBinder = viewBinder;
        this.target = target;
    }

    @Override
    	public void doClick(View view) {
            target.onChangePage(view);
        }
}
