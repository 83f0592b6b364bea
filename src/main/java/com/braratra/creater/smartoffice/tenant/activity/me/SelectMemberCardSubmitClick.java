/*
 * Calls ActivitySelectMemberCard.onSumbit on a debounced tap, without passing the view. The base
 * class blocks further taps until its posted re-enable task runs, limiting rapid duplicate
 * submits.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectMemberCardSubmitClick extends DebouncingOnClickListener {
  final ActivitySelectMemberCard$$ViewBinder binder;

  final ActivitySelectMemberCard card;

  SelectMemberCardSubmitClick(ActivitySelectMemberCard$$ViewBinder binder, ActivitySelectMemberCard card) {
    this.binder = binder;
    this.card = card;
  }

  @Override
  public void doClick(View view) {
    card.onSumbit();
  }
}
