/*
 * Sends a debounced tap and its view to FragmentMe.toMemberInfoOrVipIntroduction. It is one of
 * eight listeners that each make this same call, so their views act alike.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeMemberInfoClickOne extends DebouncingOnClickListener {
  final FragmentMe$$ViewBinder binder;

  final FragmentMe fragment;

  MeMemberInfoClickOne(FragmentMe$$ViewBinder binder, FragmentMe fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toMemberInfoOrVipIntroduction(view);
  }
}
