/*
 * Binds the pinned-header member list of ActivityImportOtherMember to mPlvMember, and clears it
 * again on unbind.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityImportOtherMember$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.me.ActivityImportOtherMember> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with an error naming mPlvMember if plv_members is missing, and casts the view to
    // LLPinnedHeaderListView.
    view = finder.findRequiredView(source, R.id.plv_members, "field 'mPlvMember'");
    target.mPlvMember = (com.braratra.creater.smartoffice.tenant.widget.LLPinnedHeaderListView) finder.castView(view, R.id.plv_members, "field 'mPlvMember'");
  }

  @Override
  public void unbind(T target) {
    target.mPlvMember = null;
  }
}
