/*
 * Binds the six views of one service-request row to the holder's fields, and clears them again
 * later. bind finds each view by resource id inside the row and casts it to the field's type. A
 * missing view makes ButterKnife raise an error that names the field in quotes. unbind sets the
 * same six fields back to null, so the holder no longer points at the row's views once it is let
 * go.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterServiceRequest$ViewHolder$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.adapter.AdapterServiceRequest.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sr_type, "field 'mTvSrType'");
    target.mTvSrType = finder.castView(view, R.id.tv_sr_type, "field 'mTvSrType'");
    view = finder.findRequiredView(source, R.id.tv_sr_status, "field 'mTvSrStatus'");
    target.mTvSrStatus = finder.castView(view, R.id.tv_sr_status, "field 'mTvSrStatus'");
    view = finder.findRequiredView(source, R.id.tv_sr_units, "field 'mTvSrUnits'");
    target.mTvSrUnits = finder.castView(view, R.id.tv_sr_units, "field 'mTvSrUnits'");
    view = finder.findRequiredView(source, R.id.tv_sr_time, "field 'mTvSrTime'");
    target.mTvSrTime = finder.castView(view, R.id.tv_sr_time, "field 'mTvSrTime'");
    // The cancel and comment views are bound like the plain labels. The adapter later attaches
    // click handlers and tags to them.
    view = finder.findRequiredView(source, R.id.tv_sr_cancel, "field 'mTvSrCancel'");
    target.mTvSrCancel = finder.castView(view, R.id.tv_sr_cancel, "field 'mTvSrCancel'");
    view = finder.findRequiredView(source, R.id.tv_sr_comment, "field 'mTvSrComment'");
    target.mTvSrComment = finder.castView(view, R.id.tv_sr_comment, "field 'mTvSrComment'");
  }

  @Override public void unbind(T target) {
    target.mTvSrType = null;
    target.mTvSrStatus = null;
    target.mTvSrUnits = null;
    target.mTvSrTime = null;
    target.mTvSrCancel = null;
    target.mTvSrComment = null;
  }
}
