/*
 * Sends a debounced tap and its view to FragmentMe.toMemberInfoOrVipIntroduction. The seven
 * sibling listeners numbered One to Eight make exactly the same call for their views.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeMemberInfoClickThree extends DebouncingOnClickListener {
  final FragmentMe$$ViewBinder binder;

  final FragmentMe fragment;

  MeMemberInfoClickThree(FragmentMe$$ViewBinder binder, FragmentMe fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toMemberInfoOrVipIntroduction(view);
  }
}
