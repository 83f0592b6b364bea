/*
 * Butter Knife click listener for the share panel. The debouncing base class drops rapid repeat
 * clicks and calls doClick, which forwards the clicked view to onShare.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SharePanelClickListener extends DebouncingOnClickListener
{
  final PopupSharePanel$$ViewBinder binder;
  final PopupSharePanel panel;

  SharePanelClickListener(PopupSharePanel$$ViewBinder binder, PopupSharePanel panel)
  {
    this.binder = binder;
    this.panel = panel;
  }

  @Override
  public void doClick(View view)
  {
    this.panel.onShare(view);
  }
}
