/*
 * Wires the views of ActivityProductSetNotVip's layout into that activity at bind time and
 * releases the field references on unbind. bind looks up each view by resource id in the given
 * source and casts it into the matching field of the target. It also attaches click listeners
 * built from this binder and the target. unbind nulls the same nine fields. Because every lookup
 * here is required, bind only succeeds against a source that holds the whole layout.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityProductSetNotVip$$ViewBinder<T extends ActivityProductSetNotVip> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call puts the quoted description in its failure message when the id is
     * missing from the source. A layout without any of these ids therefore fails here rather than
     * leaving a field null.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_mobile, "field 'mTvMobile'");
        target.mTvMobile = finder.castView(view, R.id.tv_mobile, "field 'mTvMobile'");
        view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
        target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
        view = finder.findRequiredView(source, R.id.tv_id_num, "field 'mTvIdNum'");
        target.mTvIdNum = finder.castView(view, R.id.tv_id_num, "field 'mTvIdNum'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
        target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
        view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
        target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
        view = finder.findRequiredView(source, R.id.tv_company_type, "field 'mTvCompanyType'");
        target.mTvCompanyType = finder.castView(view, R.id.tv_company_type, "field 'mTvCompanyType'");
        // This one view gets both a field and a listener, so its description names both the field
        // and the method.
        view = finder.findRequiredView(source, R.id.rl_id_num_wrapper, "field 'mRlIdNumWrapper' and method 'chooseCompanyType'");
        target.mRlIdNumWrapper = finder.castView(view, R.id.rl_id_num_wrapper, "field 'mRlIdNumWrapper'");
        view.setOnClickListener(new ProductSetNotVipCompanyTypeFirstClick(this, target));
        view = finder.findRequiredView(source, R.id.tv_service_agreement, "field 'mTvServerAgreement'");
        target.mTvServerAgreement = finder.castView(view, R.id.tv_service_agreement, "field 'mTvServerAgreement'");
        // The commit button and the six wrapper rows below are looked up only to attach listeners.
        // No field keeps them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_commit, "method 'toCommitVipInfo'");
        view.setOnClickListener(new ProductSetNotVipCommitClick(this, target));
        view = finder.findRequiredView(source, R.id.rl_name_wrapper, "method 'chooseCompanyType'");
        view.setOnClickListener(new ProductSetNotVipCompanyTypeSecondClick(this, target));
        view = finder.findRequiredView(source, R.id.rl_sex_wrapper, "method 'chooseCompanyType'");
        view.setOnClickListener(new ProductSetNotVipCompanyTypeThirdClick(this, target));
        view = finder.findRequiredView(source, R.id.rl_mobile_wrapper, "method 'chooseCompanyType'");
        view.setOnClickListener(new ProductSetNotVipCompanyTypeFourthClick(this, target));
        view = finder.findRequiredView(source, R.id.rl_email_wrapper, "method 'chooseCompanyType'");
        view.setOnClickListener(new ProductSetNotVipCompanyTypeFifthClick(this, target));
        view = finder.findRequiredView(source, R.id.rl_company_type_wrapper, "method 'chooseCompanyType'");
        view.setOnClickListener(new ProductSetNotVipCompanyTypeSixthClick(this, target));
        view = finder.findRequiredView(source, R.id.rl_company_name_wrapper, "method 'chooseCompanyType'");
        view.setOnClickListener(new ProductSetNotVipCompanyTypeSeventhClick(this, target));
    }

    /**
     * Only the fields set in bind are cleared; the click listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.mTvName = null;
        target.mTvMobile = null;
        target.mTvEmail = null;
        target.mTvIdNum = null;
        target.mTvSex = null;
        target.mTvCompanyName = null;
        target.mTvCompanyType = null;
        target.mRlIdNumWrapper = null;
        target.mTvServerAgreement = null;
    }
}
