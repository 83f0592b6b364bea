/*
 * Routes clicks to FragmentAandC.onChangePage, handing over the clicked view; the
 * DebouncingOnClickListener parent ignores a click while a previous click is still pending.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PageTabClickListener extends DebouncingOnClickListener {
    final FragmentAandC$$ViewBinder viewBinder;
    final FragmentAandC target;

    PageTabClickListener(FragmentAandC$$ViewBinder viewBinder, FragmentAandC target) {
        this.viewBinder = viewBinder;
        this.target = target;
    }

    @Override
    	public void doClick(View view) {
            target.onChangePage(view);
        }
}
