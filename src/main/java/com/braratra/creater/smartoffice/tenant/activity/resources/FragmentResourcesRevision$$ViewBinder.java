/*
 * Binds FragmentResourcesRevision to its inflated layout: bind stores five views into the
 * fragment's fields and attaches three debounced click listeners, and unbind, reached through
 * ButterKnife.unbind in onDestroyView, nulls those five fields.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class FragmentResourcesRevision$$ViewBinder<T extends FragmentResourcesRevision> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if the id is absent, so the layout must contain every id looked
    // up here; the description string names what needed the view.
    view = finder.findRequiredView(source, R.id.rv_business_services, "field 'rv_business_services'");
    target.rv_business_services = finder.castView(view, R.id.rv_business_services, "field 'rv_business_services'");
    view = finder.findRequiredView(source, R.id.rv_hot_services, "field 'rv_hot_services'");
    target.rv_hot_services = finder.castView(view, R.id.rv_hot_services, "field 'rv_hot_services'");
    view = finder.findRequiredView(source, R.id.rl_cafe_using_indicator_wrapper, "field 'mRlCafeUsingIndicator' and method 'toCafeUsing'");
    target.mRlCafeUsingIndicator = finder.castView(view, R.id.rl_cafe_using_indicator_wrapper, "field 'mRlCafeUsingIndicator'");
    // The indicator both fills mRlCafeUsingIndicator and sends its clicks to toCafeUsing.
    view.setOnClickListener(new CafeUsingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_using_campus_space_name, "field 'mTvUsingCampusSpaceName'");
    target.mTvUsingCampusSpaceName = finder.castView(view, R.id.tv_using_campus_space_name, "field 'mTvUsingCampusSpaceName'");
    view = finder.findRequiredView(source, R.id.ll_empty_wrapper, "field 'mLlEmptyWrapper'");
    target.mLlEmptyWrapper = finder.castView(view, R.id.ll_empty_wrapper, "field 'mLlEmptyWrapper'");
    // The QR-code and key images are kept in no field; both listeners call onChangePage, which
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.img_qrcode, "method 'onChangePage'");
    view.setOnClickListener(new QrCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_key, "method 'onChangePage'");
    view.setOnClickListener(new KeyClickListener(this, target));
  }

  /**
   * The listeners stay attached to the views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.rv_business_services = null;
    target.rv_hot_services = null;
    target.mRlCafeUsingIndicator = null;
    target.mTvUsingCampusSpaceName = null;
    target.mLlEmptyWrapper = null;
  }
}
