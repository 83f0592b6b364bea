/*
 * Forwards clicks on the resource search delete view to FragmentResourceSearch.onDelete, through
 * Butter Knife's DebouncingOnClickListener, which suppresses rapid repeat clicks.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResourceSearchDeleteListener extends DebouncingOnClickListener {
    final FragmentResourceSearch$$ViewBinder binder;
    final FragmentResourceSearch fragment;

    ResourceSearchDeleteListener(FragmentResourceSearch$$ViewBinder binder, FragmentResourceSearch fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onDelete();
    }
}
