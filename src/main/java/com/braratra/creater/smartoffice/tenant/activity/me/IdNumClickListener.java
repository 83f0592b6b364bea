/*
 * Sends each click on its bound view to idNum.onIdNum(), with ButterKnife's debouncing base
 * dropping repeat clicks until its posted re-enable has run.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdNumClickListener extends DebouncingOnClickListener {
  final ActivityModifyIdNum$$ViewBinder binder;
  final ActivityModifyIdNum idNum;

  IdNumClickListener(ActivityModifyIdNum$$ViewBinder binder, ActivityModifyIdNum idNum) {
    this.binder = binder;
    this.idNum = idNum;
  }

  @Override public void doClick(View view) {
    idNum.onIdNum();
  }
}
