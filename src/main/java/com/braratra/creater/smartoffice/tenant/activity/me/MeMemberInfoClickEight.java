/*
 * One of eight listeners, numbered One to Eight, that each send a debounced tap and its view to
 * FragmentMe.toMemberInfoOrVipIntroduction. All views bound through them act alike.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeMemberInfoClickEight extends DebouncingOnClickListener {
  final FragmentMe$$ViewBinder binder;

  final FragmentMe fragment;

  MeMemberInfoClickEight(FragmentMe$$ViewBinder binder, FragmentMe fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toMemberInfoOrVipIntroduction(view);
  }
}
