/*
 * Binds the six TextViews of AdapterProductSetList.ViewHolder to views found by id inside a
 * product set row, and clears them again. ButterKnife.bind on a holder leads to bind, which pairs
 * each findRequiredView with castView. A missing id or a view of the wrong type therefore fails at
 * once, with the quoted field name in the message. unbind nulls the same six fields.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterProductSetList$ViewHolder$$ViewBinder<T extends AdapterProductSetList.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string only feeds the error message. The id is what locates the view, so it must
    // match the @Bind id on the matching holder field.
    view = finder.findRequiredView(source, R.id.tv_purchase_product_set, "field 'mTvPurchase'");
    target.mTvPurchase = finder.castView(view, R.id.tv_purchase_product_set, "field 'mTvPurchase'");
    view = finder.findRequiredView(source, R.id.tv_item_product_set_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_item_product_set_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_item_product_set_limit, "field 'mTvLimit'");
    target.mTvLimit = finder.castView(view, R.id.tv_item_product_set_limit, "field 'mTvLimit'");
    view = finder.findRequiredView(source, R.id.tv_item_product_set_cafe_time, "field 'mTvCafeTime'");
    target.mTvCafeTime = finder.castView(view, R.id.tv_item_product_set_cafe_time, "field 'mTvCafeTime'");
    view = finder.findRequiredView(source, R.id.tv_item_product_set_meeting_time, "field 'mTvMeetingTime'");
    target.mTvMeetingTime = finder.castView(view, R.id.tv_item_product_set_meeting_time, "field 'mTvMeetingTime'");
    view = finder.findRequiredView(source, R.id.tv_item_product_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_item_product_price, "field 'mTvPrice'");
  }

  /**
   * Drops every view reference, so a holder no longer points at its row; after this each field
   * reads as null.
   */
  @Override public void unbind(T target) {
    target.mTvPurchase = null;
    target.mTvName = null;
    target.mTvLimit = null;
    target.mTvCafeTime = null;
    target.mTvMeetingTime = null;
    target.mTvPrice = null;
  }
}
