/*
 * Forwards debounced clicks on the wrapper view to ActivityReleaseActivity.onClicked.
 * EmojiToggleClickListener and PicClickListener share that method, so the View argument identifies
 * this source.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WrapperClickListener extends DebouncingOnClickListener {
  final ActivityReleaseActivity$$ViewBinder binder;
  final ActivityReleaseActivity activity;

  WrapperClickListener(ActivityReleaseActivity$$ViewBinder binder, ActivityReleaseActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
