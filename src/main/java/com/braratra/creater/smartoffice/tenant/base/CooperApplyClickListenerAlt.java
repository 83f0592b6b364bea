/*
 * Forwards a debounced click and its view to DialogCooperApply.onApply. Its behaviour is identical
 * to CooperApplyClickListener.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CooperApplyClickListenerAlt extends DebouncingOnClickListener {
    final DialogCooperApply$$ViewBinder binder;
    final DialogCooperApply apply;

    CooperApplyClickListenerAlt(DialogCooperApply$$ViewBinder binder, DialogCooperApply apply) {
        this.binder = binder;
        this.apply = apply;
    }

    @Override
    public void doClick(View view) {
        apply.onApply(view);
    }
}
