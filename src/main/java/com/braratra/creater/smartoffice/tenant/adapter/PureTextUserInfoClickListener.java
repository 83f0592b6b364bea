/*
 * Sends a debounced tap in a pure-text item to the holder's toUserInfo, passing the view that was
 * tapped.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PureTextUserInfoClickListener extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderPureText$$ViewBinder viewBinder;

  final AdapterCircles.ViewHolderPureText viewHolder;

  PureTextUserInfoClickListener(AdapterCircles$ViewHolderPureText$$ViewBinder viewBinder, AdapterCircles.ViewHolderPureText viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  /**
   * The base class drops taps that arrive before its posted re-enable, so toUserInfo is not called
   * twice by a double tap.
   */
  @Override public void doClick(View view) {
    viewHolder.toUserInfo(view);
  }
}
