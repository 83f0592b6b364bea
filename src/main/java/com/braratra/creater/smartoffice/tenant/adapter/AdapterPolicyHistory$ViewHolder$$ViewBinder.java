/*
 * Connects an AdapterPolicyHistory.ViewHolder to its row: bind finds the expandable detail text,
 * apply type, apply time and status views by id and stores each in the holder, while unbind clears
 * all four so the holder no longer references the views.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.ExpandableTextView;

public class AdapterPolicyHistory$ViewHolder$$ViewBinder<T extends AdapterPolicyHistory.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expand_text_view, "field 'mTvMsgDetail'");
    // castView casts to the field's declared type, here ExpandableTextView, so the layout view
    // with this id must be of that type.
    target.mTvMsgDetail = finder.castView(view, R.id.expand_text_view, "field 'mTvMsgDetail'");
    view = finder.findRequiredView(source, R.id.tv_apply_type, "field 'mTvApplyType'");
    target.mTvApplyType = finder.castView(view, R.id.tv_apply_type, "field 'mTvApplyType'");
    view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'mTvApplyTime'");
    target.mTvApplyTime = finder.castView(view, R.id.tv_apply_time, "field 'mTvApplyTime'");
    view = finder.findRequiredView(source, R.id.tv_apply_status, "field 'mTvApplyStatus'");
    target.mTvApplyStatus = finder.castView(view, R.id.tv_apply_status, "field 'mTvApplyStatus'");
  }

  @Override public void unbind(T target) {
    target.mTvMsgDetail = null;
    target.mTvApplyType = null;
    target.mTvApplyTime = null;
    target.mTvApplyStatus = null;
  }
}
