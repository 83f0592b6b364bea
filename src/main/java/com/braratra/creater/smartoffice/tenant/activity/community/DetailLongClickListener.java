/*
 * A long press calls ActivityCircleDetail.toCopy with the pressed view. A true result marks the
 * long click handled, so Android performs no ordinary click afterwards.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;

class DetailLongClickListener implements View.OnLongClickListener {
  final ActivityCircleDetail$$ViewBinder binder;
  final ActivityCircleDetail detail;

  DetailLongClickListener(ActivityCircleDetail$$ViewBinder binder, ActivityCircleDetail detail) {
    this.binder = binder;
    this.detail = detail;
  }

  @Override
  public boolean onLongClick(View view) {
    return detail.toCopy(view);
  }
}
