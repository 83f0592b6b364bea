/*
 * Routes a debounced tap to ActivityAddNewMember.toIKnowWrongUser. Repeated taps that arrive
 * before ButterKnife's DebouncingOnClickListener re-enables clicks are dropped, so the method is
 * not called twice.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddNewMemberWrongUserListener
  extends DebouncingOnClickListener
{
  final ActivityAddNewMember$$ViewBinder binder;
  final ActivityAddNewMember member;
  
  AddNewMemberWrongUserListener(ActivityAddNewMember$$ViewBinder binder, ActivityAddNewMember member)
  {
    this.binder = binder;
    this.member = member;
  }
  
  @Override
  public void doClick(View view)
  {
    member.toIKnowWrongUser();
  }
}
