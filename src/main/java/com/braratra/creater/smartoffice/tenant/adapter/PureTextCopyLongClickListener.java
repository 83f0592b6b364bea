/*
 * Relays a long press on a pure-text item to the holder's toCopy and hands its boolean result back
 * to the view system.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

class PureTextCopyLongClickListener implements View.OnLongClickListener {
  final AdapterCircles$ViewHolderPureText$$ViewBinder viewBinder;

  final AdapterCircles.ViewHolderPureText viewHolder;

  PureTextCopyLongClickListener(AdapterCircles$ViewHolderPureText$$ViewBinder viewBinder, AdapterCircles.ViewHolderPureText viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  /**
   * Returning true marks the long press as consumed, so no ordinary click follows it; returning
   * false lets that click go ahead.
   */
  @Override public boolean onLongClick(View view) {
    return viewHolder.toCopy(view);
  }
}
