/*
 * Passes a click, with the clicked view, to DialogCooperApply.onApply after debouncing. It behaves
 * the same as CooperApplyClickListenerAlt, so either can be attached to a view.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class CooperApplyClickListener extends DebouncingOnClickListener {
        final DialogCooperApply$$ViewBinder binder;
        final DialogCooperApply apply;

        CooperApplyClickListener(DialogCooperApply$$ViewBinder binder, DialogCooperApply apply) {
            this.binder = binder;
            this.apply = apply;
        }

        @Override
        public void doClick(View view) {
            apply.onApply(view);
        }
    }
