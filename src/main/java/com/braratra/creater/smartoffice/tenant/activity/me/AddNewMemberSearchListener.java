/*
 * Forwards a debounced click to ActivityAddNewMember.toSearchMobile. ButterKnife's
 * DebouncingOnClickListener ignores repeat clicks that land before it re-enables, so one quick tap
 * makes one call.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddNewMemberSearchListener
  extends DebouncingOnClickListener
{
  final ActivityAddNewMember$$ViewBinder binder;
  final ActivityAddNewMember member;
  
  AddNewMemberSearchListener(ActivityAddNewMember$$ViewBinder binder, ActivityAddNewMember member)
  {
    this.binder = binder;
    this.member = member;
  }
  
  @Override
  public void doClick(View view)
  {
    member.toSearchMobile();
  }
}
