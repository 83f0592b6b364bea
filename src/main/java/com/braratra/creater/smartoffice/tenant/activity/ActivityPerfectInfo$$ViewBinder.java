/*
 * Looks up the nickname and code input fields in the source and stores them on the activity. It
 * then attaches a debounced click listener to the confirm button, the question text and the code
 * row, each passing the clicked view. unbind nulls the two input fields only.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

/**
 * ButterKnife binder for ActivityPerfectInfo. All three clickable ids route to onClicked, which
 * switches on the view id.
 */
public class ActivityPerfectInfo$$ViewBinder<T extends ActivityPerfectInfo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if an id is missing, so the activity's layout must contain all five
    // ids used here.
    view = finder.findRequiredView(source, R.id.et_nick_name, "field 'mEtNickName'");
    target.mEtNickName = finder.castView(view, R.id.et_nick_name, "field 'mEtNickName'");
    view = finder.findRequiredView(source, R.id.et_q_code, "field 'mEtQcode'");
    target.mEtQcode = finder.castView(view, R.id.et_q_code, "field 'mEtQcode'");
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClicked(p0);
        }
      });
    // tv_question shows the explanation dialog every time, while rl_ep_code_wrapper goes through
    // the activity's show-once check.
    view = finder.findRequiredView(source, R.id.tv_question, "method 'onClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_ep_code_wrapper, "method 'onClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mEtNickName = null;
    target.mEtQcode = null;
  }
}
