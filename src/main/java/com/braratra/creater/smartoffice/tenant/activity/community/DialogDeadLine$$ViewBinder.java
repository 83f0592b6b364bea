/*
 * Binds DialogDeadLine's layout by storing the picker container in mTimePickerView and attaching
 * DeadLineClickListener2 and DeadLineClickListener22 to the cancel and confirm buttons.
 * ButterKnife's findRequiredView throws if an id is absent, so the layout must contain all three
 * views.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class DialogDeadLine$$ViewBinder<T extends DialogDeadLine> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timepicker, "field 'mTimePickerView'");
    target.mTimePickerView = finder.castView(view, R.id.timepicker, "field 'mTimePickerView'");
    view = finder.findRequiredView(source, R.id.time_cancel, "method 'onClick'");
    view.setOnClickListener(new DeadLineClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.time_confirm, "method 'onClick'");
    view.setOnClickListener(new DeadLineClickListener22(this, target));
  }

  @Override public void unbind(T target) {
    // Only the field is cleared; the click listeners stay attached to their views.
    target.mTimePickerView = null;
  }
}
