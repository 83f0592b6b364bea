/*
 * Forwards a tap on the add cell of the grid photo adapter to that holder's onAdd.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GridPhotoAddClickListener extends DebouncingOnClickListener {
  final AdapterGridPhoto$ViewHolderAdd$$ViewBinder binder;
  final AdapterGridPhoto.ViewHolderAdd holder;

  GridPhotoAddClickListener(AdapterGridPhoto$ViewHolderAdd$$ViewBinder binder, AdapterGridPhoto.ViewHolderAdd holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // Unlike the other listeners here, the tapped view is not passed on, because onAdd takes no
    // arguments.
    holder.onAdd();
  }
}
