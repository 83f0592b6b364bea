/*
 * Copies the office name and office address labels of an AdapterVenueAddr row into its holder,
 * finding each by resource id as a required view that fails naming the quoted field if absent and
 * casting it to TextView; unbind nulls both fields.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterVenueAddr$ViewHolder$$ViewBinder<T extends AdapterVenueAddr.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_office_name, "field 'mTvOfficeName'");
    target.mTvOfficeName = finder.castView(view, R.id.tv_office_name, "field 'mTvOfficeName'");
    view = finder.findRequiredView(source, R.id.tv_office_addr, "field 'mTvOfficeAddr'");
    target.mTvOfficeAddr = finder.castView(view, R.id.tv_office_addr, "field 'mTvOfficeAddr'");
  }

  @Override public void unbind(T target) {
    target.mTvOfficeName = null;
    target.mTvOfficeAddr = null;
  }
}
