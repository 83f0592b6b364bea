/*
 * Binds the application form's views to the matching fields of ActivityApplyCooper, wires two
 * click listeners, and clears the fields again on unbind. Each view is found with
 * findRequiredView, which makes binding fail with the quoted description when the layout lacks
 * that id. castView then converts the view to the field's declared type. The submit text view and
 * the business-type wrapper both get listeners built from this binder and the target. The
 * descriptions name onSumbit for both, and onSumbit tells the two apart by view id.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityApplyCooper$$ViewBinder<T extends ActivityApplyCooper> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'mEtCompanyName'");
    target.mEtCompanyName = finder.castView(view, R.id.et_company_name, "field 'mEtCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_biz_type, "field 'mTvBizType'");
    target.mTvBizType = finder.castView(view, R.id.tv_biz_type, "field 'mTvBizType'");
    view = finder.findRequiredView(source, R.id.et_contact_name, "field 'mEtContactName'");
    target.mEtContactName = finder.castView(view, R.id.et_contact_name, "field 'mEtContactName'");
    view = finder.findRequiredView(source, R.id.et_contact_position, "field 'mEtContactPosition'");
    target.mEtContactPosition = finder.castView(view, R.id.et_contact_position, "field 'mEtContactPosition'");
    view = finder.findRequiredView(source, R.id.et_contact_phone, "field 'mEtContactPhone'");
    target.mEtContactPhone = finder.castView(view, R.id.et_contact_phone, "field 'mEtContactPhone'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
    target.mEtEmail = finder.castView(view, R.id.et_email, "field 'mEtEmail'");
    view = finder.findRequiredView(source, R.id.et_needs_summarize, "field 'mEtNeddsSummarize'");
    target.mEtNeddsSummarize = finder.castView(view, R.id.et_needs_summarize, "field 'mEtNeddsSummarize'");
    view = finder.findRequiredView(source, R.id.tv_sumbit, "field 'mTvSubmit' and method 'onSumbit'");
    target.mTvSubmit = finder.castView(view, R.id.tv_sumbit, "field 'mTvSubmit'");
    // The view found for the submit id is still in view here, so the listener lands on the submit
    // view before view is reassigned.
    view.setOnClickListener(new ApplyCooperClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_biz_wrapper, "method 'onSumbit'");
    view.setOnClickListener(new ApplyCooperSubmitListener(this, target));
  }

  /**
   * Only the eight fields are nulled; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mEtCompanyName = null;
    target.mTvBizType = null;
    target.mEtContactName = null;
    target.mEtContactPosition = null;
    target.mEtContactPhone = null;
    target.mEtEmail = null;
    target.mEtNeddsSummarize = null;
    target.mTvSubmit = null;
  }
}
