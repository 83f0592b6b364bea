/*
 * Binds the expense row holder to its layout: bind finds four required text views by id under
 * source and casts each into the matching holder field. unbind sets all four back to null.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterExpenses$ViewHolder$$ViewBinder<T extends AdapterExpenses.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view's id begins with tv_expense_item, and the lookup fails at once, naming the field,
    // if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_expense_item_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_expense_item_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_expense_item_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_expense_item_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_expense_item_fee, "field 'mTvFee'");
    target.mTvFee = finder.castView(view, R.id.tv_expense_item_fee, "field 'mTvFee'");
    view = finder.findRequiredView(source, R.id.tv_expense_item_space, "field 'mTvSpace'");
    target.mTvSpace = finder.castView(view, R.id.tv_expense_item_space, "field 'mTvSpace'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvFee = null;
    target.mTvSpace = null;
  }
}
