/*
 * Click handler that passes the clicked view to the DialogBottomTip's onClicked; its ButterKnife
 * DebouncingOnClickListener base ignores repeat clicks that arrive in quick succession before
 * doClick runs.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BottomTipClickListener2 extends DebouncingOnClickListener {
    final DialogBottomTip$$ViewBinder viewBinder;
    final DialogBottomTip tip;

    BottomTipClickListener2(DialogBottomTip$$ViewBinder dialogbottomtip_viewbinder, DialogBottomTip dialogbottomtip) {
        viewBinder = dialogbottomtip_viewbinder;
        tip = dialogbottomtip;
    }

    @Override
    public void doClick(View view) {
        tip.onClicked(view);
    }
}
