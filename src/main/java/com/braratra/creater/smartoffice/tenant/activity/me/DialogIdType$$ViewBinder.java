/*
 * Butter Knife binder for DialogIdType. bind fills the title and picker fields and sets click
 * listeners, built from this binder and the target, on the cancel and confirm views. unbind clears
 * the two fields.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class DialogIdType$$ViewBinder<T extends DialogIdType> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so each view named here must exist in the
    // bound layout.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mNpType = finder.castView(finder.findRequiredView(source, R.id.np_first, "field 'mNpType'"), R.id.np_first, "field 'mNpType'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(new DialogIdTypeClickOne(this, target));
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new DialogIdTypeClickTwo(this, target));
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mNpType = null;
  }
}
