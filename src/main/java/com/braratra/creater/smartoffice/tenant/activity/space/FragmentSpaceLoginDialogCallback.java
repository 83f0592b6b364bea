/*
 * Handles the answer to a yes/no confirm dialog on the space screen. Yes opens LLActivityLogin for
 * a result, with a loginBack flag and a bottom-in animation; no changes nothing.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.content.Intent;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.LLActivityLogin;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmYesOrNot;

class FragmentSpaceLoginDialogCallback implements DialogConfirmYesOrNot.YesOrNotListener {
  final FragmentSpace space;

  FragmentSpaceLoginDialogCallback(FragmentSpace space) {
    this.space = space;
  }

  @Override public void onPositive() {
    Intent loginIntent = new Intent(space.activity, LLActivityLogin.class);
    loginIntent.putExtra("loginBack", true);
    // The result comes back tagged 155, so the code that receives it must check that same number.
    space.startActivityForResult(loginIntent, 155);
    // The transition is set right after the start call so that it applies to this launch.
    space.activity.overridePendingTransition(R.anim.bottom_in, R.anim.anim_still);
  }

  @Override public void onNegative() {
    // do nothing here
  }
}
