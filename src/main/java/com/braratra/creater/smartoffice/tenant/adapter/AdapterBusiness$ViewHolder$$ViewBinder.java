/*
 * Finds the four text views of an investment-application row by id and assigns them to the
 * holder's fields, and unbind sets all four back to null. findRequiredView fails with a message
 * naming the field if the layout lacks one of these ids, so a layout mismatch surfaces when the
 * row is first inflated.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterBusiness$ViewHolder$$ViewBinder<T extends AdapterBusiness.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTvApplyNumber = (android.widget.TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_apply_number, "field 'mTvApplyNumber'"), R.id.tv_apply_number, "field 'mTvApplyNumber'");
        target.mTvTheme = (android.widget.TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_theme, "field 'mTvTheme'"), R.id.tv_theme, "field 'mTvTheme'");
        target.mTvApplyDate = (android.widget.TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_apply_date, "field 'mTvApplyDate'"), R.id.tv_apply_date, "field 'mTvApplyDate'");
        target.mTvStatus = (android.widget.TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"), R.id.tv_status, "field 'mTvStatus'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder must be bound again before its fields are used.
        target.mTvApplyNumber = null;
        target.mTvTheme = null;
        target.mTvApplyDate = null;
        target.mTvStatus = null;
    }
}
