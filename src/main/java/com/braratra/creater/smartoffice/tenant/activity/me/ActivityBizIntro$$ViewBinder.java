/*
 * Wires the business-intro screen's views to its fields and click handlers, and clears those
 * fields again on unbind. bind looks up each id in the source and casts the view into the matching
 * field of the target. Clickable views get a debouncing listener that forwards to the target's
 * handler. unbind nulls the fields so the activity stops holding the views.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityBizIntro$$ViewBinder<T extends ActivityBizIntro> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout lacks the id, so each
        // of these views must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.et_agreement_desc, "field 'mEtAgreementDesc'");
        target.mEtAgreementDesc = finder.castView(view, R.id.et_agreement_desc, "field 'mEtAgreementDesc'");
        view = finder.findRequiredView(source, R.id.rl_company_biz_type_wrapper, "field 'mRlBizTypeWrapper' and method 'toCompanyBizType'");
        target.mRlBizTypeWrapper = finder.castView(view, R.id.rl_company_biz_type_wrapper, "field 'mRlBizTypeWrapper'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.toCompanyBizType(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_agreement_company_type, "field 'mTvAgreementCompany'");
        target.mTvAgreementCompany = finder.castView(view, R.id.tv_agreement_company_type, "field 'mTvAgreementCompany'");
        // iv_img and iv_pic both forward to toPhoto with the clicked view, which lets toPhoto
        // branch on the view id.
        view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg' and method 'toPhoto'");
        target.mIvImg = finder.castView(view, R.id.iv_img, "field 'mIvImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.toPhoto(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_del_img, "field 'mIvDelImg' and method 'toDelImg'");
        target.mIvDelImg = finder.castView(view, R.id.iv_del_img, "field 'mIvDelImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.toDelImg();
            }
        });
        // iv_pic gets only a listener and no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_pic, "method 'toPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.toPhoto(v);
            }
        });
    }

    @Override public void unbind(T target) {
        target.mEtAgreementDesc = null;
        target.mRlBizTypeWrapper = null;
        target.mTvAgreementCompany = null;
        target.mIvImg = null;
        target.mIvDelImg = null;
    }
}
