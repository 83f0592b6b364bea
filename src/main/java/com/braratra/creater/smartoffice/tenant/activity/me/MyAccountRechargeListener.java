/*
 * Relays a debounced click to ActivityMyAccount.toRecharge. ButterKnife's
 * DebouncingOnClickListener discards further clicks until it re-enables itself, so rapid taps
 * yield a single call.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyAccountRechargeListener
  extends DebouncingOnClickListener
{
  final ActivityMyAccount$$ViewBinder binder;
  final ActivityMyAccount account;
  
  MyAccountRechargeListener(ActivityMyAccount$$ViewBinder binder, ActivityMyAccount account)
  {
    this.binder = binder;
    this.account = account;
  }
  
  @Override
  public void doClick(View view)
  {
    account.toRecharge();
  }
}
