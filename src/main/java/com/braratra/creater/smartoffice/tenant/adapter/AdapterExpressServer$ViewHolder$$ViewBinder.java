/*
 * Wires an AdapterExpressServer.ViewHolder to its item layout. bind looks up each required view by
 * id in the source, casts it into the matching holder field and attaches a click listener to the
 * call icon. unbind clears every field again.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterExpressServer$ViewHolder$$ViewBinder<T extends AdapterExpressServer.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mIvExpress = finder.castView((View) finder.findRequiredView(source, R.id.iv_express, "field 'mIvExpress'"), R.id.iv_express, "field 'mIvExpress'");
    target.mTvExpressName = finder.castView((View) finder.findRequiredView(source, R.id.tv_express_name, "field 'mTvExpressName'"), R.id.tv_express_name, "field 'mTvExpressName'");
    target.mTvPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_express_phone, "field 'mTvPhone'"), R.id.tv_express_phone, "field 'mTvPhone'");
    // The call icon is held in a local so that the same view both fills mIvCall and receives the
    // click listener, whose description names onCall.
    view = (View) finder.findRequiredView(source, R.id.iv_call, "field 'mIvCall' and method 'onCall'");
    target.mIvCall = finder.castView(view, R.id.iv_call, "field 'mIvCall'");
    view.setOnClickListener(new ExpressCallClickListener(this, target));
  }

  /**
   * Dropping the references lets the holder outlive the row's views.
   */
  @Override public void unbind(T target) {
    target.mIvExpress = null;
    target.mTvExpressName = null;
    target.mTvPhone = null;
    target.mIvCall = null;
  }
}
