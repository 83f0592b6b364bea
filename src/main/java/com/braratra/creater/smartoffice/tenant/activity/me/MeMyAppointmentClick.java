/*
 * Sends a debounced tap to FragmentMe.toMyAppointment along with the tapped view. Repeat taps are
 * dropped until the base class's posted re-enable task runs.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeMyAppointmentClick extends DebouncingOnClickListener {
  final FragmentMe$$ViewBinder binder;

  final FragmentMe fragment;

  MeMyAppointmentClick(FragmentMe$$ViewBinder binder, FragmentMe fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toMyAppointment(view);
  }
}
