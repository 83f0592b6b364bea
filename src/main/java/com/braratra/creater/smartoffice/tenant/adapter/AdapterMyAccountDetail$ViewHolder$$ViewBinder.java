/*
 * Binds the four TextViews of an account-detail row to the holder's fields and releases them
 * again. bind looks up each id in the given source view, requires it to exist, casts it to the
 * field's type and stores it. unbind clears the same four fields so the holder no longer
 * references the row's views.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterMyAccountDetail$ViewHolder$$ViewBinder<T extends AdapterMyAccountDetail.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears only in the error raised when this id is missing from the row
    // layout.
    view = finder.findRequiredView(source, R.id.tv_my_account_balance_detail_label, "field 'mTvLabel'");
    target.mTvLabel = finder.castView(view, R.id.tv_my_account_balance_detail_label, "field 'mTvLabel'");
    view = finder.findRequiredView(source, R.id.tv_account_detail_item_fee, "field 'mTvFee'");
    target.mTvFee = finder.castView(view, R.id.tv_account_detail_item_fee, "field 'mTvFee'");
    view = finder.findRequiredView(source, R.id.tv_account_detail_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_account_detail_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_expense_item_space, "field 'mTvSpace'");
    target.mTvSpace = finder.castView(view, R.id.tv_expense_item_space, "field 'mTvSpace'");
  }

  @Override public void unbind(T target) {
    target.mTvLabel = null;
    target.mTvFee = null;
    target.mTvTime = null;
    target.mTvSpace = null;
  }
}
