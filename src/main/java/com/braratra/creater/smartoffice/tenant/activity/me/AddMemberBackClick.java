/*
 * Debounced click handler that calls backToFront on the new-member screen; ButterKnife's base
 * class drops any tap that arrives before its posted re-enable runs.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddMemberBackClick extends DebouncingOnClickListener {
    final ActivityAddNewMember$$ViewBinder binder;
    final ActivityAddNewMember member;

    AddMemberBackClick(ActivityAddNewMember$$ViewBinder binder, ActivityAddNewMember member) {
        this.binder = binder;
        this.member = member;
    }

    @Override
    public void doClick(View view) {
        this.member.backToFront();
    }
}
