/*
 * Handles a debounced tap on a pure-text item's praise control: it casts the tapped view to
 * TextView through the binder's finder and passes it to toPraise.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class PureTextPraiseClickListener extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderPureText$$ViewBinder viewBinder;

  final AdapterCircles.ViewHolderPureText viewHolder;

  /**
   * Held only to perform the checked cast in doClick.
   */
  final ButterKnife.Finder finder;

  PureTextPraiseClickListener(AdapterCircles$ViewHolderPureText$$ViewBinder viewBinder, AdapterCircles.ViewHolderPureText viewHolder, ButterKnife.Finder finder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
    this.finder = finder;
  }

  @Override public void doClick(View view) {
    // If the view is not a TextView, castParam throws an exception whose message names doClick and
    // toPraise with parameter position 0, instead of a bare ClassCastException.
    viewHolder.toPraise(finder.<TextView>castParam(view, "doClick", 0, "toPraise", 0));
  }
}
