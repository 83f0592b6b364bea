/*
 * Connects ActivityToBuiness's nine view fields to their layout views and attaches two click
 * listeners, one on the submit view and one on the business type row. Each lookup fails with its
 * quoted description if the id is missing. unbind nulls every field that bind set.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityToBuiness$$ViewBinder<T extends ActivityToBuiness> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Binding order does not matter here; the local view is reused only until the next lookup
        // replaces it.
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
        // The submit view is both stored in mTvSubmit and given a click listener, hence the
        // combined description used if the lookup fails.
        view = finder.findRequiredView(source, R.id.tv_sumbit, "field 'mTvSubmit' and method 'onSumbit'");
        target.mTvSubmit = finder.castView(view, R.id.tv_sumbit, "field 'mTvSubmit'");
        view.setOnClickListener(new BusinessSubmitOne(this, target));
        view = finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
        target.mEtTitle = finder.castView(view, R.id.et_title, "field 'mEtTitle'");
        // The business type row is looked up only for its click listener; no field keeps it.
        view = finder.findRequiredView(source, R.id.ll_biz_wrapper, "method 'onSumbit'");
        view.setOnClickListener(new BusinessSubmitTwo(this, target));
    }

    @Override
    public void unbind(T target) {
        // All nine fields assigned in bind are cleared; the listeners stay on their views.
        target.mEtCompanyName = null;
        target.mTvBizType = null;
        target.mEtContactName = null;
        target.mEtContactPosition = null;
        target.mEtContactPhone = null;
        target.mEtEmail = null;
        target.mEtNeddsSummarize = null;
        target.mTvSubmit = null;
        target.mEtTitle = null;
    }
}
