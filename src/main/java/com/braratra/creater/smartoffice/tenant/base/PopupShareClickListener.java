/*
 * Click handler built with a PopupSharePanel view binder and panel that hands the clicked view to
 * the panel's onShare; ButterKnife's base class suppresses rapid repeat clicks.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PopupShareClickListener extends DebouncingOnClickListener {
    final PopupSharePanel$$ViewBinder viewBinder;
    final PopupSharePanel panel;

    PopupShareClickListener(PopupSharePanel$$ViewBinder popupsharepanel_viewbinder, PopupSharePanel popupsharepanel) {
        viewBinder = popupsharepanel_viewbinder;
        panel = popupsharepanel;
    }

    @Override
    public void doClick(View view) {
        panel.onShare(view);
    }
}
