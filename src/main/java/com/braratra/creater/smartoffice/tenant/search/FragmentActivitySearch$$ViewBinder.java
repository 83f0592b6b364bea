/*
 * Binds a FragmentActivitySearch to its view. The scroll view, the history wrapper and flow
 * layout, the hot list and its label are looked up by id and stored in the target. Taps on the
 * delete view go to a listener built from this binder and the target. unbind clears all five
 * fields but leaves that listener attached.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class FragmentActivitySearch$$ViewBinder<T extends FragmentActivitySearch> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sv_search, "field 'mSvSearch'");
    target.mSvSearch = finder.castView(view, R.id.sv_search, "field 'mSvSearch'");
    // The id keeps the spelling fl_histroy_wrapper and has to match the layout resource exactly.
    view = finder.findRequiredView(source, R.id.fl_histroy_wrapper, "field 'mFlHistoryWrapper'");
    target.mFlHistoryWrapper = finder.castView(view, R.id.fl_histroy_wrapper, "field 'mFlHistoryWrapper'");
    view = finder.findRequiredView(source, R.id.fl_search_history, "field 'mFlHistory'");
    target.mFlHistory = finder.castView(view, R.id.fl_search_history, "field 'mFlHistory'");
    view = finder.findRequiredView(source, R.id.ll_hot_resource, "field 'mLlHotResource'");
    target.mLlHotResource = finder.castView(view, R.id.ll_hot_resource, "field 'mLlHotResource'");
    view = finder.findRequiredView(source, R.id.tv_hot_label, "field 'mTvHotLabel'");
    target.mTvHotLabel = finder.castView(view, R.id.tv_hot_label, "field 'mTvHotLabel'");
    // findRequiredView fails with the quoted description if the delete view is missing.
    view = finder.findRequiredView(source, R.id.tv_delete, "method 'onDelete'");
    view.setOnClickListener(
      new FragmentSearchDeleteClickListener(this,target)
);
  }

  @Override public void unbind(T target) {
    target.mSvSearch = null;
    target.mFlHistoryWrapper = null;
    target.mFlHistory = null;
    target.mLlHotResource = null;
    target.mTvHotLabel = null;
  }
}
