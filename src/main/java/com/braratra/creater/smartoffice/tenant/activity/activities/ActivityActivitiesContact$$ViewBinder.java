/*
 * Binds the contact screen's layout views to its fields and its commit handler through
 * ButterKnife, then clears those fields again. bind looks up each required view by id in source,
 * casts it to the field's type and stores it on the target, pairing each edit field with a label
 * of the same kind. The commit button is not stored; it gets a debouncing click listener that
 * calls toCommitVipInfo. unbind nulls the six view fields but leaves that listener on the button.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

public class ActivityActivitiesContact$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.activities.ActivityActivitiesContact> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when source has no view with the id, so a
    // layout missing any of these ids stops binding.
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = (LLEditText) finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'mEtMobile'");
    target.mEtMobile = (LLEditText) finder.castView(view, R.id.et_mobile, "field 'mEtMobile'");
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'mEtCompanyName'");
    target.mEtCompanyName = (LLEditText) finder.castView(view, R.id.et_company_name, "field 'mEtCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'mTvMobile'");
    target.mTvMobile = (TextView) finder.castView(view, R.id.tv_mobile, "field 'mTvMobile'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = (TextView) finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    // The click listener alone holds target here, and DebouncingOnClickListener drops taps that
    // arrive while an earlier click is still being handled.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'toCommitVipInfo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toCommitVipInfo();
        }
      });
  }

  /**
   * Only the six stored view fields are cleared here.
   */
  @Override public void unbind(T target) {
    target.mEtName = null;
    target.mEtMobile = null;
    target.mEtCompanyName = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mTvCompanyName = null;
  }
}
