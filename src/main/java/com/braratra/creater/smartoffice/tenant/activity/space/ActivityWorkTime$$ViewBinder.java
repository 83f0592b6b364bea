/*
 * Wires ActivityWorkTime's three time labels to click listeners when ButterKnife binds the
 * activity. Each required lookup fails if the layout lacks that id. No fields are assigned, so
 * unbind has nothing to clear.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityWorkTime$$ViewBinder<T extends ActivityWorkTime> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_morning, "method 'timeClick'");
    view.setOnClickListener(new WorkTimeClickOne(this, target));
    view = finder.findRequiredView(source, R.id.tv_afternoon, "method 'timeClick'");
    view.setOnClickListener(new WorkTimeClickTwo(this, target));
    view = finder.findRequiredView(source, R.id.tv_all_day, "method 'timeClick'");
    view.setOnClickListener(new WorkTimeClickThree(this, target));
  }

  @Override public void unbind(T target) {
  }
}
