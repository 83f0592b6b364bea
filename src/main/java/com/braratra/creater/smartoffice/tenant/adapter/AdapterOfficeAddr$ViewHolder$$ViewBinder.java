/*
 * Binds the office name, office address and campus address TextViews of an office row into the
 * holder, failing if any id is missing from the layout. unbind sets all three back to null.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterOfficeAddr$ViewHolder$$ViewBinder<T extends AdapterOfficeAddr.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_office_name, "field 'mTvOfficeName'");
    target.mTvOfficeName = finder.castView(view, R.id.tv_office_name, "field 'mTvOfficeName'");
    view = finder.findRequiredView(source, R.id.tv_office_addr, "field 'mTvOfficeAddr'");
    target.mTvOfficeAddr = finder.castView(view, R.id.tv_office_addr, "field 'mTvOfficeAddr'");
    view = finder.findRequiredView(source, R.id.tv_campus_addr, "field 'mTvCampusAddr'");
    target.mTvCampusAddr = finder.castView(view, R.id.tv_campus_addr, "field 'mTvCampusAddr'");
  }

  /**
   * Leaves the holder without view references, so it must be bound again before its fields are
   * used.
   */
  @Override public void unbind(T target) {
    target.mTvOfficeName = null;
    target.mTvOfficeAddr = null;
    target.mTvCampusAddr = null;
  }
}
