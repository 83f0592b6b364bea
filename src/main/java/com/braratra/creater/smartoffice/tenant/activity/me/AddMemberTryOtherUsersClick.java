/*
 * Routes a tap to ActivityAddNewMember.toTryOtherUsers without passing the view on. The debouncing
 * base class suppresses repeat taps on any of its listeners until its posted re-enable runs.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddMemberTryOtherUsersClick extends DebouncingOnClickListener {
  final ActivityAddNewMember$$ViewBinder binder;

  final ActivityAddNewMember member;

  AddMemberTryOtherUsersClick(ActivityAddNewMember$$ViewBinder binder, ActivityAddNewMember member) {
    this.binder = binder;
    this.member = member;
  }

  @Override
  public void doClick(View view) {
    member.toTryOtherUsers();
  }
}
