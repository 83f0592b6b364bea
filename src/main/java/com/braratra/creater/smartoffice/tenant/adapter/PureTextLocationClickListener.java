/*
 * Forwards a debounced tap on a pure-text item to the holder's toCircleLocation, passing the
 * tapped view so the holder can act on it.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PureTextLocationClickListener extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderPureText$$ViewBinder viewBinder;

  final AdapterCircles.ViewHolderPureText viewHolder;

  PureTextLocationClickListener(AdapterCircles$ViewHolderPureText$$ViewBinder viewBinder, AdapterCircles.ViewHolderPureText viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  /**
   * Reached only after the base class's shared enable check passes; the flag is restored once the
   * event it posts to the view has run.
   */
  @Override public void doClick(View view) {
    viewHolder.toCircleLocation(view);
  }
}
