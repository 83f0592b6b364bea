/*
 * Click listener tied to the selector fragment whose onClick does nothing. Attaching it makes a
 * view clickable but the click has no effect.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

class NoOpClickListener
  implements View.OnClickListener
{
  final MultiImageSelectorFragment fragment;

  NoOpClickListener(MultiImageSelectorFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
  }
}
