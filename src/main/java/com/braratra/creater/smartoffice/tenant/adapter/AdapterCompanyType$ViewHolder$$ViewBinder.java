/*
 * Binds the type name TextView and the selection indicator ImageView of an AdapterCompanyType row
 * holder; unbind clears both fields.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterCompanyType$ViewHolder$$ViewBinder<T extends AdapterCompanyType.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids must exist in the row layout, because findRequiredView fails on a missing view.
    view = finder.findRequiredView(source, R.id.tv_company_type_name, "field 'mTvSrTypeName'");
    target.mTvSrTypeName = finder.castView(view, R.id.tv_company_type_name, "field 'mTvSrTypeName'");
    view = finder.findRequiredView(source, R.id.iv_select_indicator, "field 'mIvSelectionIndicator'");
    target.mIvSelectionIndicator = finder.castView(view, R.id.iv_select_indicator, "field 'mIvSelectionIndicator'");
  }

  @Override public void unbind(T target) {
    target.mTvSrTypeName = null;
    target.mIvSelectionIndicator = null;
  }
}
