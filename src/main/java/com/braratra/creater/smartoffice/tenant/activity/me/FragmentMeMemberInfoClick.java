/*
 * Forwards a debounced click and the clicked view to FragmentMe.toMemberInfoOrVipIntroduction; any
 * further click made before the base class re-enables clicks is dropped.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentMeMemberInfoClick extends DebouncingOnClickListener {
  final FragmentMe$$ViewBinder viewBinder;
  final FragmentMe fragment;

  FragmentMeMemberInfoClick(FragmentMe$$ViewBinder viewBinder, FragmentMe fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toMemberInfoOrVipIntroduction(view);
  }
}
