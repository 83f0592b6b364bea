/*
 * Forwards debounced clicks on the release view to ActivityRelease.onClicked. CancelClickListener
 * and LaunchVoteClickListener call the same method, so it tells them apart by the View.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReleaseClickListener extends DebouncingOnClickListener {
  final ActivityRelease$$ViewBinder binder;
  final ActivityRelease release;

  ReleaseClickListener(ActivityRelease$$ViewBinder binder, ActivityRelease release) {
    this.binder = binder;
    this.release = release;
  }

  @Override
  public void doClick(View view) {
    release.onClicked(view);
  }
}
