/*
 * Wires the purchase view in the ActivityProductSetDetail layout to the activity's
 * purchaseProductSet method through ButterKnife, using a debouncing click listener so taps in
 * quick succession do not each start a purchase.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityProductSetDetail$$ViewBinder<T extends ActivityProductSetDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_purchase_product_set, "method 'purchaseProductSet'");
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.purchaseProductSet(p0);
          }
        });
  }
  /**
   * Nothing to release, because bind only sets a click listener.
   */
  @Override
  public void unbind(T target) {
  }
}
