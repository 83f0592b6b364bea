/*
 * Calls FragmentSearch.onDelete when the search delete view is clicked, with Butter Knife's
 * DebouncingOnClickListener suppressing rapid repeat clicks.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchDeleteListener extends DebouncingOnClickListener {
    final FragmentSearch$$ViewBinder binder;
    final FragmentSearch fragment;

    SearchDeleteListener(FragmentSearch$$ViewBinder binder, FragmentSearch fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onDelete();
    }
}
