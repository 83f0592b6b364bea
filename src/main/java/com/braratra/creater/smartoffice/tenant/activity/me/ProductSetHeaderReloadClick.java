/*
 * Debounced click handler for the header installer nested in ActivityProductSet; a tap calls the
 * installer's reloadRecord, and ButterKnife's base class ignores a second tap before it re-enables
 * clicks.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductSetHeaderReloadClick extends DebouncingOnClickListener {
    final ActivityProductSet$ProductSetHeaderInstaller$$ViewBinder binder;
    final ActivityProductSet.ProductSetHeaderInstaller installer;

    ProductSetHeaderReloadClick(ActivityProductSet$ProductSetHeaderInstaller$$ViewBinder binder, ActivityProductSet.ProductSetHeaderInstaller installer) {
        this.binder = binder;
        this.installer = installer;
    }

    @Override
    public void doClick(View view) {
        this.installer.reloadRecord();
    }
}
