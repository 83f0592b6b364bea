/*
 * Sends a click and its view to DialogConfirmYesOrNot.onClicked once debouncing lets it through.
 * Its behaviour matches YesNoCancelClickListener line for line.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class YesNoClickListener extends DebouncingOnClickListener {
        final DialogConfirmYesOrNot$$ViewBinder binder;
        final DialogConfirmYesOrNot dialog;

        YesNoClickListener(DialogConfirmYesOrNot$$ViewBinder binder, DialogConfirmYesOrNot dialog) {
            this.binder = binder;
            this.dialog = dialog;
        }

        @Override
        public void doClick(View view) {
            dialog.onClicked(view);
        }
    }
