/*
 * Sends each click on its bound view to member.importOthers(); the ButterKnife debouncing base
 * ignores further clicks until the re-enable it posts to the view has run.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddNewMemberImportClickListener extends DebouncingOnClickListener {
  final ActivityAddNewMember$$ViewBinder binder;
  final ActivityAddNewMember member;

  AddNewMemberImportClickListener(ActivityAddNewMember$$ViewBinder binder,
      ActivityAddNewMember member) {
    this.binder = binder;
    this.member = member;
  }

  @Override public void doClick(View view) {
    member.importOthers();
  }
}
