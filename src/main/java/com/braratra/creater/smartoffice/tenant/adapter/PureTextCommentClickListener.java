/*
 * Turns a debounced tap in a pure-text item into a call to the holder's toComment, passing along
 * the view that was tapped.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PureTextCommentClickListener extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderPureText$$ViewBinder viewBinder;

  final AdapterCircles.ViewHolderPureText viewHolder;

  PureTextCommentClickListener(AdapterCircles$ViewHolderPureText$$ViewBinder viewBinder, AdapterCircles.ViewHolderPureText viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  /**
   * A second tap in the same frame never gets here, because the base class disables clicks until
   * its posted re-enable runs.
   */
  @Override public void doClick(View view) {
    viewHolder.toComment(view);
  }
}
