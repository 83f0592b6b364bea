/*
 * Relays a click to DialogCompleteInfo.onComplete. The clicked view is not passed on, so every
 * view wired to this listener triggers the same completion call.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompleteInfoClickListener extends DebouncingOnClickListener {
    final DialogCompleteInfo$$ViewBinder binder;
    final DialogCompleteInfo info;

    CompleteInfoClickListener(DialogCompleteInfo$$ViewBinder binder, DialogCompleteInfo info) {
        this.binder = binder;
        this.info = info;
    }

    @Override
    public void doClick(View view) {
        info.onComplete();
    }
}
