/*
 * Forwards a debounced tap on the paying screen to ActivityCafePaying.toPay without the view.
 * Rapid double taps are filtered before toPay runs.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CafePayingClickListener extends DebouncingOnClickListener {
    final ActivityCafePaying$$ViewBinder binder;
    final ActivityCafePaying target;

    CafePayingClickListener(ActivityCafePaying$$ViewBinder binder, ActivityCafePaying activityCafePaying) {
        this.binder = binder;
        this.target = activityCafePaying;
    }

    @Override
    public void doClick(View view) {
        this.target.toPay();
    }
}
