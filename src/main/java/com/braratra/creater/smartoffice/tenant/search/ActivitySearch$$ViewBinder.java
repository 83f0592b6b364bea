/*
 * Binds an ActivitySearch to its inflated layout after the base binder has run. It looks up the
 * search box and its wrapper by id and stores them in the target's fields. Taps on the cancel view
 * go to a listener built from this binder and the target.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.ActivityKeyBase$$ViewBinder;

public class ActivitySearch$$ViewBinder<T extends ActivitySearch> extends ActivityKeyBase$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // hold all three views.
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.rl_search_wrapper, "field 'mRlSearchWrapper'");
    target.mRlSearchWrapper = finder.castView(view, R.id.rl_search_wrapper, "field 'mRlSearchWrapper'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    view.setOnClickListener(
      new SearchCancelClickListener(this,target));
  }

  @Override public void unbind(T target) {
    // Base fields are released first; the cancel listener stays attached to its view.
    super.unbind(target);
    target.mEtSearch = null;
    target.mRlSearchWrapper = null;
  }
}
