/*
 * Sends a debounced tap to FragmentMe.toCafeUsing. Unlike most FragmentMe listeners here, it does
 * not pass the tapped view on.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeCafeUsingClick extends DebouncingOnClickListener {
  final FragmentMe$$ViewBinder binder;

  final FragmentMe fragment;

  MeCafeUsingClick(FragmentMe$$ViewBinder binder, FragmentMe fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toCafeUsing();
  }
}
