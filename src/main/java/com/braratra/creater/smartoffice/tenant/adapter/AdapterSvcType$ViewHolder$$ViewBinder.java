/*
 * Copies the name label and the selection indicator of an AdapterSvcType row out of the row view
 * into its holder, and clears them again. bind finds each view by resource id as a required view,
 * which fails with the quoted field name if the view is absent, then casts it to the field's type;
 * unbind sets both fields back to null.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterSvcType$ViewHolder$$ViewBinder<T extends AdapterSvcType.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sr_type_name, "field 'mTvSrTypeName'");
    target.mTvSrTypeName = finder.castView(view, R.id.tv_sr_type_name, "field 'mTvSrTypeName'");
    view = finder.findRequiredView(source, R.id.iv_select_indicator, "field 'mIvSelectionIndicator'");
    target.mIvSelectionIndicator = finder.castView(view, R.id.iv_select_indicator, "field 'mIvSelectionIndicator'");
  }

  @Override public void unbind(T target) {
    target.mTvSrTypeName = null;
    target.mIvSelectionIndicator = null;
  }
}
