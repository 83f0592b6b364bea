/*
 * Forwards a debounced click, with the clicked view, to DialogConfirmYesOrNot.onClicked.
 * DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YesNoCancelClickListener extends DebouncingOnClickListener {
    final DialogConfirmYesOrNot$$ViewBinder binder;
    final DialogConfirmYesOrNot dialog;

    YesNoCancelClickListener(DialogConfirmYesOrNot$$ViewBinder binder, DialogConfirmYesOrNot dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClicked(view);
    }
}
