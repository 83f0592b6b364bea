/*
 * Binds DialogMeetingBeginTime's title, day picker and time picker fields and attaches separate
 * click listeners to cancel and confirm. Each required lookup fails with the quoted field or
 * method name when the layout lacks its id.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class DialogMeetingBeginTime$$ViewBinder<T extends DialogMeetingBeginTime> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mNpDay = finder.castView(finder.findRequiredView(source, R.id.np_first, "field 'mNpDay'"), R.id.np_first, "field 'mNpDay'");
    target.mNpTime = finder.castView(finder.findRequiredView(source, R.id.np_second, "field 'mNpTime'"), R.id.np_second, "field 'mNpTime'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(new DialogMeetingBeginTimeClickFirst(this, target));
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new DialogMeetingBeginTimeClickSecond(this, target));
  }

  /**
   * Nulls all three fields set in bind so the destroyed activity no longer references its views.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mNpDay = null;
    target.mNpTime = null;
  }
}
