/*
 * Looks up the seven views FragmentSearch needs in an inflated layout, stores six of them in its
 * fields and gives the delete button a click listener. unbind sets those six fields back to null.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class FragmentSearch$$ViewBinder<T extends FragmentSearch> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent from the layout, naming the field from the
    // quoted text. castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.sv_search, "field 'mSvSearch'");
    target.mSvSearch = finder.castView(view, R.id.sv_search, "field 'mSvSearch'");
    view = finder.findRequiredView(source, R.id.fl_histroy_wrapper, "field 'mFlHistoryWrapper'");
    target.mFlHistoryWrapper = finder.castView(view, R.id.fl_histroy_wrapper, "field 'mFlHistoryWrapper'");
    view = finder.findRequiredView(source, R.id.fl_search_history, "field 'mFlHistory'");
    target.mFlHistory = finder.castView(view, R.id.fl_search_history, "field 'mFlHistory'");
    // The three hot lists, for spaces, activities and resources, are each bound from their own id
    // in the same way.
    view = finder.findRequiredView(source, R.id.ll_hot_space, "field 'mLlHotSpace'");
    target.mLlHotSpace = finder.castView(view, R.id.ll_hot_space, "field 'mLlHotSpace'");
    view = finder.findRequiredView(source, R.id.ll_hot_activity, "field 'mLlHotActivity'");
    target.mLlHotActivity = finder.castView(view, R.id.ll_hot_activity, "field 'mLlHotActivity'");
    view = finder.findRequiredView(source, R.id.ll_hot_resource, "field 'mLlHotResource'");
    target.mLlHotResource = finder.castView(view, R.id.ll_hot_resource, "field 'mLlHotResource'");
    // The delete view is not stored. Its listener is a SearchDeleteListener given this binder and
    // the target, and unbind leaves it attached.
    view = finder.findRequiredView(source, R.id.tv_delete, "method 'onDelete'");
    view.setOnClickListener(new SearchDeleteListener(this,target));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared, so the views themselves are left as they are.
    target.mSvSearch = null;
    target.mFlHistoryWrapper = null;
    target.mFlHistory = null;
    target.mLlHotSpace = null;
    target.mLlHotActivity = null;
    target.mLlHotResource = null;
  }
}
