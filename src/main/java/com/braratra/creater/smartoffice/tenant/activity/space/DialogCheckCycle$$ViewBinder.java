/*
 * Binds DialogCheckCycle's title and cycle picker fields and hooks separate listeners to its
 * cancel and confirm views. Every lookup is required, so a layout without one of these ids fails
 * at bind time.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class DialogCheckCycle$$ViewBinder<T extends DialogCheckCycle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mNpCycle = finder.castView(finder.findRequiredView(source, R.id.np_first, "field 'mNpCycle'"), R.id.np_first, "field 'mNpCycle'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(new DialogCheckCycleClickFirst(this, target));
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new DialogCheckCycleClickSecond(this, target));
  }

  /**
   * Clears the two fields set in bind so the destroyed activity drops its views.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mNpCycle = null;
  }
}
