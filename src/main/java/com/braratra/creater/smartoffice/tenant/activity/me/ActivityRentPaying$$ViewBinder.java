/*
 * Connects ActivityRentPaying's view fields and click handlers to the inflated layout through
 * ButterKnife's Finder. bind looks up each view by id, casts it to the field's type and stores it
 * on the target, and attaches click listeners to three views. unbind clears the stored fields.
 * bind must run before the activity touches any bound field, and the layout must contain every id
 * listed here.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

/**
 * Typed on T extends ActivityRentPaying, so the same binder serves the activity or a subclass, and
 * it writes the activity's package-private fields directly.
 */
public class ActivityRentPaying$$ViewBinder<T extends ActivityRentPaying> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, which fails with the quoted description if source
     * lacks the id. castView then checks the view against the field's type. The single local view
     * is reused for every lookup.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_unrent_detail_wrapper, "field 'mLlUnrentDetailWrapper'");
        target.mLlUnrentDetailWrapper = (LinearLayout) finder.castView(view, R.id.ll_unrent_detail_wrapper, "field 'mLlUnrentDetailWrapper'");
        view = (View) finder.findRequiredView(source, R.id.rl_space_info_wrapper, "field 'mRlSpaceInfoWrapper' and method 'toSwitchAgreement'");
        target.mRlSpaceInfoWrapper = (RelativeLayout) finder.castView(view, R.id.rl_space_info_wrapper, "field 'mRlSpaceInfoWrapper'");
        view.setOnClickListener(new RentSwitchAgreementClick(this, target));
        view = (View) finder.findRequiredView(source, R.id.iv_expand_or_collapse_indicator, "field 'mIvExpandOrCollapseIndicator' and method 'toExpandOrCollapse'");
        target.mIvExpandOrCollapseIndicator = (ImageView) finder.castView(view, R.id.iv_expand_or_collapse_indicator, "field 'mIvExpandOrCollapseIndicator'");
        view.setOnClickListener(new RentPayingExpandClick(this, target));
        view = (View) finder.findRequiredView(source, R.id.ll_rent_records_empty_view_wrapper, "field 'mLlEmptyView'");
        target.mLlEmptyView = (LinearLayout) finder.castView(view, R.id.ll_rent_records_empty_view_wrapper, "field 'mLlEmptyView'");
        view = (View) finder.findRequiredView(source, R.id.ll_rent_record_wrapper, "field 'mLlRecordWrapper'");
        target.mLlRecordWrapper = (LinearLayout) finder.castView(view, R.id.ll_rent_record_wrapper, "field 'mLlRecordWrapper'");
        view = (View) finder.findRequiredView(source, R.id.tv_current_space, "field 'mTvRentSpace'");
        target.mTvRentSpace = (TextView) finder.castView(view, R.id.tv_current_space, "field 'mTvRentSpace'");
        view = (View) finder.findRequiredView(source, R.id.tv_current_units, "field 'mTvRentUnits'");
        target.mTvRentUnits = (TextView) finder.castView(view, R.id.tv_current_units, "field 'mTvRentUnits'");
        view = (View) finder.findRequiredView(source, R.id.tv_rent_duration, "field 'mTvRentDuration'");
        target.mTvRentDuration = (TextView) finder.castView(view, R.id.tv_rent_duration, "field 'mTvRentDuration'");
        view = (View) finder.findRequiredView(source, R.id.tv_rent_desc, "field 'mTvRentDesc'");
        target.mTvRentDesc = (TextView) finder.castView(view, R.id.tv_rent_desc, "field 'mTvRentDesc'");
        view = (View) finder.findRequiredView(source, R.id.tv_rent_fee, "field 'mTvRentFee'");
        target.mTvRentFee = (TextView) finder.castView(view, R.id.tv_rent_fee, "field 'mTvRentFee'");
        view = (View) finder.findRequiredView(source, R.id.tv_rent_payment_desc, "field 'mTvRentPaymentDesc'");
        target.mTvRentPaymentDesc = (TextView) finder.castView(view, R.id.tv_rent_payment_desc, "field 'mTvRentPaymentDesc'");
        view = (View) finder.findRequiredView(source, R.id.ll_delay_fee_wrapper, "field 'mLlDelayFee'");
        target.mLlDelayFee = (LinearLayout) finder.castView(view, R.id.ll_delay_fee_wrapper, "field 'mLlDelayFee'");
        view = (View) finder.findRequiredView(source, R.id.tv_delay_fee_detail, "field 'mTvDelayFeeDetail'");
        target.mTvDelayFeeDetail = (TextView) finder.castView(view, R.id.tv_delay_fee_detail, "field 'mTvDelayFeeDetail'");
        // tv_rent_pay is looked up only to attach the pay click listener. No field keeps it, so
        // unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.tv_rent_pay, "method 'toPayRent'");
        view.setOnClickListener(new RentPayingPayRentClick(this, target));
    }

    /**
     * Nulls the thirteen fields set in bind so the activity drops its view references. The click
     * listeners attached in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.mLlUnrentDetailWrapper = null;
        target.mRlSpaceInfoWrapper = null;
        target.mIvExpandOrCollapseIndicator = null;
        target.mLlEmptyView = null;
        target.mLlRecordWrapper = null;
        target.mTvRentSpace = null;
        target.mTvRentUnits = null;
        target.mTvRentDuration = null;
        target.mTvRentDesc = null;
        target.mTvRentFee = null;
        target.mTvRentPaymentDesc = null;
        target.mLlDelayFee = null;
        target.mTvDelayFeeDetail = null;
    }
}
