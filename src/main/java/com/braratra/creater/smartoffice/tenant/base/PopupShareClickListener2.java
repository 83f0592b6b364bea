/*
 * Debounced click handler for a PopupSharePanel that forwards the clicked view to onShare, the
 * same method the other share click listeners call.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PopupShareClickListener2 extends DebouncingOnClickListener {
    final PopupSharePanel$$ViewBinder viewBinder;
    final PopupSharePanel panel;

    PopupShareClickListener2(PopupSharePanel$$ViewBinder popupsharepanel_viewbinder, PopupSharePanel popupsharepanel) {
        viewBinder = popupsharepanel_viewbinder;
        panel = popupsharepanel;
    }

    @Override
    public void doClick(View view) {
        panel.onShare(view);
    }
}
