/*
 * Calls toCafeUsing on the target FragmentAandC when its view is clicked; the clicked view is not
 * passed on, and DebouncingOnClickListener filters rapid repeat clicks first.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CafeUsingClickListener extends DebouncingOnClickListener {
    final FragmentAandC$$ViewBinder viewBinder;
    final FragmentAandC target;

    CafeUsingClickListener(FragmentAandC$$ViewBinder viewBinder, FragmentAandC target) {
        this.viewBinder = viewBinder;
        this.target = target;
    }

    @Override
public void doClick(View view) {
        target.toCafeUsing();
    }
}
