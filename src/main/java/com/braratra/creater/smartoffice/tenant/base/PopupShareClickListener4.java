/*
 * Debounced share click handler that calls the PopupSharePanel's onShare with the clicked view,
 * built with the panel's view binder and the panel itself.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PopupShareClickListener4 extends DebouncingOnClickListener {
    final PopupSharePanel$$ViewBinder viewBinder;
    final PopupSharePanel panel;

    PopupShareClickListener4(PopupSharePanel$$ViewBinder popupsharepanel_viewbinder, PopupSharePanel popupsharepanel) {
        viewBinder = popupsharepanel_viewbinder;
        panel = popupsharepanel;
    }

    @Override
    public void doClick(View view) {
        panel.onShare(view);
    }
}
