/*
 * Routes a tap to ActivityAddNewMember.toInvite. The ButterKnife debouncing base class ignores
 * further taps until the re-enable task it posts has run.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddMemberInviteClick extends DebouncingOnClickListener {
  final ActivityAddNewMember$$ViewBinder binder;

  final ActivityAddNewMember member;

  AddMemberInviteClick(ActivityAddNewMember$$ViewBinder binder, ActivityAddNewMember member) {
    this.binder = binder;
    this.member = member;
  }

  @Override
  public void doClick(View view) {
    member.toInvite();
  }
}
