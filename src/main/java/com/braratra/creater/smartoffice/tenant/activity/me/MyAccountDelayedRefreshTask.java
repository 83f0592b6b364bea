/*
 * Runnable that calls requestTrans on the held ActivityMyAccount with false. It reads agreementId
 * when it runs, not when it is built, so a later change to that field is picked up.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

class MyAccountDelayedRefreshTask
  implements Runnable
{
  final ActivityMyAccount account;
  
  MyAccountDelayedRefreshTask(ActivityMyAccount account)
  {
    this.account = account;
  }
  
  @Override
  public void run()
  {
    account.requestTrans(account.agreementId, false);
  }
}
