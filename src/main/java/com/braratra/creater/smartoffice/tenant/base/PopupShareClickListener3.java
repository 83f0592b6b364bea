/*
 * Click handler tied to a PopupSharePanel that passes the clicked view to onShare; its
 * DebouncingOnClickListener base ignores clicks arriving in quick succession.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PopupShareClickListener3 extends DebouncingOnClickListener {
    final PopupSharePanel$$ViewBinder viewBinder;
    final PopupSharePanel panel;

    PopupShareClickListener3(PopupSharePanel$$ViewBinder popupsharepanel_viewbinder, PopupSharePanel popupsharepanel) {
        viewBinder = popupsharepanel_viewbinder;
        panel = popupsharepanel;
    }

    @Override
    public void doClick(View view) {
        panel.onShare(view);
    }
}
