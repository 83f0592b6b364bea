/*
 * Fills the view fields of an AdapterResourceChild.ViewHolder from a row view, and empties them
 * again in unbind. ButterKnife.bind in the holder's constructor is what reaches bind here. Each
 * view is looked up by id with findRequiredView, which fails with the quoted field name if the id
 * is absent. castView then converts the view to the field's type.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterResourceChild$ViewHolder$$ViewBinder<T extends AdapterResourceChild.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_company_desc, "field 'tvCompanyContent'");
    target.tvCompanyContent = finder.castView(view, R.id.tv_company_desc, "field 'tvCompanyContent'");
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'rivAvatar'");
    target.rivAvatar = finder.castView(view, R.id.riv_avatar, "field 'rivAvatar'");
    // tvFinish, and tvCancelCooper below, each get their own listener class, built from this
    // binder and the target.
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onFinish'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view.setOnClickListener(new ResourceChildFinishClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_cancel_cooper, "field 'tvCancelCooper' and method 'onFinish'");
    target.tvCancelCooper = finder.castView(view, R.id.tv_cancel_cooper, "field 'tvCancelCooper'");
    view.setOnClickListener(new ResourceChildFinishTapListener(this, target));
  }

  /**
   * Only the seven view fields are reset to null; the click listeners attached in bind stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.tvCreateTime = null;
    target.tvStatus = null;
    target.tvCompanyName = null;
    target.tvCompanyContent = null;
    target.rivAvatar = null;
    target.tvFinish = null;
    target.tvCancelCooper = null;
  }
}
