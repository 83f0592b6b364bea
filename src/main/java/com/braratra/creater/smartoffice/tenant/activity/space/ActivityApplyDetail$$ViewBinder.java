/*
 * Connects each annotated field of ActivityApplyDetail to its view in the laid-out content. bind
 * looks up every id in source through the finder, casts the view where the field is a TextView,
 * and stores it on the target; unbind clears the same fifteen fields. Every lookup is required, so
 * bind needs a source whose layout holds all of these ids.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityApplyDetail$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.space.ActivityApplyDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field, so a view missing from source can be reported
    // against the field that needed it.
    view = finder.findRequiredView(source, R.id.tv_apply_number, "field 'mTvApplyNumber'");
    // castView turns the found view into the field's type, so a view of another type under this id
    // is caught here rather than at first use.
    target.mTvApplyNumber = (TextView) finder.castView(view, R.id.tv_apply_number, "field 'mTvApplyNumber'");
    view = finder.findRequiredView(source, R.id.tv_theme, "field 'mTvTheme'");
    target.mTvTheme = (TextView) finder.castView(view, R.id.tv_theme, "field 'mTvTheme'");
    view = finder.findRequiredView(source, R.id.tv_apply_date, "field 'mTvApplyDate'");
    target.mTvApplyDate = (TextView) finder.castView(view, R.id.tv_apply_date, "field 'mTvApplyDate'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = (TextView) finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    // The id tv_belong_industry feeds the field mTvIndustry; the names differ, so renaming either
    // side must keep this pairing in both bind and unbind.
    view = finder.findRequiredView(source, R.id.tv_belong_industry, "field 'mTvIndustry'");
    target.mTvIndustry = (TextView) finder.castView(view, R.id.tv_belong_industry, "field 'mTvIndustry'");
    view = finder.findRequiredView(source, R.id.tv_contact_person, "field 'mTvContact'");
    target.mTvContact = (TextView) finder.castView(view, R.id.tv_contact_person, "field 'mTvContact'");
    view = finder.findRequiredView(source, R.id.tv_contact_position, "field 'mTvPosition'");
    target.mTvPosition = (TextView) finder.castView(view, R.id.tv_contact_position, "field 'mTvPosition'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'mTvTel'");
    target.mTvTel = (TextView) finder.castView(view, R.id.tv_tel, "field 'mTvTel'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
    target.mTvEmail = (TextView) finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
    target.mTvRemark = (TextView) finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
    // mLineCause is declared as a plain View, so it is assigned without a cast; the activity only
    // changes its visibility.
    view = finder.findRequiredView(source, R.id.line_cause, "field 'mLineCause'");
    target.mLineCause = view;
    view = finder.findRequiredView(source, R.id.tv_cause_label, "field 'mTvCauseLabel'");
    target.mTvCauseLabel = (TextView) finder.castView(view, R.id.tv_cause_label, "field 'mTvCauseLabel'");
    view = finder.findRequiredView(source, R.id.tv_cause, "field 'mTvCause'");
    target.mTvCause = (TextView) finder.castView(view, R.id.tv_cause, "field 'mTvCause'");
    view = finder.findRequiredView(source, R.id.tv_status_time, "field 'mTvStatusTime'");
    target.mTvStatusTime = (TextView) finder.castView(view, R.id.tv_status_time, "field 'mTvStatusTime'");
  }

  /**
   * Nulls exactly the fields set in bind, so the target stops holding its views; any field added
   * to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.mTvApplyNumber = null;
    target.mTvTheme = null;
    target.mTvApplyDate = null;
    target.mTvStatus = null;
    target.mTvCompanyName = null;
    target.mTvIndustry = null;
    target.mTvContact = null;
    target.mTvPosition = null;
    target.mTvTel = null;
    target.mTvEmail = null;
    target.mTvRemark = null;
    target.mLineCause = null;
    target.mTvCauseLabel = null;
    target.mTvCause = null;
    target.mTvStatusTime = null;
  }
}
