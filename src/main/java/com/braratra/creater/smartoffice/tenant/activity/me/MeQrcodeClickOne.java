/*
 * Sends a debounced tap and its view to FragmentMe.onQrcode. MeQrcodeClickTwo makes the same call,
 * so both bound views trigger one handler.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeQrcodeClickOne extends DebouncingOnClickListener {
  final FragmentMe$$ViewBinder binder;

  final FragmentMe fragment;

  MeQrcodeClickOne(FragmentMe$$ViewBinder binder, FragmentMe fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onQrcode(view);
  }
}
