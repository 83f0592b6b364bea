/*
 * Connects the visit-appointment screen's views to its fields and click handler. bind looks up
 * each required view by id, casts it into the matching field on the target, and attaches a
 * debouncing click listener to the office-address text and to the begin-time, check-cycle and
 * submit views. Every one of those listeners forwards to target.onClicked. unbind clears the six
 * view fields on the target.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityApptVisit$$ViewBinder<T extends ActivityApptVisit> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView takes the description string for its error when the id is not found in
    // source. castView converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.tv_begin_time, "field 'mTvBeginTime'");
    target.mTvBeginTime = finder.castView(view, R.id.tv_begin_time, "field 'mTvBeginTime'");
    view = finder.findRequiredView(source, R.id.tv_check_cycle, "field 'mTvCheckCycle'");
    target.mTvCheckCycle = finder.castView(view, R.id.tv_check_cycle, "field 'mTvCheckCycle'");
    // One view serves as both a field and a click source, so the description names both. The
    // listener is attached to the looked-up view rather than to the cast field.
    view = finder.findRequiredView(source, R.id.tv_office_addr, "field 'mTvOfficeAddr' and method 'onClicked'");
    target.mTvOfficeAddr = finder.castView(view, R.id.tv_office_addr, "field 'mTvOfficeAddr'");
    // DebouncingOnClickListener drops clicks that arrive right after an earlier one, so a quick
    // double tap reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_contact_person, "field 'mTvContactPerson'");
    target.mTvContactPerson = finder.castView(view, R.id.tv_contact_person, "field 'mTvContactPerson'");
    view = finder.findRequiredView(source, R.id.tv_contact_phone, "field 'mTvContactPhone'");
    target.mTvContactPhone = finder.castView(view, R.id.tv_contact_phone, "field 'mTvContactPhone'");
    view = finder.findRequiredView(source, R.id.et_req_info, "field 'mEtReqInfo'");
    target.mEtReqInfo = finder.castView(view, R.id.et_req_info, "field 'mEtReqInfo'");
    // The frame layouts have no field of their own; only their click listeners are wired.
    view = finder.findRequiredView(source, R.id.fl_begin_time, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_check_cycle, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the field references are cleared here.
   */
  @Override public void unbind(T target) {
    target.mTvBeginTime = null;
    target.mTvCheckCycle = null;
    target.mTvOfficeAddr = null;
    target.mTvContactPerson = null;
    target.mTvContactPhone = null;
    target.mEtReqInfo = null;
  }
}
