/*
 * Relays a click to DialogConfirmInfomation.onClicked without the view, so every view bound to it
 * gets the same handling. DebouncingOnClickListener swallows rapid repeat clicks before doClick is
 * reached.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmationClickListener extends DebouncingOnClickListener {
    final DialogConfirmInfomation$$ViewBinder binder;
    final DialogConfirmInfomation infomation;

    ConfirmationClickListener(DialogConfirmInfomation$$ViewBinder binder, DialogConfirmInfomation infomation) {
        this.binder = binder;
        this.infomation = infomation;
    }

    @Override
    public void doClick(View view) {
        infomation.onClicked();
    }
}
