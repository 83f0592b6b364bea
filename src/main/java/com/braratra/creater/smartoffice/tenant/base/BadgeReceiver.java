/*
 * Forwards the whole intent to the fragment's updateMsgBadge only when its action equals the badge
 * action string. Calling equals on the constant also tolerates a null action.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BadgeReceiver extends BroadcastReceiver {
  final LLFragmentBase fragment;

  BadgeReceiver(LLFragmentBase fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if ("com.braratra.creater.smartoffice.tenant.ACTION_MSG_BADGE".equals(intent.getAction())) {
      fragment.updateMsgBadge(intent);
    }
  }
}
