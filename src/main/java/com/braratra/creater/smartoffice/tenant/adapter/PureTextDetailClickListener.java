/*
 * Maps a debounced tap in a pure-text item to the holder's toDetail, with the view that was tapped
 * as its argument.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PureTextDetailClickListener extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderPureText$$ViewBinder viewBinder;

  final AdapterCircles.ViewHolderPureText viewHolder;

  PureTextDetailClickListener(AdapterCircles$ViewHolderPureText$$ViewBinder viewBinder, AdapterCircles.ViewHolderPureText viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  /**
   * Repeated taps inside one frame are swallowed by the base class, so toDetail runs once per
   * burst.
   */
  @Override public void doClick(View view) {
    viewHolder.toDetail(view);
  }
}
