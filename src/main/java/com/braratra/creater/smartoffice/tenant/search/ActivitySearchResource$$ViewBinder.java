/*
 * Binds an ActivitySearchResource to its layout. It stores the search box and its wrapper in the
 * target's fields and routes cancel taps to a listener built from this binder and the target.
 * unbind nulls both fields.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivitySearchResource$$ViewBinder<T extends ActivitySearchResource> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing from the layout.
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.rl_search_wrapper, "field 'mRlSearchWrapper'");
    target.mRlSearchWrapper = finder.castView(view, R.id.rl_search_wrapper, "field 'mRlSearchWrapper'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    view.setOnClickListener(
      new SearchResourceCancelClickListener(this,target)
);
  }

  @Override public void unbind(T target) {
    target.mEtSearch = null;
    target.mRlSearchWrapper = null;
  }
}
