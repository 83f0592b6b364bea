/*
 * Binds ActivityApptDay's two day options. bind looks up each required id, casts it to a TextView
 * on the target, and attaches a click listener built from this binder and the target; unbind
 * clears both fields.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityApptDay$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.space.ActivityApptDay> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_today, "field 'mCbToday' and method 'dayClick'");
    target.mCbToday = (TextView) finder.castView(view, R.id.cb_today, "field 'mCbToday'");
    // Each view gets its own listener instance. The description names dayClick as the method these
    // clicks serve.
    view.setOnClickListener(
      new ApptDayClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.cb_next_day, "field 'mCbNextDay' and method 'dayClick'");
    target.mCbNextDay = (TextView) finder.castView(view, R.id.cb_next_day, "field 'mCbNextDay'");
    view.setOnClickListener(
      new ApptDayClickListener2(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.mCbToday = null;
    target.mCbNextDay = null;
  }
}
