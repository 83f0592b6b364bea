/*
 * Touch listener that dismisses its CommunitySwitchPopup on any event it receives and returns
 * true, which consumes that event.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.MotionEvent;
import android.view.View;

class PopupDismissTouchListener
  implements View.OnTouchListener
{
  final CommunitySwitchPopup popup;

  PopupDismissTouchListener(CommunitySwitchPopup popup)
  {
    this.popup = popup;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    this.popup.dismiss();
    return true;
  }
}
