/*
 * Binds ActivityModifyIdNum's id number field and id type label to their layout views, and makes
 * the fl_id_num_wrapper view call onIdNum when tapped. unbind clears only the two fields.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityModifyIdNum$$ViewBinder<T extends ActivityModifyIdNum>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_id_num, "field 'mEtIdNum'");
    target.mEtIdNum = finder.castView(view, R.id.et_id_num, "field 'mEtIdNum'");
    view = finder.findRequiredView(source, R.id.tv_id_type, "field 'mTvIdType'");
    target.mTvIdType = finder.castView(view, R.id.tv_id_type, "field 'mTvIdType'");
    view = finder.findRequiredView(source, R.id.fl_id_num_wrapper, "method 'onIdNum'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so
    // rapid taps don't send several type-list requests.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onIdNum();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mEtIdNum = null;
    target.mTvIdType = null;
  }
}
