/*
 * Binds DialogReApptMeeting's title and content texts to its fields. Its cancel and confirm views
 * each get a click listener built with this binder and the target. Those two views are not kept in
 * fields, so unbind has only the two texts to clear.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class DialogReApptMeeting$$ViewBinder<T extends DialogReApptMeeting> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClicked'");
    view.setOnClickListener(new DialogReApptMeetingClickFirst(this, target));
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClicked'");
    view.setOnClickListener(new DialogReApptMeetingClickSecond(this, target));
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
