/*
 * Attaches ActivityModifyCompany's mEtName field to the view with id et_new_name during bind,
 * failing if that view is absent, and sets the field back to null in unbind.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityModifyCompany$$ViewBinder<T extends ActivityModifyCompany>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_new_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_new_name, "field 'mEtName'");
  }

  @Override public void unbind(T target) {
    target.mEtName = null;
  }
}
