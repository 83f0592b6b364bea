/*
 * Turns a debounced click into a call to ActivityBeMember.onClicked with no arguments, so the
 * handler cannot tell which bound view fired it.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BeMemberClick extends DebouncingOnClickListener {
  final ActivityBeMember$$ViewBinder viewBinder;
  final ActivityBeMember member;

  BeMemberClick(ActivityBeMember$$ViewBinder viewBinder, ActivityBeMember member) {
    this.viewBinder = viewBinder;
    this.member = member;
  }

  @Override
  public void doClick(View view) {
    member.onClicked();
  }
}
