/*
 * Binds the coupon list row holder to its layout: bind finds each required view under source by
 * id, casts it into the matching holder field, and gives the use button a click listener that
 * calls the holder's onUse. unbind clears the same five fields.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterCoupons$ViewHolder$$ViewBinder<T extends AdapterCoupons.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup names its field so that a missing or wrongly typed view fails at bind time with
    // a message saying which field it was.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvtitle'");
    target.mTvtitle = finder.castView(view, R.id.tv_title, "field 'mTvtitle'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    // The use button fills a field and also carries the click handler, so its lookup message names
    // both.
    view = finder.findRequiredView(source, R.id.tv_to_use, "field 'mTvToUse' and method 'onUse'");
    target.mTvToUse = finder.castView(view, R.id.tv_to_use, "field 'mTvToUse'");
    // DebouncingOnClickListener filters out rapid repeat taps before doClick runs, so one burst of
    // taps makes one onUse call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onUse(finder.<TextView>castParam(view, "doClick", 0, "onUse", 0));
      }
    });
  }

  /**
   * Nulls every bound view so the holder stops holding references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mTvtitle = null;
    target.mTvStatus = null;
    target.mTvMoney = null;
    target.mTvTime = null;
    target.mTvToUse = null;
  }
}
