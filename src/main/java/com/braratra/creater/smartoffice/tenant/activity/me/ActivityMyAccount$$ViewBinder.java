/*
 * Generated ButterKnife binder for ActivityMyAccount. bind stores the pull-to-refresh list in
 * mPtrMyAccount and attaches a click listener to the recharge view without keeping it in a field,
 * so unbind only has to clear the list reference.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

public class ActivityMyAccount$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.me.ActivityMyAccount> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_my_account, "field 'mPtrMyAccount'");
    target.mPtrMyAccount = finder.castView(view, R.id.ptr_my_account, "field 'mPtrMyAccount'");
    // The recharge view is still required; a layout without it makes bind fail.
    view = finder.findRequiredView(source, R.id.tv_recharge, "method 'toRecharge'");
    view.setOnClickListener(new MyAccountRechargeListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mPtrMyAccount = null;
  }
}
