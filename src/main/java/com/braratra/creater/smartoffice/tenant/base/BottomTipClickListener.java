/*
 * Relays a click on a bound view to DialogBottomTip.onClicked and passes the view along.
 * DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BottomTipClickListener extends DebouncingOnClickListener {
    final DialogBottomTip$$ViewBinder binder;
    final DialogBottomTip tip;

    BottomTipClickListener(DialogBottomTip$$ViewBinder binder, DialogBottomTip tip) {
        this.binder = binder;
        this.tip = tip;
    }

    @Override
    public void doClick(View view) {
        tip.onClicked(view);
    }
}
